/*
 * Declares what ElectricityPresenter offers: the user actions submitPayment and fetchBill, and on*
 * handlers that each take an encrypted response string.
 */
package com.lanbefen.recharge.electricity;

public interface ElectricityPresenterContract {
    void showMessage(String message);

    void hideLoader();

    void submitPayment();
    void onStatusMessage(String statusResponse);

    void onPaymentPopup(String popupMessage);

    void fetchBill();

    void onBillFetched(String electricityResponse);

    void onMessageReceived(String message);
}

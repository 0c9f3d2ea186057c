/*
 * Screen side of the electricity flow. The presenter calls trim() on getConsumerNo,
 * getCustomerMobile, getAmount and getOptional3, so these must not return null, and it treats
 * getOperatorPosition 0 as no operator chosen.
 */
package com.lanbefen.recharge.electricity;

public interface ElectricityView {
    String getServiceId();

    void showOperatorRequired();

    String getOptional2();

    Integer getOperatorPosition();

    void showConsumerNumberError();

    String getOptional3();

    String getOperatorId();

    void showMessage(String message);

    void hideLoader();

    void onPaymentComplete();

    void showPaymentResult(String popupMessage);

    void showAmountRequired();

    String getOptional1();

    String getRechargePin();

    String getAmount();

    String getConsumerNo();

    void showInvalidMobile();

    void showBillDetails(ElectricityBill bill);

    String getCustomerMobile();
}

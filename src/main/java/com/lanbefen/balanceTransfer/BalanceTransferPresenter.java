/*
 * Operations the balance transfer screen asks of its presenter: loading the downline, validating
 * and confirming a transfer or reversal, the cash collection steps, and handlers that take raw
 * response strings.
 */
package com.lanbefen.balanceTransfer;

/**
 * Implemented by BalanceTransferPresenterImpl, which the fragment creates with itself as the view.
 */
public interface BalanceTransferPresenter {
    void lookupUserByMobile();

    void handleFailureResponse(String response);

    void showMessage(String message);

    void hideProgress();

    void loadDownline();

    void validateReverse();

    void handleTransferResponse(String response);

    void handleMemberList(String response);

    void handleDownlineFailure(String response);

    void validateTransfer();

    void confirmReverse();

    void submitCashCollection();


    void requestCashCollection();

    void confirmTransfer();
}

package com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer;

/**
 * Receives a transfer outcome: the reply body for success or failure, or a connectivity message or
 * empty body for errors.
 */
public interface MoneyTransferView {

    void showSuccess(String message);
    void showFailure(String message);
    void showError(String errorMessage);

}

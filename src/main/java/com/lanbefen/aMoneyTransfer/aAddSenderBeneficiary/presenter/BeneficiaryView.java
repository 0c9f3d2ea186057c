package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter;

/**
 * Callbacks for beneficiary update and delete results.
 */
public interface BeneficiaryView {

    void showError(String errorMessage);

    void showBeneficiaryAdded(String response);
    void showSenderFailure(String message);
    void showSenderAdded(String response);
    public void showBeneficiaryFailure(String message);
}

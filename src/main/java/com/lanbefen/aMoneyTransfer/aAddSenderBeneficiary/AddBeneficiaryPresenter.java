package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary;

/**
 * UI-facing actions for the add sender or add beneficiary screen.
 */
public interface AddBeneficiaryPresenter {
    void verifyOtp(String otp, String senderID, String beneficiaryID);
    void registerSenderAndBeneficiary();
    void resendOtp(String mobileNumber, String beneficiaryID);
    void registerBeneficiary();
    void requestOtp();
    void continueIfSenderValid();

    void fetchBankNames();
    void continueIfValid();
}

package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary;

/**
 * UI-facing actions for the add or update beneficiary screen.
 */
public interface AddBeneficiaryPresenter {
    void verifyOtp(String otp, String senderID, String beneficiary);
    void addBeneficiary();
    /**
     * The implementation sends the first argument as MobileNo and the second as BeneficiaryID.
     */
    void removeBeneficiary(String senderID, String beneficiary);
    void updateBeneficiary();
    void requestOtp();
    void submitOtp();

    void fetchBankNames();
    void continueIfValid();
}

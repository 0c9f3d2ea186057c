/*
 * Implemented by the screen that AddSenderBeneficiaryPresenter reports to through its
 * beneficiaryView field; showError gets either a fixed message or the reply's status text.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter;

/**
 * Callbacks for OTP resend and verify results.
 */
public interface BeneficiaryView {

    void showError(String errorMessage);

    void showOtpVerified(String response);
    void showOtpResendFailure(String message);
    void showOtpResent(String response);
    public void showOtpVerifyFailure(String message);
}

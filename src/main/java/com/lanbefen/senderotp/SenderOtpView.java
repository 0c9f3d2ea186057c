/*
 * Screen callbacks the OTP presenter uses for messages, errors and hiding progress.
 */
package com.lanbefen.senderotp;

public interface SenderOtpView {
    void showOtpResponse(String message);
    void hideProgress();
    void showError(String message);
}

/*
 * Requests the sender OTP screen makes of its presenter: OTP submission and reply handling.
 */
package com.lanbefen.senderotp;

public interface SenderOtpService {
    void reportError(String message);
    void submitOtp(String otpValue, String senderId, String beneId);
    void handleSenderDetailsFailure(String result);
    void handleDeleteBeneOtp(String result);
}

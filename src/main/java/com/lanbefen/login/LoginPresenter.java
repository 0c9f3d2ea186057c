/*
 * Operations the login screen calls on its presenter: credential login, OTP verification, password
 * reset, and handling of each server reply.
 */
package com.lanbefen.login;

public interface LoginPresenter {

    public void showError(String message);

    public void hideLoader();

    public void verifyOtp(String otp);

    public void submitForgotPassword();

    public void handleLoginResponse(String loginResponse);

    public void handleLoginError(String errorMessage);

    public void resetPassword();

    public void login();

    public void handleForgotPasswordResponse(String response);

    public void handleVersionResponse(String response);

}

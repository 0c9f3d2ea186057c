/*
 * Screen contract the login presenter drives: getters for the entered username, password, user
 * type and mobile number, plus hooks for field errors, dialogs, the loader and the handoff after
 * login.
 */
package com.lanbefen.login;

import com.lanbefen.model.LoginProfile;

import java.util.ArrayList;

public interface LoginView {

    public String getUsername();

    public void showMobileNoError();

    public String getUserType();

    public String getPassword();

    public void showOtpDialog();

    public void onLoginSuccess( ArrayList<LoginProfile> userProfileArrayList);

    public void showUpdateDialog();

    public void showLoader();

    public void showError(String message);

    public void hideLoader();


    public void showErrorDialog(String message);

    public void showUsernameError();

    public void showResetPasswordDialog();

    public void showPasswordError();

    public String getMobileNo();

    public void showOtpRequired();

}

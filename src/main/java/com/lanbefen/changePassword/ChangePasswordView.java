package com.lanbefen.changePassword;

/**
 * View contract for Change Password and Change PIN screens.
 */
public interface ChangePasswordView {

    /** Returns the text of the new password / new PIN field. */
    String getNewPassword();
    /** Returns the text of the old password / old PIN field. */
    String getOldPassword();
    /**
     * Shows a simple feedback message.
     *
     * @param message message text
     */
    void showMessage(String message);

    /** Displays a progress indicator. */
    void showProgress();

    /** Hides the progress indicator. */
    void hideProgress();
    /**
     * Shows a result dialog with a message.
     *
     * @param result result message
     */
    void showResultDialog(String result);
    /** Returns the text of the confirm password / confirm PIN field. */
    String getConfirmPassword();

    /** Displays an error on the confirm password / confirm PIN field. */
    void showConfirmPasswordError();
    /** Displays an error on the new password / new PIN field. */
    void showNewPasswordError();
    /** Displays an error on the old password / old PIN field. */
    void showOldPasswordError();
    /** Shows a confirmation dialog before submitting. */
    void showConfirmDialog();
    /** Opens the login screen. */
    void openLogin();


}

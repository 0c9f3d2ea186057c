/*
 * Screen contract for the change-number flow: three field getters, loading control, per-field
 * errors, a confirmation dialog, and result messages.
 */
package com.lanbefen.changeMobileNumber;

public interface ChangeMobileNumberView {
    String getConfirmMobileNumber();

    String getNewMobileNumber();

    String getOldMobileNumber();

    void hideLoading();

    void showConfirmDialog();

    void showConfirmError();

    void showLoading();

    void showMessage(String message);

    void showNewNumberError();

    void showOldNumberError();

    void showSuccess(String message);
}

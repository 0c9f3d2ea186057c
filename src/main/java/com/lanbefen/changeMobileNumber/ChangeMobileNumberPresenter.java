/*
 * Actions for the mobile number change flow, plus the hooks that receive the encrypted server
 * replies.
 */
package com.lanbefen.changeMobileNumber;

public interface ChangeMobileNumberPresenter {
    void hideLoading();

    void onChangeFailure(String encryptedResponse);

    void onChangeSuccess(String encryptedResponse);

    void showMessage(String message);

    void submitChange();

    void validateAndSubmit();
}

package com.lanbefen.changeMobileNumber;

/**
 * Actions the change-number screen and the network callback invoke.
 */
public interface ChangeMobileNumberPresenter {
    void hideLoading();

    void onChangeFailure(String str);

    void onChangeSuccess(String str);

    void showMessage(String str);

    void submitChange();

    void validateAndSubmit();
}

package com.lanbefen.balanceRequest.balanceRequest;

/**
 * Replies of the "BalanceRequest" dispatcher key: the SUCCESS body comes to onEncryptedResponse,
 * the FAILURE body to onSuccessResponse, other statuses and network errors to showError.
 */
public interface BalanceRequestPresenter {

    void hideProgress();

    void showError(String message);

    void onSuccessResponse(String encryptedData);

    void onEncryptedResponse(String encryptedData);
}

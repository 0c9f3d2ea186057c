package com.lanbefen.balanceRequest.balanceRequest;

/**
 * Replies of the "BalanceRequest" dispatcher key: the SUCCESS body comes to onSuccessResponse,
 * the FAILURE body to onFailureResponse, other statuses and network errors to showError.
 */
public interface BalanceRequestPresenter {

    /**
     * Called for every reply, before the body or error is handed on.
     */
    void hideProgress();

    void showError(String message);

    void onFailureResponse(String encryptedData);

    void onSuccessResponse(String encryptedData);
}

package com.lanbefen.activation;

/**
 * Replies of the "UserActivation" dispatcher key: hideProgress when any reply arrives, the encrypted body
 * of SUCCESS and FAILURE to onResponse, other statuses and network errors to showError.
 */
public interface ActivationPresenter {

    void hideProgress();

    void showError(String message);

    /**
     * Receives the body still encrypted, and the implementer decrypts it.
     */
    void onResponse(String encryptedData);
}

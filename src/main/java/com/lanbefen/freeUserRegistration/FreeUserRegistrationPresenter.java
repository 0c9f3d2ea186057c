package com.lanbefen.freeUserRegistration;

/**
 * Replies of the "FreeUserRegistration" dispatcher key; SUCCESS and FAILURE bodies both come to
 * handleEncryptedResponse.
 */
public interface FreeUserRegistrationPresenter {

    void hideProgress();

    void showErrorMessage(String message);

    /**
     * Receives the reply body still encrypted; this interface does no decoding.
     */
    void handleEncryptedResponse(String encryptedData);
}

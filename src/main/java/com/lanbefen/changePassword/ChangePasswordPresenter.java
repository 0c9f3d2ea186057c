package com.lanbefen.changePassword;

/**
 * Contract for operations on the Change Password screen.
 */
public interface ChangePasswordPresenter {

    /** Asks the view to open the login screen. */
    void goToLogin();

    /** Encrypts and submits the change-password request. */
    void submitPassword();

    /** Encrypts and submits the change-PIN request. */
    void submitPin();

    /** Builds an encrypted PIN reset request for the given mobile number. */
    void requestPinReset(String mobileNumber);

    /**
     * Handles a successful API response.
     *
     * @param encryptedResponse encrypted response string
     */
    void handleSuccessResponse(String encryptedResponse);

    /**
     * Handles a failure API response.
     *
     * @param encryptedResponse encrypted error response string
     */
    void handleFailureResponse(String encryptedResponse);

    /**
     * Delegates a human-readable message to the view.
     *
     * @param humanResponse plain text message to show
     */
    void showMessage(String humanResponse);

    /** Asks the view to hide the progress indicator. */
    void hideProgress();

    /** Validates all input fields and triggers the confirm dialog if valid. */
    void validateAndSubmit();
}

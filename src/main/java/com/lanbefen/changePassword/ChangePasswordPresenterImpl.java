/*
 * Turns the screen's input into encrypted requests and decrypted responses back into view calls.
 * submitPassword and submitPin read the old and new values from the view, build a JSON object,
 * encrypt it with AesCipher and hand it to a RequestDispatcher. Each request goes out with a code
 * from EncryptedPayloadBuilder and an operation name. Responses come back through
 * handleSuccessResponse and handleFailureResponse, which decrypt the text and pass it to the view.
 * validateAndSubmit gates the password flow, and the view's confirm dialog then calls
 * submitPassword.
 */
package com.lanbefen.changePassword;

import com.google.gson.Gson;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter implementation for change-password and PIN-reset functionality.
 */
public class ChangePasswordPresenterImpl implements ChangePasswordPresenter {

    /**
     * The only state shared across calls; every read of input and every message goes through it.
     */
    ChangePasswordView view;
    DebugLogger logger = new DebugLogger();

    public ChangePasswordPresenterImpl(ChangePasswordView view) {
        this.view = view;
    }

    @Override
    public void goToLogin() {
        view.openLogin();
    }

    @Override
    public void submitPassword() {
        //Encrypt

        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        // Built fresh for each request and passed to sendRequest with the encrypted body.
        String responseCode = encryptedPayloadBuilder.buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObj = new JSONObject();

        try {
            // Body shape is {"OldPassword": old, "Password": new}, with values taken as the view's
            // getters return them.
            jsonObj.put("OldPassword", view.getOldPassword());
            jsonObj.put("Password", view.getNewPassword());
            String encryptedData = aesCipher.encrypt(jsonObj.toString());
            logger.log("encrypted String",encryptedData);
            // When encryption yields an empty string, nothing is sent and no progress is shown.
            if (!encryptedData.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // Gives the dispatcher a reference to this presenter.
                requestDispatcher.changePasswordScreen = this;
                requestDispatcher.sendRequest(encryptedData, responseCode, "ChangePassword");
                // Progress is shown only after sendRequest returns; if anything above throws, the
                // catch blocks skip it.
                showProgress();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitPin() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String responseCode = encryptedPayloadBuilder.buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObj = new JSONObject();


        try {
            // Same OldPassword/Password keys as submitPassword; only the operation name ChangePin
            // differs, and no progress dialog is shown.
            jsonObj.put("OldPassword", view.getOldPassword());
            jsonObj.put("Password", view.getNewPassword());
            String encryptedData = aesCipher.encrypt(jsonObj.toString());
            logger.log("encrypted String",encryptedData);
            if (!encryptedData.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.changePasswordScreen = this;
                requestDispatcher.sendRequest(encryptedData, responseCode, "ChangePin");
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void requestPinReset(String mobileNumber) {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String responseCode = encryptedPayloadBuilder.buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("MobileNumber", mobileNumber);
            String encryptedData = aesCipher.encrypt(jsonObj.toString());
            logger.log("encrypted String", encryptedData);


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSuccessResponse(String successResponse) {
        AesCipher aesCipher = new AesCipher();
        Gson activity = new Gson();
        String decrypted = "";
        try {
            // A successful decrypt goes straight to the result dialog, which on the password
            // screens leads to login.
            decrypted = aesCipher.decrypt(successResponse);

            view.showResultDialog(decrypted);

        } catch (Exception e) {
            // Reached when decryption or the dialog throws; if decryption failed, decrypted is
            // still "" and that empty text is what showMessage receives.
            view.showMessage(decrypted);
        }
    }

    @Override
    public void handleFailureResponse(String failureResponse) {
        AesCipher aesCipher = new AesCipher();
        String decrypted = "";
        try {
            // Failure text is decrypted, logged and shown as a plain message, with no navigation.
            decrypted = aesCipher.decrypt(failureResponse);

            logger.log("ChangePasswordFailureResponse", decrypted);

            view.showMessage(decrypted);
        } catch (Exception e) {
            view.showMessage(decrypted);
        }
    }

    @Override
    public void showMessage(String humanResponse) {
        view.showMessage(humanResponse);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }


    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void validateAndSubmit() {
        // Fields are checked in the order old, new, confirm, on trimmed values. The first blank
        // field gets its error and the chain stops, so an old password of "  " shows only the
        // old-password error.
        if (view.getOldPassword().trim().isEmpty() || view.getOldPassword().trim().length() <= 0) {
            view.showOldPasswordError();
        } else {
            if (view.getNewPassword().trim().isEmpty() || view.getNewPassword().trim().length() <= 0) {
                view.showNewPasswordError();
            } else {
                if (view.getConfirmPassword().trim().isEmpty() || view.getConfirmPassword().trim().length() <= 0) {
                    view.showConfirmPasswordError();
                } else {
                    // Only when all three are filled and equal does the confirm dialog appear;
                    // submission happens from that dialog, not here.
                    if (view.getConfirmPassword().equals(view.getNewPassword())) {
                        view.showConfirmDialog();
                    } else {
                        view.showMessage("New and confirmation passwords should be same");

                    }
                }
            }
        }
    }
}

/*
 * Validates the change-number form and, after the user confirms, sends the new number encrypted as
 * a ChangeMobileNo request through RequestDispatcher. The dispatcher gets this object as its
 * callback, so replies come back through onChangeSuccess or onChangeFailure. Both decrypt the text
 * and pass it to the view.
 */
package com.lanbefen.changeMobileNumber;

import com.google.gson.Gson;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.api.RequestDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeMobileNumberPresenterImpl implements ChangeMobileNumberPresenter {
    DebugLogger logger = new DebugLogger();
    ChangeMobileNumberView view;

    public ChangeMobileNumberPresenterImpl(ChangeMobileNumberView changeMobileNumberView) {
        this.view = changeMobileNumberView;
    }

    @Override
    public void submitChange() {
        String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jSONObject = new JSONObject();
        try {
            // The body carries only the new number, taken trimmed from the view.
            jSONObject.put("MobileNo", this.view.getNewMobileNumber());
            String encrypt = aesCipher.encrypt(jSONObject.toString());
            this.logger.log("encrypted String", encrypt);
            RequestDispatcher requestDispatcher = new RequestDispatcher();
            requestDispatcher.changeMobileNumberScreen = this;
            requestDispatcher.sendRequest(encrypt, keydata, "ChangeMobileNo");
            // The loading dialog starts only after sendRequest returns; if building or encrypting
            // fails, the exception is logged and no loader appears.
            startLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onChangeFailure(String encryptedResponse) {
        AesCipher aesCipher = new AesCipher();
        String decrypted = "";
        try {
            // If decryption throws, the message shown is empty.
            decrypted = aesCipher.decrypt(encryptedResponse);
            this.view.showMessage(decrypted);
            this.logger.log("ChangePasswordFailureResponse", decrypted);
        } catch (Exception unused) {
            this.view.showMessage(decrypted);
        }
    }

    @Override
    public void onChangeSuccess(String encryptedResponse) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        String decrypted = "";
        try {
            // If decryption fails here, empty text goes through showMessage, so it appears as an
            // error alert and not as a success.
            decrypted = aesCipher.decrypt(encryptedResponse);
            this.view.showSuccess(decrypted);
        } catch (Exception unused) {
            this.view.showMessage(decrypted);
        }
    }

    @Override
    public void showMessage(String message) {
        this.view.showMessage(message);
    }

    @Override
    public void hideLoading() {
        this.view.hideLoading();
    }

    @Override
    public void validateAndSubmit() {
        // The request is sent only from the dialog's Yes button, not from here.
        if (validateInputs()) {
            this.view.showConfirmDialog();
        }
    }

    public void startLoading() {
        this.view.showLoading();
    }

    /**
     * Checks stop at the first failure: the old number must be present, the new number at least 10
     * characters, the confirm number at least 10, and then the two must match exactly. For
     * example, a new number of 98765 fails the length check, while 9876543210 in both fields
     * passes. There is no upper length limit and no digit check.
     */
    public boolean validateInputs() {
        if (this.view.getOldMobileNumber().isEmpty()) {
            this.logger.log("old no", this.view.getOldMobileNumber());
            this.view.showOldNumberError();
            return false;
        } else if (this.view.getNewMobileNumber().isEmpty() || this.view.getNewMobileNumber().length() < 10) {
            this.view.showNewNumberError();
            return false;
        } else if (this.view.getConfirmMobileNumber().isEmpty() || this.view.getConfirmMobileNumber().length() < 10) {
            this.view.showConfirmError();
            return false;
        } else if (this.view.getConfirmMobileNumber().equals(this.view.getNewMobileNumber())) {
            return true;
        } else {
            this.view.showMessage("New and confirm mobile number should be same");
            return false;
        }
    }
}

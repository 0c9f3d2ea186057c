/*
 * Validates the reverse form read from a BalanceReverseRequestView, builds an AES-encrypted JSON
 * request and passes it with a key payload to a BalanceReversePresenter. It also turns encrypted
 * replies back into view calls. validateAndSubmit only opens the confirmation; submitReverse, run
 * after the user confirms, sends the request. The handle methods decrypt server data and route it
 * to the success, member list, error or message path of the view. If decryption or parsing throws,
 * the exception is printed and the view is not told.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.balanceReverse.presenter.BalanceReversePresenter;
import com.lanbefen.model.UserInfo;

public class BalanceReverseRequestPresenterImpl implements BalanceReverseRequestPresenter {

    BalanceReverseRequestView view;

    public BalanceReverseRequestPresenterImpl(BalanceReverseRequestView view) {
        this.view = view;
    }

    /**
     * Checks member, type, amount and remark in that order and reports only the first failure; for
     * example, with no member and an empty amount, only the member error appears.
     */
    private boolean validateInputs() {
        if (((view.getSenderId().trim().equals("") || view.getSenderId().trim().isEmpty()) || view.getSenderId().trim().length() <= 0)) {
            view.showMemberError();
            return false;
        }
        if (view.getBalanceType().trim().equals("") || view.getBalanceType().trim().isEmpty() || view.getBalanceType().trim().equalsIgnoreCase("Select Type")) {
            view.showTypeError();
            return false;
        }
        // Only the exact text "0" counts as zero here, so "0.00" passes on to the numeric parse in
        // validateAndSubmit.
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <= 0 || view.getAmount().trim().equals("0")) {
            view.showAmountError();
            return false;
        }
        if ((view.getRemark().trim().equals("") || view.getRemark().trim().isEmpty()) || view.getRemark().trim().length() <= 0) {
            view.showRemarkError();
            return false;
        }
        return true;
    }

    @Override
    public void loadDownline() {
        String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
        BalanceReversePresenter reversePresenter = new BalanceReversePresenter();
        // The helper presenter gets this object as its view before the members are requested with
        // an empty first argument and a fresh key payload.
        reversePresenter.view = this;
        reversePresenter.requestMembers("", keydata);
    }

    @Override
    public void submitReverse() {
        // Runs from the confirm button, and the receiver id is checked here because validateInputs
        // looks only at the sender id.
        if (view.getReceiverId().equals("") || view.getReceiverId().isEmpty()) {
            view.showMemberError();
            return;
        }
        String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject json = new JSONObject();
        try {
            // SenderID and ParentID both carry the selected member's parent id, Type is fixed to
            // REVERSE and RequestID to 0.
            json.put("SenderID", view.getSenderId());
            json.put("ReceiverID", view.getReceiverId());
            json.put("Amount", view.getAmount());
            json.put("Type", "REVERSE");
            json.put("BalanceType", view.getBalanceType());
            json.put("SenderOpeningBalance", view.getOpeningBalance());
            json.put("RechargePin", "1234");
            json.put("ParentID", view.getSenderId());
            json.put("RequestID", "0");
            json.put("Remark", view.getRemark());
            // The whole JSON text is encrypted; if building or encryption throws, the exception is
            // printed and no request is sent.
            String payload = aesCipher.encrypt(json.toString());
            BalanceReversePresenter reversePresenter = new BalanceReversePresenter();
            reversePresenter.view = this;
            reversePresenter.requestReverse(payload, keydata);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void validateAndSubmit() {
        if (validateInputs()) {
            try {
                // The parse is only a check: "12.5" passes, while "12a" throws and shows the
                // amount error; the parsed value is discarded and the original text is what gets
                // sent.
                Double.parseDouble(view.getAmount());
            } catch (NumberFormatException e) {
                view.showAmountError();
                return;
            }
            // Opening the confirmation submits nothing until the user presses its confirm button.
            view.showConfirmDialog();
        }
    }

    public void handleReverseResponse(String data) {
        AesCipher aes = new AesCipher();
        try {
            // If decryption throws, the exception is printed and onReverseSuccess is not called.
            String msg = aes.decrypt(data);
            view.onReverseSuccess(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleMemberList(String data) {
        AesCipher aes = new AesCipher();
        Gson g = new Gson();
        try {
            String response = aes.decrypt(data);
            // The TypeToken subclass keeps the generic list type that erasure would lose, so Gson
            // builds UserInfo elements.
            Type listType = new TypeToken<ArrayList<UserInfo>>() {
            }.getType();
            ArrayList<UserInfo> result = g.fromJson(response, listType);
            // Gson returns null for an empty or literal null body, which leaves the current
            // suggestions unchanged.
            if (result != null) {
                view.showMemberSuggestions(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleError(String data) {
        AesCipher aes = new AesCipher();
        try {
            String errorBody = aes.decrypt(data);
            // The decrypted error body is shown as a long toast, and the form is kept.
            view.showError(errorBody);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void handleReverseFailure(String data) {
        AesCipher aes = new AesCipher();
        // This default is shown when the decrypted text equals Unknown Error in any case or
        // contains Data not available; for example, "Insufficient balance" is shown as it is,
        // while "unknown error" shows the default.
        String message = "Please select member from downline.";
        try {
            String errorBody = aes.decrypt(data);
            if (!errorBody.equalsIgnoreCase("Unknown Error") && !errorBody.contains("Data not available")) {
                message = aes.decrypt(data);
            }
            showMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Goes through the view's showMessage, which also clears the form.
     */
    public void showMessage(String message) {
        view.showMessage(message);
    }
}

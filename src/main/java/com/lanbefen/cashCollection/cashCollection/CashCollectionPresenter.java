/*
 * Validates the cash collection form, builds and encrypts the requests, and turns the encrypted
 * server replies into updates on the view. It reads the form through the view's getters and
 * registers itself as the callback target of a network-layer presenter with the same simple name
 * from another package, creating a new instance for each request. The callbacks onMembersLoaded,
 * onMembersFailed, onApproved and onApprovalFailed each decrypt their data with AesCipher before
 * use. Every exception in these paths is only printed.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.userContent.InputValidator;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CashCollectionPresenter implements CashCollectionActions, com.lanbefen.cashCollection.presenter.CashCollectionView {

    /**
     * The screen this presenter reads form values from and reports results to.
     */
    CashCollectionView view;

    public CashCollectionPresenter(CashCollectionView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void validateAndConfirm() {
        // Checks run in order and stop at the first failure, so a missing member is reported
        // before a missing amount or remark.
        InputValidator inputValidator = new InputValidator();
        if (!inputValidator.isValid(view.getMemberName())) {
            view.showMemberError();
        } else if(view.getMemberName().toLowerCase().equals("Select User".toLowerCase())) {
            view.showMemberError();
        } else if (!inputValidator.isValid(view.getMemberId())) {
            view.showMemberError();
        } else if (!inputValidator.isValid(view.getAmount())) {
            view.showAmountError();
        }   else if (!inputValidator.isValid(view.getRemark())) {
            view.showRemarkError();
        } else {
            view.showConfirmDialog();
        }
    }

    @Override
    public void loadMembers() {
        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        // The same builder output is used as the key payload here and in submitCollection.
        String encryptedRequest = builder.buildEncryptedPayload();
        com.lanbefen.cashCollection.presenter.CashCollectionPresenter presenter = new com.lanbefen.cashCollection.presenter.CashCollectionPresenter();
        presenter.view = this;
        // The list arrives in onMembersLoaded and errors in onMembersFailed.
        presenter.requestMembers("", encryptedRequest);
    }

    @Override
    public void onApproved(String data) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse = aesCipher.decrypt(data);
            // Only replies that contain the {"Message":" prefix, in any letter case, are parsed as
            // a CashCollectionResponse; any other text goes to the view unchanged.
            if(decryptedResponse.toLowerCase().contains("{\"Message\":\"".toLowerCase())){
                CashCollectionResponse response = new Gson().fromJson(decryptedResponse, CashCollectionResponse.class);
                String status = response.getStatus();
                // A missing Status makes equalsIgnoreCase throw, and the catch only prints it. On
                // SUCCESS the server's message is shown, otherwise the whole decrypted reply.
                // Every branch calls onTransferSuccess, so the form is cleared whatever the
                // status.
                if (status.equalsIgnoreCase("SUCCESS")) {
                    view.onTransferSuccess(response.getMessage());
                } else {
                    view.onTransferSuccess(decryptedResponse);
                }
            }else {
                view.onTransferSuccess(decryptedResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersFailed(String data) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse = aesCipher.decrypt(data);
            // Failures while loading members appear as a toast; onApprovalFailed shows its text as
            // an alert instead.
            view.showToast(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onApprovalFailed(String data) {
        AesCipher aesEncryption = new AesCipher();
        try {
            String decryptedString = aesEncryption.decrypt(data);
            view.showMessage(decryptedString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void submitCollection() {
        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String keydata = builder.buildEncryptedPayload();
        AesCipher aesEncryption = new AesCipher();
        JSONObject rquestObject = new JSONObject();
        try {
            // Amount and Remark are sent as the trimmed strings from the view, not as numbers.
            rquestObject.put("SenderID", UserSession.userId);
            rquestObject.put("ReceiverID", view.getMemberId());
            rquestObject.put("Amount", view.getAmount());
            rquestObject.put("Remark", view.getRemark());
            String encryptedRequest = aesEncryption.encrypt(rquestObject.toString());
            // An empty ciphertext sends no request and shows the user a toast instead.
            if (!encryptedRequest.equals("")) {
                com.lanbefen.cashCollection.presenter.CashCollectionPresenter presenter = new com.lanbefen.cashCollection.presenter.CashCollectionPresenter();
                presenter.view = this;
                presenter.requestApproval(encryptedRequest, keydata);
            } else {
                view.showToast("Unable to fetch/receive data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersLoaded(String data) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String decryptedResponse = aesCipher.decrypt(data);
            // Gson returns null for an empty decrypted string, which leads to the toast branch;
            // JSON that is not an array throws, and the exception is only printed.
            ArrayList<com.lanbefen.model.UserInfo> members = gson.fromJson(decryptedResponse,
                    new TypeToken<ArrayList<com.lanbefen.model.UserInfo>>() {
                    }.getType());
            if (members != null) {
                view.showMemberSuggestions(members);
            } else {
                view.showToast(decryptedResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Builds encrypted requests for the commission screen and turns encrypted replies into calls on
 * its CommissionView. Member lists go out through CommissionApi, which calls back
 * parseMemberSuggestions or handleError. The structure request goes through RequestDispatcher,
 * with this presenter registered as its commissionStructureScreen. Each reply is decrypted with
 * AesCipher and, where a list is expected, parsed with Gson. Decryption and parse exceptions are
 * only printed, so the view is not told.
 */
package com.lanbefen.report.commissionStructure;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserInfo;
import com.lanbefen.api.RequestDispatcher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CommissionPresenterImpl implements CommissionPresenter {

    CommissionView view;

    public CommissionPresenterImpl(CommissionView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void fetchMemberList() {
        // The member-list request has no encrypted body of its own: an empty first argument goes
        // with the built payload.
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String requestString = "";
        String payloadString = encryptedPayloadBuilder.buildEncryptedPayload();
        CommissionApi commissionApi = new CommissionApi();
        // Must be assigned before postRequest, because CommissionApi's callbacks call methods on
        // it.
        commissionApi.presenter = this;
        commissionApi.postRequest(requestString,payloadString);
    }



    @Override
    public void parseCommissions(String responseString) {
        AesCipher aesCipher =new AesCipher();
        Gson gson = new Gson();
        try {
            String msgServer = aesCipher.decrypt(responseString);
            // The TypeToken keeps the generic element type, so Gson builds CommissionItem objects
            // rather than maps. Gson returns null for an empty decrypted string, and then the view
            // is left unchanged.
            ArrayList<CommissionItem> commissionStructure = gson.fromJson(msgServer, new TypeToken<ArrayList<CommissionItem>>() {
            }.getType());
            if (commissionStructure != null)
                view.showCommissionStructure(commissionStructure);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessageResponse(String encryptedString) {
        AesCipher aesCipher =new AesCipher();
        try {
            // The decrypted text is shown as it is, with no parsing.
            String msgServer = aesCipher.decrypt(encryptedString);
            view.showMessage(msgServer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchCommissionStructure() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String requestString = "";
        String payloadString = encryptedPayloadBuilder.buildEncryptedPayload();
        AesCipher aesCipher =new AesCipher();
        JSONObject jsonObject = new JSONObject();
        String pageRequest = "";
        try {
            // For memberId "42" the plain request is {"UserID":"42","ServiceID":"0"}; both values
            // go as strings, and ServiceID is always "0". The JSON is then encrypted.
            jsonObject.put("UserID",view.getMemberId());
            jsonObject.put("ServiceID","0");
            pageRequest = jsonObject.toString();
            requestString = aesCipher.encrypt(pageRequest);
            // Empty ciphertext counts as failure. showError then also hides the loader that
            // loadCommissionStructure showed.
            if (!requestString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.commissionStructureScreen = this;
                requestDispatcher.sendRequest(requestString, payloadString, "CommmissionStructure");
            }
            else
                view.showError("Unable to Fetch/Data");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void validateMemberId() {
        // Any non-null, non-empty id passes. The id is not checked against the suggestion list.
        if (view.getMemberId() != null && !view.getMemberId().isEmpty() && !view.getMemberId().equals(""))
            view.loadCommissionStructure();
        else
            view.showMemberIdRequired();
    }


    /**
     * Not part of CommissionPresenter; CommissionApi calls it for FAILURE replies. The decrypted
     * text goes to showError, which hides the loader and shows a toast.
     */
    public void handleError(String encryptedError) {
        AesCipher aesCipher =new AesCipher();
        try {
            String msgServer = aesCipher.decrypt(encryptedError);
            view.showError(msgServer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void parseMemberSuggestions(String responseString)
    {

        AesCipher aesCipher =new AesCipher();
        Gson gson = new Gson();
        try {
            String msgServer = aesCipher.decrypt(responseString);
            // An empty decryption, or a list Gson cannot build, is passed to showError as it is,
            // so the toast may be blank.
            if (msgServer != null && !msgServer.isEmpty() && msgServer.length() > 0 && !msgServer.equals("")) {
                ArrayList<UserInfo> userInfos = gson.fromJson(msgServer, new TypeToken<ArrayList<UserInfo>>() {
                }.getType());
                if (userInfos != null)
                    view.showMemberSuggestions(userInfos);
                else
                    view.showError(msgServer);

            } else {
                view.showError(msgServer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Checks that both date texts are filled. It then sends an encrypted complaint-report request
 * through RequestDispatcher, with this presenter registered as complaintReportScreen, and decrypts
 * replies back into view calls. The loader is shown after the request is handed over, and each
 * reply handler hides it before decrypting, so a reply that fails to decrypt still dismisses it.
 */
package com.lanbefen.report.complaintReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.RechargeReceipt;
import com.lanbefen.api.RequestDispatcher;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintPresenterImpl implements ComplaintPresenter {

    ComplaintView view;
    DebugLogger apiLogger = new DebugLogger();

    public ComplaintPresenterImpl(ComplaintView view) {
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
    public void handleResponse(String responseString) {
        // Hiding comes before decrypting, so an exception below cannot leave the loader visible.
        hideLoader();
        AesCipher aesCipher =new AesCipher();
        try {
            String msgServer = aesCipher.decrypt(responseString);
            showMessage(msgServer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseComplaints(String responseString) {
        hideLoader();
        AesCipher aesCipher =new AesCipher();
        Gson gson = new Gson();
        try {
            String msgServer = aesCipher.decrypt(responseString);
           // Gson returns null for an empty decrypted string. The view is then not updated and
           // keeps the list that the Show button cleared.
           ArrayList<RechargeReceipt> complaints = gson.fromJson(msgServer, new TypeToken<ArrayList<RechargeReceipt>>() {
            }.getType());
           if (complaints != null)
               view.showComplaints(complaints);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchComplaints(final String selectedType) {
        // The from date is checked first, so if both are empty only the from-date error is shown.
        if (view.getFromDate().isEmpty() || view.getFromDate().equals(""))
            view.showFromDateError();
        else if (view.getToDate().isEmpty() || view.getToDate().equals(""))
            view.showToDateError();
        else
            sendRequest(selectedType);
    }

    public void sendRequest(String type)
    {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String requestString = "";
        String payloadString = encryptedPayloadBuilder.buildEncryptedPayload();
        AesCipher aesCipher =new AesCipher();
        JSONObject jsonObject = new JSONObject();
        String pageRequest = "";
        try {
            // Both dates go as the text shown in their fields, in dd/MM/yyyy form, under Date and
            // ToDate; the chosen status option goes under Status.
            jsonObject.put("Date",view.getFromDate());
            jsonObject.put("ToDate",view.getToDate());
            jsonObject.put("Status",type);
            pageRequest = jsonObject.toString();
            // The plain request and its ciphertext are both passed to DebugLogger.
            apiLogger.log("Report Request",pageRequest);
            requestString = aesCipher.encrypt(pageRequest);
            apiLogger.log("encrypted String",requestString);
            if (!requestString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.complaintReportScreen = this;
                requestDispatcher.sendRequest(requestString, payloadString, "ViewComplaint");
                // The loader is shown only when a request was dispatched; empty ciphertext sends
                // nothing and shows nothing.
                startLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLoading()
    {
        view.showLoader();
    }
}

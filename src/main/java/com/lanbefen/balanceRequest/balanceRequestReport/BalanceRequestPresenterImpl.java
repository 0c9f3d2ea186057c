/*
 * Turns report, accept and reject actions from the view into encrypted requests, and turns
 * decrypted replies back into view calls. Each outgoing method puts its fields in a JSONObject and
 * encrypts the JSON text with AesCipher. It then hands the result, with a key string built by
 * EncryptedPayloadBuilder, to a new BalanceRequestApi whose reportView is this presenter. Incoming
 * methods decrypt the body first, then show a list, an alert or an info dialog. Exceptions are
 * printed and otherwise swallowed, so on failure the view gets no call.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.FundRequest;
import com.lanbefen.network.balance.BalanceRequestApi;
import com.lanbefen.userContent.InputValidator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceRequestPresenterImpl implements BalanceRequestReportPresenter {

    /**
     * The only state; every result and message is forwarded here.
     */
    BalanceRequestView view;

    public BalanceRequestPresenterImpl(BalanceRequestView view) {
        this.view = view;
    }

    @Override
    public void handleError(String message) {
        view.showError(message);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void fetchReport() {

        final String base64Key = new EncryptedPayloadBuilder().buildEncryptedPayload();
        final AesCipher aesCipher = new AesCipher();

        JSONObject request = new JSONObject();

        try {
            // Dates come from the view as dd/MM/yyyy strings, and status is the spinner text,
            // which is null until a selection is reported.
            request.put("Date", view.getFromDate());
            request.put("ToDate", view.getToDate());
            request.put("Status", view.getStatus());

            String rq = aesCipher.encrypt(request.toString());

            // An empty ciphertext stops here with an alert, and no request is sent.
            if (rq.equals("")) {
                view.showError("Unable to fetch/receive data");
                return;
            }

            BalanceRequestApi api = new BalanceRequestApi();
            // Set before the call so that replies from the api are routed back into this
            // presenter.
            api.reportView = this;
            api.fetchBalanceReport(rq, base64Key);

            // Progress is shown after the request has been handed to the api; showReport and
            // showError hide it again.
            showProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void acceptRequest(final FundRequest fundRequest) {

        final String base64Key = new EncryptedPayloadBuilder().buildEncryptedPayload();
        final AesCipher aesCipher = new AesCipher();

        JSONObject request = new JSONObject();
        try {
            request.put("BalanceType", fundRequest.getBalanceType());
            // The user the request was addressed to is the sender of the balance, and the user who
            // asked for it is the receiver.
            request.put("SenderID", fundRequest.getRequestTo());
            request.put("ReceiverID", fundRequest.getUserId());
            request.put("Amount", fundRequest.getAmount());
            request.put("Type", "TRANSFER");
            request.put("RequestID", fundRequest.getRequestId());
            request.put("RechargePin", "1234");
            request.put("Remark", fundRequest.getRemark());

            InputValidator inputValidator = new InputValidator();
            String rq = aesCipher.encrypt(request.toString());

            // It is the ciphertext, not the plain JSON, that is validated. On failure the view
            // shows "Unable to fetch/receive data".
            if (!inputValidator.isValid(rq)) {
                view.showFetchError("data");
                return;
            }

            BalanceRequestApi api = new BalanceRequestApi();
            api.reportView = this;
            api.acceptRequest(rq, base64Key);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rejectRequest(Integer requestId) {

        final String base64Key = new EncryptedPayloadBuilder().buildEncryptedPayload();
        final AesCipher aesCipher = new AesCipher();

        JSONObject request = new JSONObject();

        try {
            // Only the request id and a fixed reason are sent.
            request.put("RequestID", requestId);
            request.put("Reason", "Reject");

            InputValidator inputValidator = new InputValidator();

            String rq = aesCipher.encrypt(request.toString());

            if (!inputValidator.isValid(rq)) {
                view.showFetchError("data");
                view.showFetchError("data");
                return;
            }

            BalanceRequestApi api = new BalanceRequestApi();
            api.reportView = this;
            api.rejectRequest(rq, base64Key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void handleErrorResponse(String encryptedData) {

        final AesCipher aesCipher = new AesCipher();
        try {
            // The decrypted body goes to showError unchanged, so a message containing "Unable to
            // find data" switches the view to its empty state instead of an alert.
            String response = aesCipher.decrypt(encryptedData);
            handleError(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void parseReportList(String encryptedData) {

        final AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();

        try {
            String response = aesCipher.decrypt(encryptedData);

            // The TypeToken keeps the generic element type, so Gson builds FundRequest objects
            // rather than maps.
            ArrayList<FundRequest> balanceRequestList = gson.fromJson(response, new TypeToken<ArrayList<FundRequest>>() {
            }.getType());

            // A null result, as Gson gives for an empty body, leaves the current list on screen.
            if (balanceRequestList != null) {
                view.showReport(balanceRequestList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Not declared in BalanceRequestReportPresenter, so it can only be called through this
     * concrete type. The decrypted text is shown as an alert.
     */
    public void handleMessageResponse(String encryptedData) {

        final AesCipher aesCipher = new AesCipher();
        try {
            String response = aesCipher.decrypt(encryptedData);
            view.showError(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also outside the interface. A decrypted message that passes InputValidator opens the info
     * dialog, whose OK button reloads the report; otherwise "Unable to fetch/receive report" is
     * shown.
     */
    public void handleReportInfo(String encryptedData) {

        final AesCipher aesCipher = new AesCipher();
        try {
            String response = aesCipher.decrypt(encryptedData);
            InputValidator inputValidator = new InputValidator();

            if (!inputValidator.isValid(response)) {
                view.showFetchError("report");
                return;
            } else {
                view.showInfoDialog(response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        view.showProgress();
    }
}

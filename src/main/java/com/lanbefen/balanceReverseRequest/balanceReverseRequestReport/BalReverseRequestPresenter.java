/*
 * Turns the report screen's actions into encrypted requests and turns encrypted responses into
 * view calls. Each request method builds a JSON object, encrypts it with AesCipher, and builds a
 * fresh code payload. It then hands both to a new BalanceReversePresenter whose reportView points
 * back here. Response handlers hide progress and decrypt, then either parse a report list, show an
 * error, or show a message dialog. loadReport shows progress only after the request call returns,
 * and the handlers are what hide it again.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanbefen.balanceReverse.presenter.BalanceReversePresenter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;

/**
 * Builds the encrypted report, accept and reject requests and routes the decrypted responses back
 * to the view.
 */
public class BalReverseRequestPresenter {
    /**
     * Set once in the constructor; every validation result, list and message goes through it.
     */
    BalReverseRequestView view;
    DebugLogger logger = new DebugLogger();
    public BalReverseRequestPresenter(BalReverseRequestView view) {
        this.view = view;

    }

    /**
     * balanceType is sent as the Status filter; the activity passes its selected spinner status.
     * Both dates are read from the view as dd/MM/yyyy text and sent unchanged.
     */
    public void loadReport(String balanceType) {
        // An empty from date stops here with an alert, before anything is built or sent; the to
        // date is checked the same way next.
        if (view.getFromDate().equals("") || view.getFromDate().isEmpty()) {
            view.showFromDateRequired();
            return;
        }
        if (view.getToDate().equals("") || view.getToDate().isEmpty()) {
            view.showToDateRequired();
            return;
        }
        String code = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("Date", view.getFromDate());
            requestObject.put("ToDate", view.getToDate());
            requestObject.put("Status", balanceType);

            String decryptedString = requestObject.toString();
            logger.log("Report Request", decryptedString);
            String encryptedString = aesCipher.encrypt(decryptedString);
            logger.log("encrypted String", encryptedString);
            BalanceReversePresenter presenter = new BalanceReversePresenter();
            // Linking the helper back to this object lets it reach the response handlers below.
            presenter.reportView = this;
            presenter.requestReport(encryptedString, code);
            // This runs right after the request is issued and shows the loading dialog.
            showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts the response and deserializes it as a JSON array of report rows. A null list, as
     * Gson gives for empty input, shows nothing. A decrypt or parse failure is only printed, which
     * leaves the list empty because the activity cleared it before the request.
     */
    public void loadReportList(String result) {
        hideLoading();
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            result = aesCipher.decrypt(result);
            result.toString();
            Type listType = new TypeToken<ArrayList<BalReverseRequestItem>>() {
            }.getType();
            ArrayList<BalReverseRequestItem> reportItems = gson.fromJson(result, listType);
            if (reportItems != null) {
                view.showReportList(reportItems);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request id with a fixed Reason of Rejected; on this path the caller shows no
     * progress before sending.
     */
    public void rejectRequest(String requestId) {
        String code = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("RequestID", requestId);
            requestObject.put("Reason", "Rejected");
            BalanceReversePresenter presenter = new BalanceReversePresenter();
            presenter.reportView = this;
            presenter.requestReject(aesCipher.encrypt(requestObject.toString()), code);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * ReceiverID doubles as ParentID and Type is fixed to RE; the activity has already shown
     * progress before calling this.
     */
    public void acceptRequest(String requestId, Integer senderId, Integer receiverId, Integer amount, String balanceType, double openingBalance) {
        String code = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        try {
            JSONObject requestObject = new JSONObject();
            requestObject.put("SenderID", senderId);
            requestObject.put("ReceiverID", receiverId);
            requestObject.put("Amount", amount);
            requestObject.put("Type", "RE");
            requestObject.put("BalanceType", balanceType);
            requestObject.put("SenderOpeningBalance", openingBalance);
            requestObject.put("RechargePin", "1234");
            requestObject.put("ParentID", receiverId);
            requestObject.put("RequestID", requestId);
            String decryptedString = requestObject.toString();
            logger.log("Reverse Accept Req", decryptedString);
            String encryptedString = aesCipher.encrypt(decryptedString);
            logger.log("encrypted Request", encryptedString);
            BalanceReversePresenter presenter = new BalanceReversePresenter();
            presenter.reportView = this;
            presenter.requestAccept(encryptedString, code);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * A decrypted update response goes to showReportError. It therefore ends as an alert or, when
     * it mentions unable to find data, as the no-data image.
     */
    public void handleUpdateResponse(String response) {
        hideLoadingDialog();
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse = aesCipher.decrypt(response);
            notifyError(decryptedResponse);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void handleErrorResponse(String response) {
        hideLoading();
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse = aesCipher.decrypt(response);
            notifyError(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity's message dialog reloads the report when it is closed with OK.
     */
    public void handleMessageResponse(String response) {
        hideLoadingDialog();
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse = aesCipher.decrypt(response);
            view.showMessageDialog(decryptedResponse);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * hideLoading and hideLoadingDialog do the same thing; both only hide the view's progress.
     */
    public void hideLoading() {
        view.hideProgress();
    }

    public void hideLoadingDialog() {
        view.hideProgress();
    }

    public void showLoading() {
        view.showProgress();
    }

    public void notifyError(String error) {
        view.showReportError(error);
    }
}

/*
 * Turns a report request from the view into an encrypted network call. submit first checks that
 * both date texts are non-empty, then maps the report type to an endpoint key. Each send builds a
 * JSON object of the two dates, encrypts it with AesCipher, fetches a fresh token and hands both
 * to a RequestDispatcher, which gets this presenter in its balanceReportScreen field. The reply
 * callbacks decrypt their input and either pass the message to the view or parse a
 * TransferStatement list and show it. Any exception is only printed, so a failed decrypt, parse or
 * send produces no view update from that method.
 */
package com.lanbefen.report.balanceReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.TransferStatement;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceReportPresenterImpl implements BalanceReportPresenter {
    BalanceReportView view;
    /**
     * Used to log each request, its encrypted form and both kinds of reply.
     */
    DebugLogger logger = new DebugLogger();

    public BalanceReportPresenterImpl(BalanceReportView view) {
        this.view = view;

    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void submit() {
        // An error stops the request, and the to date is only checked once the from date is
        // present.
        if (view.getFromDate().isEmpty() || view.getFromDate().equals("")) {
            view.showFromDateError();
        } else if (view.getToDate().isEmpty() || view.getToDate().equals("")) {
            view.showToDateError();
        } else if (view.getReportType().equals("Transfer")) {
            sendTransferRequest("BalanceTransReport");
        } else if (view.getReportType().equals("Receive")) {
            sendReceiveRequest();
        } else if (view.getReportType().equals("Wallet Report")) {
            sendTransferRequest("WalletTranReport");
        }
    }

    @Override
    public void onReportResponse(String response) {
        logger.log("Report response", response);
        AesCipher aesCipher = new AesCipher();
        try {
            // The decrypted text goes to view.showMessage, which shows the empty view for a
            // no-data reply and an alert for anything else.
            String messageResponse = aesCipher.decrypt(response);
            showMessage(messageResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReportBodyResponse(String response) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();

        try {
            String bodyResponse = aesCipher.decrypt(response);
            logger.log("Report body response", bodyResponse);
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds
            // TransferStatement objects instead of generic maps.
            java.lang.reflect.Type transferStatementType = new TypeToken<ArrayList<TransferStatement>>() {
            }.getType();
            ArrayList<TransferStatement> statementList = gson.fromJson(bodyResponse, transferStatementType);

            // A null parse result skips showReport and leaves the screen as it was.
            if (statementList != null) {
                view.showReport(statementList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendReceiveRequest() {
        // A new token is built for every request.
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();

        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            // Both dates go out as the dd/MM/yyyy texts from the view's fields, under the keys
            // "Date" and "ToDate".
            object.put("Date", view.getFromDate());
            object.put("ToDate", view.getToDate());

            String trnRequest = object.toString();
            logger.log("Report Request", trnRequest);

            String encryptedString = aesCipher.encrypt(trnRequest);
            logger.log("encrypted String", encryptedString);

            // An empty cipher result sends nothing and shows no loader.
            if (!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // The dispatcher is given this presenter before the request is sent.
                requestDispatcher.balanceReportScreen = this;
                requestDispatcher.sendRequest(encryptedString, token, "BalanceReceiveReport");
                // Runs right after sendRequest returns, before the reply arrives; the view shows
                // its loader here.
                showProgress();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        view.showProgress();
    }

    /**
     * Same as sendReceiveRequest except for the endpoint key, "BalanceTransReport" or
     * "WalletTranReport".
     */
    public void sendTransferRequest(String reportKey) {
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();

        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            object.put("Date", view.getFromDate());
            object.put("ToDate", view.getToDate());

            String trnRequest = object.toString();
            logger.log("Report Request", trnRequest);

            String encryptedString = aesCipher.encrypt(trnRequest);
            logger.log("encrypted String", encryptedString);

            // As in sendReceiveRequest, an empty cipher result means no request and no loader.
            if (!encryptedString.equals("")) {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.balanceReportScreen = this;
                requestDispatcher.sendRequest(encryptedString, token, reportKey);
                showProgress();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

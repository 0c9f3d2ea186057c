/*
 * Fetches the money transfer report for a date range and passes the rows to its view. loadReport
 * reads and trims both dates from the view, encrypts a JSON request and hands it, with a
 * separately built token, to a new MoneyTransferPresenter that has this object as its reportView.
 * That presenter's replies come back to onReportReceived, onReportFailure or reportError, which
 * decrypt where needed and report to the view.
 */
package com.lanbefen.report.moneyTransferReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer.MoneyTransferPresenter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the money transfer report for the chosen dates and hands the decrypted rows to the
 * view; MoneyTransferPresenter reports back through the three methods below.
 */
public class MoneyTransferReportPresenterImpl {
    MoneyTransferReportView view;

    public MoneyTransferReportPresenterImpl(MoneyTransferReportView view) {
        this.view = view;
    }

    public void loadReport() {
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            // trim() throws on a null date; the generic catch only prints it, so no request goes
            // out.
            object.put("FromDate", view.getFromDate().trim());
            object.put("ToDate", view.getToDate().trim());
            String request = object.toString();
            new DebugLogger().log("moneyTransferReportRequest", request);

            String encryptedRequest = aesCipher.encrypt(request);
            // An empty ciphertext counts as failure, and returning here keeps an unusable request
            // from being sent.
            if (encryptedRequest.equals("")) {
                view.showErrorMessage("Unable to fetch/receive data");
                return;
            }
            MoneyTransferPresenter presenter = new MoneyTransferPresenter();
            // Set before the load call so that replies can be routed back to this object.
            presenter.reportView = this;
            presenter.loadMoneyTransferReport(encryptedRequest, token);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReportReceived(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String reportResponse = aesCipher.decrypt(response);
            new DebugLogger().log("moneyTransferReportResponse", reportResponse);
            // A reply of [] gives an empty list, which goes to showItems as an empty report. A
            // JSON null gives null, and the decrypted text is shown as a message instead. A reply
            // that is not a JSON array makes Gson throw, which ends in the generic error.
            ArrayList<MoneyTransferReportItem> items = new Gson().fromJson(reportResponse, new TypeToken<ArrayList<MoneyTransferReportItem>>() {
            }.getType());
            if (items != null) {
                view.showItems(items);
            } else {
                view.showMessage(reportResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showErrorMessage("Unable to fetch/retrive data.");
        }
    }

    public void onReportFailure(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            // If decryption throws, the failure is only printed and the view is told nothing.
            view.showMessage(aesCipher.decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportError(String message) {
        view.showErrorMessage(message);
    }
}

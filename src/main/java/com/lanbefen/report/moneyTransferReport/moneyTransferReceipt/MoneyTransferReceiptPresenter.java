/*
 * Fetches the receipt for one transaction id and passes it to the receipt view. loadReceipt builds
 * and encrypts a JSON request, logs the plain request, and gives it with a separately built token
 * to a new MoneyTransferPresenter whose receiptView is this object. Replies return through
 * onReceiptReceived, onReceiptFailure and onReceiptError, which decrypt where needed and report to
 * the view.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer.MoneyTransferPresenter;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportItem;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the receipt of one transaction; MoneyTransferPresenter reports back through the three
 * methods below, and the decrypted receipt goes to the view.
 */
public class MoneyTransferReceiptPresenter {
    MoneyTransferReceiptView view;

    public MoneyTransferReceiptPresenter(MoneyTransferReceiptView view) {
        this.view = view;
    }

    public void loadReceipt(String transactionId) {
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            // This key matches the extra name that the report adapter sets.
            object.put("TransactionID", transactionId);
            String request = object.toString();
            new DebugLogger().log("transactionReceiptRequest", request);

            String encryptedRequest = aesCipher.encrypt(request);
            // An empty ciphertext means encryption failed; the view gets an error, and on the
            // receipt screen that call also hides the loader.
            if (encryptedRequest.equals("")) {
                view.showError("Unable to fetch/receive data");
                return;
            }
            MoneyTransferPresenter presenter = new MoneyTransferPresenter();
            // Must be set before the fetch so that replies reach this presenter.
            presenter.receiptView = this;
            presenter.fetchTransactionReceipt(encryptedRequest, token);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The receipt arrives as a one-row list.
     */
    public void onReceiptReceived(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String receiptResponse = aesCipher.decrypt(response);
            new DebugLogger().log("transactionReceiptResponse", receiptResponse);
            ArrayList<MoneyTransferReportItem> receipts = new Gson().fromJson(receiptResponse, new TypeToken<ArrayList<MoneyTransferReportItem>>() {
            }.getType());
            // A reply of [] or a JSON null has no row, so the decrypted text itself is shown as
            // the error; when there are several rows, only the first is used.
            if (receipts != null && !receipts.isEmpty()) {
                view.showReceipt(receipts.get(0));
            } else {
                view.showError(receiptResponse);
            }
        } catch (Exception e) {
            e.printStackTrace();
            view.showError("Unable to fetch/retrive data.");
        }
    }

    public void onReceiptFailure(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            // If decryption throws, the error is only printed, and the receipt screen's loader
            // stays up.
            view.showError(aesCipher.decrypt(response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReceiptError(String message) {
        view.showError(message);
    }
}

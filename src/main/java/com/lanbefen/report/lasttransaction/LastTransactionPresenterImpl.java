/*
 * Sends a "LastTransaction" request through a RequestDispatcher, with this presenter registered to
 * receive the reply. A list reply is decrypted, parsed by Gson into TransactionDetail rows and
 * passed to view.showPlans. Message replies go to view.showError, and logResponse only writes the
 * decrypted text to the debug log.
 */
package com.lanbefen.report.lasttransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.TransactionDetail;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Fetches the user's last ten recharges and hands the decrypted, parsed list to the view.
 */
public class LastTransactionPresenterImpl implements LastTransactionPresenter {

    LastTransactionView view;

    public LastTransactionPresenterImpl(LastTransactionView view) {
        this.view = view;
    }

    @Override
    public void fetchTransactions() {
        String payload = new EncryptedPayloadBuilder().buildEncryptedPayload();
        RequestDispatcher dispatcher = new RequestDispatcher();
        dispatcher.lastTransactionScreen = this;
        // The request text is empty; only the freshly built key data is sent.
        dispatcher.sendRequest("", payload, "LastTransaction");
    }

    // The views show the list without a loader, so there is nothing to hide.
    @Override
    public void hideProgress() {

    }

    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    @Override
    public void logResponse(String response) {
        AesCipher cipher = new AesCipher();
        // The reply is decrypted only so it can be logged under the tag "LastTransaction".
        new DebugLogger().log("LastTransaction", cipher.decrypt(response));
    }

    @Override
    public void loadTransactions(String response) {
        AesCipher cipher = new AesCipher();
        try {
            String decrypted = cipher.decrypt(response);
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds an ArrayList
            // of TransactionDetail rather than of maps.
            Type type = new TypeToken<ArrayList<TransactionDetail>>() {}.getType();
            ArrayList<TransactionDetail> transactions = new Gson().fromJson(decrypted, type);

            // Gson returns null for empty input, and in that case the view is not called.
            if (transactions != null) {
                view.showPlans(transactions);
            }
        } catch (Exception e) {
            // A decrypt or parse failure is only printed, and the view gets neither rows nor an
            // error.
            e.printStackTrace();
        }
    }
}

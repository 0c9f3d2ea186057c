/*
 * Requests the available balance and turns the encrypted reply into balance summaries for a
 * callback. checkAvailableBalance builds an encrypted payload and gives this presenter to a
 * RequestDispatcher as availableBalanceScreen. loadBalance decrypts a response string with
 * AesCipher, parses it with Gson and passes a non-null list on.
 */
package com.lanbefen.balance;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.model.BalanceSummary;

import java.util.ArrayList;

public class BalancePresenter implements BalanceView {


    BalanceCallback callback;

    @Override
    public void loadBalance(String response) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();

        ArrayList<BalanceSummary> balances;
        try {
            String decryptedString = aesCipher.decrypt(response);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // BalanceSummary objects rather than untyped maps.
            balances = gson.fromJson(decryptedString, (new TypeToken<ArrayList<BalanceSummary>>() {}).getType());

            // Gson returns null for empty input, so an empty reply never reaches the callback.
            if (balances != null) {
                callback.showBalances(balances);
            }
        } catch (Exception e) {
        }

    }

    public BalancePresenter(BalanceCallback callback){
        this.callback = callback;
    }


    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void showWarning(String message) {

    }

    @Override
    public void checkAvailableBalance() {

        String encryptedString = new EncryptedPayloadBuilder().buildEncryptedPayload();
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        requestDispatcher.availableBalanceScreen = this;
        requestDispatcher.sendRequest("",encryptedString,"CheckAvailableBalance");
        
    }


}

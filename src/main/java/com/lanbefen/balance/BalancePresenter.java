package com.lanbefen.balance;

import b.a.b.e_2;
import b.a.b.x.a_2;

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
        e_2 gson = new e_2();

        ArrayList<BalanceSummary> balances;
        try {
            String decryptedString = aesCipher.decrypt(response);
            balances = gson.j(decryptedString, (new a_2<ArrayList<BalanceSummary>>() {}).e());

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

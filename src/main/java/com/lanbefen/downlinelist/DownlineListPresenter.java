/*
 * Loads the downline list for a DownlineListView. loadDownlines sends an encrypted "DownLineList"
 * request through RequestDispatcher with this presenter registered as its screen, then shows
 * progress. The success and failure handlers decrypt the reply with AesCipher and pass either a
 * parsed list or the error text back to the view.
 */
package com.lanbefen.downlinelist;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.UserAccount;

import java.util.ArrayList;

public class DownlineListPresenter implements DownlineListService {

    DownlineListView view;

    public DownlineListPresenter(DownlineListView view){
        this.view=view;
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void loadDownlines() {
        EncryptedPayloadBuilder payloadBuilder = new EncryptedPayloadBuilder();
        String encryptedPayload=payloadBuilder.buildEncryptedPayload();
        RequestDispatcher requestDispatcher=new RequestDispatcher();
        // Registers this presenter on the dispatcher as the downline screen.
        requestDispatcher.downlineListScreen = this;
        requestDispatcher.sendRequest("",encryptedPayload,"DownLineList");
        showProgress();
    }

    @Override
    public void handleFailure(String result) {
        AesCipher cipher=new AesCipher();
        try{
            // If decryption fails, the exception is only printed and the view gets no error.
            String decryptedResponse = cipher.decrypt(result);
            showError(decryptedResponse);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleSuccess(String result) {
        AesCipher cipher=new AesCipher();
        Gson gson=new Gson();
        ArrayList<UserAccount> downlines = null;
        try{
            String decryptedResponse = cipher.decrypt(result);
            // The decrypted reply must be a JSON array of UserAccount. A null result or any
            // exception leaves the view untouched.
            downlines = gson.fromJson(decryptedResponse, new TypeToken<ArrayList<UserAccount>>() {
            }.getType());
            if(downlines!=null){
                view.showDownlines(downlines);
            }
        } catch (Exception e) { }
    }

    public void showProgress() {
        view.showProgress();
    }
}

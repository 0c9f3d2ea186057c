/*
 * Runs the mobile number search between a SearchView and a RequestDispatcher. search rejects an
 * empty number. sendSearch encrypts {"ConsumerNo": number} with AesCipher and hands it to the
 * dispatcher under the tag "SearchNumber", with this presenter as its target, then shows the
 * loader. Replies come back through onResults, which decrypts and parses a SearchResult list, and
 * onFailure, which decrypts a server message; both end at the view.
 */
package com.lanbefen.report.searchMobile;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPresenterImpl implements SearchPresenter {

    SearchView view;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
    }


    @Override
    public void onError(String message) {
        this.view.showError(message);
    }

    @Override
    public void hideLoader() {
        this.view.hideLoader();
    }

    @Override
    public void onFailure(String message) {
        AesCipher aesCipher = new AesCipher();
        try {
            // The decrypted text goes to the view unchanged; if decryption throws, the exception
            // is printed and the view gets no message.
            String error = aesCipher.decrypt(message);
            this.onError(error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResults(String message) {
        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();
        try {
            String dataString = aesCipher.decrypt(message);

            ArrayList<SearchResult> dataArray = gson.fromJson(dataString, new TypeToken<ArrayList<SearchResult>>() {
            }.getType());

            // A null parse result leaves the view untouched, and a parse error is only printed.
            if (dataArray != null) {
                this.view.showResults(dataArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void sendSearch() {


        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String encryptedHeaders = encryptedPayloadBuilder.buildEncryptedPayload();

        AesCipher aesCipher = new AesCipher();
        String tag = "SearchNumber";

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("ConsumerNo", view.getMobileNumber());
            String encryptedBody = aesCipher.encrypt(jsonObject.toString());

            // An empty encrypted body sends nothing, shows no loader and gives the view no
            // message.
            if (!encryptedBody.equals("")) {

                RequestDispatcher requestDispatcher = new RequestDispatcher();
                requestDispatcher.searchMobileScreen = this;
                requestDispatcher.sendRequest(encryptedBody, encryptedHeaders, tag);

                // Runs as soon as the request is queued, before the reply arrives; the view shows
                // its loader here.
                showLoader();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showLoader() {
        this.view.showLoader();
    }

    public void search() {
        // Only an empty string is rejected here; the activity already blocks input shorter than 4
        // characters before calling search.
        if (view.getMobileNumber().isEmpty()) {
            this.view.showInvalidNumber();
        } else {
            this.sendSearch();
        }
    }
}

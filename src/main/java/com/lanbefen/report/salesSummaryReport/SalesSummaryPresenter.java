/*
 * Validates the report filters read from a SalesSummaryView, puts them into a JSON object,
 * encrypts it with AesCipher and sends it through SalesSummaryRequest. This presenter is
 * registered as the request's callback, so the reply comes back through the SalesSummaryCallback
 * methods. onSuccess decrypts the reply and parses a list of SalesSummaryItem for the view.
 * onFailure decrypts a server message, and onError passes text straight to the view. The view
 * reference set in the constructor is the only state the methods share.
 */
package com.lanbefen.report.salesSummaryReport;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;
import com.lanbefen.report.salesSummaryReport.network.SalesSummaryCallback;
import com.lanbefen.report.salesSummaryReport.network.SalesSummaryRequest;
import com.lanbefen.userContent.InputValidator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SalesSummaryPresenter implements SalesSummaryCallback {


    /**
     * Set once by the constructor; every validation read and every result or error goes through
     * this reference.
     */
    SalesSummaryView view;

    public SalesSummaryPresenter(SalesSummaryView view) {
        this.view=view;
    }

    /**
     * Checks run in order, and the first one that fails shows its message and returns, so at most
     * one error appears per call. Fields are trimmed only for validation; the JSON carries the
     * values exactly as the view returns them.
     */
    public void requestReport() {

        InputValidator inputValidator=new InputValidator();
        if(!inputValidator.isValid(this.view.getFromDate().trim()))
        {
            this.view.showFromDateError();
            return;
        }
        if(!inputValidator.isValid(this.view.getToDate().trim()))
        {
            this.view.showToDateError();
            return;
        }

        if(!inputValidator.isValid(this.view.getTransferType().trim()))
        {
            this.view.showError("Please select type");
            return;
        }

        // Rejects a type that still holds placeholder text, matched case-insensitively: "Select
        // Type" lowercases to "select type", which contains "select".
        if(this.view.getTransferType().toLowerCase().contains("Select".toLowerCase()))
        {
            this.view.showError("Please select type");
            return;
        }

        EncryptedPayloadBuilder encryptedPayloadBuilder=new EncryptedPayloadBuilder();
        // Headers are built fresh for each request and sent alongside the encrypted body.
        String encryptedHeaders=encryptedPayloadBuilder.buildEncryptedPayload();

        AesCipher aesCipher=new AesCipher();

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("FromDate",this.view.getFromDate());
            jsonObject.put("ToDate",this.view.getToDate());
            jsonObject.put("BalanceType",this.view.getTransferType());
            // UserType is always sent as the string "0".
            jsonObject.put("UserType","0");

            String encryptedPayload=aesCipher.encrypt(jsonObject.toString());

            if(encryptedPayload.equals("")){
                this.view.showFetchError("dates.");
            }

            SalesSummaryRequest salesSummaryRequest=new SalesSummaryRequest();
            salesSummaryRequest.callback=this;
            salesSummaryRequest.send(encryptedPayload,encryptedHeaders);

            // This runs right after the request is queued, not when the reply arrives.
            showProgress();

        } catch (JSONException e) {
            // A failure while building or sending is only printed; the view receives no message
            // and no progress indicator.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String message) {
        this.view.showError(message);
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onSuccess(String message) {

        AesCipher aesCipher=new AesCipher();
        Gson gson=new Gson();
        try {
            String decryptedPayload=aesCipher.decrypt(message);


            // An empty decrypted string or an empty JSON array both mean no rows, so the view
            // shows a message instead of a list.
            if(decryptedPayload.isEmpty()||decryptedPayload.equals("")||decryptedPayload.equals("[]")){
                this.view.showError("Unable to find data");
                return;
            }

            ArrayList<SalesSummaryItem> salesList = gson.fromJson(
                    decryptedPayload,
                    new TypeToken<ArrayList<SalesSummaryItem>>() {
                    }.getType()
            );

            // Gson can return null, for example for whitespace-only text, so showSummary runs only
            // when a list was produced. Parse errors land in the catch below and leave the view
            // unchanged.
            if (salesList != null) {
                this.view.showSummary(salesList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message) {
        AesCipher aesCipher=new AesCipher();
        try {
            String failureMessage=aesCipher.decrypt(message);
            InputValidator validator=new InputValidator();
            // A decrypted message that the validator rejects is replaced with a fixed text rather
            // than shown as a blank error.
            if(!validator.isValid(failureMessage)){
                this.onError("Unable to find data.");
                return;
            }
            onError(failureMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProgress() {
        this.view.showProgress();
    }
}

/*
 * Presenter behind PurchaseReportActivity, reached through the PurchaseReportView interface.
 * submitReport checks that both dates are present and then chooses the request:
 * "PurchaseReportCredit" when the type is exactly "Credit", and "PurchaseReport" for any other
 * type. Both request methods encrypt a JSON object holding the two dates, send it with a built
 * payload through a new RequestDispatcher whose purchaseReportScreen is this presenter, and then
 * show the loader. Replies come back through onReportResponse, which decrypts and shows a message,
 * and onReportBodyResponse, which decrypts, parses BalanceTransferRecord entries and shows them.
 */
package com.lanbefen.purchaseReport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.BalanceTransferRecord;
import com.lanbefen.api.RequestDispatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseReportPresenterImpl implements PurchaseReportPresenter {

    DebugLogger logger=new DebugLogger();
    PurchaseReportView view;
    public PurchaseReportPresenterImpl(PurchaseReportView v) {

        view=v;
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void hideLoader() {

        view.hideLoader();
    }

    @Override
    public void submitReport() {


        // The from-date is checked first, so when both dates are missing only the from-date prompt
        // appears.
        if(view.getFromDate().isEmpty()||view.getFromDate().equals("")) {

            view.showFromDateRequired();
        }
        else if(view.getToDate().isEmpty()||view.getToDate().equals(""))
        {
            view.showToDateRequired();
        }
        else if(view.getReportType().equals("Debit")||!view.getReportType().equals("Credit"))
        {
            requestReport();
        }
        else
        {
            requestCreditReport();
        }

    }

    @Override
    public void onReportResponse(String message) {


        // Logs the reply while it is still encrypted, before decryption.
        logger.log("Report response", message);
        String decryptedResponse;
        AesCipher cipher = new AesCipher();
        try {
            // The decrypted text is shown unchanged; if decryption throws, only the stack trace is
            // printed and the user sees nothing.
            decryptedResponse = cipher.decrypt(message);
            showMessage(decryptedResponse);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onReportBodyResponse(String body) {

        AesCipher cipher = new AesCipher();
        String decryptedResponse;
        final Gson gson = new Gson();

        try {

            decryptedResponse = cipher.decrypt(body);

            logger.log("Report body response", decryptedResponse);

            // TypeToken keeps the element type so that Gson builds BalanceTransferRecord objects
            // and not generic maps.
            Type type = new TypeToken<ArrayList<BalanceTransferRecord>>() {}.getType();
            ArrayList<BalanceTransferRecord> reportList = gson.fromJson(decryptedResponse, type);

            // Gson yields null for empty decrypted text, and in that case the view is left as it
            // was.
            if(reportList!=null){
                view.showReport(reportList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Identical to requestReport except for the "PurchaseReportCredit" endpoint name.
     */
    public void requestCreditReport()
    {

        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String payload = builder.buildEncryptedPayload();
        AesCipher cipher = new AesCipher();

        final JSONObject data = new JSONObject();

        try {

            data.put("Date", view.getFromDate());
            data.put("ToDate", view.getToDate());
            String queryString = data.toString();
            logger.log("Report Request", queryString);

            String dataString = cipher.encrypt(queryString);
            logger.log("encrypted String", dataString);

            // An empty encryption result skips the request and the loader, so the screen stays
            // usable.
            if (!dataString.equals("")) {

                RequestDispatcher dispatcher=new RequestDispatcher();
                // Sets the dispatcher's purchaseReportScreen field to this presenter before
                // sending.
                dispatcher.purchaseReportScreen = this;
                dispatcher.sendRequest(dataString,payload, "PurchaseReportCredit");
                // The loader appears after sending and stays up until hideLoader is called.
                showLoader();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void showLoader()
    {
        view.showLoader();
    }


    public void requestReport()
    {

        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String payload = builder.buildEncryptedPayload();
        AesCipher cipher = new AesCipher();

        final JSONObject data = new JSONObject();

        try {

            data.put("Date", view.getFromDate());
            data.put("ToDate", view.getToDate());
            String queryString = data.toString();
            logger.log("Report Request", queryString);

            String dataString = cipher.encrypt(queryString);
            logger.log("encrypted String", dataString);

            if (!dataString.equals("")) {

                RequestDispatcher dispatcher=new RequestDispatcher();
                dispatcher.purchaseReportScreen = this;
                dispatcher.sendRequest(dataString,payload, "PurchaseReport");
                showLoader();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}

/*
 * Builds the day report request from the view's two date texts, encrypts it and sends it, then
 * turns encrypted responses into list or message updates on the view. requestReport stops at the
 * first empty date and asks the view to flag it. handleReportResponse and handleErrorResponse each
 * decrypt their input and catch any failure with a printed stack trace, so a bad response leaves
 * the view unchanged.
 */
package com.lanbefen.report.dayreport;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.OperatorTransaction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DayReportPresenter implements DayReportPresenterApi
{
    /**
     * The screen this presenter drives; set once in the constructor.
     */
    DayReportView view;
    DebugLogger logger = new DebugLogger();

    public DayReportPresenter(DayReportView view)
    {
        this.view = view;
    }

    @Override
    public void showError(String message)
    {
        view.showMessage(message);
    }

    @Override
    public void hideLoader()
    {
        view.hideLoader();
    }

    @Override
    @SuppressLint("LongLogTag")
    public void handleReportResponse(String response)
    {


        AesCipher aesCipher = new AesCipher();
        Gson gson = new Gson();


        try
        {

            String responseString = aesCipher.decrypt(response);
            responseString.toString();

            ArrayList<OperatorTransaction> reports = gson.fromJson(responseString, new TypeToken<ArrayList<OperatorTransaction>>()
            {
            }.getType());


            // Gson gives null for empty input; then nothing is shown, and this method does not
            // hide the loader.
            if (reports != null)
            {
                view.showReports(reports);
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void handleErrorResponse(String response)
    {

        AesCipher aesCipher = new AesCipher();

        try
        {

            String responseString = aesCipher.decrypt(response);
            responseString.toString();

            // The decrypted text goes to the view unchanged, where a no-data message turns into
            // the empty image.
            showError(responseString);

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void showLoader()
    {
        view.showLoader();
    }

    public void requestReport()
    {

        if (view.getFromDate().equals("") || view.getFromDate().isEmpty())
        {
            view.showFromDateError();
            return;
        }

        if (view.getToDate().equals("") || view.getToDate().isEmpty())
        {

            view.showToDateError();
            return;
        }

        // Built before the request body and sent next to it as a second argument.
        String encodedString = new EncryptedPayloadBuilder().buildEncryptedPayload();


        AesCipher aesCipher = new AesCipher();

        JSONObject jsonObject = new JSONObject();

        try
        {

            // Keys are Date for the from date and ToDate for the to date, both as dd/MM/yyyy text.
            jsonObject.put("Date", view.getFromDate());
            jsonObject.put("ToDate", view.getToDate());

            String request = jsonObject.toString();

            logger.log("Report Request", request);

            String encryptedString = aesCipher.encrypt(request);

            logger.log("encrypted String", encryptedString);

            // An empty ciphertext means nothing is sent and no loader appears.
            if (!encryptedString.equals(""))
            {
                RequestDispatcher requestDispatcher = new RequestDispatcher();
                // The dispatcher is given this presenter before the request goes out.
                requestDispatcher.dayReportScreen = this;
                requestDispatcher.sendRequest(encryptedString, encodedString, "DayReport");
                // Runs straight after sendRequest returns, before the response arrives; the view
                // shows its loader here.
                showLoader();
            }

        } catch (JSONException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}

/*
 * Sends the encrypted sales summary body and headers through the Retrofit RechargeApi. Each reply
 * is routed to the SalesSummaryCallback held in the public callback field, which must be set
 * before send is called. The reply's HTTP code, status and body decide which callback method runs.
 */
package com.lanbefen.report.salesSummaryReport.network;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalesSummaryRequest {

    public SalesSummaryCallback callback=null;


    public void send(String encryptedPayload,String encryptedHeaders) {

        RechargeApi.retrofit.create(RechargeApi.class).salesSummaryReport(encryptedPayload,encryptedHeaders).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {

                    DebugLogger debugLogger = new DebugLogger();

                    // Any HTTP code other than 200 is reported with the fixed wrong-response
                    // message, without reading the body.
                    if(response.code()!=200){
                        callback.onError(Messages.wrongResponseMessage);
                        return;
                    }

                    // Status is compared ignoring case. A SUCCESS or FAILURE status with an empty
                    // body falls through to the else branch, which reports the status text itself
                    // as the error.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {

                        debugLogger.log("onResponseBody", response.body().getBody());
                        callback.onSuccess(response.body().getBody());

                    } else if ( response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {

                        debugLogger.log("onResponseBodyF", response.body().getBody());
                        callback.onFailure(response.body().getBody());

                    } else {
                        debugLogger.log("onResponseBodyElse", response.body().getBody());
                        callback.onError(response.body().getStatus());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                DebugLogger debugLogger = new DebugLogger();
                debugLogger.log("onFailure", t.getMessage());
                // Transport errors reach the user only as the fixed wrong-response message; the
                // throwable's own text goes only to the debug log.
                callback.onError(Messages.wrongResponseMessage);
            }
        });


    }
}

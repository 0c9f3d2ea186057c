/*
 * Sends the member-list request through Retrofit's downlineMember call and routes the asynchronous
 * reply to the presenter. A SUCCESS with a body goes to parseMemberSuggestions, and a FAILURE with
 * a body goes to handleError. Any other reply is shown as its raw status text. The presenter field
 * must be assigned before postRequest, as fetchMemberList does, because both callbacks call
 * methods on it.
 */
package com.lanbefen.report.commissionStructure;

import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.api.RechargeApi;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommissionApi {


    /**
     * Must be set by the caller before postRequest.
     */
    public CommissionPresenterImpl presenter = null;

    public void postRequest(String encryptString, String payload) {
        RechargeApi request = RechargeApi.retrofit.create(RechargeApi.class);
        Call<ApiResponse> call = request.downlineMember(encryptString,payload);

        // enqueue returns at once; Retrofit on Android delivers these callbacks later, on the main
        // thread by default.
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    DebugLogger apiLogger = new DebugLogger();
                    // A non-200 status has no body to read; it is reported with the generic
                    // message.
                    if (response.code() != 200) {
                        presenter.showMessage(Messages.somethingWrongMessage);
                        return;
                    }

                    // Status is compared case-insensitively. An empty body falls through to the
                    // last branch even when the status is SUCCESS, so the user sees the status
                    // word instead of a member list.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                        apiLogger.log("onResponseBody",response.body().getBody());
                        presenter.parseMemberSuggestions(response.body().getBody());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                        apiLogger.log("onResponseBody",response.body().getBody());
                        presenter.handleError(response.body().getBody());
                    } else {
                        apiLogger.log("onResponseBody",response.body().getBody());
                        presenter.showMessage(response.body().getStatus());
                    }

                } catch (Exception e) {
                    // Any exception here, including one from reading a missing body, is only
                    // printed, and the user gets no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                DebugLogger apiLogger = new DebugLogger();
                apiLogger.log("onFailure",t.getMessage());
                // Every transport failure is shown with the no-internet message, whatever the
                // actual cause.
                presenter.showMessage(Messages.noInternetMessage);
            }
        });

    }

}

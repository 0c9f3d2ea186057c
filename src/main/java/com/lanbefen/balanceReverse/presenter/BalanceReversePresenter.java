/*
 * Sends balance reverse requests, reverse reports, downline member lookups and accept or reject
 * decisions over Retrofit, and routes each asynchronous reply to one of two callers held in public
 * fields. requestReverse and requestMembers report through view, while requestReport,
 * requestAccept and requestReject report through reportView. The matching field must be set before
 * the call and still be set when the reply arrives. Every reply is sorted the same way: a non-200
 * code gives a fixed error message, then the status string picks a success handler, a failure
 * handler or a plain message, and accept and reject share sendDecision.
 */
package com.lanbefen.balanceReverse.presenter;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestPresenterImpl;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BalanceReversePresenter {
    /**
     * Receives results of requestReverse and requestMembers and stays null until a caller assigns
     * it; a null value makes the callbacks throw, and the try blocks in those two methods catch
     * and print that.
     */
    public BalanceReverseRequestPresenterImpl view = null;
    /**
     * Receives results of requestReport and the two decision calls; their callbacks also call
     * hideLoadingDialog on it, so it must be set before the reply arrives.
     */
    public BalReverseRequestPresenter reportView = null;

    /**
     * Builds a fresh service from the shared RechargeApi.retrofit instance and enqueues
     * balRequest, so the method returns at once and the reply comes later through the callback.
     */
    public void requestReverse(String request, String keydata) {
        final RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);
        apiService.balRequest(request, keydata).enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // Only exactly 200 counts as a reply to read; any other code, such as 201 or
                    // 500, shows somethingWrongMessage without looking at the body.
                    if(response.code() != 200) {
                        view.showMessage(Messages.somethingWrongMessage);
                    }
                    else {
                        // A missing body or a null status throws here; the catch below prints the
                        // trace and the view gets no message.
                        String status = response.body().getStatus();
                        // Status checks ignore case, so "Success" or "success" also reach
                        // handleReverseResponse.
                        if(status.equalsIgnoreCase("SUCCESS")){
                            view.handleReverseResponse(response.body().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            // Both FAILURE and FAIL count as failure; any other status, for
                            // example PENDING, falls to the branch below and shows the body text
                            // as a plain message.
                            view.handleReverseFailure(response.body().getBody());
                        }
                        else{
                            view.showMessage(response.body().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                try {
                    // onFailure means no HTTP reply was received, so the user sees
                    // noInternetMessage whatever the throwable was.
                    view.showMessage(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Fetches the reverse request report list; unlike requestReverse, its results and errors go to
     * reportView.
     */
    public void requestReport(String request, String keydata) {
        final RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);
        apiService.reverseRequestReport(request, keydata).enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // hideLoadingDialog is called on every response and failure, before the result is
                // handled, in this and in requestAccept.
                reportView.hideLoadingDialog();
                try {
                    if(response.code() != 200) {
                        reportView.notifyError(Messages.somethingWrongMessage);
                    }
                    else {
                        String status = response.body().getStatus();
                        if(status.equalsIgnoreCase("SUCCESS")){
                            // The raw body string is passed on as is; no parsing happens in this
                            // class.
                            reportView.loadReportList(response.body().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            reportView.handleErrorResponse(response.body().getBody());
                        }
                        else{
                            reportView.notifyError(response.body().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                reportView.hideLoadingDialog();
                try {
                    reportView.notifyError(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads the downline member list but reports through view, not reportView, so it serves the
     * same caller as requestReverse.
     */
    public void requestMembers(String request, String keydata) {
        final RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);
        apiService.downlineMemberReport(request, keydata).enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                        if(response.code() != 200) {
                        view.showMessage(Messages.somethingWrongMessage);
                    }
                  else {
                        String status = response.body().getStatus();
                        if(status.equalsIgnoreCase("SUCCESS")){
                            view.handleMemberList(response.body().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            view.handleError(response.body().getBody());
                        }
                        else{
                            view.showMessage(response.body().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                try {
                    view.showMessage(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Calls the balReverse endpoint and reports through reportView; success and failure bodies
     * go to separate handlers.
     */
    public void requestAccept(String request, String keydata) {
        sendDecision(RechargeApi.retrofit.create(RechargeApi.class).balReverse(request, keydata));
    }

    /**
     * Calls the request reject endpoint; the reply takes the same way as requestAccept's.
     */
    public void requestReject(String request, String keydata) {
        sendDecision(RechargeApi.retrofit.create(RechargeApi.class).balanceRequestReject(request, keydata));
    }

    /**
     * Shared reply handling for requestAccept and requestReject: the caller supplies the prepared
     * Call, and this method enqueues it and routes the outcome to reportView. SUCCESS bodies go to
     * handleMessageResponse, FAILURE or FAIL bodies go to handleUpdateResponse, and any other
     * status goes to notifyError with the body text.
     */
    private void sendDecision(Call<ApiResponse> decisionCall) {
        decisionCall.enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                reportView.hideLoadingDialog();
                try {
                    if(response.code() != 200) {
                        reportView.notifyError(Messages.somethingWrongMessage);
                    }
                    else {
                        String status = response.body().getStatus();
                        if(status.equalsIgnoreCase("SUCCESS")){
                            reportView.handleMessageResponse(response.body().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            reportView.handleUpdateResponse(response.body().getBody());
                        }
                        else{
                            reportView.notifyError(response.body().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                reportView.hideLoadingDialog();
                try {
                    reportView.notifyError(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Sends cash collection report, insert and downline member requests through Retrofit and passes
 * each asynchronous reply to a listener by one shared rule. A non-200 code shows
 * noInternetMessage. With a 200, status SUCCESS and a non-empty body calls the success callback,
 * status FAILURE and a non-empty body calls the failure callback, and anything else shows the
 * status string itself. Every branch also writes the body to a DebugLogger under a tag naming that
 * branch.
 */
package com.lanbefen.cashCollection.presenter;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportPresenterImpl;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;
import com.lanbefen.logging.DebugLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends cash collection requests; the report call uses reportView and the approve and member calls
 * use view, so each field must be set before its matching call.
 */
public class CashCollectionPresenter {
    /**
     * Listener for requestApproval and requestMembers; its interface gives one success and one
     * failure callback per call, plus showMessage.
     */
    public CashCollectionView view = null;
    /**
     * Listener for requestCollection only; it receives handleItemList, showDecodedMessage and
     * showMessage.
     */
    public CashCollectionReportPresenterImpl reportView = null;

    /**
     * Fetches the cash collection report from cashCollectionReport; the method returns once the
     * call is enqueued.
     */
    public void requestCollection(String request, String keydata) {
        final RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);
        apiService.cashCollectionReport(request, keydata).enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    // A new DebugLogger is built for each reply rather than shared across calls.
                    DebugLogger logger  = new DebugLogger();
                            // Any code other than 200, including a server error such as 500, shows
                            // the no-internet message, the same text onFailure uses.
                            if(response.code() != 200) {
                        reportView.showMessage(Messages.noInternetMessage);
                    }
                    else {
                        // Both the status and a non-empty body are required: a SUCCESS reply with
                        // an empty body skips both branches, and the else shows the word SUCCESS
                        // as the message. A null body string throws on equals, and the catch below
                        // handles it.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody",response.body().getBody());
                            reportView.handleItemList(response.body().getBody());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            // Reached only for status FAILURE in any case; a status such as FAIL
                            // misses this branch and is shown by the else as the text FAIL.
                            logger.log("onResponseBodyF",response.body().getBody());
                          reportView.showDecodedMessage(response.body().getBody());
                        }
                        else {
                            logger.log("onResponseBodyElse",response.body().getBody());
                         // The status, not the body, is shown here; the body was only logged.
                         reportView.showMessage(response.body().getStatus());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                DebugLogger logger  = new DebugLogger();
                // The throwable's message is logged before the fixed no-internet message is shown.
                logger.log("onFailure",t.getMessage());
                reportView.showMessage(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Approval result: SUCCESS with a body calls onApproved, FAILURE with a body calls
     * onApprovalFailed, anything else calls showMessage.
     */
    public void requestApproval(String request, String keydata) {
        final RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);
        apiService.cashCollectionInsert(request, keydata).enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    DebugLogger logger  = new DebugLogger();
                    if(response.code() != 200) {
                        view.showMessage(Messages.noInternetMessage);
                    }
                    else {
                        // As in requestCollection, SUCCESS with an empty body falls through to
                        // showMessage with the status text.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody",response.body().getBody());
                            view.onApproved(response.body().getBody());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBodyF",response.body().getBody());
                            view.onApprovalFailed(response.body().getBody());
                        }
                        else {
                            logger.log("onResponseBodyElse",response.body().getBody());
                            // view.showMessage gets the raw status here, which the interface
                            // comment allows for.
                            view.showMessage(response.body().getStatus());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                DebugLogger logger  = new DebugLogger();
                logger.log("onFailure",t.getMessage());
                // A failure with no HTTP reply shows the same noInternetMessage as a non-200
                // reply, so the user cannot tell the two apart.
                view.showMessage(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Members come from the downlineMemberReport endpoint and are reported via onMembersLoaded or
     * onMembersFailed.
     */
    public void requestMembers(String request, String keydata) {
        final RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);
        apiService.downlineMemberReport(request, keydata).enqueue(new Callback<ApiResponse>() {
            // called with the server response
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                try {
                    DebugLogger logger  = new DebugLogger();
                    if(response.code() != 200) {
                        view.showMessage(Messages.noInternetMessage);
                    }
                    else {
                        // The member list uses the same status and non-empty body test; an empty
                        // SUCCESS body shows SUCCESS through showMessage.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody",response.body().getBody());
                            view.onMembersLoaded(response.body().getBody());
                        }
                        else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBodyF",response.body().getBody());
                            view.onMembersFailed(response.body().getBody());
                        }
                        else {
                            logger.log("onResponseBodyElse",response.body().getBody());
                            view.showMessage(response.body().getStatus());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                DebugLogger logger  = new DebugLogger();
                logger.log("onFailure",t.getMessage());
                view.showMessage(Messages.noInternetMessage);
            }
        });
    }
}

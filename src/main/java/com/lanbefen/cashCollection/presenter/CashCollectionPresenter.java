package com.lanbefen.cashCollection.presenter;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportPresenterImpl;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;
import com.lanbefen.logging.DebugLogger;

import i.b_2;
import i.d_2;
import i.r;

/**
 * Sends cash collection requests; the report call uses reportView and the approve and reject calls
 * use view, so each field must be set before its matching call.
 */
public class CashCollectionPresenter {
    public CashCollectionView view = null;
    public CashCollectionReportPresenterImpl reportView = null;

    public void requestCollection(String username,String adminId) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.selectCashCollectionReport(username,adminId).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                try {
                    DebugLogger logger  = new DebugLogger();
                            // A non-200 status is reported with the no-internet message, the same
                            // text as a network failure.
                            if(response.b() != 200) {
                        reportView.processTransfer(Messages.noInternetMessage);
                    }
                    else {
                        // SUCCESS or FAILURE with an empty body falls through to the last branch,
                        // which passes the status string instead of the body.
                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")) {
                            logger.log("onResponseBody",response.a().getBody());
                            reportView.handleItemList(response.a().getBody());
                        }
                        else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getBody().equals("")) {
                            logger.log("onResponseBodyF",response.a().getBody());
                          reportView.showDecodedMessage(response.a().getBody());
                        }
                        else {
                            logger.log("onResponseBodyElse",response.a().getBody());
                         // Passes the status, not the body, so an unknown status word reaches the
                         // view as-is.
                         reportView.processTransfer(response.a().getStatus());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                DebugLogger logger  = new DebugLogger();
                // Unlike the response callback, this is outside any try, so a null reportView
                // throws from the callback.
                logger.log("onFailure",t.getMessage());
                reportView.processTransfer(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Approval result: SUCCESS with a body calls onApproved, FAILURE with a body calls
     * onApprovalFailed, anything else calls processTransfer.
     */
    public void requestApproval(String token,String username) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.insertCashCollection(token,username).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                try {
                    DebugLogger logger  = new DebugLogger();
                    if(response.b() != 200) {
                        view.processTransfer(Messages.noInternetMessage);
                    }
                    else {
                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")) {
                            logger.log("onResponseBody",response.a().getBody());
                            view.onApproved(response.a().getBody());
                        }
                        else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getBody().equals("")) {
                            logger.log("onResponseBodyF",response.a().getBody());
                            view.onApprovalFailed(response.a().getBody());
                        }
                        else {
                            logger.log("onResponseBodyElse",response.a().getBody());
                            view.processTransfer(response.a().getStatus());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                DebugLogger logger  = new DebugLogger();
                logger.log("onFailure",t.getMessage());
                view.processTransfer(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Rejection goes through the downlineMemberList endpoint and reports via onRejected or
     * onRejectionFailed.
     */
    public void requestRejection(String token,String username) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.downlineMemberList(token,username).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                try {
                    DebugLogger logger  = new DebugLogger();
                    if(response.b() != 200) {
                        view.processTransfer(Messages.noInternetMessage);
                    }
                    else {
                        if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")) {
                            logger.log("onResponseBody",response.a().getBody());
                            view.onRejected(response.a().getBody());
                        }
                        else if (response.a().getStatus().equalsIgnoreCase("FAILURE") && !response.a().getBody().equals("")) {
                            logger.log("onResponseBodyF",response.a().getBody());
                            view.onRejectionFailed(response.a().getBody());
                        }
                        else {
                            logger.log("onResponseBodyElse",response.a().getBody());
                            view.processTransfer(response.a().getStatus());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                DebugLogger logger  = new DebugLogger();
                logger.log("onFailure",t.getMessage());
                view.processTransfer(Messages.noInternetMessage);
            }
        });
    }
}

package com.lanbefen.balanceReverse.presenter;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestPresenterImpl;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestPresenter;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import i.b_2;
import i.d_2;
import i.r;

/**
 * Sends reverse and report requests and routes results to whichever of the two view fields the
 * caller has set; each callback uses only one of them.
 */
public class BalanceReversePresenter {
    public BalanceReverseRequestPresenterImpl view = null;
    public BalReverseRequestPresenter reportView = null;

    /**
     * Results go to view, which must be set before the response arrives; a null view throws inside
     * the try and the message is only printed.
     */
    public void requestReverse(String username, String filer) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.balRequest(username, filer).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                // An HTTP status other than 200 shows a generic message and never reads the body.
                String code = response.b() + "";
                try {
                    if(response.b() != 200) {
                        view.showMessage(Messages.somethingWrongMessage);
                    }
                    else {
                        String message = ""+response.a().getBody();
                        String status = response.a().getStatus();
                        // The status is matched case-insensitively; "FAILURE" and "FAIL" are
                        // treated alike, and any other value shows the body as a plain message.
                        if(status.equalsIgnoreCase("SUCCESS")){
                            String s = response.a().getBody();
                            view.handleReverseResponse(response.a().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            String s = response.a().getBody();
                            view.handleDownlineResponse(response.a().getBody());
                        }
                        else{
                            String s = response.a().getBody();
                            view.showMessage(response.a().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                String error = t.getMessage();
                try {
                    view.showMessage(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * Report results go to reportView, so reportView must be set before calling.
     */
    public void requestReport(String username,String filer) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.getReverseRequestReport(username,filer).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                // showLoadingDialog is called on every response and failure, before the result is
                // handled, in this and in requestCommission.
                reportView.showLoadingDialog();
                String code = response.b() + "";
                try {
                    if(response.b() != 200) {
                        reportView.notifyError(Messages.somethingWrongMessage);
                    }
                    else {
                        String message = ""+response.a().getBody();
                        String status = response.a().getStatus();
                        if(status.equalsIgnoreCase("SUCCESS")){
                            String s = response.a().getBody();
                            reportView.loadReportList(response.a().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            String s = response.a().getBody();
                            reportView.handleErrorResponse(response.a().getBody());
                        }
                        else{
                            String s = response.a().getBody();
                            reportView.notifyError(response.a().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                reportView.showLoadingDialog();
                String error = t.getMessage();
                try {
                    reportView.notifyError(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Requests the downline member list and reports through view, like requestReverse.
     */
    public void requestStatus(String token,String username) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.downlineMemberList(token,username).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                String code = response.b() + "";
                try {
                        // Non-200 responses never reach handleMemberList or handleError.
                        if(response.b() != 200) {
                        view.showMessage(Messages.somethingWrongMessage);
                    }
                  else {
                        String status = response.a().getStatus();
                        if(status.equalsIgnoreCase("SUCCESS")){
                            String s = response.a().getBody();
                            view.handleMemberList(response.a().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            String s = response.a().getBody();
                            view.handleError(response.a().getBody());
                        }
                        else{
                            String s = response.a().getBody();
                            view.showMessage(response.a().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                String error = t.getMessage();
                try {
                    view.showMessage(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Calls the reverseBalance endpoint and reports through reportView; success and failure bodies
     * go to separate handlers.
     */
    public void requestCommission(String token,String username) {
        final RechargeApi weatherService = RechargeApi.retrofit.b(RechargeApi.class);
        weatherService.reverseBalance(token,username).R(new d_2<ApiResponse>() {
            // called with the server response
            @Override
            public void a(b_2<ApiResponse> call, r<ApiResponse> response) {
                reportView.showLoadingDialog();
                String code = response.b() + "";
                try {
                    if(response.b() != 200) {
                        reportView.notifyError(Messages.somethingWrongMessage);
                    }
                    else {
                        String message = ""+response.a().getBody();
                        String status = response.a().getStatus();
                        if(status.equalsIgnoreCase("SUCCESS")){
                            String s = response.a().getBody();
                            reportView.handleMessageResponse(response.a().getBody());
                        }else if(status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")){
                            String s = response.a().getBody();
                            reportView.handleUpdateResponse(response.a().getBody());
                        }
                        else{
                            String s = response.a().getBody();
                            reportView.notifyError(response.a().getBody());
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // called when the request fails
            @Override
            public void b(b_2<ApiResponse> call, Throwable t) {
                reportView.showLoadingDialog();
                String error = t.getMessage();
                try {
                    reportView.notifyError(Messages.noInternetMessage);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}

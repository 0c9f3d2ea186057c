/*
 * Sends sender and beneficiary registration, bank lookup and OTP requests through the
 * MoneyTransferApi Retrofit service, and routes each asynchronous reply to one of two view
 * callbacks. Registration and bank lookup report to senderView, while OTP resend and verify report
 * to beneficiaryView, so the caller must assign the matching field before calling a method. Most
 * reply handlers accept only HTTP 200, match the status case-insensitively against SUCCESS or
 * FAILURE and require a non-empty body; anything else becomes an error carrying the status text.
 * Transport failures show the no-internet message, and exceptions while reading a reply are only
 * printed.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.response.TransferResponse;
import com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer.MoneyTransferApi;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSenderBeneficiaryPresenter {
    /**
     * Both start null and are public fields set by the caller; senderView serves
     * registerBeneficiary, registerSenderBeneficiary and fetchBanks, and beneficiaryView serves
     * resendOtp and verifyOtp.
     */
    public SenderView senderView = null;
    public BeneficiaryView beneficiaryView = null;

    /**
     * Takes an already-built request string and API key; the call is enqueued, so the method
     * returns before any view callback runs.
     */
    public void registerBeneficiary(String params, String apiKey){
        // create builds a fresh service proxy on the shared primaryRetrofit instance for this one
        // request.
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).registerBeneficiary(params, apiKey).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try{
                    // Only exactly 200 counts as a reply; any other code, such as 201 or 500,
                    // shows the generic something-wrong message.
                    if (response.code() == 200){
                            // The match ignores case, so Success or success also qualify, and the
                            // body must be non-empty; e.g. status SUCCESS with an empty body skips
                            // both branches and shows SUCCESS itself as the error text.
                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                    !response.body().getBody().equals("")){
                                senderView.showSuccess(response.body().getBody());
                            } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                    !response.body().getBody().equals("")){
                                senderView.showFailure(response.body().getBody());
                            }
                            else {
                                senderView.showError(response.body().getStatus());
                            }
                    }else {
                        senderView.showError(Messages.somethingWrongMessage);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                // Every transport failure is shown as the no-internet message.
                senderView.showError(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Same reply routing as registerBeneficiary, and its results are also reported through senderView.
     */
    public void registerSenderBeneficiary(String paramsBody, String apiKey){
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).registerSenderBeneficiary(paramsBody, apiKey).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try{
                    // Same checks as registerBeneficiary, against the registerSenderBeneficiary
                    // endpoint.
                    if (response.code() == 200){

                            if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                    !response.body().getBody().equals("")){
                                senderView.showSuccess(response.body().getBody());
                            }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                    !response.body().getBody().equals("")){
                                senderView.showFailure(response.body().getBody());
                            }
                            else {
                                senderView.showError(response.body().getStatus());
                            }

                    }else {
                        senderView.showError(Messages.somethingWrongMessage);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                senderView.showError(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Takes no API key, unlike the other requests here. A 200 reply reaches the view only when its
     * status matches SUCCESS and its body is non-empty; any other 200 reply calls no view method.
     */
    public void fetchBanks(String params){
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).getBanks(params).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try {
                    // The body is logged under onResponseBody, then handed to showBanks as the raw
                    // reply string.
                    DebugLogger logger = new DebugLogger();
                    if (response.code() == 200){
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getBody().equals("")){
                            logger.log("onResponseBody",response.body().getBody());
                            senderView.showBanks(response.body().getBody());
                        }
                    }else{
                        senderView.showError(Messages.somethingWrongMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                // The throwable's message is logged before the user sees the no-internet text.
                new DebugLogger().log("onFailure",t.getMessage());
                senderView.showError(Messages.noInternetMessage);
            }
        });
    }

    /**
     * Reports to beneficiaryView: SUCCESS calls showOtpResent and FAILURE calls
     * showOtpResendFailure.
     */
    public void resendOtp(String params,String apiKey){
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).resendOtp(params, apiKey).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try{
                    DebugLogger logger = new DebugLogger();
                    if (response.code() == 200){

                        // The log tag suffixes S, F and E mark which branch logged the body; the E
                        // branch logs the body but shows the status as the error.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getBody().equals("")){
                            logger.log("onResponseBodyS",response.body().getBody());
                            beneficiaryView.showOtpResent(response.body().getBody());
                        }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                !response.body().getBody().equals("")){
                            logger.log("onResponseBodyF",response.body().getBody());
                            beneficiaryView.showOtpResendFailure(response.body().getBody());
                        }
                        else {
                            logger.log("onResponseBodyE",response.body().getBody());
                            beneficiaryView.showError(response.body().getStatus());
                        }
                    }else {
                        // Non-200 replies go to beneficiaryView, not senderView, because this
                        // request belongs to the OTP flow.
                        beneficiaryView.showError(Messages.somethingWrongMessage);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                new DebugLogger().log("onFailure",t.getMessage());
                beneficiaryView.showError(Messages.noInternetMessage);
            }
        });

    }

    /**
     * SUCCESS maps to showOtpVerified and FAILURE to showOtpVerifyFailure on
     * beneficiaryView.
     */
    public void verifyOtp(String params,String apiKey){
        // Uses the verifyRegistration endpoint; the routing and logging follow resendOtp and
        // differ only in which beneficiaryView callbacks receive the body.
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).verifyRegistration(params, apiKey).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try{
                    DebugLogger logger = new DebugLogger();
                    if (response.code() == 200){
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") &&
                                !response.body().getBody().equals("")){
                            logger.log("onResponseBodyS",response.body().getBody());
                            beneficiaryView.showOtpVerified(response.body().getBody());
                        }else if (response.body().getStatus().equalsIgnoreCase("FAILURE") &&
                                !response.body().getBody().equals("")){
                            logger.log("onResponseBodyF",response.body().getBody());
                            beneficiaryView.showOtpVerifyFailure(response.body().getBody());
                        }
                        else {
                            logger.log("onResponseBodyE",response.body().getBody());
                            beneficiaryView.showError(response.body().getStatus());
                        }
                    }else {
                        beneficiaryView.showError(Messages.somethingWrongMessage);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                new DebugLogger().log("onFailure",t.getMessage());
                beneficiaryView.showError(Messages.noInternetMessage);
            }
        });
    }

}

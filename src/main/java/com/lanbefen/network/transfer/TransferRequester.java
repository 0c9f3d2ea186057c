/*
 * Sends one check-registration request through the shared primary Retrofit instance and routes the
 * asynchronous reply to the SenderOtpService held in listener. A 200 reply whose status is SUCCESS
 * or FAILURE, in any case, with a non-empty body goes to the matching handler. Any other reply
 * reports an error, and a network failure reports the no-internet message.
 */
package com.lanbefen.network.transfer;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.response.TransferResponse;
import com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer.MoneyTransferApi;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.senderotp.SenderOtpService;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferRequester {

    /**
     * Must be set before a reply arrives, since every outcome is delivered through it.
     */
    public SenderOtpService listener = null;

    public void submit(String senderDetails, String authToken) {
        // Each call builds a new service proxy from the shared Retrofit instance.
        Call<TransferResponse> responseCall = MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class)
                .checkRegistration(senderDetails, authToken);

        responseCall.enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try {

                    DebugLogger logger = new DebugLogger();

                    // Any code other than 200, including other 2xx codes, reports an error without
                    // reading the body.
                    if (response.code() != 200) {
                        listener.reportError(Messages.somethingWrongMessage);
                        return;
                    }

                    // A null body or status throws here; the catch below only prints it, so the
                    // listener hears nothing in that case.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                        logger.log("onResponseBody", response.body().getBody());
                        listener.handleDeleteBeneOtp(response.body().getBody());
                    } else if (response.body().getStatus().equalsIgnoreCase("FAILURE") && !response.body().getBody().equals("")) {
                        logger.log("onResponseBodyF", response.body().getBody());
                        listener.handleSenderDetailsFailure(response.body().getBody());
                    } else {
                        logger.log("onResponseBodyElse", response.body().getBody());
                        // The raw status is sent as the error text, so a SUCCESS reply with an
                        // empty body reports "SUCCESS".
                        listener.reportError(response.body().getStatus());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                DebugLogger logger = new DebugLogger();
                logger.log("onFailure", t.getMessage());
                // Every failure that reaches this callback is reported as the no-internet message,
                // whatever its cause.
                listener.reportError(Messages.noInternetMessage);
            }
        });
    }
}

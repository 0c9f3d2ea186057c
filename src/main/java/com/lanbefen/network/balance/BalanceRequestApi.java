package com.lanbefen.network.balance;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestPresenterImpl;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the balance request report, accept and reject calls; every result goes to reportView, which
 * must be set before the call.
 */
public class BalanceRequestApi {
    /**
     * Assigned by the caller before any request; both callbacks use it without a null check.
     */
    public BalanceRequestPresenterImpl reportView = null;

    /**
     * The report goes through the dispatcher's "BalanceRequestReport" key, which hands the reply to
     * reportView.
     */
    public void fetchBalanceReport(String request, String keydata) {
        RequestDispatcher requestDispatcher = new RequestDispatcher();
        // Set before sendRequest, since the dispatcher reports the reply to this field.
        requestDispatcher.balanceRequestReportScreen = reportView;
        requestDispatcher.sendRequest(request, keydata, "BalanceRequestReport");
    }

    // Accepts a pending request.
    public void acceptRequest(String request, String keydata) {
        send(RechargeApi.retrofit.create(RechargeApi.class).balanceRequestAccept(request, keydata));
    }

    // Rejects a pending request.
    public void rejectRequest(String request, String keydata) {
        send(RechargeApi.retrofit.create(RechargeApi.class).balanceRequestReject(request, keydata));
    }

    /**
     * SUCCESS shows the decrypted message in the dialog that reloads the report, FAILURE or FAIL
     * shows it as an alert, anything else shows the status text.
     */
    private void send(Call<ApiResponse> apiCall) {
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Hidden first on every reply, so the progress goes away even when the branches
                // below throw.
                reportView.hideProgress();
                try {
                    // Any other code, 404 included, shows the generic message.
                    if (response.code() != 200) {
                        reportView.handleError(Messages.somethingWrongMessage);
                    } else {
                        String status = response.body().getStatus();
                        if (status.equalsIgnoreCase("SUCCESS")) {
                            reportView.handleReportInfo(response.body().getBody());
                        } else if (status.equalsIgnoreCase("FAILURE") || status.equalsIgnoreCase("FAIL")) {
                            reportView.handleMessageResponse(response.body().getBody());
                        } else {
                            reportView.handleError(status);
                        }
                    }
                } catch (Exception e) {
                    // A null body or status ends here; only the stack trace is printed and the
                    // view gets no message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                reportView.hideProgress();
                // Every transport failure is reported as no internet, whatever its cause.
                reportView.handleError(Messages.noInternetMessage);
            }
        });
    }
}

/*
 * Runs three asynchronous money-transfer calls and routes each reply to a listener field that the
 * caller assigns beforehand: receipts go to receiptView, reports to reportView and transfers to
 * transferView. Each method creates a MoneyTransferApi proxy from a shared Retrofit instance,
 * enqueues the call and sorts the reply the same way. A non-200 code or a transport failure yields
 * an error with noInternetMessage. Status SUCCESS with a non-empty body yields success. A status
 * other than FAILURE with an empty body yields an error. Anything else yields a failure.
 * Exceptions inside onResponse are printed and produce no callback.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.response.TransferResponse;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportPresenterImpl;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptPresenter;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoneyTransferPresenter {


    /**
     * Listener for transferMoney; it must be set before that call, because neither callback checks
     * for null.
     */
    public MoneyTransferView transferView = null;
    /**
     * Listener for loadMoneyTransferReport, under the same rule as transferView.
     */
    public MoneyTransferReportPresenterImpl reportView=null;
    /**
     * Listener for fetchTransactionReceipt.
     */
    public MoneyTransferReceiptPresenter receiptView = null;

    /**
     * Posts to the transaction-receipt endpoint and reports to receiptView.
     */
    public void fetchTransactionReceipt(String request, String key) {
        // Uses primaryRetrofit; receiptView must be set before calling, or the callbacks
        // throw on a null listener.
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).getTransactionReceipt(request, key).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try {

                    // Any code other than 200, including other 2xx codes, is reported as a
                    // connectivity problem.
                    if (response.code() != 200) {
                        receiptView.onReceiptError(Messages.noInternetMessage);
                        return;
                    }

                    // Worked cases: status "success" with body "R1" calls onReceiptReceived("R1").
                    // Status "SUCCESS" with body "" skips the first branch, is not FAILURE, and so
                    // calls onReceiptError(""). Status "FAILURE" with any body, or another status
                    // with a non-empty body, calls onReceiptFailure.
                    if ( response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                        receiptView.onReceiptReceived(response.body().getBody());
                    } else if (!response.body().getStatus().equalsIgnoreCase("FAILURE") && response.body().getBody().equals("")) {
                        receiptView.onReceiptError(response.body().getBody());
                    } else {
                        receiptView.onReceiptFailure(response.body().getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                receiptView.onReceiptError(Messages.noInternetMessage);
            }
        });
    }


    public void loadMoneyTransferReport(String request, String key) {
        // Unlike the receipt and transfer calls, this one goes to the secondary base URL.
        MoneyTransferApi.secondaryRetrofit.create(MoneyTransferApi.class).selectMoneyTransferReport(request, key).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try {

                    // Same rule as the receipt call: any code other than 200 becomes reportError
                    // with the connectivity message.
                    if (response.code() != 200) {
                        reportView.reportError(Messages.noInternetMessage);
                        return;
                    }

                    // Same three-way split as the receipt reply: success needs SUCCESS with a
                    // non-empty body, and an empty body with a non-FAILURE status is treated as an
                    // error.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                        reportView.onReportReceived(response.body().getBody());
                    } else if (!response.body().getStatus().equalsIgnoreCase("FAILURE") && response.body().getBody().equals("")) {
                        reportView.reportError(response.body().getBody());
                    } else {
                        reportView.onReportFailure(response.body().getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                reportView.reportError(Messages.noInternetMessage);
            }
        });
    }


    public void transferMoney(String request, String key) {
        // Sent through primaryRetrofit, the same base URL as the receipt call.
        MoneyTransferApi.primaryRetrofit.create(MoneyTransferApi.class).initiateTransfer(request, key).enqueue(new Callback<TransferResponse>() {
            @Override
            public void onResponse(Call<TransferResponse> call, Response<TransferResponse> response) {
                try {

                    if (response.code() != 200) {
                        transferView.showError(Messages.noInternetMessage);
                        return;
                    }

                    // Same classification as the other two methods, reported through showSuccess,
                    // showError or showFailure.
                    if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().equals("")) {
                        transferView.showSuccess(response.body().getBody());
                    } else if (!response.body().getStatus().equalsIgnoreCase("FAILURE") && response.body().getBody().equals("")){
                        transferView.showError(response.body().getBody());
                    } else {
                        transferView.showFailure(response.body().getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<TransferResponse> call, Throwable t) {
                // Unlike onResponse, this callback has no try block, so a null transferView throws
                // here.
                transferView.showError(Messages.noInternetMessage);
            }
        });
    }
}

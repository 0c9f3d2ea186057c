package com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.response.TransferResponse;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportPresenterImpl;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptPresenter;
import com.lanbefen.userContent.Messages;

import i.b_2;
import i.d_2;
import i.r;

public class MoneyTransferPresenter {


    public MoneyTransferView transferView = null;
    public MoneyTransferReportPresenterImpl reportView=null;
    public MoneyTransferReceiptPresenter registrationView = null;

    /**
     * Despite its name, this posts to the transaction-receipt endpoint, not the registration
     * check, and reports to registrationView.
     */
    public void verifyRegistration(String request, String key) {
        // Uses primaryRetrofit; registrationView must be set before calling, or the callbacks
        // throw on a null listener.
        MoneyTransferApi.primaryRetrofit.b(MoneyTransferApi.class).getTransactionReceipt(request, key).R(new d_2<TransferResponse>() {
            @Override
            public void a(b_2<TransferResponse> call, r<TransferResponse> response) {
                try {

                    // Any non-200 code is shown as the no-internet message, so server errors and
                    // connectivity loss look the same to the user.
                    if (response.b() != 200) {
                        registrationView.onReceiptError(Messages.noInternetMessage);
                        return;
                    }

                    // Only SUCCESS with a non-empty body counts as a receipt; a null status or
                    // body throws here and is swallowed by the catch, so no listener method runs.
                    if ( response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")) {
                        String finalData = response.a().getBody();
                        registrationView.onReceiptReceived(response.a().getBody());
                    } else if (!response.a().getStatus().equalsIgnoreCase("FAILURE") && response.a().getBody().equals("")) {
                        registrationView.onReceiptError(response.a().getBody());
                    } else {
                        String finalData = response.a().getBody();
                        registrationView.onReceiptFailure(response.a().getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void b(b_2<TransferResponse> call, Throwable t) {
                String error = t.getMessage();
                registrationView.onReceiptError(Messages.noInternetMessage);
            }
        });
    }


    /**
     * The report endpoint is only on the secondary base URL, so this uses secondaryRetrofit unlike
     * the other two calls; reportView must be set first.
     */
    public void loadMoneyTransferReport(String request, String key) {
        MoneyTransferApi.secondaryRetrofit.b(MoneyTransferApi.class).selectMoneyTransferReport(request, key).R(new d_2<TransferResponse>() {
            @Override
            public void a(b_2<TransferResponse> call, r<TransferResponse> response) {
                try {

                    if (response.b() != 200) {
                        reportView.reportError(Messages.noInternetMessage);
                        return;
                    }

                    // Same three-way split as the receipt call: success needs a non-empty body,
                    // and a null field ends in the catch with no callback.
                    if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")) {
                        String finalData = response.a().getBody();
                        reportView.onReportReceived(response.a().getBody());
                    } else if (!response.a().getStatus().equalsIgnoreCase("FAILURE") && response.a().getBody().equals("")) {
                        reportView.reportError(response.a().getBody());
                    } else {
                        String finalData = response.a().getBody();
                        reportView.onReportFailure(response.a().getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void b(b_2<TransferResponse> call, Throwable t) {
                String error = t.getMessage();
                reportView.reportError(Messages.noInternetMessage);
            }
        });
    }


    /**
     * Sends the transfer through the primary client; transferView must be non-null before the
     * reply arrives.
     */
    public void transferMoney(String request, String key) {
        MoneyTransferApi.primaryRetrofit.b(MoneyTransferApi.class).initiateTransfer(request, key).R(new d_2<TransferResponse>() {
            @Override
            public void a(b_2<TransferResponse> call, r<TransferResponse> response) {
                try {

                    if (response.b() != 200) {
                        transferView.showError(Messages.noInternetMessage);
                        return;
                    }

                    if (response.a().getStatus().equalsIgnoreCase("SUCCESS") && !response.a().getBody().equals("")) {
                        String finalData = response.a().getBody();
                        transferView.showSuccess(response.a().getBody());
                    } else if (!response.a().getStatus().equalsIgnoreCase("FAILURE") && response.a().getBody().equals("")){
                        transferView.showError(response.a().getBody());
                    } else {
                        String finalData = response.a().getBody();
                        transferView.showFailure(response.a().getBody());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

            @Override
            public void b(b_2<TransferResponse> call, Throwable t) {
                String error = t.getMessage();
                transferView.showError(Messages.noInternetMessage);
            }
        });
    }
}

/*
 * What the presenter needs from the report screen: the chosen dates and status, and ways to show
 * progress, the request list, alerts or a server message.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.lanbefen.model.FundRequest;

import java.util.ArrayList;

public interface BalanceRequestView {

    void showReport(ArrayList<FundRequest> fundRequestList);

    void hideProgress();

    void showProgress();

    String getFromDate();

    String getToDate();

    String getStatus();

    void showFetchError(String message);

    void showError(String message);

    void showInfoDialog(String message);
}

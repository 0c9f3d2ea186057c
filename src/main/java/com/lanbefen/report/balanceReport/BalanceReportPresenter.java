/*
 * Actions the balance report screen triggers, plus two callbacks taking reply strings.
 */
package com.lanbefen.report.balanceReport;

public interface BalanceReportPresenter {
    void showMessage(String message);

    void hideProgress();

    void submit();

    void onReportResponse(String response);

    void onReportBodyResponse(String response);
}

package com.lanbefen.report.balanceReport;

import com.lanbefen.model.TransferStatement;

import java.util.ArrayList;

/**
 * Screen operations the presenter needs. Dates are dd/MM/yyyy text as shown.
 */
public interface BalanceReportView {
    String getFromDate();

    String getToDate();

    /**
     * Returns the spinner label; only "Transfer", "Receive" and "Wallet Report" send a request.
     */
    String getReportType();

    void showMessage(String message);

    void hideProgress();

    void showProgress();

    void showToDateError();

    void showFromDateError();

    /**
     * Replaces the list with these rows and hides the no-data view.
     */
    void showReport(ArrayList<TransferStatement> statementList);

}

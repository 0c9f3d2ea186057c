/*
 * Screen operations the day report presenter needs: reading the two date texts, flagging empty
 * ones, and showing results, messages and a loader.
 */
package com.lanbefen.report.dayreport;

import com.lanbefen.model.OperatorTransaction;

import java.util.ArrayList;

public interface DayReportView
{
    void showMessage(String message);
    void hideLoader();
    void showLoader();
    String getFromDate();
    void showToDateError();
    void showFromDateError();
    String getToDate();
    void showReports(ArrayList<OperatorTransaction> reports);
}

/*
 * Callbacks the day report presenter offers for network results and errors.
 */
package com.lanbefen.report.dayreport;

public interface DayReportPresenterApi
{

    void showError(String message);
    void hideLoader();
    void handleReportResponse(String response);
    void handleErrorResponse(String response);

}

/*
 * Operations through which the report screen and its server replies drive the presenter.
 */
package com.lanbefen.purchaseReport;

public interface PurchaseReportPresenter {

    void showMessage(String message);
    void hideLoader();
    void submitReport();
    void onReportResponse(String message);
    void onReportBodyResponse(String body);
}

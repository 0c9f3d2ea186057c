/*
 * Contract the presenter drives: the getters supply the chosen dates and report type, and the
 * remaining methods show prompts, the loader and records.
 */
package com.lanbefen.purchaseReport;

import com.lanbefen.model.BalanceTransferRecord;

import java.util.ArrayList;

public interface PurchaseReportView {

    String getReportType();
    void showMessage(String message);
    void hideLoader();
    void showLoader();
    String getToDate();
    void showFromDateRequired();
    void showReport(ArrayList<BalanceTransferRecord> data);
    String getFromDate();
    void showToDateRequired();

}

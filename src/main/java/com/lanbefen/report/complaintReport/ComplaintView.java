/*
 * Callbacks the complaint presenter uses to read both date texts, report a missing date, toggle
 * the loader, and show messages or complaint rows.
 */
package com.lanbefen.report.complaintReport;

import com.lanbefen.model.RechargeReceipt;

import java.util.ArrayList;

public interface ComplaintView {

    void showComplaints(ArrayList<RechargeReceipt> receipts);
    void showMessage(String message);
    void hideLoader();
    void showLoader();
    void showFromDateError();
    void showToDateError();
    String getFromDate();
    String getToDate();
}

/*
 * Operations for the complaint report: checking the dates, fetching complaints by status, and
 * turning encrypted replies into messages or rows.
 */
package com.lanbefen.report.complaintReport;

public interface ComplaintPresenter {

    void showMessage(String message);
    void hideLoader();
    void handleResponse(String message);
    void parseComplaints(String complaints);
    void fetchComplaints(String type);
}

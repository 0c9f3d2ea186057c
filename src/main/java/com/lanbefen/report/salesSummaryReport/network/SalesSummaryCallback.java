/*
 * Receives the three outcomes of a sales summary request: error, success and failure.
 */
package com.lanbefen.report.salesSummaryReport.network;

public interface SalesSummaryCallback {
    void onError(String message);
    void onSuccess(String message);
    void onFailure(String message);
}

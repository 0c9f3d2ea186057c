package com.lanbefen.report.moneyTransferReport;

import java.util.ArrayList;

/**
 * Contract the money transfer report screen implements for its dates and results.
 */
public interface MoneyTransferReportView {
    /**
     * Both dates return as displayed text; the presenter trims them.
     */
    String getFromDate();
    String getToDate();
    void showItems(ArrayList<MoneyTransferReportItem> items);
    void showMessage(String message);
    void showErrorMessage(String message);
}

package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

import com.lanbefen.report.moneyTransferReport.MoneyTransferReportItem;

/**
 * Contract the money transfer receipt screen implements.
 */
public interface MoneyTransferReceiptView {
    /**
     * The screen receives one MoneyTransferReportItem to show as the receipt, and failures arrive
     * as message text.
     */
    void showReceipt(MoneyTransferReportItem receipt);
    void showError(String message);
}

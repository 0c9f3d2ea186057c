/*
 * Actions the transfer screen asks of its presenter: amount validation first, then submission.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer;

public interface TransferActions {
    void validateAmount();
    void submitTransfer();
}

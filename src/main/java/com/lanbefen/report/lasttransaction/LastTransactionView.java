/*
 * Screen side of the recent-transaction list: it receives either the parsed rows or an error text.
 */
package com.lanbefen.report.lasttransaction;

import com.lanbefen.model.TransactionDetail;

import java.util.ArrayList;

public interface LastTransactionView {

    public void showPlans(ArrayList<TransactionDetail> transactions);

    public void showError(String message);

}

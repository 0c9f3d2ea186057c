/*
 * Contract for fetching the recent transactions and routing each kind of reply back to the list
 * screen.
 */
package com.lanbefen.report.lasttransaction;

public interface LastTransactionPresenter {

    public void fetchTransactions();

    public void hideProgress();

    public void showMessage(String message);

    public void logResponse(String response);

    public void loadTransactions(String response);

}

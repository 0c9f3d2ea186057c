/*
 * Contract for a balance screen: loader and message hooks, plus the available-balance request and
 * reply.
 */
package com.lanbefen.balance;

public interface BalanceView {

    public void showError(String message);

    public void hideLoader();

    public void showWarning(String message);

    public void loadBalance(String response);

    public void checkAvailableBalance();

}

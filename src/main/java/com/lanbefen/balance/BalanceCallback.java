/*
 * Callback that receives the parsed list of balance summaries so a screen can display them.
 */
package com.lanbefen.balance;

import com.lanbefen.model.BalanceSummary;

import java.util.ArrayList;

public interface BalanceCallback {

    public void showBalances(ArrayList<BalanceSummary> balances);
}

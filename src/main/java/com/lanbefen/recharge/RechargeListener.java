package com.lanbefen.recharge;

/**
 * Callbacks through which the dispatcher hands the recharge screen's replies back.
 */
public interface RechargeListener {
    void showMessage(String message);
    void hideProgress();
    void onLastTransactions(String response);
    void onLastTransactionsFailed(String response);
    void onRechargeResponse(String response);
    void onOperatorResponse(String response);
}

package com.lanbefen.recharge;

/**
 * Callbacks that fill in the recharge form fields and report results.
 */
public interface RechargeListener {
    void showMessage(String message);
    void hideProgress();
    void setOperatorName(String operator);
    void setMobileNumber(String number);
    void setAmount(String amount);
    void setCircle(String code);
}

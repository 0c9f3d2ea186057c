package com.lanbefen.recharge;

import com.lanbefen.model.TransactionDetail;

import java.util.ArrayList;

/**
 * Screen contract for the recharge forms; the getters return what the user entered so it can be
 * read back.
 */
public interface RechargeView {
    void showLoading();

    void showSelectOperator();

    void showError(String message);

    void showToast(String message);

    void showInvalidAmount();

    void showOperatorRequired();

    void setMobile(String number);

    void setCustomerId(String customerId);

    String getMobileNumber();

    String getOperatorId();

    Integer getOperatorIndex();

    String getOperatorName();

    String getServiceId();
    String getAmount();

    void showRecentList(ArrayList<Object> arrayList);

    void showProgress();

    void showPopup(String message);

    void closeScreen();

    void showPlans(ArrayList<TransactionDetail> plans);

    void hideProgress();

    void showConfirmDialog();
    void showBalance();
    void showInvalidNumber();
    /**
     * Returns a boxed Integer, so a null result must be checked before unboxing.
     */
    Integer getSelectedPosition();

}

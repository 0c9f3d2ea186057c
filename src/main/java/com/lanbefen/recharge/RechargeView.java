/*
 * The contract a recharge screen implements so that a presenter can read the form's inputs and
 * push results back. Inputs are the number, the operator id, index and name, the service id, the
 * amount and the selected position. Results cover progress, errors, operator lists, plans,
 * customer info and the outcome of the recharge.
 */
package com.lanbefen.recharge;

import com.lanbefen.model.TransactionDetail;

import java.util.ArrayList;

public interface RechargeView {
    void loadPlans();

    void showSelectOperator();

    void showError(String message);

    void showCustomerInfo(String response);

    void showInvalidAmount();

    void showOperatorRequired();

    void showRechargeResult(String message);

    void showPlanList(String plansResponse);

    String getMobileNumber();

    String getOperatorId();

    Integer getOperatorIndex();

    String getOperatorName();

    String getServiceId();
    String getAmount();

    /**
     * Takes a list of plain Object, like OperatorLists.cachedOperators, instead of OperatorItem.
     */
    void showOperatorList(ArrayList<Object> operators);

    void showProgress();

    void showROffers(String response);

    void closeScreen();

    void showPlans(ArrayList<TransactionDetail> transactions);

    void hideProgress();

    void showConfirmDialog();
    void loadCustomerInfo();
    void showInvalidNumber();
    Integer getSelectedPosition();

}

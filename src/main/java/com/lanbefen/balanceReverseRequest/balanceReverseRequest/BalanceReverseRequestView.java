/*
 * Contract between the reverse screen and its presenter: getters supply the form and selection
 * values, the show methods report validation errors, server messages and the confirmation step,
 * and onReverseSuccess and showMemberSuggestions deliver results.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import com.lanbefen.model.UserInfo;

import java.util.ArrayList;

public interface BalanceReverseRequestView {
    void showAmountError();

    void showTypeError();

    String getAmount();

    String getSenderId();

    String getReceiverId();

    String getBalanceType();

    String getOpeningBalance();

    String getRemark();

    void showRemarkError();

    void showMemberError();

    void onReverseSuccess(String message);

    void showMessage(String message);

    void showError(String message);

    void showConfirmDialog();

    void showMemberSuggestions(ArrayList<UserInfo> result);
}

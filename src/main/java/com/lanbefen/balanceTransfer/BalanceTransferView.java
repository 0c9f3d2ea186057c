/*
 * Contract a presenter uses to drive the balance transfer screen. Getters hand back form input and
 * session values, mostly as strings, with the transfer type position as an Integer. The show
 * methods report validation errors, loading state, member suggestions, confirmation and results.
 * BalanceTransferFragment implements it, reading several getters from static UserSession fields
 * rather than widgets.
 */
package com.lanbefen.balanceTransfer;

import com.lanbefen.model.UserInfo;

import java.util.ArrayList;

public interface BalanceTransferView {
	Integer getTransferTypePosition();

	String getTransferType();

	String getActionName();

	String getSenderBalance();

	String getSecondaryBalance();

	String getInsufficientBalanceMessage();

	void showLoader();

	void showResult(String msg);

	void hideProgress();

	String getReceiverId();

	void showRemarkError();

	void showConfirmDialog(String msg);

	String getParentId();

	void showConfirmation();

	String getSenderId();

	void showAmountError();

	void showConfirmAmountError();

	void showAmountMismatch();

	void showTypeError();

	void showMemberError();

	String getConfirmAmount();

	String getAmount();

	String getTransferRemark();

	String getCollectionAmount();

	String getCollectionRemark();

	void showMemberSuggestions(ArrayList<UserInfo> suggestions);

	void showCollectionAmountError();

	void showCollectionRemarkError();

	void showError(String msg);

	void onMessage(String msg);

	String getMobileNumber();

	void startCashCollection();
}

/*
 * Receives registration and bank-list results from AddSenderBeneficiaryPresenter's senderView
 * field.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter;

public interface SenderView {

	void showSuccess(String s);

	void showError(String errorMessage);

	void showFailure(String body);

	void showBanks(String body);

}

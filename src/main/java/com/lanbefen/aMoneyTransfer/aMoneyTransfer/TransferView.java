/*
 * Contract between the transfer screen and TransferPresenter: the getters supply every field of
 * the request, and the show and hide methods report validation, confirmation and result states.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer;

public interface TransferView {

    void showMessage(String result);
    void hideProgress();

    void showAmountError();
    void showTransferResult(String string);
    void showConfirmDialog();

    String getSenderMobile();
    String getAmount();
    String getBeneficiaryAccountNo();
    String getSenderId();
    String getSenderName();
    String getBeneficiaryName() ;
    String getIfscCode();
    String getBeneficiaryId();
    String getBankName();
    void showError(String error);
    String getTransferType();
    String getBeneficiaryCode();
}

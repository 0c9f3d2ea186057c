/*
 * Defines what the presenter reads from the add-sender and add-beneficiary screen, through seven
 * text getters, and the errors and results it pushes back.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary;

import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BankIfsc;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BeneficiaryData;

import java.util.ArrayList;

public interface AddBeneficiaryView {
    /**
     * Must return non-null text, as the presenter calls length on it without a check; the same
     * holds for the other validated getters.
     */
    String getPinCode();
    String getName();
    String getMobileNumber();
    String getBeneficiaryName();
    String getAccountNumber();
    String getIfsc();
    String getBankName();
    void showBeneficiaryNameRequired();
    void showBankNameRequired();
    void showIfscError();
    void showAccountNumberRequired();
    void showOtpInput();
    void showPinCodeError();
    void showNameRequired();
    /**
     * Called only after every check in continueIfValid or continueIfSenderValid passes.
     */
    void onValidationPassed();
    void showServerError();
    void showError(String error);
    void showBankNames(ArrayList<BankIfsc> banks);
    void showResponseMessage(String message);
    void showBeneficiaryDetails(BeneficiaryData data);
}

/*
 * Validates the entered amount, builds and encrypts the transfer request from TransferView's
 * getters, and hands it to a MoneyTransferPresenter. It is both the screen's TransferActions and
 * that presenter's MoneyTransferView, so replies come back here. Success and failure bodies are
 * decrypted with AesCipher before they reach the screen, while plain errors pass through
 * unchanged. validateAmount must pass and the user must confirm before the screen calls
 * submitTransfer.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer;

import com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer.MoneyTransferPresenter;
import com.lanbefen.aMoneyTransfer.aMoneyTransfer.transfer.MoneyTransferView;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferPresenter implements TransferActions, MoneyTransferView {
    private TransferView view;

    /**
     * The view is fixed at construction and used for every read and callback.
     */
    public TransferPresenter(TransferView view) {
        this.view = view;
    }

    @Override
    public void showSuccess(String result){
        AesCipher cipher =new AesCipher();
        String decryptedValue;
        try {
            DebugLogger logger = new DebugLogger();
            decryptedValue = cipher.decrypt(result);
            logger.log("getTransferresponse",decryptedValue);
            view.showTransferResult(decryptedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void submitTransfer() {

        // A fresh encrypted API key is built for each submission and sent alongside the body.
        EncryptedPayloadBuilder payloadBuilder = new EncryptedPayloadBuilder();
        String apiKey = payloadBuilder.buildEncryptedPayload();
        AesCipher cipher =new AesCipher();

        // Most fields come from the view; Type and AccountType are fixed values, while
        // TransferType carries the spinner choice.
        JSONObject object = new JSONObject();
        try {            
            object.put("BeneficiaryName", view.getBeneficiaryName());
            object.put("BeneficiaryAccountNo", view.getBeneficiaryAccountNo());
            object.put("IFSCCode", view.getIfscCode());
            object.put("BankName", view.getBankName());
            object.put("SenderMobileNumber", view.getSenderMobile());
            object.put("BeneficiaryID", view.getBeneficiaryId());
            object.put("SenderID", view.getSenderId());
            object.put("SenderName", view.getSenderName());
            object.put("BeneficiaryCode", view.getBeneficiaryCode());
            object.put("Amount", view.getAmount());
            object.put("TransferType", view.getTransferType());
            object.put("Type","IMPS");
            object.put("AccountType","SAVINGS" );
            object.put("IPAddress", UserSession.ipAddress);

            DebugLogger logger = new DebugLogger();
            logger.log("request", object.toString());


            String encryptedString = cipher.encrypt(object.toString());
            logger.log("encrypted String",encryptedString);
            // An empty cipher output stops here: the progress dialog is hidden and no request is
            // sent.
            if (encryptedString.equals("")) {
                view.hideProgress();
                return;
            }
            // A new MoneyTransferPresenter is made for each submission, and transferView must be
            // set before transferMoney so its reply callbacks reach this object.
            MoneyTransferPresenter presenter = new MoneyTransferPresenter();
            presenter.transferView = this;
            presenter.transferMoney(encryptedString, apiKey);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void validateAmount () {

        if (view.getAmount().isEmpty() || view.getAmount().equals("") ) {
            view.showAmountError();
            return;
        }
        // Non-numeric text such as "1,000" makes parseDouble throw; it gets the amount error.
        Double inputAmount;
        try {
            inputAmount = Double.parseDouble(view.getAmount());
        } catch (NumberFormatException e) {
            view.showAmountError();
            return;
        }

        // The bounds are inclusive: 10 and 25000 pass, while 9.99 and 25000.01 fail. E.g. 500 with
        // dmrBalance 400 gets the insufficient-balance message, and with 1000 it reaches the
        // confirm dialog.
        if (inputAmount>25000.0 || inputAmount<10.0) {
            view.showMessage("Please enter amount between ₹ 10 and ₹ 25000");
            return;
        } else if (inputAmount>UserSession.dmrBalance) {
            view.showMessage(Messages.insufficientBalanceMessage);
            return;
        }
        if (view.getAmount().isEmpty() || view.getAmount().equals("") ) {
            view.showAmountError();
            return;
        }

        view.showConfirmDialog();
    }


    @Override
    public void showFailure(String result) {
        AesCipher cipher =new AesCipher();
        String decryptedValue;
        try {
            DebugLogger logger = new DebugLogger();
            decryptedValue = cipher.decrypt(result);
            logger.log("getTransferresponseFail",decryptedValue);

          view.showError(decryptedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

}

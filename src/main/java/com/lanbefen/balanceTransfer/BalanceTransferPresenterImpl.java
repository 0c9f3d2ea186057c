/*
 * Checks the form fields for balance transfers, balance reversals and cash collections, then sends
 * each one to the server as an AES-encrypted JSON body. Each body goes through a new
 * RequestDispatcher, together with a separate payload from EncryptedPayloadBuilder and an
 * operation name. validateTransfer and validateReverse end in view.showConfirmation when the
 * checks pass, while confirmTransfer, confirmReverse and lookupUserByMobile build and send the
 * requests and then show the loader. The handle* callbacks hide progress, decrypt the reply and
 * pass its text to the view. The class also acts as the CashCollectionView of a
 * CashCollectionPresenter it creates, so approval results come back through onApproved and
 * onApprovalFailed.
 */
package com.lanbefen.balanceTransfer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.cashCollection.cashCollection.CashCollectionResponse;
import com.lanbefen.cashCollection.presenter.CashCollectionPresenter;
import com.lanbefen.cashCollection.presenter.CashCollectionView;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.UserInfo;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceTransferPresenterImpl implements BalanceTransferPresenter, CashCollectionView {
    DebugLogger logger = new DebugLogger();
    /**
     * Both are set from the view's text only after validation passes, and stay null until
     * validateTransfer or validateReverse runs.
     */
    Double openingBalance = null;
    Double dmtBalance = null;
    /**
     * Set once in the constructor; every input this class reads and every message it shows goes
     * through this view.
     */
    BalanceTransferView view;

    public BalanceTransferPresenterImpl(BalanceTransferView view) {
        this.view =view;
    }

    /**
     * Checks the receiver id, then the collection amount, then the remark, and stops at the first
     * blank one with its matching error. Only the receiver id is also checked for null; true means
     * all three hold non-blank text.
     */
    private boolean validateCollectionFields(){
        if(view.getReceiverId()==null || view.getReceiverId().trim().isEmpty()){
            view.showMemberError();
            return false;
        }
        if(view.getCollectionAmount().trim().isEmpty() || view.getCollectionAmount().trim().length()<=0){
            view.showCollectionAmountError();
            return false;
        }
        if(view.getCollectionRemark().trim().isEmpty() || view.getCollectionRemark().trim().length()<=0){
            view.showCollectionRemarkError();
            return false;
        }

        return true;
    }

    @Override
    public void requestCashCollection() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        // This payload is built before the body and is passed alongside the encrypted body rather
        // than inside it.
        String epayload = encryptedPayloadBuilder.buildEncryptedPayload();

        AesCipher aes = new AesCipher();
        JSONObject jObj =new JSONObject();
        try{
            jObj.put("SenderID",  UserSession.userId);
            jObj.put("ReceiverID",  view.getReceiverId());
            jObj.put("Amount",  view.getCollectionAmount());
            jObj.put("Remark", view.getCollectionRemark());

            String encrypt = aes.encrypt(jObj.toString());
            // An empty ciphertext counts as a failed encryption, so nothing is sent and the view
            // shows an error instead.
            if(!encrypt.equals("")){
                CashCollectionPresenter cashCollectionPresenter = new CashCollectionPresenter();
                // Setting this presenter as the view routes the approval callbacks back into this
                // class.
                cashCollectionPresenter.view = this;
                cashCollectionPresenter.requestApproval(encrypt, epayload);
            }else{
                view.showError("Unable to fetch/receive data");
            }
        }catch (JSONException e1) {
            e1.printStackTrace();
        }catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void confirmTransfer() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String epayload = encryptedPayloadBuilder.buildEncryptedPayload();
        String type = view.getTransferType();
        if(type.toLowerCase().equals("Recharge Stock".toLowerCase()))
            type = "Recharge";
        type.toLowerCase().equals("Utility Stock".toLowerCase());

        AesCipher aes = new AesCipher();
        JSONObject jObj =new JSONObject();
        try{
            // SenderID is taken from getSenderId(), not from the session user id used in
            // requestCashCollection.
            jObj.put("SenderID",  view.getSenderId());
            jObj.put("ReceiverID",  view.getReceiverId());
            jObj.put("Amount",  view.getAmount());
            jObj.put("Type", view.getActionName());
            jObj.put("BalanceType",  view.getTransferType());
            jObj.put("SenderOpeningBalance", view.getSenderBalance());
            jObj.put("RechargePin",  "1234");
            jObj.put("RequestID", "0");

            String payload = jObj.toString();
            logger.log("Bal transfer request", payload);
            String encrypt = aes.encrypt(payload);
            logger.log("encrypted String", encrypt);
            // Unlike requestCashCollection, an empty ciphertext here sends nothing and shows
            // nothing.
            if(!encrypt.equals("")){
                RequestDispatcher req = new RequestDispatcher();
                // The dispatcher holds this presenter so it can call the handle* methods when the
                // reply arrives.
                req.balanceTransferScreen = this;
                req.sendRequest(encrypt, epayload, "BalanceTransfer");
                // The loader is shown right after dispatch, and hidden when the response arrives.
                showLoader();
            }
        }catch (JSONException e1) {
            e1.printStackTrace();
        }catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void submitCashCollection() {
        // The view's startCashCollection runs only when the collection fields pass validation.
        if(validateCollectionFields()) {
            view.startCashCollection();
        }
    }

    @Override
    public void handleMemberList(String response) {
        AesCipher aes = new AesCipher();
        Gson g = new Gson();
        try {
            ArrayList<UserInfo> suggestions  = g.fromJson(aes.decrypt(response),
                    new TypeToken<ArrayList<UserInfo>>() {
                    }.getType());
            if(suggestions != null){
                view.showMemberSuggestions(suggestions);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void handleDownlineFailure(String response) {
        hideProgress();
        AesCipher aes = new AesCipher();
        try {
            view.onMessage(aes.decrypt(response));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void validateTransfer() {
        if(validateTransferFields()){
            Double amount;
            try {
                // A non-numeric amount shows the amount error and returns before either balance is
                // read or stored.
                amount = Double.parseDouble(view.getAmount());
            } catch (NumberFormatException e) {
                view.showAmountError();
                return;
            }
            openingBalance = Double.parseDouble(view.getSenderBalance());
            dmtBalance = Double.parseDouble(view.getSecondaryBalance());
            // Position 1 compares the amount with the recharge balance and position 2 with the DMT
            // balance; any other position skips the balance check.
            if(view.getTransferTypePosition()==1){
                // For example, an amount of "500" against a sender balance of "300.00" gives 500.0
                // > 300.0 and stops here. An equal amount passes, because only a strictly greater
                // one is refused.
                if(amount>openingBalance) {
                    // When the balance is not enough, the message is shown and no confirmation
                    // follows.
                    showMessage(view.getInsufficientBalanceMessage());
                    return;
                }
            }
            if(view.getTransferTypePosition()==2){
                // For example, 200 against a DMT balance of 200 is not greater, so it goes on to
                // the confirmation.
                if(amount>dmtBalance) {
                    showMessage(view.getInsufficientBalanceMessage());
                    return;
                }
            }
            view.showConfirmation();
        }
    }

    @Override
    public void confirmReverse() {
        if(!view.getReceiverId().equals("") && !view.getReceiverId().isEmpty()) {
            EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
            String epayload = encryptedPayloadBuilder.buildEncryptedPayload();

            AesCipher aes = new AesCipher();
            JSONObject jObj = new JSONObject();
            try {
                jObj.put("SenderID", view.getSenderId());
                jObj.put("ReceiverID", view.getReceiverId());
                jObj.put("Amount", view.getAmount());
                jObj.put("Type", view.getActionName());
                jObj.put("BalanceType", view.getTransferType());
                // For example, a session userName of "X" and a userId of "7" give "Balance reverse
                // by X(7)".
                jObj.put("Remark", "Balance reverse by " + UserSession.userName + "(" + UserSession.userId + ")");
                jObj.put("SenderOpeningBalance", view.getSenderBalance());
                jObj.put("RechargePin", "1234");
                jObj.put("ParentID", view.getParentId());
                jObj.put("RequestID", "0");

                String payload = jObj.toString();
                logger.log("Bal Reverse request", payload);
                String encrypt = aes.encrypt(payload);
                logger.log("encrypted String", encrypt);
                if (!encrypt.equals("")) {
                    RequestDispatcher req = new RequestDispatcher();
                    req.balanceTransferScreen = this;
                    req.sendRequest(encrypt, epayload, "BalanceReverse");
                    showLoader();
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }else{
            view.showMemberError();
        }
    }

    @Override
    public void validateReverse() {
        if(validateReverseFields()){
            Double amount;
            try {
                amount = Double.parseDouble(view.getAmount());
            } catch (NumberFormatException e) {
                view.showAmountError();
                return;
            }
            openingBalance = Double.parseDouble(view.getSenderBalance());
            if(openingBalance>UserSession.currentBalance)
                showMessage(Messages.insufficientBalance);
            else
                view.showConfirmation();
        };
    }

    @Override
    public void handleTransferResponse(String response) {
        hideProgress();
        AesCipher aes = new AesCipher();
        try {
            forwardToView(aes.decrypt(response));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void lookupUserByMobile() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String epayload = encryptedPayloadBuilder.buildEncryptedPayload();

        AesCipher aes = new AesCipher();
        JSONObject jObj =new JSONObject();
        try{
            // Looks a user up by the typed mobile number (getMobileNumber); the reply comes
            // back through the dispatcher callback.
            jObj.put("MobileNumber", view.getMobileNumber());
            String encrypt = aes.encrypt(jObj.toString());
            logger.log("encrypted String", encrypt);
            if(!encrypt.equals("")){
                RequestDispatcher req = new RequestDispatcher();
                req.balanceTransferScreen = this;
                req.sendRequest(encrypt, epayload, "ViewUser");
                showLoader();
            }
        }catch (JSONException e1) {
            e1.printStackTrace();
        }catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void handleFailureResponse(String response) {
        hideProgress();
        AesCipher aes = new AesCipher();
        try {
            showMessage(aes.decrypt(response));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        view.showResult(message);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void loadDownline() {
        EncryptedPayloadBuilder encryptedPayloadBuilder = new EncryptedPayloadBuilder();
        String epayload = encryptedPayloadBuilder.buildEncryptedPayload();
        RequestDispatcher req = new RequestDispatcher();
        req.balanceTransferScreen = this;
        req.sendRequest("", epayload, "DownLineForDropDown");

    }

    public void forwardToView(String response) {
        view.showConfirmDialog(response);
    }

        public void showLoader(){
        view.showLoader();
    }

    /**
     * Checks the sender id, the type position, the type text and the amount, in that order, and
     * stops at the first failure. Position 0 counts as no type chosen. Only the exact text "0" is
     * refused as an amount, so "00" or "0.0" pass this check.
     */
    public  boolean validateReverseFields() {
        // The member check in this method uses the sender id, not the receiver id.
        if(view.getSenderId().trim().equals("") || view.getSenderId().trim().isEmpty() || view.getSenderId().trim().length()<=0){
            view.showMemberError();
            return  false;
        }
        if(view.getTransferTypePosition()==0){
            view.showTypeError();
            return  false;
        }
        if(view.getTransferType().trim().isEmpty() || view.getTransferType().trim().length()<=0){
            view.showTypeError();
            return  false;
        }
        if(view.getAmount().trim().isEmpty() || view.getAmount().trim().length()<=0 || view.getAmount().trim().equals("0")){
            view.showAmountError();
            return  false;
        }

        return true;
    }

    /**
     * Checks, in order, the type position, the member, the type text, the amount, the confirm
     * amount, that the two amounts match, and the remark. It then checks the optional collection
     * fields, and only the first failure's error is shown.
     */
    public boolean validateTransferFields() {

        if(view.getTransferTypePosition()==0){
            view.showTypeError();
            return  false;
        }
        // The first two checks look at the receiver id, while the length check looks at the
        // sender id.
        if(view.getReceiverId().trim().equals("") || view.getReceiverId().trim().isEmpty() || view.getSenderId().trim().length()<=0){
            view.showMemberError();
            return  false;
        }
        if(view.getTransferType().trim().isEmpty() || view.getTransferType().trim().length()<=0){
            view.showTypeError();
            return  false;
        }
        if(view.getAmount().trim().isEmpty() || view.getAmount().trim().length()<=0 || view.getAmount().trim().equals("0")){
            view.showAmountError();
            return  false;
        }
        if(view.getConfirmAmount().trim().isEmpty() || view.getConfirmAmount().trim().length()<=0){
            view.showConfirmAmountError();
            return  false;
        }
        // The two amounts are compared as trimmed text, not as numbers, so "100" and "100.0" count
        // as a mismatch.
        if(!view.getAmount().trim().equals(view.getConfirmAmount().trim())){
            view.showAmountMismatch();
            return  false;
        }

        // The remark is not trimmed, so it only has to be non-null and non-empty.
        if(view.getTransferRemark()==null || view.getTransferRemark().isEmpty() || view.getTransferRemark().length() <=0){
            view.showRemarkError();
            return  false;
        }

        // Collection fields are only validated when a non-zero collection amount is entered
        try {
            // A null, blank or zero collection amount ends validation as passed, for example
            // "0.00" parses to 0.0. Non-numeric text such as "abc" throws and shows the collection
            // amount error.
            if(view.getCollectionAmount()==null || (view.getCollectionAmount().trim().isEmpty() || view.getCollectionAmount().trim().length()<0) || Double.parseDouble(view.getCollectionAmount())==0.0){
                return  true;
            }
        } catch (NumberFormatException e) {
            view.showCollectionAmountError();
            return  false;
        }
        // Any other number makes the receiver, amount and remark collection checks decide the
        // result.
        if(validateCollectionFields()) {
        } else {
            return  false;
        }


        return true;
    }


    @Override
    public void onApproved(String response) {
        AesCipher aes = new AesCipher();
        try {
            String decrypted = aes.decrypt(response);
            if(!decrypted.toLowerCase().contains("{\"Message\":\"".toLowerCase())) {
                view.showResult(decrypted);
            }else {
                CashCollectionResponse cashRes =new Gson().fromJson(decrypted,CashCollectionResponse.class );
                if(cashRes.getStatus().equalsIgnoreCase("SUCCESS")){
                    view.showResult(cashRes.getMessage());
                }else{
                    view.showResult(decrypted);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersLoaded(String response) {

    }

    @Override
    public void onApprovalFailed(String response) {
        AesCipher aes = new AesCipher();
        try {
            String decrypted = aes.decrypt(response);
            view.showResult(decrypted);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMembersFailed(String response) {

    }
}

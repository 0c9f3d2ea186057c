/*
 * Turns the add-sender and add-beneficiary screen's input into encrypted server requests, and
 * turns the encrypted replies back into view updates. Each request method reads fields from the
 * view and builds a JSON body. It encrypts the body with AesCipher and hands it, with a fresh
 * token, to a new AddSenderBeneficiaryPresenter whose senderView or beneficiaryView field is set
 * to this object. That presenter answers through the SenderView and BeneficiaryView callbacks
 * implemented here; those that take a response decrypt it, parse it with Gson where needed and
 * report to the same AddBeneficiaryView. The validation methods only gate moving on or showing OTP
 * entry, and no request method runs them itself.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter.AddSenderBeneficiaryPresenter;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter.BeneficiaryView;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter.SenderView;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.AddBeneficiaryResponse;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BankIfsc;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BeneficiaryData;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.userContent.SenderSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBeneficiaryPresenterImpl implements AddBeneficiaryPresenter , SenderView, BeneficiaryView{
    /**
     * Supplies every input read here and receives every result; set once in the constructor and
     * must be non-null before any method runs, since each method calls it without a check.
     */
    public AddBeneficiaryView view;

    public AddBeneficiaryPresenterImpl(AddBeneficiaryView view) {
        this.view = view;
    }

    @Override
    public void requestOtp() {
        // Same beneficiary checks as continueIfValid without the name and pincode; on success the
        // view shows OTP entry instead of moving on.
        if (validateFields()) {
            view.showOtpInput();
        }
    }

    @Override
    public void continueIfSenderValid() {
        // validateSender runs first, so a missing name or a bad pincode is reported before any field
        // error.
        if (validateSender() && validateFields()) {
            view.onValidationPassed();
        }
    }

    /**
     * Used only by continueIfSenderValid; it stops at the first failure, so one call shows at most
     * one message.
     */
    private boolean validateSender() {
        // An empty name fails here even if the pincode itself is well formed.
        if (view.getName().length() <= 0) {
            view.showNameRequired();
            return false;
        }
        // The pincode must be exactly 6 characters; content is not checked, so letters pass.
        if (view.getPinCode().length() != 6) {
            view.showPinCodeError();
            return false;
        }
        return true;
    }

    @Override
    public void verifyOtp(String otp, String senderID, String beneficiaryID) {
        // A new token is built on every call and sent next to the encrypted body.
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            object.put("Otp", otp);
            // MobileNo and ActionType come from the static SenderSession; an unset value is left
            // out of the request.
            object.put("MobileNo", SenderSession.senderMobileNumber);
            object.put("SenderID", senderID);
            object.put("BeneficiaryID", beneficiaryID);
            object.put("ActionType", SenderSession.actionType);
            String request = object.toString();
            new DebugLogger().log("add beneficiary OTP Verification request", request);

            String encryptedRequest = aesCipher.encrypt(request);
            // An empty cipher result is treated as an encryption failure, so the server error is
            // shown and no request goes out.
            if (encryptedRequest.equals("")){
                view.showServerError();
            }else {
                AddSenderBeneficiaryPresenter presenter = new AddSenderBeneficiaryPresenter();
                // Only beneficiaryView is set, so the reply arrives through this object's
                // BeneficiaryView callbacks.
                presenter.beneficiaryView = this;
                presenter.verifyOtp(encryptedRequest,token);
            }
        } catch (JSONException e) {
            // A JSON or encryption error is only printed; the view gets no message and stays as it
            // was.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time. isEmpty tests raw length, so a value of spaces passes. Example: beneficiary "A", bank
     * "B", IFSC "ABCD012" (7 characters) fails at the IFSC length check, even with a blank account
     * number.
     */
    public boolean validateFields() {
        if (view.getBeneficiaryName().isEmpty()) {
            view.showBeneficiaryNameRequired();
            return false;
        }
        if (view.getBankName().isEmpty()) {
            view.showBankNameRequired();
            return false;
        }
        if (view.getIfsc().isEmpty()) {

            view.showIfscError();
            return false;
        }
        // Empty and short IFSC share one message; any value of 8 or more characters passes,
        // whatever it contains.
        if (view.getIfsc().length() < 8) {

            view.showIfscError();
            return false;
        }
        if (view.getAccountNumber().isEmpty()) {
            view.showAccountNumberRequired();
            return false;
        }

        return true;
    }

    @Override
    public void registerSenderAndBeneficiary(){
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            // Unlike registerBeneficiary this body also carries the sender's Name; the pincode
            // checked by validateSender is not part of it.
            object.put("Name", view.getName());
            object.put("BeneficiaryName", view.getBeneficiaryName());
            object.put("MobileNo", view.getMobileNumber());
            object.put("AccountNo", view.getAccountNumber());
            // The account type is fixed here, as the view has no getter for it.
            object.put("AccountType", "Savings");
            object.put("IFSC", view.getIfsc());
            object.put("BankName", view.getBankName());
            String request = object.toString();
            new DebugLogger().log("request", request);

            String encryptedRequest = aesCipher.encrypt(request);
            if (encryptedRequest.equals("")){
                view.showServerError();
            }else {
                AddSenderBeneficiaryPresenter presenter = new AddSenderBeneficiaryPresenter();
                // Replies for adding go to SenderView callbacks (showSuccess or
                // showFailure).
                presenter.senderView = this;
                presenter.registerSenderBeneficiary(encryptedRequest,token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resendOtp(String mobileNumber, String beneficiaryID){
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            // The caller supplies both values here, rather than the view as in the register calls.
            object.put("MobileNo", mobileNumber);
            object.put("BeneficiaryID", beneficiaryID);
            String request = object.toString();
            new DebugLogger().log("request", request);

            String encryptedRequest = aesCipher.encrypt(request);
            if (encryptedRequest.equals("")){
                view.showServerError();
            }else {
                AddSenderBeneficiaryPresenter presenter = new AddSenderBeneficiaryPresenter();
                presenter.beneficiaryView = this;
                presenter.resendOtp(encryptedRequest,token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void fetchBankNames(){
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AddSenderBeneficiaryPresenter presenter = new AddSenderBeneficiaryPresenter();
        // Bank names are requested with only a token and no encrypted body.
        presenter.senderView = this;
        // The bank list comes back through showBanks, which parses it as a list of BankIfsc.
        presenter.fetchBanks(token);
    }
    @Override
    public void continueIfValid() {
        if (validateFields()) {
            view.onValidationPassed();
        }
    }

    @Override
    public void registerBeneficiary() {
        String token = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject object = new JSONObject();
        try {
            object.put("BeneficiaryName", view.getBeneficiaryName());
            object.put("MobileNo", view.getMobileNumber());
            object.put("AccountNo", view.getAccountNumber());
            object.put("AccountType", "Savings");
            object.put("IFSC", view.getIfsc());
            object.put("BankName", view.getBankName());
            String request = object.toString();
            new DebugLogger().log("request", request);

            String encryptedRequest = aesCipher.encrypt(request);
            if (encryptedRequest.equals("")){
                view.showServerError();
            }else {
                AddSenderBeneficiaryPresenter presenter = new AddSenderBeneficiaryPresenter();
                // As in registerSenderAndBeneficiary, only senderView is set, so the reply comes
                // through the same sender callbacks.
                presenter.senderView = this;
                presenter.registerBeneficiary(encryptedRequest,token);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSuccess(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse= aesCipher.decrypt(response);
            new DebugLogger().log("addSenderBenifResponse",decryptedResponse);
            Gson g = new Gson();
            BeneficiaryData data = g.fromJson(decryptedResponse, new TypeToken<BeneficiaryData>() {
            }.getType());
            if (data.getMessage().equals("SUCCESS")) {
                view.showBeneficiaryDetails(data);
            }else {
                view.showError("Unable to fetch/retrive data.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showFailure(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedResponse= aesCipher.decrypt(response);
            new DebugLogger().log("addSenderBeneficiaryFailResponse",decryptedResponse);
            // The decrypted failure body is shown as the error text as it is, without JSON
            // parsing.
            view.showError(decryptedResponse);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOtpVerified(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String otpVerificationSuccess= aesCipher.decrypt(response);
            new DebugLogger().log("getVerifyOTPResponse",otpVerificationSuccess);
            Gson g = new Gson();
            AddBeneficiaryResponse otpResponse = g.fromJson(otpVerificationSuccess, new TypeToken<AddBeneficiaryResponse>(){
            }.getType());
            // A non-success status with a null message does not return here and falls through to
            // the message shown below.
            if (!otpResponse.getStatus().equalsIgnoreCase("SUCCESS") && otpResponse.getMessage()!=null){
                // showError just forwards to view.showError.
                showError(otpResponse.getMessage());
                return;
            }
            view.showResponseMessage(otpResponse.getMessage());

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void showOtpVerifyFailure(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String otpVerificationFailedError= aesCipher.decrypt(response);
            new DebugLogger().log("getVerifyOTPFailResponse",otpVerificationFailedError);
            // Like showFailure, the decrypted body is shown as the error as it is.
            view.showError(otpVerificationFailedError);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void showBanks(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String bankNames = aesCipher.decrypt(response);
            new DebugLogger().log("getBanksNames", bankNames);
            Gson g = new Gson();
            ArrayList<BankIfsc> bankDetails = g.fromJson(bankNames, new TypeToken<ArrayList<BankIfsc>>() {
            }.getType());
            // The parsed list goes to the view as it is; a reply that is not a JSON array throws
            // while parsing and the view is not called.
            view.showBankNames(bankDetails);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void showOtpResent(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String resendResponse = aesCipher.decrypt(response);
            new DebugLogger().log("getResendOTPResponse",resendResponse);

            // A null, empty or "[]" reply is treated as no answer and shows the server error
            // without parsing.
            if (resendResponse == null || resendResponse.isEmpty() || resendResponse.equalsIgnoreCase("[]") ){
                view.showServerError();
            }else {
                Gson g = new Gson();
                AddBeneficiaryResponse sendOtpResponse = g.fromJson(resendResponse, new TypeToken<AddBeneficiaryResponse>(){
                }.getType());
                // Both branches show the server's message, so the text reaches the user whatever
                // the status is; a null status still throws and is printed.
                if (sendOtpResponse.getStatus().equalsIgnoreCase("SUCCESS")){
                    view.showResponseMessage(sendOtpResponse.getMessage());
                }else {
                    view.showResponseMessage(sendOtpResponse.getMessage());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showOtpResendFailure(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String resendResponse = aesCipher.decrypt(response);
            new DebugLogger().log("getResendOTPResponse",resendResponse);

            // Same guard as showOtpResent; null is tested first, so the later calls never see
            // null.
            if (resendResponse == null || resendResponse.equals("[]") || resendResponse.isEmpty()){
                view.showServerError();
            }else {
                Gson g = new Gson();
                AddBeneficiaryResponse resendOtpResponse = g.fromJson(resendResponse, new TypeToken<AddBeneficiaryResponse>(){
                }.getType());
                // "FAILURE" and "FAIL" are matched ignoring case, but every status ends in
                // showResponseMessage with the server's message.
                if (resendOtpResponse.getStatus().equalsIgnoreCase("FAILURE")
                        || resendOtpResponse.getStatus().equalsIgnoreCase("FAIL")){
                    view.showResponseMessage(resendOtpResponse.getMessage());
                }else {
                    view.showResponseMessage(resendOtpResponse.getMessage());
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}

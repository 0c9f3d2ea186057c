/*
 * Verifies a sender OTP and turns the server's encrypted replies into calls on SenderOtpView.
 * submitOtp puts the OTP, sender id and beneficiary id in a JSON object, encrypts it with
 * AesCipher and hands it to TransferRequester with this presenter as listener. The BeneficiaryView
 * callbacks decrypt each reply, log it through DebugLogger and act on it. In the handlers that
 * parse JSON, a null, empty or "[]" reply only hides progress, while any other reply is parsed
 * with Gson and its message forwarded. Exceptions are caught and printed.
 */
package com.lanbefen.senderotp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.AddBeneficiaryResponse;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter.BeneficiaryView;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.network.transfer.TransferRequester;
import com.lanbefen.model.response.StatusResponse;

public class SenderOtpPresenter implements SenderOtpService, BeneficiaryView {

    /**
     * Screen that receives every result; set once in the constructor.
     */
    private SenderOtpView view;

    public SenderOtpPresenter(SenderOtpView view){
        this.view=view;
    }

    @Override
    public void reportError(String message) {
        // Logs the message under "errorAlert" before showing it.
        DebugLogger log = new DebugLogger();
        log.log("errorAlert",message);
        view.showError(message);
    }

    @Override
    public void submitOtp(String otpValue,String senderId,String beneId) {
        EncryptedPayloadBuilder payloadBuilder = new EncryptedPayloadBuilder();
        // The encrypted payload is built independently of the OTP and is submitted alongside the
        // encrypted OTP JSON.
        String encryptedPayload=payloadBuilder.buildEncryptedPayload();
        AesCipher cipher=new AesCipher();
        JSONObject otpJson=new JSONObject();
        try{
            otpJson.put("OTP",otpValue);
            otpJson.put("SenderID",senderId);
            otpJson.put("BeneID",beneId);
            String otpRequestString=otpJson.toString();
            new DebugLogger().log("resendOTP Verification request",otpRequestString);
            // For example, OTP "123456", sender id "S1" and bene id "B1" become one JSON object
            // with keys OTP, SenderID and BeneID holding those strings, which is encrypted as a
            // single string.
            String encryptedText=cipher.encrypt(otpRequestString);
            // An empty ciphertext sends nothing and only hides the view's progress.
            if(!encryptedText.equals("")){
                TransferRequester requester=new TransferRequester();
                requester.listener=this;
                requester.submit(encryptedText,encryptedPayload);
            }
            else
                view.hideProgress();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleSenderDetailsFailure(String result) {
        AesCipher cipher=new AesCipher();
        try {
            // A failure reply is shown as-is once decrypted, without JSON parsing.
            String decryptedResponse = cipher.decrypt(result);
            new DebugLogger().log("senderDetailsFailResponse",decryptedResponse);
            view.showError(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleDeleteBeneOtp(String result) {
        AesCipher cipher=new AesCipher();
        try{
            String decryptedResponse = cipher.decrypt(result);
            DebugLogger log = new DebugLogger();
            log.log("deleteBeneOTPVerifyResponse",decryptedResponse);
            if(decryptedResponse==null||decryptedResponse.isEmpty()||decryptedResponse.equals("[]")){
                view.hideProgress();
                return;
            }
            Gson gson=new Gson();
            AddBeneficiaryResponse otpResponse = gson.fromJson(decryptedResponse, new TypeToken<AddBeneficiaryResponse>() {
            }.getType());
            // The parsed message goes through showError whatever status the reply carries.
            view.showError(otpResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void showError(String message) {
        view.showError(message);
    }

    @Override
    public void showOtpVerified(String result) {
        AesCipher cipher=new AesCipher();
        try {
            String decryptedResponse = cipher.decrypt(result);
            DebugLogger log = new DebugLogger();
            log.log("getVerifyOTPResponse",decryptedResponse);
            // An empty response only hides progress; any other response has its message shown.
            if(decryptedResponse==null||decryptedResponse.isEmpty()||decryptedResponse.equals("[]")){
                view.hideProgress();
                return;
            }
            // Even a successful verification goes through view.showError, which in
            // SenderSearchFragment hides loading and opens the error alert.
            Gson gson=new Gson();
            AddBeneficiaryResponse otpResponse = gson.fromJson(decryptedResponse, new TypeToken<AddBeneficiaryResponse>() {
            }.getType());
            view.showError(otpResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOtpResendFailure(String result) {
        AesCipher cipher=new AesCipher();
        try {
            String decryptedResponse = cipher.decrypt(result);
            DebugLogger log = new DebugLogger();
            log.log("getResendOTPResponse",decryptedResponse);
            if(decryptedResponse==null||decryptedResponse.isEmpty()||decryptedResponse.equals("[]")){
                view.hideProgress();
                return;
            }
            Gson gson=new Gson();
            // A resend failure is read as StatusResponse and its status is only logged. The
            // message goes to showOtpResponse, which in SenderSearchFragment toasts it and reopens
            // the OTP dialog.
            StatusResponse otpResponse = gson.fromJson(decryptedResponse, new TypeToken<StatusResponse>() {
            }.getType());
            log.log("resendOTPResponseFailStatus",otpResponse.getStatus());
            view.showOtpResponse(otpResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOtpVerifyFailure(String result) {
        AesCipher cipher=new AesCipher();
        try {
            String decryptedResponse = cipher.decrypt(result);
            new DebugLogger().log("getVerifyOTPFailResponse",decryptedResponse);
            view.showError(decryptedResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOtpResent(String result) {
        AesCipher cipher=new AesCipher();
        try {
            String decryptedResponse = cipher.decrypt(result);
            new DebugLogger().log("getResendOTPResponse",decryptedResponse);
            if(decryptedResponse==null||decryptedResponse.isEmpty()||decryptedResponse.equals("[]")){
                view.hideProgress();
                return;
            }
            Gson gson=new Gson();
            AddBeneficiaryResponse otpResponse = gson.fromJson(decryptedResponse, new TypeToken<AddBeneficiaryResponse>() {
            }.getType());
            // The status is compared ignoring case, but both branches forward the message to
            // showOtpResponse. A reply without a status throws here and is only printed.
            if(otpResponse.getStatus().equalsIgnoreCase("SUCCESS")){
                view.showOtpResponse(otpResponse.getMessage());
            } else
                view.showOtpResponse(otpResponse.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Handles the electricity bill screen. It reads input through ElectricityView, validates it, puts
 * it into a JSON object, encrypts it with AesCipher and sends it through a RequestDispatcher that
 * has this presenter set as its electricityScreen. Bill fetch and payment follow the same pattern,
 * each with its own operation name, and both call onBillSubmitted right after sending. The on*
 * methods take an encrypted response string, decrypt it and pass the text or a parsed
 * ElectricityBill to the view. Exceptions are printed and swallowed, so on failure the view
 * receives nothing.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectricityPresenter implements ElectricityPresenterContract {

    ElectricityView view;

    public ElectricityPresenter(ElectricityView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
         view.showMessage(message);
    }

    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void submitPayment() {
        // Checks run in order and only the first failure is reported: a non-empty consumer number
        // of any length, a mobile of exactly 10 characters after trim, an operator position other
        // than 0, then both amount and Optional3 non-empty. Example: a 9-digit mobile calls
        // showInvalidMobile.
        if (!(!view.getConsumerNo().trim().isEmpty() &&
                view.getConsumerNo().trim().length() > 0)) {
            view.showConsumerNumberError();
        } else if (!(!view.getCustomerMobile().trim().isEmpty() &&
                view.getCustomerMobile().trim().length() == 10)) {
            view.showInvalidMobile();
        } else if (view.getOperatorPosition() == 0) {
            view.showOperatorRequired();
        } else if (!(!view.getAmount().trim().isEmpty() && view.getAmount().trim().length() > 0)
                || !(!view.getOptional3().trim().isEmpty() && view.getOptional3().trim().length() > 0)) {
            view.showAmountRequired();
        } else {
            submitBillPayment();
        }
    }

    @Override
    public void onStatusMessage(String statusResponse) {
        AesCipher cipher=new AesCipher();
        try {
            // If decryption returns null, nothing is shown.
            String statusDetails=cipher.decrypt(statusResponse);

            if(statusDetails!=null){
                view.showMessage(statusDetails);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentPopup(String popupMessage) {
        AesCipher cipher=new AesCipher();
        try {
            // Unlike the status message, this text goes to showPaymentResult rather than
            // showMessage.
            String popUpMessage=cipher.decrypt(popupMessage);

            if(popUpMessage!=null){
                view.showPaymentResult(popUpMessage);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void fetchBill() {
        // A bill lookup needs at least 6 characters of consumer number, stricter than payment's
        // non-empty check. Example: "12345" calls showConsumerNumberError.
        if (!(!view.getConsumerNo().trim().isEmpty() &&
                view.getConsumerNo().trim().length() >= 6)) {
            view.showConsumerNumberError();
        } else if (!(!view.getCustomerMobile().trim().isEmpty() &&
                view.getCustomerMobile().trim().length() == 10)) {
            view.showInvalidMobile();
        } else {
            fetchBillDetails();
        }
    }

    @Override
    public void onBillFetched(String electricityResponse) {
        AesCipher cipher=new AesCipher();
        Gson billDetailsReponse=new Gson();

        try {
            // Decrypts first, then Gson maps the plain JSON onto ElectricityBill; a null bill is
            // not passed to the view.
            String billDetails=cipher.decrypt(electricityResponse);

            ElectricityBill bill = billDetailsReponse.fromJson(billDetails,
                    new TypeToken<ElectricityBill>() {}.getType());

            if (bill!=null){
               view.showBillDetails(bill);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageReceived(String message) {
        AesCipher cipher=new AesCipher();

        try {
            String decryptedMessage=cipher.decrypt(message);
            // Passes through this class's showMessage to the view, with no null check on the
            // decrypted text.
            showMessage(decryptedMessage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void submitBillPayment() {
        // The value from EncryptedPayloadBuilder is sent as the second argument of sendRequest.
        String txId=new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher cipher=new AesCipher();
        JSONObject encryptionData=new JSONObject();

        try {
            encryptionData.put("OperatorId",view.getOperatorId());
            encryptionData.put("Amount",view.getAmount());
            encryptionData.put("ConsumerNo",view.getConsumerNo());
            encryptionData.put("ServiceID",view.getServiceId());
            encryptionData.put("RechargePin",view.getRechargePin());
            encryptionData.put("Optional1",view.getOptional1());
            encryptionData.put("Optional2",view.getOptional2());
            encryptionData.put("Optional3",view.getOptional3());
            // Optional4 to Optional6 are always sent as empty strings.
            encryptionData.put("Optional4","");
            encryptionData.put("Optional5","");
            encryptionData.put("Optional6","");
            encryptionData.put("CustomerMobileNo",view.getCustomerMobile());

            String encryptedData=cipher.encrypt(encryptionData.toString());

            // The request is sent only when encryption produced a non-empty string; otherwise
            // nothing is sent and the view is not told.
            if(!encryptedData.equals("")){
                RequestDispatcher dispatcher=new RequestDispatcher();
                dispatcher.electricityScreen =this;
                dispatcher.sendRequest(encryptedData,txId,"ElectricityBillPay");
                // Called as soon as sendRequest returns, before any response has arrived.
                onBillSubmitted();
            }

        }catch (JSONException e){
            e.printStackTrace();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void fetchBillDetails() {
        String txId=new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher cipher=new AesCipher();
        JSONObject encryptionData=new JSONObject();

        try {
            // Only the trimmed consumer number goes into the lookup request.
            encryptionData.put("ConsumerNo",view.getConsumerNo().trim());
            String encryptedData=cipher.encrypt(encryptionData.toString().trim());

            if(!encryptedData.equals("")){
                RequestDispatcher dispatcher=new RequestDispatcher();
                dispatcher.electricityScreen =this;
                // "Electricity" selects the bill lookup, while "ElectricityBillPay" above selects
                // payment.
                dispatcher.sendRequest(encryptedData,txId,"Electricity");
                onBillSubmitted();
            }

        }catch (JSONException e){
            e.printStackTrace();

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Forwards to view.onPaymentComplete; both the lookup path and the payment path call it.
     */
    public void  onBillSubmitted(){
        view.onPaymentComplete();
    }
}

/*
 * Validates the complaint form through ComplaintView, packs its fields into JSON, encrypts it with
 * AesCipher and sends it through RequestDispatcher under the name "AddComplaint", together with
 * key data from EncryptedPayloadBuilder. The presenter hands itself to the dispatcher as
 * addComplaintScreen. onSubmitSuccess and onSubmitFailure decrypt a reply string and pass it to
 * the view's showSuccess or showFailure. When validation fails, the view shows one message and
 * nothing is sent.
 */
package com.lanbefen.addComplaint;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintPresenter implements ComplaintActions {

    ComplaintView view;

    public ComplaintPresenter(ComplaintView view) {
        this.view = view;
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public void hideLoader() {

    }

    @Override
    public void submit() {
        // When validation fails, the view has already shown the specific message, so nothing more
        // happens here.
        boolean isValidData = validateForm();
        if(isValidData){
            submitComplaint();
        }
    }

    @Override
    public void onSubmitSuccess(String result) {
        // A null decryption result or a thrown exception means the view is never told about the
        // reply.
        AesCipher aesCipher = new AesCipher();
        String decryptedMessage = null;
        try {
            decryptedMessage = aesCipher.decrypt(result);
            if (decryptedMessage != null) {
                view.showSuccess(decryptedMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubmitFailure(String result) {
        AesCipher aesCipher = new AesCipher();
        String decryptedMessage = null;
        try {
            decryptedMessage = aesCipher.decrypt(result);
            if (decryptedMessage != null) {
                view.showFailure(decryptedMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitComplaint() {
        EncryptedPayloadBuilder payloadBuilder = new EncryptedPayloadBuilder();
        // The key data is built separately from the request body and sent alongside it.
        String requestKeyData = payloadBuilder.buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Subject", view.getSubject());
            jsonObject.put("CustomerNumber", view.getCustomerNumber());
            jsonObject.put("Operator", view.getOperator());
            jsonObject.put("TransactionNumber", view.getTransactionNumber());
            jsonObject.put("Description", view.getDescription());

            // Field values go into the JSON unchanged, so a null operator or subject becomes an
            // absent key rather than an error at this point.
            String requestData = aesCipher.encrypt(jsonObject.toString());
            // An empty encryption result stops the send without showing anything to the user.
            if (!requestData.equals("")) {
                RequestDispatcher dispatcher = new RequestDispatcher();
                dispatcher.addComplaintScreen = this;
                dispatcher.sendRequest(requestData, requestKeyData, "AddComplaint");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean validateForm() {
        // "Select Subject".toLowerCase() gives "select subject", which is compared
        // case-insensitively, so any casing of the placeholder fails validation. A null subject
        // throws here.
        if (view.getSubject().equalsIgnoreCase("Select Subject".toLowerCase())) {
            view.showSubjectError();
            return false;
        }else if (view.getSubject().contains("Other Complaint")) {
            if (view.getDescription().isEmpty()) {
                view.showDescriptionError();
                return false;
            }
        }else if (view.getSubject().contains("Prepaid Complaint") || view.getSubject().equalsIgnoreCase("Postpaid Complaint") || view.getSubject().contains("Dth Complaint") || view.getSubject().equalsIgnoreCase("Electricity Complaint")) {
            if(view.getCustomerNumber().isEmpty()){
                view.showCustomerNumberError();
                return false;
            }else if (view.getOperator().toLowerCase().equals("SELECT OPERATOR".toLowerCase())) {
                view.showOperatorError();
                return false;
            }else if(view.getTransactionNumber().isEmpty()){
                view.showTransactionNumberError();
                return false;
            }else if(view.getDescription().isEmpty()){
                view.showDescriptionError();
                return false;
            }
        }
        // A subject that matches no branch passes with no field checks.
        return true;
    }

}

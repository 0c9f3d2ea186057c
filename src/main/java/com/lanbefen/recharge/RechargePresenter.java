/*
 * Sits between the recharge screen's RechargeView and the network requesters for mobile, DTH and
 * plan lookups. Outgoing methods (fetch*, requestRecharge) check the view's fields, build a JSON
 * request, encrypt it with AesCipher, and pass it with a fresh EncryptedPayloadBuilder key to
 * OfferRequester or RequestDispatcher, registering this object as the listener. They then show the
 * progress indicator. Incoming callbacks decrypt the response body, sometimes parse it with Gson,
 * and hand the result to the view. Every callback catches its own exceptions and prints them, so a
 * bad response leaves the view unchanged apart from any progress hiding done first.
 */
package com.lanbefen.recharge;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.PlansResponse;
import com.lanbefen.model.ServiceItem;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.model.rOfferViewPlan.OfferCallback;
import com.lanbefen.model.rOfferViewPlan.OfferRequester;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the callback for both request paths: RequestDispatcher reports back through
 * RechargeListener via its rechargeScreen field, and OfferRequester reports through OfferCallback
 * via its listener field.
 */
public class RechargePresenter implements RechargeListener, OfferCallback {
    com.lanbefen.logging.DebugLogger logger = new com.lanbefen.logging.DebugLogger();
    com.lanbefen.recharge.RechargeView view;

    /**
     * Last amount parsed in validateAndRecharge; stays 0.0 until that method gets past
     * validateInput.
     */
    Double amount = 0.0D;

    public RechargePresenter(com.lanbefen.recharge.RechargeView view) {
        this.view = view;
    }

    /**
     * Maps six exact, case-sensitive display labels to the operator names sent in requests,
     * comparing on the trimmed text. For example "TATA SKY" becomes "TataSky", while "Tata Sky"
     * does not match and is returned unchanged. Unmatched input comes back exactly as passed in,
     * without trimming.
     */
    private String normalizeOperatorName(String operatorName){
        if (operatorName.trim().equals("DISH TV")){
            operatorName ="Dishtv";
        }
        if (operatorName.trim().equals("TATA SKY")){
            operatorName ="TataSky";
        }
        if (operatorName.trim().equals("Videocon D2H")){
            operatorName ="Videocon";
        }
        if (operatorName.trim().equals("AIRTEL DTH")){
            operatorName ="Airteldth";
        }
        if (operatorName.trim().equals("SUN TV")){
            operatorName ="Sundirect";
        }
        if (operatorName.trim().equals("BIG TV")){
            operatorName ="Bigtv";
        }
        return operatorName;
    }

    /**
     * Both failures return false but take different view actions: an empty number flags the number
     * field, and a spinner position of 0 or less asks for an operator.
     */
    private boolean checkConsumerAndOperator(){


        // The number is checked before the operator, so with both missing only the number error is
        // shown.
        if(view.getMobileNumber().trim().isEmpty()){
            view.showInvalidNumber();
            return  false;
        }
        if(view.getSelectedPosition() <= 0){
            view.showSelectOperator();
            return false;
        }
        return true;
    }
    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void onLastTransactions(String response) {
        // Decrypts the body, then reads it as a JSON array of TransactionDetail and passes the
        // list to view.showPlans.
        AesCipher cipher = new AesCipher();
        try{
            Gson gson = new Gson();
            String toDecrypt =cipher.decrypt(response);

            Type type = new TypeToken<ArrayList<TransactionDetail>>(){}.getType();
            ArrayList<TransactionDetail> planlist = (ArrayList<TransactionDetail>) gson.fromJson(toDecrypt, type);

            // Gson returns null for empty text, so an empty decrypted body shows nothing instead
            // of an empty list.
            if (planlist != null) {
                view.showPlans(planlist);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLastTransactionsFailed(String response) {
        AesCipher cipher = new AesCipher();
        try {
            String decrypt = cipher.decrypt(response);
            showMessage(decrypt);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCustomerInfoFailed(String body) {
        // The decrypted body is only logged; the user always sees the same fixed text. If
        // decryption throws, no message is shown at all.
        AesCipher cipher = new AesCipher();
        try {
            String decrypt = cipher.decrypt(body);
            logger.log("body", decrypt);

            view.showError("Please check DTH number");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onPlansFailed(String body) {
        // The progress view is hidden before decrypting, so it is cleared even when decryption
        // or parsing fails.
        hideProgress();
        Gson gson = new Gson();
        AesCipher cipher = new AesCipher();
        try{
            String decrypt = cipher.decrypt(body);
            logger.log("body", decrypt);

            Type type = new TypeToken<ArrayList<ServiceItem>>(){}.getType();
            ArrayList<ServiceItem> recahrge = (ArrayList<ServiceItem>) gson.fromJson(decrypt,type);

            // Only the first element's description is shown. An empty array throws an index error,
            // which the catch swallows, so no message appears.
            showMessage(recahrge.get(0).getDesc());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRechargeResponse(String res) {
        AesCipher cipher = new AesCipher();
        try{

            String decrypt = cipher.decrypt(res);

            logger.log("decryptRechargeResponse",decrypt);

            view.showRechargeResult(decrypt);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onOperatorResponse(String body) {

        // The raw encrypted body is logged before decryption is attempted.
        logger.log("OperatorResponse",body);
        AesCipher cipher = new AesCipher();
        try{
            String decrypt = cipher.decrypt(body);
            Gson gson = new Gson();
            // The element type is Object, so entries stay as Gson's generic values (maps, strings,
            // numbers) instead of model objects.
            Type type = new TypeToken<ArrayList<Object>>(){}.getType();
            ArrayList detailResponse = (ArrayList) gson.fromJson(decrypt,type);

            view.showOperatorList(detailResponse);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDthPlansFailed(String message) {
        hideProgress();
        Gson gson = new Gson();
        AesCipher cipher = new AesCipher();
        try{
            String decrypt = cipher.decrypt(message);

            logger.log("body", decrypt);
            Type type = new TypeToken<ArrayList<PlansResponse>>(){}.getType();
            ArrayList<PlansResponse> detailResponse = (ArrayList<PlansResponse>) gson.fromJson(decrypt,type);


            // Only the first PlansResponse message is shown; an empty array ends in the catch with
            // nothing displayed.
            view.showError(detailResponse.get(0).getMessage());

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void onCustomerInfoLoaded(String body) {
        // Passes the decrypted text to the view unparsed. Unlike onROffersLoaded and
        // onPlansLoaded, it leaves the progress indicator as it is.
        AesCipher cipher = new AesCipher();
        try{
            String decrypt = cipher.decrypt(body);
            logger.log("body", decrypt);
            view.showCustomerInfo(decrypt);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onROffersLoaded(String offersResponse) {
        hideProgress();
        AesCipher cipher = new AesCipher();
        try{
            String decrypt = cipher.decrypt(offersResponse);

            logger.log("body", decrypt);

            view.showROffers(decrypt);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPlansLoaded(String plansResponse) {
        hideProgress();
        AesCipher cipher = new AesCipher();
        try{
            String decrypt = cipher.decrypt(plansResponse);
            logger.log("getViewPlanRespo", decrypt);

            view.showPlanList(decrypt);


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sends a DTH customer-info lookup for the entered number and operator; the reply arrives in
     * onCustomerInfoLoaded or onCustomerInfoFailed.
     */
    public void fetchCustomerInfo() {

        // The length check already covers empty input, so the isEmpty test never changes the
        // result. A number shorter than 3 characters flags the number field.
        if(view.getMobileNumber().length() < 3 || view.getMobileNumber().isEmpty()){
            view.showInvalidNumber();
            return;
        }
        // Both sides are lowercased and then compared ignoring case, so any casing of the
        // placeholder label, after trimming, counts as no operator chosen.
        if ((view.getOperatorName().trim().toLowerCase()).equalsIgnoreCase("Select Operator".toLowerCase())) {
            view.showSelectOperator();
        }else
        {

            String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
            // Only this request normalizes the operator label. fetchROffer, fetchViewPlanByMobile
            // and fetchDthPlans send the spinner text as it is.
            String operatorName =normalizeOperatorName( view.getOperatorName().trim());

            AesCipher cipher = new AesCipher();
            JSONObject obj = new JSONObject();
            try
            {
                obj.put("OperatorName", operatorName);
                // The consumer number is sent untrimmed, even though the length check above reads
                // the untrimmed text too.
                obj.put("ConsumerNo", view.getMobileNumber());


                String mobileRequest = obj.toString();
                String getFinalMobile = cipher.encrypt(mobileRequest);
                logger.log("encrypted String", getFinalMobile);
                logger.log("viewinfo Request", mobileRequest);

                OfferRequester requester = new OfferRequester();
                requester.listener = this;
                requester.fetchDthCustomerInfo(getFinalMobile, keydata);
                // Runs right after the request is dispatched, so the progress shows whether or not
                // the response has arrived or succeeded.
                onRequestSent();

            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Requires a chosen operator, then at least 3 trimmed characters (for example "12" fails)
     * before asking the view to load customer info.
     */
    public void onConsumerNoEntered() {

       if(checkConsumerAndOperator()){
           if(view.getMobileNumber().trim().length() < 3){
           view.showInvalidNumber();return;
         }
           view.loadCustomerInfo();
       }
    }

    /**
     * Same checks as onConsumerNoEntered but needs at least 10 trimmed characters, and ends by
     * closing the screen.
     */
    public void onConsumerNoLookup() {
        if(checkConsumerAndOperator()) {
            if (view.getMobileNumber().trim().length() < 10) {
                view.showInvalidNumber();
                return;
            }
            view.closeScreen();
        }
    }

    /**
     * Builds the recharge request from the view's current fields without validating them. The
     * amount is sent as the raw field text, not the parsed amount field. The reply comes back
     * through onRechargeResponse.
     */
    public void requestRecharge() {
        String guid = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher cipher = new AesCipher();
        JSONObject obj = new JSONObject();
        try {
            obj.put("OperatorId", view.getOperatorId());
            obj.put("Amount", view.getAmount());
            obj.put("ConsumerNo", view.getMobileNumber());
            obj.put("ServiceID", view.getServiceId());
            obj.put("DeviceId", UserSession.deviceId);
            obj.put("RechargePin","1234");

            String rechargeReq = obj.toString();
            String getFinalRecharge = cipher.encrypt(rechargeReq);
            logger.log("encrypted String", getFinalRecharge);
            logger.log("Recharge Request", rechargeReq);

            RequestDispatcher requestDispatcher = new RequestDispatcher();
            requestDispatcher.rechargeScreen = this;
            // The third argument names the request type for RequestDispatcher; the guid from
            // EncryptedPayloadBuilder travels alongside the encrypted body.
            requestDispatcher.sendRequest(getFinalRecharge, guid, "Recharge");
            onRequestSent();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in a fixed order: field presence, number parsing, balance, then sign. With a
     * balance of 30, "50" gets the insufficient-balance message, "-5" passes the balance check and
     * then fails as invalid, and "20" opens the confirm dialog. The amount field keeps the parsed
     * value even when a later check fails.
     */
    public void validateAndRecharge() {
        if (validateInput()) {
            // Text that is not a number, such as a lone ".", is treated as an invalid amount.
            try {
                amount = Double.parseDouble(view.getAmount());
            } catch (NumberFormatException e) {
                view.showInvalidAmount();
                return;
            }
            if(amount > UserSession.currentBalance){
                showMessage(Messages.insufficientBalanceMessage);
                return;
            }
            if (amount <= 0) {
                view.showInvalidAmount();
                return;
            }else
            {
                view.showConfirmDialog();
            }
        }
    }

    /**
     * Requires a chosen operator and at least 3 trimmed characters, then asks the view to load
     * plans.
     */
    public void validateConsumerForPlan() {
        if(checkConsumerAndOperator()) {
            if (view.getMobileNumber().trim().length() < 3) {
                view.showInvalidNumber();
                return;
            }
            view.loadPlans();
        }
    }
    public void fetchROffer(){
        // Needs at least 10 characters, not trimmed, unlike fetchCustomerInfo, which needs 3.
        if (view.getMobileNumber().length() < 10 || view.getMobileNumber().isEmpty()){
            view.showInvalidNumber();
        }else if ((view.getOperatorName().trim().toLowerCase()).equalsIgnoreCase("Select Operator".toLowerCase())) {
            view.showSelectOperator();
        }else{

            // The spinner text is used as is, without normalizeOperatorName.
            String operatorName = view.getOperatorName();

            String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
            AesCipher cipher = new AesCipher();
            JSONObject obj = new JSONObject();
            try
            {
                obj.put("OperatorName", operatorName);
                obj.put("ConsumerNo", view.getMobileNumber());

                String offerReq = obj.toString();
                String getFinalOffer = cipher.encrypt(offerReq);
                logger.log("encrypted String", getFinalOffer);
                logger.log("R-Offer Request", offerReq);

                OfferRequester requester = new OfferRequester();
                requester.listener = this;
                requester.fetchROffers(getFinalOffer, keydata);
                onRequestSent();

            }catch (org.json.JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void fetchViewPlanByMobile(){
        // Unlike fetchCustomerInfo, this comparison is exact and case-sensitive with no trimming.
        if (view.getOperatorName().equals("Select Operator")) {
            view.showSelectOperator();
        }else
        {
            String circleName = "";
            // The circle is "Mumbai" only for the two MTNL-MUMBAI labels (any case). Every other
            // operator gets "Maharashtra Goa". For example "MTNL-MUMBAI TOP" gives Mumbai and
            // "JIO" gives Maharashtra Goa.
            if (!(view.getOperatorName().toLowerCase()).equalsIgnoreCase("MTNL-MUMBAI".toLowerCase()) && !(view.getOperatorName().toLowerCase()).equalsIgnoreCase("MTNL-MUMBAI TOP".toLowerCase())){
                circleName = "Maharashtra Goa";
            }else{
                circleName = "Mumbai";
            }
            String operatorName = view.getOperatorName();
            String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
            AesCipher cipher = new AesCipher();
            JSONObject obj = new JSONObject();
            try
            {
                // No consumer number goes into this request; plans depend only on operator and
                // circle.
                obj.put("OperatorName", operatorName);
                obj.put("CircleName", circleName);


                String mobileRequest = obj.toString();
                String getFinalMobile = cipher.encrypt(mobileRequest);
                logger.log("encrypted String", getFinalMobile);
                logger.log("viewplan Mob Request", mobileRequest);

                OfferRequester requester = new OfferRequester();
                requester.listener = this;
                requester.fetchMobilePlans(getFinalMobile, keydata);
                onRequestSent();

            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Called right after each request is handed off, so progress appears before any response. The
     * success callbacks that call hideProgress, and the failure callbacks, clear it.
     */
    public void onRequestSent() {
        view.showProgress();
    }

    /**
     * Uses view.getOperatorIndex with "== 0", while checkConsumerAndOperator uses
     * getSelectedPosition with "<= 0". The amount is checked only for presence here;
     * validateAndRecharge parses it.
     */
    public boolean validateInput() {

        if(view.getMobileNumber().trim().isEmpty() || view.getMobileNumber().trim().length() <=0){
            view.showInvalidNumber();
            return false;
        }
        if(view.getOperatorIndex() == 0){
            view.showOperatorRequired();
            return false;
        }
        if (view.getAmount().trim().isEmpty() || view.getAmount().trim().length() <=0){
            view.showInvalidAmount();
            return false;
        }
        return true;
    }
    /**
     * Requests DTH plans by operator name alone; the results and failures arrive in onPlansLoaded
     * and onDthPlansFailed, depending on which callback OfferRequester invokes.
     */
    public void fetchDthPlans(){
        if (view.getOperatorName().equals("Select Operator")) {
            view.showSelectOperator();
        }else
        {
            String operatorName = view.getOperatorName();
            String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
            AesCipher cipher = new AesCipher();
            JSONObject obj = new JSONObject();
            try
            {
                obj.put("OperatorName", operatorName);

                String mobileRequest = obj.toString();
                String getFinalMobile = cipher.encrypt(mobileRequest);
                logger.log("encrypted String", getFinalMobile);
                logger.log("Recharge Request", mobileRequest);

                OfferRequester requester = new OfferRequester();
                requester.listener = this;
                requester.fetchDthPlans(getFinalMobile, keydata);
                onRequestSent();


            }catch (JSONException e){
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}

/*
 * Validates login input, builds and encrypts JSON request bodies, and interprets the decrypted
 * replies. Each request method fills a JSONObject and encrypts it with AesCipher. Only a non-empty
 * result goes to a new RequestDispatcher, with this object as loginScreen and an operation name.
 * The handle methods decrypt a reply and pick a view action: OTP prompt, error, update dialog or
 * login success.
 */
package com.lanbefen.login;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.LoginProfile;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {

    LoginView view;
    /**
     * Set by login from the view fields and used only for its empty checks.
     */
    String username;
    String password;

    DebugLogger logger = new DebugLogger();

    public LoginPresenterImpl(LoginView view){
        this.view = view;

    }

    private void openOtpDialog() {
        view.showOtpDialog();
    }

    @Override
    public void showError(String message) {
        hideLoader();
        view.showError(message);

    }

    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void verifyOtp(String otp) {

        // Only an exactly empty OTP stops here; whitespace is not trimmed and is sent.
        if(otp.isEmpty()){
            view.showOtpRequired();
        }else {

            AesCipher aesCipher = new AesCipher();
            JSONObject json = new JSONObject();
            try {
                 // Credentials are read again from the view: getUsername trims and getPassword
                 // does not.
                 json.put("UserName", view.getUsername());
                 json.put("Password", view.getPassword());
                 json.put("IpAddress", UserSession.ipAddress);
                 json.put("OTP", otp);
                String jSonRequest = json.toString();
                 String encryptedString = aesCipher.encrypt(jSonRequest);
                logger.log("encrypted String",encryptedString);
                // If encryption yields null or an empty string, nothing is sent and the loader is
                // not shown.
                if(encryptedString!= null && !encryptedString.equals("")){
                    RequestDispatcher rd = new RequestDispatcher();
                    rd.loginScreen = this;
                    rd.sendRequest(encryptedString,"","LoginWithOTP");
                    showLoader();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

    @Override
    public void submitForgotPassword() {
        // A number passes only with more than five characters after trimming. For example, "98765"
        // has length 5, so it gets the mobile-number error even though the activity let it
        // through.
        if (!(view.getMobileNo().trim().isEmpty())&&(view.getMobileNo().trim().length()>5)) {

            view.showResetPasswordDialog();
        } else {
            view.showMobileNoError();
        }

    }

    @Override
    public void handleLoginResponse(String loginResponse) {

        AesCipher aesCipher = new AesCipher();
        String decryptedString;
        try {
            decryptedString = aesCipher.decrypt(loginResponse);
            // Replies are matched on decrypted text: one containing the OTP-sent phrase opens the
            // OTP dialog, and an exact case-insensitive Invalid User becomes an error. Anything
            // else is parsed as a JSON list of profiles.
            if(decryptedString.contains("OTP sent on your contact number")){
                openOtpDialog();
            }else if(decryptedString.equalsIgnoreCase("Invalid User")) {
                showError(decryptedString);
            }
            else{
                Gson gson = new Gson();
                    //Convert into userProfile class.
                    ArrayList<LoginProfile> userProfileArrayList = gson.fromJson(decryptedString, new TypeToken<ArrayList<LoginProfile>>() {}.getType());

                    // Only the first profile's type is checked, and system and support roles are
                    // refused. An empty or null list throws here and falls to the catch, which
                    // shows the wrong-response message.
                    if (userProfileArrayList.get(0).getUserType().equals(UserRoles.systemRole) || userProfileArrayList.get(0).getUserType().equals(UserRoles.supportRole)) {
                        showError("Unauthorized access!");

                    } else {
                        onLoginSuccess(userProfileArrayList);
                    }
                }


        } catch (Exception e) {
            e.printStackTrace();
            showError(Messages.wrongResponseMessage);
        }
    }

    @Override
    public void handleLoginError(String errorMessage) {
        logger.log("Login FDetails1",errorMessage);

        try {
                showError(errorMessage);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the mobile number under ForgotPassword and does not show the loader itself; the
     * activity calls showLoader after this returns.
     */
    @Override
    public void resetPassword() {
        AesCipher aesCipher = new AesCipher();
       JSONObject json = new JSONObject();
        try {
            json.put("MobileNo",view.getMobileNo());
            String jSonRequest = json.toString();
            String encryptedString = aesCipher.encrypt(jSonRequest);
            logger.log("encrypted String",encryptedString);
            if(encryptedString!= null && !encryptedString.equals("")){
                RequestDispatcher rd = new RequestDispatcher();
                rd.loginScreen = this;
                rd.sendRequest(encryptedString,"","ForgotPassword");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void login() {

        // Trimmed copies serve only the empty checks, so a password of only spaces counts as
        // empty. The request reads the view again, and the password keeps any surrounding spaces.
        username = view.getUsername().trim();
        password = view.getPassword().trim();

        if (username.isEmpty()) {
            view.showUsernameError();
        } else if( password.isEmpty()){
            view.showPasswordError();
        }else {

            sendLoginRequest(view.getUsername(),view.getPassword(), UserSession.ipAddress,view.getUserType());
        }
    }

    @Override
    public void handleForgotPasswordResponse(String response) {

        // The loader is hidden before decryption so it closes even when decryption fails; that
        // failure is only printed, and the user sees no message.
        hideLoader();
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedString = aesCipher.decrypt(response);
            logger.log("forgotPasswordResponseDe",decryptedString);
            showForgotPasswordMessage(decryptedString);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void handleVersionResponse(String response) {
        AesCipher aesCipher = new AesCipher();
        try {
            String decryptedString = aesCipher.decrypt(response);
            // Case-insensitive substring match, so any reply containing that phrase in any casing
            // opens the update dialog; any other text is shown as an error.
            if(decryptedString.toLowerCase().contains("Please update android version".toLowerCase())){
                view.showUpdateDialog();

            }else{
                showError(decryptedString);
            }
        }catch (Exception ex){
            ex.printStackTrace();
            showError(Messages.wrongResponseMessage);
        }
    }


    public void onLoginSuccess( ArrayList<LoginProfile> userProfileArrayList) {
        view.onLoginSuccess(userProfileArrayList);
    }


    /**
     * Returns true only when a request was dispatched; false means JSON building or encryption
     * failed or gave an empty string. The body also carries the push token and app version from
     * UserSession.
     */
    public boolean sendLoginRequest(String userName, String password, String ipAddress, String usertype) {

       AesCipher aesCipher = new AesCipher();
      JSONObject json = new JSONObject();
        try {
            json.put("UserName",userName);
            json.put("Password",password);
            json.put("IpAddress",ipAddress);
            json.put("UserType",usertype);
            json.put("AndroidToken",UserSession.fcmToken);
            json.put("AndroidVersion",UserSession.appVersion);
            String jSonRequest = json.toString();
            String encryptedString = aesCipher.encrypt(jSonRequest);
            logger.log("encrypted String",encryptedString);
            if(encryptedString!= null && !encryptedString.equals("")){
                RequestDispatcher rd = new RequestDispatcher();
                rd.loginScreen = this;
                rd.sendRequest(encryptedString,"","Login");
                showLoader();
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    public void showLoader() {
        view.showLoader();

    }

    public void showForgotPasswordMessage(String message) {
        view.showErrorDialog(message);

    }
}

/*
 * Serialises the current session's user ID, token and IP address as a JSON object and returns it
 * encrypted by AesCipher as Base64 text. On any exception it prints the stack trace and returns an
 * empty string.
 */
package com.lanbefen.crypto;

import com.lanbefen.userContent.UserSession;

import org.json.JSONObject;

public class EncryptedPayloadBuilder {

    public String buildEncryptedPayload() {
        String data = "";

        try {
            AesCipher aesCipher = new AesCipher();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("UserID", UserSession.userId);
            jsonObject.put("Token", UserSession.token);
            jsonObject.put("IpAddress", UserSession.ipAddress);

            String plainText = jsonObject.toString();

            data = aesCipher.encrypt(plainText);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}

/*
 * Requests notifications from the server and hands back the parsed list. requestNotifications
 * builds an encrypted payload, puts this instance in the dispatcher's notificationScreen field,
 * and sends a "GetNotification" call with empty data. onNotificationResponse decrypts the reply,
 * parses it with Gson as a JSON array of Notification, and passes a non-null result to the
 * NotificationListListener supplied to the constructor.
 */
package com.lanbefen.notifications;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.model.Notification;
import com.lanbefen.api.RequestDispatcher;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NotificationFetcher implements NotificationFetchCallback {

    NotificationListListener listener;

    public NotificationFetcher(NotificationListListener listener) {
        this.listener = listener;
    }


    @Override
    public void onResponse(String encryptedResponse) {
        AesCipher cipher = new AesCipher();
        String data = cipher.decrypt(encryptedResponse);

    }

    @Override
    public void onNotificationResponse(String response) {
        AesCipher cipher = new AesCipher();
        String decryptedResponse;
        final Gson gson = new Gson();

        // Any decryption or parsing exception lands in the empty catch, so on failure the listener
        // is simply not called.
        try {

            decryptedResponse = cipher.decrypt(response);


            // The anonymous TypeToken subclass keeps the generic element type, which a plain class
            // literal would lose, so Gson builds Notification objects.
            Type type = new TypeToken<ArrayList<Notification>>() {}.getType();
            ArrayList<Notification> notifications = gson.fromJson(decryptedResponse, type);

            // Gson returns null for empty input, and in that case the listener is not called.
            if (notifications != null) {
                listener.onNotificationsLoaded(notifications);

            }
        }
        catch (Exception e)
        {

        }

    }

    @Override
    public void requestNotifications() {
        EncryptedPayloadBuilder builder = new EncryptedPayloadBuilder();
        String payload = builder.buildEncryptedPayload();
        RequestDispatcher dispatcher = new RequestDispatcher();
        // The dispatcher gets a reference to this instance before sending.
        dispatcher.notificationScreen = this;
       dispatcher.sendRequest("",payload, "GetNotification");
    }
}

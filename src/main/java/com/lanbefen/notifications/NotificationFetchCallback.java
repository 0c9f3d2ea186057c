/*
 * Contract for decrypting replies and starting a notification request.
 */
package com.lanbefen.notifications;

public interface NotificationFetchCallback {
    void onResponse(String encryptedResponse);
    void onNotificationResponse(String data);
    void requestNotifications();
}

/*
 * Receives the parsed notification list from NotificationFetcher.
 */
package com.lanbefen.notifications;

import com.lanbefen.model.Notification;

import java.util.ArrayList;

public interface NotificationListListener {
    void onNotificationsLoaded(ArrayList<Notification> list);
}

/*
 * Holds one notification's text from the JSON key "NotificationText"; the field is null when the
 * key is absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("NotificationText")
    @Expose
    private String notificationText;

    public String getNotificationText() {
        return notificationText;
    }

}

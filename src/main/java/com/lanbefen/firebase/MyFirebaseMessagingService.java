/*
 * Handles incoming Firebase Cloud Messaging messages. A message with a notification payload is
 * shown as a high-priority notification that opens NotificationHistory when tapped. Its body is
 * saved to NotificationHistoryDb together with the current date and time. A message without one is
 * read as balance data: the balance, dmrBalance and outstandingAmount entries are checked, and if
 * all three parse as numbers they are sent as a local BalanceReceive broadcast inside the app.
 */
package com.lanbefen.firebase;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanbefen.notification.NotificationHistoryDb;
import com.lanbefen.notificationHistory.NotificationHistory;

import in.co.veldezo.R;

import java.text.DateFormat;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Sends nothing unless all three values are non-null, non-empty and parse as floats. For
     * example, "120.50", "0" and "15" pass, while "" or "abc" in any one of them drops the whole
     * update. The strings as received, not the parsed numbers, go into the intent extras.
     */
    private void broadcastBalance(String balance, String dmrBalance, String outstandingAmount) {
        if (balance == null) {
            return;
        }
        if (balance.isEmpty()) {
            return;
        }
        if (dmrBalance == null) {
            return;
        }
        if (dmrBalance.isEmpty()) {
            return;
        }
        if (outstandingAmount == null) {
            return;
        }
        if (outstandingAmount.isEmpty()) {
            return;
        }
        try {
            Float.parseFloat(balance);
            Float.parseFloat(dmrBalance);
            Float.parseFloat(outstandingAmount);

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // LocalBroadcastManager delivers this only to receivers in this app process that are
        // registered for the action BalanceReceive.
        Intent intent = new Intent("BalanceReceive");
        intent.putExtra("balance",balance);
        intent.putExtra("dmrBalance",dmrBalance);
        intent.putExtra("outstandingAmount",outstandingAmount);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = "From: " + remoteMessage.getFrom();
        NotificationHistoryDb dbHelper = new NotificationHistoryDb(this);

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String body = remoteMessage.getNotification().getBody();
            // M_CH_ID must match the channel id created below for Android O and later; older
            // versions ignore the id.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "M_CH_ID");
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentText(body);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(body);
            mBuilder.setStyle(bigTextStyle);
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(uri);
            // The pattern alternates off and on in milliseconds: wait 500, vibrate 100, wait 500,
            // vibrate 100.
            mBuilder.setVibrate(new long[]{500, 100, 500, 100});
            // Green light on for 3000 ms and off for 3000 ms. Before Android O the builder's
            // light, sound and vibration apply; from O the channel's settings apply instead.
            mBuilder.setLights(Color.GREEN, 3000, 3000);
            mBuilder.setAutoCancel(true);
            Intent intent = new Intent(getBaseContext(), NotificationHistory.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, intent, 0);
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

            // A channel's importance, lights and vibration are fixed once the system creates it,
            // so later edits to them here do not reach devices where M_CH_ID already exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                CharSequence name = getResources().getString(R.string.app_name);

                NotificationChannel mChannel = new NotificationChannel("M_CH_ID", name, importance);
                // Create the notification channel and post the notification on it.
                mChannel.setDescription(body);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.GREEN);
                mChannel.setVibrationPattern(new long[]{500, 100, 500, 100});
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager mNotificationManager =
                        (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
                // Both branches use notification id 0, so each new notification replaces the
                // previous one instead of stacking.
                mNotificationManager.notify(0, mBuilder.build());
            } else {
                // A content title is set only on this pre-O branch.
                mBuilder.setContentTitle(getResources().getString(R.string.app_name));
                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                notificationManager.notify(0, mBuilder.build());
            }
            // Formatted with the device's default locale and time zone, so the stored text differs
            // between devices.
            DateFormat dateFormat = DateFormat.getDateTimeInstance();
            String currentDateTime = dateFormat.format(new Date()); // Find todays date
             dbHelper.saveNotification(currentDateTime, body);


        }else if (remoteMessage.getData() != null) {
            // A key missing from the data map comes back as null, and broadcastBalance rejects
            // that.
            broadcastBalance(remoteMessage.getData().get("balance"),remoteMessage.getData().get("dmrBalance"),remoteMessage.getData().get("outstandingAmount"));
        }
    }
}

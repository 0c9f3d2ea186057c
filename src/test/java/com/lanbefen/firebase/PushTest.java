/*
 * Exercises the messaging service that turns pushed messages into system notifications, saved
 * history and balance updates on the main screen. The push helper feeds a message body straight
 * into the service and reads back the notification posted with id 0. The first test then signs in
 * to see how data-only messages change the balance labels. The second opens the history screen
 * from the notification's tap intent and clears it.
 */
package com.lanbefen.firebase;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanbefen.MainActivity;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.notification.NotificationHistoryDb;
import com.lanbefen.notificationHistory.NotificationHistory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        server();
        // The service is built and created through Robolectric so it has a context to post
        // notifications with.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * Only notification id 0 is read, so after two pushes this returns the later push's
     * notification.
     */
    private Notification push(String body) {
        service.onMessageReceived(new RemoteMessage("sender", body, null));
        NotificationManager manager = (NotificationManager) application().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(0);
    }

    @Test
    public void notificationIsPostedAndSavedAndBalanceDataUpdatesTheHome() {
        Notification posted = push("Your account was credited");
        assertEquals("Your account was credited", shadowOf(posted).getContentText().toString());
        // The same body is written to the notification history database as its first entry.
        assertEquals("Your account was credited", new NotificationHistoryDb(application()).getNotificationHistory().get(0).get("NotificationMessage"));

        LoginActivity login = loginScreen();
        signIn(login, "retailer", "retail@123");
        next(login, HomeActivity.class);
        MainActivity main = start(MainActivity.class, new Intent(application(), MainActivity.class));
        TextView balance = main.findViewById(R.id.txtAccountBalance);
        waitUntil("the server balance", () -> text(balance).contains("5000.00"));
        Map<String, String> data = new HashMap<>();
        data.put("balance", "4321.5");
        data.put("dmrBalance", "1234");
        // With outstandingAmount "none", the data message leaves the label at the server's 5000.00
        // in its original layout. Only after "0" does the label switch to the pushed values:
        // 4321.5 shown as 4321.50 and 1234 as 1234.00, with the RCH prefix moved to the front.
        data.put("outstandingAmount", "none");
        service.onMessageReceived(new RemoteMessage("sender", null, data));
        // Idling the main looper lets any posted update run before the unchanged label is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("\u20B9 5000.00 :  RCH", text(balance));
        data.put("outstandingAmount", "0");
        service.onMessageReceived(new RemoteMessage("sender", null, data));
        waitUntil("the pushed balance", () -> text(balance).equals("RCH : \u20B9 4321.50"));
        assertEquals("DMR : \u20B9 1234.00", text(main.findViewById(R.id.txtDMRBalance)));
    }

    @Test
    public void historyListsSavedMessagesAndClears() {
        push("First message");
        Notification posted = push("Second message");
        // The content intent's saved intent starts the history screen as a tap on the notification
        // would.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        NotificationHistory history = start(NotificationHistory.class, tap);
        RecyclerView list = history.findViewById(R.id.listView);
        RecyclerView.ViewHolder row = waitFor("a row", () -> list.findViewHolderForAdapterPosition(1));
        // Two saved messages give two rows, with the later message at position 1 and a non-empty
        // date beside it.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Second message", text(row.itemView.findViewById(R.id.txtNotification)));
        assertFalse(text(row.itemView.findViewById(R.id.txtDate)).isEmpty());
        click(history.findViewById(R.id.btnClearHistory));
        assertEquals("Notification history deleted successfully.", alertMessage());
        // Clearing shows the confirmation, drops the list's adapter and empties the database as
        // well.
        assertNull(list.getAdapter());
        assertTrue(new NotificationHistoryDb(application()).getNotificationHistory().isEmpty());
    }
}

/*
 * Checks the notification history database in isolation. Two saved entries come back in save order
 * under the DOC and NotificationMessage keys, and clearing reports how many rows it removed and
 * leaves the history empty.
 */
package com.lanbefen.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHistoryDbTest {

    @Test
    public void savesListsAndClearsNotifications() {
        NotificationHistoryDb db = new NotificationHistoryDb(RuntimeEnvironment.getApplication());
        // A save returns true when the row is stored.
        assertTrue(db.saveNotification("12 Dec 2026", "Balance credited"));
        assertTrue(db.saveNotification("13 Dec 2026", "Offer"));

        ArrayList<HashMap> history = db.getNotificationHistory();
        assertEquals(2, history.size());
        assertEquals("Balance credited", history.get(0).get("NotificationMessage"));
        assertEquals("13 Dec 2026", history.get(1).get("DOC"));

        // clearHistory returns the number of rows it removed, two here.
        assertEquals(2, db.clearHistory());
        assertEquals(0, db.getNotificationHistory().size());
    }
}

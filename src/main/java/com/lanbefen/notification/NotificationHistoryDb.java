/*
 * Keeps received notification texts in a local SQLite table and reads or clears them. The helper
 * creates the NotificationHistory table on first open. saveNotification inserts one row,
 * getNotificationHistory returns every row as a map, and clearHistory deletes all rows.
 */
package com.lanbefen.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationHistoryDb extends SQLiteOpenHelper {

    public static final String Db_Name = "FCMNotification.db";
    /**
     * Raising this version triggers onUpgrade, which drops the table and loses all stored history.
     */
    public static final int Db_Version = 1;

    public NotificationHistoryDb(Context context) {
        super(context, Db_Name, null, Db_Version);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLite assigns HistoryID on insert; DOC and NotificationMessage have no NOT NULL
        // constraint, so null values are stored.
        sqLiteDatabase.execSQL("Create table if not exists NotificationHistory (HistoryID INTEGER PRIMARY KEY AUTOINCREMENT, DOC TEXT, NotificationMessage TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS NotificationHistory");
        onCreate(sqLiteDatabase);
    }

    public boolean saveNotification(String doc, String notificationMessage) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        contentValues.put("DOC", doc);
        contentValues.put("NotificationMessage", notificationMessage);


        long result = db.insert("NotificationHistory", null, contentValues);
        boolean status = result != -1; // insert returns -1 on failure

        return status;

    }


    public ArrayList<HashMap> getNotificationHistory() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        ArrayList<HashMap> arrayList = new ArrayList<>();
        // There is no ORDER BY, so the row order is whatever SQLite returns; HistoryID is selected
        // but not copied into the maps.
        Cursor notificationCursor = sqLiteDatabase.rawQuery("SELECT HistoryID, DOC, NotificationMessage FROM NotificationHistory", null);

        while (notificationCursor.moveToNext()) {
            // Each row becomes a map with exactly two keys, DOC and NotificationMessage; an empty
            // table yields an empty list.
            HashMap notification = new HashMap();

            notification.put("DOC",notificationCursor.getString(notificationCursor.getColumnIndex("DOC")));
            notification.put("NotificationMessage",notificationCursor.getString(notificationCursor.getColumnIndex("NotificationMessage")));

            arrayList.add(notification);
        }

        return arrayList;
    }


    public int clearHistory() {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // A null where clause deletes every row and returns the count. The database is then
        // closed, and the next getWritableDatabase call opens it again.
        int rowDeleted = sqLiteDatabase.delete("NotificationHistory", null, null);
        sqLiteDatabase.close();
        return rowDeleted;
    }



}

/*
 * Tells whether a mobile or Wi-Fi connection is up, using the same test as
 * ConnectivityChecker.isConnected. It reads each type's state from the connectivity service.
 */
package com.lanbefen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {

    public boolean isNetworkAvailable(Context context) {
        boolean conn = false;
        if (context != null) {
            ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Devices without a given radio (e.g. Wi-Fi only tablets) return no info for it
            NetworkInfo mobileInfo = connMgr.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
            NetworkInfo wifiInfo = connMgr.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();

            // A single CONNECTED type makes the result true. A null context, a missing radio, or a
            // connecting or disconnected state all give false.
            if (mobile == NetworkInfo.State.CONNECTED
                    || wifi == NetworkInfo.State.CONNECTED) {
                conn = true;
            }
        }
        return conn;
    }
}

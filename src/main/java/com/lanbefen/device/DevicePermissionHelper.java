/*
 * Checks runtime permissions and, once READ_PHONE_STATE is granted, stores a device identifier in
 * the shared static UserSession.deviceId. checkPermissions is the entry point: it either calls
 * loadDeviceId straight away or asks the activity for permissions with request code 0, and nothing
 * in this class reacts to the user's answer. loadDeviceId picks its source by Android version and
 * falls back to a number-plus-ANDROID_ID string when that source returns null.
 */
package com.lanbefen.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanbefen.userContent.UserSession;

/**
 * Gathers a device identifier into UserSession.deviceId, asking for permissions first when needed.
 */
public class DevicePermissionHelper {
    /**
     * Must be an Activity whenever requestPermissions runs, because it is cast to Activity there.
     */
    private Context context;

    public DevicePermissionHelper(Context context) {
        this.context = context;
    }

    private void requestPermissions() {
        // The cast throws ClassCastException for a non-Activity context. Six permissions are
        // requested, but checkPermissions tests only three, so location and read-storage are never
        // required before loading.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                "android.permission.READ_PHONE_STATE",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
        }, 0);
    }

    /**
     * Loads the identifier only when all three permissions are granted; otherwise it asks for the
     * full permission set again.
     */
    public void checkPermissions() {
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            loadDeviceId();
        } else requestPermissions();
    }

    /**
     * Silences lint about permission-guarded and hardware-id calls; the READ_PHONE_STATE check
     * below is the only runtime guard.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public void loadDeviceId() {
        try {
            // Without READ_PHONE_STATE nothing runs, and deviceId keeps whatever value it had.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                // Built in every branch and used only when the chosen identifier comes back null.
                String simNo = "";
                // On Android Q and above the identifier is always ANDROID_ID; the branches below
                // cover P and older.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String simID = "";
                    try {
                        // Appending "" turns a null number into the text "null", so simNo becomes,
                        // for example, "null#<android id>".
                        simNo = tManager.getLine1Number() + "";
                        simID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        simNo = simNo + "#" + simID;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If reading the number throws, for example with a SecurityException,
                        // simNo falls back to the bare ANDROID_ID.
                        simNo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    UserSession.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String simID = "";
                    try {
                        simNo = tManager.getLine1Number() + "";
                        simID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        simNo = simNo + "#" + simID;
                    } catch (Exception e) {
                        e.printStackTrace();
                        simNo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    // Prefers the IMEI and otherwise uses Build.getSerial(); getImei is called
                    // twice.
                    UserSession.deviceId = tManager.getImei() != null ? tManager.getImei() : Build.getSerial();
                } else {
                    TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    String simID = "";
                    try {
                        simNo = tManager.getLine1Number() + "";
                        simID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                        simNo = simNo + "#" + simID;
                    } catch (Exception e) {
                        e.printStackTrace();
                        simNo = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                    // Before P, prefers getDeviceId and otherwise uses Build.ID.
                    UserSession.deviceId = tManager.getDeviceId() != null ? tManager.getDeviceId() : Build.ID;
                }
                // Only a null result is replaced; an empty string is kept as the identifier.
                if (UserSession.deviceId == null) {
                    UserSession.deviceId = simNo;
                }
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                String serial = UserSession.deviceId;
            }
        } catch (Exception e) {
            // Any failure leaves UserSession.deviceId unchanged.
            e.printStackTrace();
        }
    }
}

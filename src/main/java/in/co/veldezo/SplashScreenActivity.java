/*
 * Shows the splash layout, starts crash reporting, opens the login preferences and copies the
 * stored FCM token into UserSession, then starts a background thread that opens LoginActivity
 * after about two seconds.
 */
package in.co.veldezo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.userContent.UserSession;

import io.fabric.sdk.android.Fabric;

public class SplashScreenActivity extends AppCompatActivity
{
    /**
     * Public and static, so other classes can reach the loginPrefs file opened in onCreate; it
     * stays null until onCreate runs.
     */
    public static SharedPreferences loginPrefs;

    protected boolean shouldWait = true;
    protected int splashDurationMillis = 2000;
    Context context=this;

    private void loadFcmToken() {
        SharedPreferences prefs=getSharedPreferences("ah_firebase",MODE_PRIVATE);
        // When the ah_firebase file has no FCMToken entry, UserSession.fcmToken becomes the string
        // "1".
        UserSession.fcmToken=prefs.getString("FCMToken","1");
    }

    // Waits for the splash duration, then opens the login screen.
    private void startSplashTimer(){
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    try {
                        // Sleeps in 500 ms steps. With shouldWait true and a 2000 ms duration,
                        // waited goes 0, 500, 1000, 1500, 2000, so four sleeps pass. Clearing
                        // shouldWait ends the loop early.
                        while (shouldWait && (waited < splashDurationMillis)) {
                            sleep(500);
                            if (shouldWait) waited += 500;
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                } finally {
                    Intent mainIntent = new Intent(context, LoginActivity.class);
                    startActivity(mainIntent);
                }
            }
        };
        thread.start();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash_screen);
        loginPrefs = getSharedPreferences("loginPrefs", MODE_PRIVATE);
        loginPrefs.getBoolean("saveLogin", false);
        loginPrefs.getBoolean("logoutStatus", false);
        loginPrefs.edit();
        loadFcmToken();
        startSplashTimer();
    }
}

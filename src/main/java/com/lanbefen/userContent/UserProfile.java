/*
 * Fills the profile screen from the static UserSession fields once in onCreate, so values changed
 * later are not shown until the activity is created again.
 */
package com.lanbefen.userContent;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import in.co.veldezo.R;

/**
 * Shows the signed-in user's details as the session holds them after login.
 */
public class UserProfile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null. String fields that are still unset print as "null" through concatenation, and
        // balances not yet refreshed keep their 0.0 start and show as "0.00".
        setContentView(R.layout.activity_user_profile);

        ((TextView) findViewById(R.id.txtProfileName)).setText("Name : " + UserSession.userName);
        ((TextView) findViewById(R.id.txtProfileType)).setText("User type : " + UserSession.userType);
        ((TextView) findViewById(R.id.txtProfileMobile)).setText("Mobile : " + UserSession.mobileNumber);
        ((TextView) findViewById(R.id.txtProfileEmail)).setText("Email : " + UserSession.emailId);
        ((TextView) findViewById(R.id.txtProfileParent)).setText("Parent : " + UserSession.parentName);
        ((TextView) findViewById(R.id.txtProfileBalance)).setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH"
                + "\n" + "\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
    }
}

package com.lanbefen.login;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lanbefen.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        server();
    }

    @Test
    public void retailerSignsInToTheRetailerDashboardWithServerBalances() {
        LoginActivity login = loginScreen();
        signIn(login, "retailer", "retail@123");
        HomeActivity home = next(login, HomeActivity.class);
        TextView balance = home.findViewById(R.id.txtToolbarBalance);
        waitUntil("the balance", () -> balance.getText().toString().contains("5000"));
        assertTrue(text(home.findViewById(R.id.txtToolbarDMRBalance)).contains("3000"));
        assertTrue(home.findViewById(R.id.txtMobileRecharge) != null);
    }
}

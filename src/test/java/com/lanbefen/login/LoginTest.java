/*
 * Covers signing in: each user type landing on its dashboard, and refusal of empty fields, a wrong
 * password and a reply without a user type. It also covers the remember-me choice, the OTP step,
 * forgotten passwords, and the home screen's balances, ticker, refresh on resume, drawer and
 * logout. Every test begins from a fresh stub server. Remember-me is checked by opening further
 * login screens within the same test.
 */
package com.lanbefen.login;

import static android.os.Looper.getMainLooper;
import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.userContent.Messages;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    @Test
    public void eachRoleSignsInToItsDashboard() {
        // user, password, page title and dashboard (none for the roles HomeActivity gives no page)
        String[][] users = {
                {"retailer", "retail@123", "Recharge RetailerDashboardFragment"},
                {"admin", "admin@123", "Home DashboardFragment"},
                {"distributor", "dist@123", "Home DashboardFragment"},
                {"masterdist", "master@123", "Balance Tx. DashboardFragment"},
                {"superdist", "super@123", "Balance Tx. DashboardFragment"},
                {"subadmin", "sub@123", ""}, {"whitelabel", "white@123", ""}, {"apiuser", "api@123", ""}};
        // Each user signs in from a new login screen, and that login screen must be finishing once
        // home starts.
        for (String[] user : users) {
            LoginActivity login = loginScreen();
            signIn(login, user[0], user[1]);
            HomeActivity home = next(login, HomeActivity.class);
            assertTrue(login.isFinishing());
            ViewPager pager = home.findViewById(R.id.viewpager);
            // Users with an empty third entry get a pager with no pages, so there is no fragment
            // to check.
            if (user[2].isEmpty()) {
                assertEquals(user[0], 0, pager.getAdapter().getCount());
                continue;
            }
            waitUntil("the dashboard", () -> !home.getSupportFragmentManager().getFragments().isEmpty());
            Fragment page = home.getSupportFragmentManager().getFragments().get(0);
            // The expected text joins the first page's title and the first fragment's class name.
            // The user name is the assertion message, so a failing role is named.
            assertEquals(user[0], user[2], pager.getAdapter().getPageTitle(0) + " " + page.getClass().getSimpleName());
            // Of the rows, only admin, distributor, masterdist and superdist have a space before
            // DashboardFragment. The retailer's RetailerDashboardFragment does not, so its tile is
            // not checked.
            if (user[2].endsWith(" DashboardFragment")) {
                // the admin keeps the complaint report tile; distributors lose it
                assertEquals(user[0], user[0].equals("admin") ? View.VISIBLE : View.GONE,
                        home.findViewById(R.id.txtComplaintReport).getVisibility());
            }
        }
    }

    @Test
    public void signInRefusesEmptyFieldsAndAWrongPassword() {
        LoginActivity login = loginScreen();
        signIn(login, "", "retail@123");
        // Each empty field is reported as an error on that field, not as an alert, and a wrong
        // password leaves the login screen open.
        assertEquals("Please enter username", ((EditText) login.findViewById(R.id.editUserName)).getError());
        signIn(login, "retailer", "");
        assertEquals("Please enter password", ((EditText) login.findViewById(R.id.editPassword)).getError());
        signIn(login, "retailer", "wrong");
        assertEquals(Messages.invalidLoginMessage, alertMessage());
        assertFalse(login.isFinishing());
        // Clearing the retailer's user type on the server makes an otherwise valid sign-in reply
        // unusable, and the screen reports it as a wrong response.
        server.state().user(5).userType = null;
        signIn(login, "retailer", "retail@123");
        alertWith(Messages.wrongResponseMessage);
    }

    @Test
    public void rememberMeKeepsNameAndPasswordForTheNextStart() {
        LoginActivity login = loginScreen();
        // Ticking the box before signing in stores the name and password, so the next login screen
        // starts with both filled and the box ticked.
        click(login.findViewById(R.id.checkBox));
        signIn(login, "retailer", "retail@123");
        LoginActivity again = loginScreen();
        assertEquals("retailer", text(again.findViewById(R.id.editUserName)));
        assertEquals("retail@123", text(again.findViewById(R.id.editPassword)));
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());
        // Unticking and signing in again clears what was stored, so a third screen opens with an
        // empty name.
        click(again.findViewById(R.id.checkBox));
        signIn(again, "retailer", "retail@123");
        assertEquals("", text(loginScreen().findViewById(R.id.editUserName)));
    }

    @Test
    public void otpSignInRefusesEmptyAndWrongOtpThenSignsIn() {
        LoginActivity login = loginScreen();
        // retailer2 is not taken straight home; a dialog with an OTP field appears first.
        signIn(login, "retailer2", "retail2@123");
        Dialog otp = dialogWith(R.id.edtOTP);
        click(otp.findViewById(R.id.btn_dialog));
        assertEquals("Please enter OTP here", alertMessage());
        // Each alert is dismissed so the next alertMessage reads the new one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(otp.findViewById(R.id.edtOTP), "111111");
        click(otp.findViewById(R.id.btn_dialog));
        assertEquals("Invalid OTP", alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The OTP the stub server issued for retailer2's mobile is read back and typed in.
        type(otp.findViewById(R.id.edtOTP), server.lastOtp("9000000006"));
        click(otp.findViewById(R.id.btn_dialog));
        HomeActivity home = next(login, HomeActivity.class);
        assertFalse(otp.isShowing());
        // The OTP dialog closes, and the drawer header joins the user name and type in
        // parentheses.
        assertEquals("retailer2(Retailer)", text(home.findViewById(R.id.txtHeaderDetails)));
    }

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.txtForgotPass));
        Dialog popup = dialogWith(R.id.editMobileNo);
        EditText mobile = popup.findViewById(R.id.editMobileNo);
        // A four-digit number is refused on the field itself without closing the popup.
        type(mobile, "9000");
        click(popup.findViewById(R.id.btn_forget));
        assertEquals("Please enter valid mobile number", mobile.getError());
        type(mobile, "9000000005");
        click(popup.findViewById(R.id.btn_forget));
        assertFalse(popup.isShowing());
        // The popup closes, and a confirmation dialog, recognised by its no button, must be
        // accepted before the answer appears.
        click(dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog));
        assertTrue(alertMessage().startsWith("Your password has been sent"));
        // The server's message to the registered number carries the current password.
        assertTrue(server.lastMessage("9000000005").contains("retail@123"));

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(login.findViewById(R.id.txtForgotPass));
        popup = dialogWith(R.id.editMobileNo);
        type(popup.findViewById(R.id.editMobileNo), "9999999999");
        click(popup.findViewById(R.id.btn_forget));
        click(dialogWith(R.id.btnNo).findViewById(R.id.btn_dialog));
        assertEquals("Mobile number is not registered", alertMessage());
    }

    @Test
    public void homeShowsServerBalancesAndNotificationOpensDrawerAndLogsOut() {
        LoginActivity login = loginScreen();
        signIn(login, "retailer", "retail@123");
        // Polls the login screen's started intents and passes over any without a component, so the
        // wait ends on the explicit intent for the home screen.
        Intent intent = waitFor("home", () -> {
            Intent started = shadowOf(login).getNextStartedActivity();
            return started != null && started.getComponent() == null ? null : started;
        });
        // The home activity is built by hand from that intent so the test can drive its pause and
        // resume.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        HomeActivity home = screen.get();
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        TextView toolbarBalance = home.findViewById(R.id.txtToolbarBalance);
        // Both the toolbar and the drawer header show the server's recharge and DMR balances.
        waitUntil("the balances", () -> text(toolbarBalance).equals("RCH BAL :\u20B9 5000.0"));
        assertEquals("DMR BAL :\u20B9 3000.0", text(home.findViewById(R.id.txtToolbarDMRBalance)));
        assertEquals("RCH BAL :\u20B9 5000.0", text(header.findViewById(R.id.txtHeaderBalance)));
        assertEquals("DMR BAL :\u20B9 3000.0", text(header.findViewById(R.id.txtHeaderDmrBalance)));
        String latest = "Retailers: earn up to 3% commission on every prepaid recharge.";
        // The ticker shows the latest message twice, joined without a separator.
        waitUntil("the ticker", () -> text(home.findViewById(R.id.txtNotification)).equals(latest + latest));

        // the refresh asked for by the first resume, then a return to the screen refreshes again
        toolbarBalance.setText("");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the first refresh", () -> text(toolbarBalance).contains("5000.0"));
        // The server balance changes to 4321 before the return to the screen. Right after resume
        // the label still shows 5000.0, and the new figure arrives only once the looper has
        // advanced two seconds.
        server.state().user(5).currentBalance = 4321;
        screen.pause().resume().postResume();
        shadowOf(getMainLooper()).idle();
        assertTrue(text(toolbarBalance).contains("5000.0"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the refreshed balance", () -> text(header.findViewById(R.id.txtHeaderBalance)).contains("4321.0"));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // The drawer toggle is found by scanning the toolbar's children for an image button.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                click(toolbar.getChildAt(i)); // the drawer button
            }
        }
        waitUntil("the drawer", () -> {
            // Each poll advances the looper 50 ms so the drawer's slide progresses until it
            // reports open.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll(); // the slide's frames (nothing draws here)
            return drawer.isDrawerOpen(Gravity.START);
        });

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // The logout item asks for confirmation in a dialog with a cancel button. Accepting
        // finishes home and starts the launcher's home screen.
        Dialog ask = dialogWith(R.id.btncancel);
        assertTrue(text(ask.findViewById(R.id.text_dialog)).contains("Are you sure to Logout?"));
        click(ask.findViewById(R.id.btn_dialog));
        Intent left = shadowOf(home).getNextStartedActivity();
        assertTrue(left.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }
}

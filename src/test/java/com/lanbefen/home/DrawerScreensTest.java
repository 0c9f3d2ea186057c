/*
 * Walks through the screens reached from the home screen's navigation drawer. Each test signs in
 * as a stub-server user, then checks what the screen shows and what it changes on the server. The
 * static recharge helper seeds recharges without the recharge screen by building the encrypted
 * request and key data that screen sends and opening the URL directly. The tests cover the home
 * fragment's transaction list and balance refresh, the receipt's image save, profile and bank
 * screens, password and mobile changes, help and logout.
 */
package com.lanbefen.home;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.HelpActivity;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.fragment.HomeFragment;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;
import com.lanbefen.userContent.*;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    StubServer server;
    /**
     * Set by signedIn, so tests that open a second drawer item keep using the same home activity.
     */
    HomeActivity home;

    @Before
    public void setUp() {
        server = server();
    }

    /**
     * Signs in from a fresh login screen and stores the started home activity in the field as well
     * as returning it.
     */
    private HomeActivity signedIn(String user, String password) {
        LoginActivity login = loginScreen();
        signIn(login, user, password);
        return home = next(login, HomeActivity.class);
    }

    /**
     * Signs in, taps the drawer item, then returns the activity that tap started from home.
     */
    private <T extends android.app.Activity> T open(String user, String password, int item, Class<T> screen) {
        drawer(signedIn(user, password), item);
        return next(home, screen);
    }

    /** A prepaid recharge by the signed-in user, sent to the server as the recharge screen sends it. */
    public static void recharge(String number, int amount) throws Exception {
        // The request is JSON carrying the operator, amount, consumer number, service and pin
        // fields, AES-encrypted and then URL-encoded. The Keydata parameter carries a separately
        // built encrypted payload. Opening and closing the stream is enough for the server to
        // record the recharge.
        String request = new JSONObject().put("OperatorId", "2").put("Amount", "" + amount).put("ConsumerNo", number)
                .put("ServiceID", "1").put("RechargePin", "1234").toString();
        new URL(ApiUrls.API_BASE_URL + "AndroidRecharge.ASMX/Recharge?Request=" + URLEncoder.encode(new AesCipher().encrypt(request), "UTF-8")
                + "&Keydata=" + URLEncoder.encode(new EncryptedPayloadBuilder().buildEncryptedPayload(), "UTF-8")).openStream().close();
    }

    /**
     * Waits until the list has an adapter and a laid-out holder at position 0. Before data arrives
     * the adapter is null, so the null check keeps the wait polling instead of throwing.
     */
    private View firstRow(HomeFragment screen) {
        RecyclerView list = screen.findViewById(R.id.listView);
        return waitFor("a transaction row", () -> list.getAdapter() == null ? null : list.findViewHolderForAdapterPosition(0)).itemView;
    }

    @Test
    public void homeScreenShowsBalanceAndLastTransactionsAndRefreshes() throws Exception {
        HomeFragment empty = open("retailer", "retail@123", R.id.nav_home, HomeFragment.class);
        waitUntil("the balance", () -> text(empty.findViewById(R.id.txtAvailableBal)).startsWith("RCH : 5000.0 /-"));
        // With no recharges yet, the list is left without an adapter rather than with an empty
        // one.
        assertNull(((RecyclerView) empty.findViewById(R.id.listView)).getAdapter());
        recharge("9876543210", 100);
        recharge("9876543211", 200);
        // The older of the two recharges is marked failed on the server before the list is loaded
        // again. The first row is the newest (9876543211), so it stays a success.
        server.state().recharges.get(0).status = "FAILURE";
        drawer(home, R.id.nav_home);
        HomeFragment screen = next(home, HomeFragment.class);
        View row = firstRow(screen);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount());
        // The mobile number is shown with a leading space. A successful row colours both the
        // amount text and the status background with the newgreen colour.
        assertEquals(" 9876543211", text(row.findViewById(R.id.txtMobileNumber)));
        assertEquals("SUCCESS", text(row.findViewById(R.id.txtStatus)));
        int green = screen.getResources().getColor(R.color.newgreen);
        assertEquals(green, ((TextView) row.findViewById(R.id.txtAmount)).getCurrentTextColor());
        assertEquals(green, ((GradientDrawable) row.findViewById(R.id.txtStatus).getBackground()).getColor().getDefaultColor());
        assertStatusRows(screen.findViewById(R.id.listView), 2);

        TextView balance = screen.findViewById(R.id.txtAvailableBal);
        // The expected text is built from the server's current balance after the two recharges,
        // not from a fixed number.
        String shown = "RCH : " + server.state().user(5).currentBalance;
        waitUntil("the screen's balance", () -> text(balance).startsWith(shown));
        recharge("9876543212", 300);
        click(screen.findViewById(R.id.imageRefresh));
        // Refresh first blanks the label with a placeholder; the new balance only appears after
        // the main looper is advanced two seconds.
        assertTrue(text(balance).contains("__.__"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String expected = "RCH : " + server.state().user(5).currentBalance;
        waitUntil("the new balance", () -> text(balance).startsWith(expected));
    }

    @Test
    public void successRowOpensItsReceiptWhichSavesAnImage() throws Exception {
        signedIn("retailer", "retail@123");
        recharge("9876543210", 150);
        drawer(home, R.id.nav_home);
        HomeFragment screen = next(home, HomeFragment.class);
        click(firstRow(screen).findViewById(R.id.imgShareImage));
        RechargeReceiptActivity receipt = next(screen, RechargeReceiptActivity.class);
        assertEquals("9876543210", text(receipt.findViewById(R.id.txtConsumerNumber)));
        assertEquals("150.0", text(receipt.findViewById(R.id.txtAmount)));
        assertEquals("AIRTEL", text(receipt.findViewById(R.id.txtOperator)));
        assertEquals("SUCCESS", text(receipt.findViewById(R.id.txtRechargeStatus)));

        // Moving the external storage directory aside makes the save fail, and the toast plus the
        // still-visible button show the failure was handled. The directory must be renamed back
        // before the second save.
        File storage = Environment.getExternalStorageDirectory(), away = new File(storage.getPath() + "-away");
        assertTrue(storage.renameTo(away));
        click(receipt.findViewById(R.id.btnSavePdf));
        assertEquals(Messages.somethingWrongMessage, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.btnSavePdf).getVisibility());
        assertTrue(away.renameTo(storage));
        click(receipt.findViewById(R.id.btnSavePdf));
        // A successful save starts a view intent on a non-empty image file written directly into
        // external storage, with a name beginning RechargeReceipt(.
        Intent view = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File image = new File(view.getData().getPath());
        assertEquals(Environment.getExternalStorageDirectory(), image.getParentFile());
        assertTrue(image.getName().startsWith("RechargeReceipt(") && image.length() > 0);
    }

    @Test
    public void profileAndBankAccountsShowTheSignedInUser() {
        // The distributor's profile shows its mobile and type; the bank accounts screen is then
        // opened from the same home activity.
        UserProfile profile = open("distributor", "dist@123", R.id.nav_myProfile, UserProfile.class);
        assertEquals("Mobile : 9000000004", text(profile.findViewById(R.id.txtProfileMobile)));
        assertEquals("User type : Distributor", text(profile.findViewById(R.id.txtProfileType)));
        drawer(home, R.id.nav_bankAccounts);
        BankDetails bank = next(home, BankDetails.class);
        assertNotNull(bank.findViewById(R.id.txtIFSCode2));
    }

    @Test
    public void changePasswordValidatesConfirmsAndSignsInWithTheNewPassword() {
        ChangePasswordActivity screen = open("retailer", "retail@123", R.id.nav_changePassword, ChangePasswordActivity.class);
        // Submitting empty fields sets an error on the old password field.
        click(screen.findViewById(R.id.btnChange));
        assertNotNull(((TextView) screen.findViewById(R.id.editOldPassword)).getError());
        type(screen.findViewById(R.id.editOldPassword), "retail@123");
        type(screen.findViewById(R.id.editNewPassword), "fresh@456");
        // A confirmation that differs by one character is refused with an alert before any dialog
        // appears.
        type(screen.findViewById(R.id.editConfirmPassword), "fresh@457");
        click(screen.findViewById(R.id.btnChange));
        assertEquals("New and confirmation passwords should be same", alertMessage());
        type(screen.findViewById(R.id.editConfirmPassword), "fresh@456");
        click(screen.findViewById(R.id.btnChange));
        // The first dialog asks to confirm the change, and the same dialog then shows the server's
        // result. Its button leads back to the login screen.
        click(dialog().findViewById(R.id.btn_dialog));
        waitUntil("the result", () -> text(dialog().findViewById(R.id.text_dialog)).equals("Password changed successfully"));
        click(dialog().findViewById(R.id.btn_dialog));
        LoginActivity login = next(screen, LoginActivity.class);
        // After the change the old password is refused, and only the new one reaches the home
        // screen.
        signIn(login, "retailer", "retail@123");
        alertWith(Messages.invalidLoginMessage);
        signIn(login, "retailer", "fresh@456");
        next(login, HomeActivity.class);
    }

    @Test
    public void changeMobileNumberValidatesAndChangesItOnTheServer() {
        ChangeMobileNumberActivity screen = open("retailer", "retail@123", R.id.nav_changeNumber, ChangeMobileNumberActivity.class);
        // The old number field is filled from the signed-in retailer's mobile.
        assertEquals("9000000005", text(screen.findViewById(R.id.editOldMobilNo)));
        type(screen.findViewById(R.id.editNewMobilNo), "98765");
        click(screen.findViewById(R.id.btnChange));
        assertTrue(alertMessage().contains("valid new mobile number"));
        // Each case gives the new number, the confirmation and the expected message. The mismatch
        // is refused before any dialog, 9000000006 already belongs to retailer2, and only the last
        // case changes the stored number.
        for (String[] change : new String[][] {{"9123456789", "9123456788", "New and confirm mobile number should be same"},
                {"9000000006", "9000000006", "Mobile number is already registered"},
                {"9123456789", "9123456789", "Mobile number changed successfully"}}) {
            type(screen.findViewById(R.id.editNewMobilNo), change[0]);
            type(screen.findViewById(R.id.editConfirmMobilNo), change[1]);
            click(screen.findViewById(R.id.btnChange));
            // Matching numbers first bring up a confirmation dialog, which must be accepted before
            // the server's answer appears.
            if (change[0].equals(change[1])) {
                click(dialog().findViewById(R.id.btn_dialog));
            }
            waitUntil(change[2], () -> alertMessage().equals(change[2]));
        }
        assertEquals("9123456789", server.state().user(5).mobileNumber);
    }

    @Test
    public void helpShowsBalancesAndUpReturns() {
        HelpActivity help = open("retailer", "retail@123", R.id.nav_help, HelpActivity.class);
        // The toolbar label joins the recharge and DMT balances on two lines.
        assertEquals("\u20B9 5000.00 :  RCH\n\u20B9 3000.00 : DMT", text(help.findViewById(R.id.txtToolbarBalance)));
        // Selecting the up item finishes the help screen.
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void logoutFromDrawerAndBackAsksAndLeaves() {
        signedIn("retailer", "retail@123");
        drawer(home, R.id.nav_logout);
        // Cancel keeps the home screen. Back then asks the same question, and accepting it
        // finishes home and starts the launcher's home screen.
        click(dialog().findViewById(R.id.btncancel));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(dialog().findViewById(R.id.btn_dialog));
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}

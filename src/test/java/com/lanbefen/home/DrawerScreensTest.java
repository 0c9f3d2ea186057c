package com.lanbefen.home;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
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
import com.lanbefen.userContent.ApiUrls;
import com.lanbefen.userContent.BankDetails;
import com.lanbefen.userContent.UserProfile;

import java.io.File;
import java.net.URL;
import java.time.Duration;
import java.net.URLEncoder;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    StubServer server;
    HomeActivity home;

    @Before
    public void setUp() {
        server = server();
    }

    private HomeActivity signInAs(String user, String password) {
        LoginActivity login = loginScreen();
        signIn(login, user, password);
        return home = next(login, HomeActivity.class);
    }

    /** A recharge made by the signed-in user through the server's recharge request, as the recharge screen sends it. */
    public static void recharge(String number, int amount) throws Exception {
        String request = new JSONObject().put("OperatorId", "2").put("Amount", "" + amount).put("ConsumerNo", number)
                .put("ServiceID", "1").put("RechargePin", "1234").toString();
        new URL(ApiUrls.API_BASE_URL + "AndroidRecharge.ASMX/Recharge?Request=" + URLEncoder.encode(new AesCipher().encrypt(request), "UTF-8")
                + "&Keydata=" + URLEncoder.encode(new EncryptedPayloadBuilder().buildEncryptedPayload(), "UTF-8")).openStream().close();
    }

    private RecyclerView.ViewHolder firstRow(RecyclerView list) {
        return waitFor("a transaction row", () -> list.getAdapter() == null ? null : list.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void homeScreenShowsBalanceAndLastTransactionsAndRefreshes() throws Exception {
        signInAs("retailer", "retail@123");
        recharge("9876543210", 100);
        recharge("9876543211", 200);
        drawer(home, R.id.nav_home);
        HomeFragment screen = next(home, HomeFragment.class);
        TextView balance = screen.findViewById(R.id.txtAvailableBal);
        waitUntil("the balance", () -> text(balance).contains("RCH : 4"));
        RecyclerView list = screen.findViewById(R.id.listView);
        RecyclerView.ViewHolder row = firstRow(list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(" 9876543211", text(row.itemView.findViewById(R.id.txtMobileNumber)));
        assertEquals("SUCCESS", text(row.itemView.findViewById(R.id.txtStatus)));
        int green = screen.getResources().getColor(R.color.newgreen);
        assertEquals(green, ((TextView) row.itemView.findViewById(R.id.txtAmount)).getCurrentTextColor());
        assertEquals(green, ((GradientDrawable) row.itemView.findViewById(R.id.txtStatus).getBackground()).getColor().getDefaultColor());

        recharge("9876543212", 300);
        click(screen.findViewById(R.id.imageRefresh));
        assertTrue(text(balance).contains("__.__"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String expected = "RCH : " + server.state().user(5).currentBalance;
        waitUntil("the new balance", () -> text(balance).startsWith(expected));
    }

    @Test
    public void successRowOpensItsReceiptWhichSavesAnImage() throws Exception {
        signInAs("retailer", "retail@123");
        recharge("9876543210", 150);
        drawer(home, R.id.nav_home);
        HomeFragment screen = next(home, HomeFragment.class);
        RecyclerView.ViewHolder row = firstRow(screen.findViewById(R.id.listView));
        click(row.itemView.findViewById(R.id.imgShareImage));
        RechargeReceiptActivity receipt = next(screen, RechargeReceiptActivity.class);
        assertEquals("9876543210", text(receipt.findViewById(R.id.txtConsumerNumber)));
        assertEquals("150.0", text(receipt.findViewById(R.id.txtAmount)));
        assertEquals("AIRTEL", text(receipt.findViewById(R.id.txtOperator)));
        assertEquals("SUCCESS", text(receipt.findViewById(R.id.txtRechargeStatus)));

        click(receipt.findViewById(R.id.btnSavePdf));
        Intent view = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File image = new File(view.getData().getPath());
        assertEquals(Environment.getExternalStorageDirectory(), image.getParentFile());
        assertTrue(image.getName().startsWith("RechargeReceipt(") && image.length() > 0);
    }

    @Test
    public void profileAndBankAccountsShowTheSignedInUser() {
        signInAs("distributor", "dist@123");
        drawer(home, R.id.nav_myProfile);
        UserProfile profile = next(home, UserProfile.class);
        assertEquals("Mobile : 9000000004", text(profile.findViewById(R.id.txtProfileMobile)));
        assertTrue(text(profile.findViewById(R.id.txtProfileType)).contains("Distributor"));
        drawer(home, R.id.nav_bankAccounts);
        BankDetails bank = next(home, BankDetails.class);
        assertNotNull(bank.findViewById(R.id.txtAccountNo1));
    }

    @Test
    public void changePasswordValidatesConfirmsAndSignsInWithTheNewPassword() {
        signInAs("retailer", "retail@123");
        drawer(home, R.id.nav_changePassword);
        ChangePasswordActivity screen = next(home, ChangePasswordActivity.class);
        click(screen.findViewById(R.id.btnChange));
        assertNotNull(((TextView) screen.findViewById(R.id.editOldPassword)).getError());
        type(screen.findViewById(R.id.editOldPassword), "retail@123");
        type(screen.findViewById(R.id.editNewPassword), "fresh@456");
        type(screen.findViewById(R.id.editConfirmPassword), "fresh@457");
        click(screen.findViewById(R.id.btnChange));
        assertEquals("New and confirmation passwords should be same", alertMessage());
        type(screen.findViewById(R.id.editConfirmPassword), "fresh@456");
        click(screen.findViewById(R.id.btnChange));
        click(dialog().findViewById(R.id.btn_dialog));
        click(waitFor("the result", () -> dialog().findViewById(R.id.text_dialog) != null && text(dialog().findViewById(R.id.text_dialog)).contains("changed") ? dialog() : null).findViewById(R.id.btn_dialog));
        LoginActivity login = next(screen, LoginActivity.class);
        assertEquals("fresh@456", server.state().user(5).password);
        signIn(login, "retailer", "retail@123");
        assertEquals(com.lanbefen.userContent.Messages.invalidLoginMessage, alertMessage());
        signIn(login, "retailer", "fresh@456");
        next(login, HomeActivity.class);
    }

    @Test
    public void changeMobileNumberValidatesAndChangesItOnTheServer() {
        signInAs("retailer", "retail@123");
        drawer(home, R.id.nav_changeNumber);
        ChangeMobileNumberActivity screen = next(home, ChangeMobileNumberActivity.class);
        assertEquals("9000000005", text(screen.findViewById(R.id.editOldMobilNo)));
        type(screen.findViewById(R.id.editNewMobilNo), "98765");
        click(screen.findViewById(R.id.btnChange));
        assertTrue(alertMessage().contains("valid new mobile number"));
        type(screen.findViewById(R.id.editNewMobilNo), "9000000006");
        type(screen.findViewById(R.id.editConfirmMobilNo), "9000000006");
        click(screen.findViewById(R.id.btnChange));
        click(dialog().findViewById(R.id.btn_dialog));
        waitUntil("the failure", () -> alertMessage().equals("Mobile number is already registered"));
        type(screen.findViewById(R.id.editNewMobilNo), "9123456789");
        type(screen.findViewById(R.id.editConfirmMobilNo), "9123456789");
        click(screen.findViewById(R.id.btnChange));
        click(dialog().findViewById(R.id.btn_dialog));
        waitUntil("the success", () -> alertMessage().equals("Mobile number changed successfully"));
        assertEquals("9123456789", server.state().user(5).mobileNumber);
    }

    @Test
    public void helpShowsBalancesAndUpReturns() {
        signInAs("retailer", "retail@123");
        drawer(home, R.id.nav_help);
        HelpActivity help = next(home, HelpActivity.class);
        assertTrue(text(help.findViewById(R.id.txtToolbarBalance)).contains("5000.00"));
        assertEquals("Support", text(help.findViewById(R.id.txtHeader)));
        shadowOf(help).clickMenuItem(android.R.id.home);
        assertTrue(help.isFinishing());
    }

    @Test
    public void logoutFromDrawerAndBackAsksAndLeaves() {
        signInAs("retailer", "retail@123");
        drawer(home, R.id.nav_logout);
        click(dialog().findViewById(R.id.btncancel));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        click(dialog().findViewById(R.id.btn_dialog));
        assertTrue(home.isFinishing());
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}

/*
 * Tests the recharge and bill payment screens opened from a retailer's dashboard tiles. It covers
 * form validation, the confirmation and result dialogs, the balance debited on the stub server,
 * and plan and offer pickers that hand their choice back to the form. It also covers the last
 * transactions dialog and the electricity bill fetch. The static helpers sign in and open a tile,
 * find dialogs by their text and fill the form. They also forward activity results and contact
 * picks, which Robolectric does not deliver by itself. Every test starts from a fresh server whose
 * user 5 is the retailer, with a balance of 5000.
 */
package com.lanbefen.recharge;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;
import com.lanbefen.userContent.Messages;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import in.co.veldezo.R;
import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    StubServer server;
    /**
     * The stub server's record for user 5, read directly to check the balance after each payment.
     */
    State.User retailer;

    @Before
    public void setUp() {
        server = server();
        retailer = server.state().user(5);
    }

    /** Signs the retailer in and taps a recharge tile of the dashboard. */
    static NewFragmentRechargeActivity tile(int tileId) {
        LoginActivity login = loginScreen();
        signIn(login, "retailer", "retail@123");
        HomeActivity home = next(login, HomeActivity.class);
        click(home.findViewById(tileId));
        NewFragmentRechargeActivity screen = next(home, NewFragmentRechargeActivity.class);
        // The form appears after the screen starts, so the wait holds until the recharge button
        // exists.
        waitUntil("the form", () -> screen.findViewById(R.id.btnRecharge) != null);
        return screen;
    }

    /** The showing dialog of the app whose text_dialog holds the given text. */
    static Dialog popup(String containing) {
        return waitFor("a dialog with " + containing, () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walking from the newest shown dialog back means the latest matching one wins while
            // older dialogs stay in the list. Hidden dialogs and those lacking a text_dialog view
            // are skipped.
            for (int i = shown.size() - 1; i >= 0; i--) {
                View text = shown.get(i).findViewById(R.id.text_dialog);
                if (shown.get(i).isShowing() && text != null && text(text).contains(containing)) {
                    return shown.get(i);
                }
            }
            return null;
        });
    }

    /** The showing alert's message; the alert is then closed, so a later alert is not mistaken for it. */
    static String alert() {
        String message = alertMessage();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return message;
    }

    /**
     * Sets the number, operator position and amount in that order. The spinner position is set
     * directly, and position 0 gets the select-operator refusal in these tests.
     */
    static void fill(Activity screen, String number, int operator, String amount) {
        type(screen.findViewById(R.id.editNumber), number);
        ((Spinner) screen.findViewById(R.id.spOperator)).setSelection(operator);
        type(screen.findViewById(R.id.editAmonut), amount);
    }

    static String error(Activity screen, int field) {
        // String.valueOf turns a missing error into the text null instead of throwing, so a wrong
        // expectation fails as a plain mismatch.
        return String.valueOf(((EditText) screen.findViewById(field)).getError());
    }

    /** Confirms the recharge and closes the result popup; returns the popup's text. */
    static String confirm(String number, String amount) {
        // The confirmation lists the number and amount on two lines exactly as typed, e.g. Number:
        // 9876543210 then Amount: 100. The result dialog is then found by the word successful.
        click(popup("Number: " + number + "\nAmount: " + amount).findViewById(R.id.btn_dialog));
        Dialog result = popup("successful");
        String text = text(result.findViewById(R.id.text_dialog));
        click(result.findViewById(R.id.btn_dialog));
        return text;
    }

    /** Hands the result a started screen finished with back to the screen that started it. */
    static void returnResult(Activity to, Activity from) {
        // Passes the finished screen's result code and data to the starting screen along with the
        // finished screen's own intent, then idles so the form update runs.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of a plan page of BrowsePlansActivity. */
    static ListView page(BrowsePlansActivity plans, String key) {
        return waitFor("plan page " + key, () -> {
            for (Fragment page : plans.getSupportFragmentManager().getFragments()) {
                // A page is matched by its plans argument and must already have a view; pages not
                // yet created keep the wait going.
                if (key.equals(page.getArguments().getString("plans")) && page.getView() != null) {
                    return (ListView) page.getView().findViewById(R.id.listView);
                }
            }
            return null;
        });
    }

    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Builds and binds a fresh holder for the position with view type 0, so a row can be read
        // or tapped without the list having laid it out.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static void assertBalance(Activity screen, String balance) {
        TextView label = screen.findViewById(R.id.txtToolbarBalance);
        waitUntil("balance " + balance, () -> text(label).contains(balance));
    }

    /** Taps the phone book button and picks a contact with the given number. */
    static void pickContact(Activity screen, String number) {
        // Registers the contacts provider below for the contacts authority, so the picked URI
        // resolves to it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.number = number;
        click(screen.findViewById(R.id.phnBook));
        // The pick intent is taken from the started-for-result queue and answered with a phone
        // data URI.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/1")));
    }

    /**
     * Answers every query, whatever the URI, with one row whose phone number column holds the
     * static number; the other operations change nothing.
     */
    public static class Contacts extends ContentProvider {
        /**
         * Static so pickContact can set it before the provider, created by Robolectric, is
         * queried.
         */
        static String number;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[] {number});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void prepaidRechargeChecksTheFormDebitsTheBalanceAndShowsTheServerText() {
        NewFragmentRechargeActivity screen = tile(R.id.txtMobileRecharge);
        fill(screen, "98765", 0, "");
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals("Please enter valid mobile number", error(screen, R.id.editNumber));
        // the contact picker's number keeps its last 10 digits, a shorter one all of them
        pickContact(screen, "(98) 765");
        assertEquals("98765", text(screen.findViewById(R.id.editNumber)));
        // The digits here are 919876543210, whose last ten are 9876543210.
        pickContact(screen, "+91 (987) 654-3210");
        assertEquals("9876543210", text(screen.findViewById(R.id.editNumber)));
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals("Please select operator", alert());
        // A lone dot is refused as an amount, and 6000 is refused against the balance of 5000.
        fill(screen, "9876543210", 1, ".");
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals("Please enter valid amount", error(screen, R.id.editAmonut));
        fill(screen, "9876543210", 1, "6000");
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals(Messages.insufficientBalanceMessage, alert());
        fill(screen, "9876543210", 1, "100");
        click(screen.findViewById(R.id.btnRecharge));
        // 100 leaves 4902.5, so the server debited 97.5, and operator position 1 is recorded as
        // operator id 2.
        String result = confirm("9876543210", "100");
        assertTrue(result, result.contains("Operator: AIRTEL, Amount: Rs 100.0, Transaction ID: TXN"));
        assertBalance(screen, "4902.5");
        State.Recharge recorded = server.state().recharges.get(0);
        assertEquals("SUCCESS", recorded.status);
        assertEquals(2, recorded.operatorId);
        assertEquals(4902.5, retailer.currentBalance, 0.001);
    }

    @Test
    public void dthRechargeWithItsOperatorsAndChecks() {
        NewFragmentRechargeActivity screen = tile(R.id.txtDthRecharge);
        // A two-digit number is refused as a DTH number even with an operator chosen.
        fill(screen, "12", 5, "200");
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals("Please enter valid DTH number", error(screen, R.id.editNumber));
        fill(screen, "1234567890", 0, "200");
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals("Please select operator", alert());
        fill(screen, "1234567890", 5, "200");
        click(screen.findViewById(R.id.btnRecharge));
        assertTrue(confirm("1234567890", "200").contains("Operator: TATA SKY"));
        // 200 leaves 4806.0, a debit of 194, and the recharge is recorded under service id 2.
        assertBalance(screen, "4806.0");
        assertEquals(2, server.state().recharges.get(0).serviceId);
    }

    @Test
    public void postpaidBillPaymentWithThePostpaidOperators() {
        NewFragmentRechargeActivity screen = tile(R.id.txtPostpaidBills);
        // The spaces and country code are dropped, leaving the last ten digits.
        pickContact(screen, "+91 98765 43210");
        assertEquals("9876543210", text(screen.findViewById(R.id.editNumber)));
        fill(screen, "9876543210", 1, "");
        click(screen.findViewById(R.id.btnRecharge));
        assertEquals("Please enter valid amount", error(screen, R.id.editAmonut));
        fill(screen, "9876543210", 1, "500");
        click(screen.findViewById(R.id.btnRecharge));
        assertTrue(confirm("9876543210", "500").contains("Operator: AIRTEL POSTPAID"));
        // 500 leaves 4505.0, a debit of 495.
        assertBalance(screen, "4505.0");
    }

    @Test
    public void dthCustomerInfoShowsTheSubscriberOrAsksToCheckTheNumber() {
        NewFragmentRechargeActivity screen = tile(R.id.txtDthRecharge);
        fill(screen, "1234567890", 5, "");
        click(screen.findViewById(R.id.btnMyInfo));
        // The info dialog is taken as the latest dialog that has a customer name view and is
        // showing.
        Dialog info = waitFor("customer info", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d.findViewById(R.id.txtCustomerName) != null && d.isShowing() ? d : null;
        });
        assertEquals("Ramesh Patil", text(info.findViewById(R.id.txtCustomerName)));
        assertEquals("120.50", text(info.findViewById(R.id.txtBalance)));
        assertEquals("15/08/2025", text(info.findViewById(R.id.txtNextRechargeDate)));
        assertEquals("Tata Sky Basic", text(info.findViewById(R.id.txtPlanName)));
        assertEquals("153", text(info.findViewById(R.id.txtMonthlyRechargePack)));
        assertEquals("Active", text(info.findViewById(R.id.txtStatus)));
        click(info.findViewById(R.id.btnOK));
        // An unknown seven-digit number gets an alert asking to check the number instead of the
        // dialog.
        fill(screen, "5555555", 5, "");
        click(screen.findViewById(R.id.btnMyInfo));
        assertEquals("Please check DTH number", alert());
    }

    @Test
    public void dthPlansOpenOnTwoPagesAndThePickedPlanFillsTheForm() {
        NewFragmentRechargeActivity screen = tile(R.id.txtDthRecharge);
        fill(screen, "1234567890", 5, "");
        click(screen.findViewById(R.id.btnViewPlan));
        BrowsePlansActivity plans = next(screen, BrowsePlansActivity.class);
        // The add-on page holds one plan, and the three-month area of the second plan on the Plans
        // page is tapped.
        ListView addOns = page(plans, "Add-On Pack");
        assertEquals(1, addOns.getAdapter().getCount());
        ListView list = page(plans, "Plans");
        click(list.getAdapter().getView(1, null, list).findViewById(R.id.Lay3M));
        // The plans screen finishes itself after a pick; its result must be forwarded for the form
        // to show the amount and plan text.
        assertTrue(plans.isFinishing());
        returnResult(screen, plans);
        assertEquals("1047", text(screen.findViewById(R.id.editAmonut)));
        assertEquals("Plan: 180 channels with 25 HD", text(screen.findViewById(R.id.txtPlanDesc)));
    }

    @Test
    public void mobilePlansOpenOnTheirPagesAndThePickedPlanFillsTheForm() {
        NewFragmentRechargeActivity screen = tile(R.id.txtMobileRecharge);
        fill(screen, "9876543210", 1, "");
        click(screen.findViewById(R.id.btnViewPlan));
        BrowsePlansActivity plans = next(screen, BrowsePlansActivity.class);
        // Mobile plans come on pages keyed top and full, and the card of the second full plan is
        // tapped.
        ListView topUp = page(plans, "top");
        assertEquals(2, topUp.getAdapter().getCount());
        ListView full = page(plans, "full");
        click(full.getAdapter().getView(1, null, full).findViewById(R.id.LayCard));
        returnResult(screen, plans);
        assertEquals("100", text(screen.findViewById(R.id.editAmonut)));
        assertEquals("Plan: Airtel full talktime Rs 100", text(screen.findViewById(R.id.txtPlanDesc)));
        // A picked plan also makes the plan description layout visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutPlanDesc).getVisibility());
    }

    @Test
    public void rOfferListsTheOffersAndThePickedOfferFillsTheForm() {
        NewFragmentRechargeActivity screen = tile(R.id.txtMobileRecharge);
        // R-offers need an operator. With position 3, the offers screen lists two offers and the
        // first is picked.
        fill(screen, "9876543210", 0, "");
        click(screen.findViewById(R.id.btnROffer));
        assertEquals("Please select operator", alert());
        fill(screen, "9876543210", 3, "");
        click(screen.findViewById(R.id.btnROffer));
        RofferActivity offers = next(screen, RofferActivity.class);
        RecyclerView list = offers.findViewById(R.id.listView);
        assertEquals(2, list.getAdapter().getItemCount());
        click(row(list, 0).findViewById(R.id.LayCard));
        returnResult(screen, offers);
        assertEquals("149", text(screen.findViewById(R.id.editAmonut)));
        assertTrue(text(screen.findViewById(R.id.txtPlanDesc)).startsWith("Plan: Vodafone special offer"));
    }

    @Test
    public void lastTransactionsListTheRecordedRechargesAndOpenTheReceipt() throws Exception {
        NewFragmentRechargeActivity screen = tile(R.id.txtMobileRecharge);
        fill(screen, "9876543210", 1, "50");
        click(screen.findViewById(R.id.btnRecharge));
        confirm("9876543210", "50");
        click(screen.findViewById(R.id.btnLast10));
        Dialog history = dialog();
        RecyclerView list = history.findViewById(R.id.listView);
        // The dialog's list fills later, so the wait holds until its adapter exists with the one
        // recharge.
        waitUntil("one row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        fill(screen, "9876543211", 1, "5");
        click(screen.findViewById(R.id.btnRecharge));
        confirm("9876543211", "5");
        // The swipe layout's listener is read from its private field by reflection and called as a
        // pull would call it. The looper is then advanced three seconds for the reload.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(history.findViewById(R.id.swipeRefresh))).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("two rows", () -> list.getAdapter().getItemCount() == 2);
        // The newest recharge is listed first, and its receipt opens with the second recorded
        // recharge's transaction id.
        View newest = row(list, 0);
        assertEquals(" 9876543211", text(newest.findViewById(R.id.txtMobileNumber)));
        assertEquals("SUCCESS", text(newest.findViewById(R.id.txtStatus)));
        click(newest.findViewById(R.id.imgShareImage));
        RechargeReceiptActivity receipt = next(screen, RechargeReceiptActivity.class);
        assertEquals(server.state().recharges.get(1).transactionId, receipt.getIntent().getStringExtra("TxID"));
    }

    @Test
    public void electricityBillIsFetchedForTheConsumerAndPaidFromTheBalance() {
        HomeActivity home = home("retailer", "retail@123");
        click(home.findViewById(R.id.txtElectricity));
        NewFragmentRechargeActivity screen = next(home, NewFragmentRechargeActivity.class);
        View pay = waitFor("the electricity form", () -> screen.findViewById(R.id.btnPay));
        Spinner operator = screen.findViewById(R.id.spSelectOp);
        type(screen.findViewById(R.id.editConsumerNo), "170099999999");
        type(screen.findViewById(R.id.editCustomerMobileNumber), "98765");
        // Choosing the operator checks the customer mobile and asks for the bill, so a short
        // number is refused at that point.
        choose(operator, 1);
        assertEquals("Please enter valid mobile number", error(screen, R.id.editCustomerMobileNumber));
        type(screen.findViewById(R.id.editCustomerMobileNumber), "9876543210");
        // Setting the same position again does not fire the selection listener, so the operator is
        // switched to 0 and back to 1 to ask again.
        choose(operator, 0);
        choose(operator, 1);
        assertEquals("Invalid consumer number 170099999999", alert());
        // After the unknown-consumer alert the details layout stays visible, and paying with an
        // empty amount is refused on the amount field.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.LayViewdetails).getVisibility());
        click(pay);
        assertEquals("Please enter amount", error(screen, R.id.edtAmount));
        type(screen.findViewById(R.id.editConsumerNo), "170012345678");
        choose(operator, 0);
        choose(operator, 1);
        waitUntil("the bill", () -> text(screen.findViewById(R.id.txtConsName)).equals("Mahesh Kulkarni"));
        // The fetched bill fills the amount with 1240.0 along with the unit, cycle and due date
        // fields.
        assertEquals("1240.0", text(screen.findViewById(R.id.edtAmount)));
        assertEquals("4637", text(screen.findViewById(R.id.txtBillingUnit)));
        assertEquals("03", text(screen.findViewById(R.id.txtPCycle)));
        assertEquals("25/08/2025", text(screen.findViewById(R.id.txtDueDate)));
        click(pay);
        alertWith("Bill payment successful. Number: 170012345678");
        // 1240 leaves 3766.2, a debit of 1233.8 recorded under service id 14, and the toolbar then
        // shows the new balance.
        assertEquals(3766.2, retailer.currentBalance, 0.001);
        assertEquals(14, server.state().recharges.get(0).serviceId);
        waitUntil("the new balance", () -> text(screen.findViewById(R.id.txtToolbarBalance)).contains("RCH : ₹ 3766.2\n"));
    }

    /**
     * Selects a position and advances the main looper 100 ms, so the selection callback and any
     * request it starts can run.
     */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void newRechargeActivityPicksTheOperatorFromItsDialogAndListsTheRecharge() {
        LoginActivity login = loginScreen();
        signIn(login, "retailer", "retail@123");
        next(login, HomeActivity.class);
        // This screen is started by intent with btnPress Mobile rather than from a tile, after
        // signing in.
        NewRechargeActivity screen = start(NewRechargeActivity.class,
                new Intent(application(), NewRechargeActivity.class).putExtra("btnPress", "Mobile"));
        type(screen.findViewById(R.id.editNumber), "9876543210");
        type(screen.findViewById(R.id.editAmonut), "20");
        click(screen.findViewById(R.id.btnRecharge));
        // Without an operator the recharge is refused; tapping an image in the operator dialog
        // then fills the operator field.
        assertEquals(Messages.selectOperatorMessage, alert());
        click(screen.findViewById(R.id.edtOperator));
        click(dialog().findViewById(R.id.imgJio));
        assertEquals("JIO", text(screen.findViewById(R.id.edtOperator)));
        click(screen.findViewById(R.id.btnRecharge));
        click(popup("Number: 9876543210\nAmount: 20").findViewById(R.id.btn_dialog));
        // Unlike the tile screen, the result comes as an alert, and the recharge then appears in
        // the screen's own list.
        assertTrue(alert().contains("Operator: JIO, Amount: Rs 20.0"));
        RecyclerView list = screen.findViewById(R.id.listViewInPrepaid);
        waitUntil("the recharge in the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // 20 leaves 4980.5, a debit of 19.5.
        assertEquals(4980.5, retailer.currentBalance, 0.001);
        // The dish and datacard tabs switch the header to DTH and Postpaid.
        click(screen.findViewById(R.id.tabDish));
        assertEquals("DTH", text(screen.findViewById(R.id.txtHeader)));
        click(screen.findViewById(R.id.tabDatacard));
        assertEquals("Postpaid", text(screen.findViewById(R.id.txtHeader)));
    }
}

/*
 * Robolectric tests that drive the report screens end to end against a stub server. Each test
 * signs in through the login screen, then seeds data in one of two ways: by sending encrypted
 * requests through the app's own RechargeApi, or by editing the stub server's State directly. It
 * then opens a screen, picks dates or spinner entries, taps Show, and checks the rows, alerts,
 * loader dialog or no-data image. The helpers share the per-test server and the class-wide TODAY.
 * Every test calls home() before recharge() or send(), so those requests run as the signed-in
 * user.
 */
package com.lanbefen.report;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.MainActivity;
import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.api.RechargeApi;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.purchaseReport.PurchaseReportActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import java.time.LocalDate;
import java.util.function.BiFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import in.co.veldezo.R;
import retrofit2.Call;
import stubserver.StubServer;
import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /**
     * A new server() result is taken before each test. Tests reach into its state() to add
     * transfers or change a recharge's status.
     */
    StubServer server;
    /**
     * Read once when the class loads. Every picked date is an offset from it, so TODAY.plusDays(1)
     * is always a future date.
     */
    static final LocalDate TODAY = LocalDate.now();

    @Before
    public void setUp() {
        server = server();
    }

    // ---- helpers ----

    static HomeActivity home(String user, String password) {
        // Signs in on the login screen and returns the HomeActivity that the login screen starts
        // next.
        LoginActivity login = loginScreen();
        signIn(login, user, password);
        return next(login, HomeActivity.class);
    }

    static <T extends Activity> T open(Activity from, View tile, Class<T> screen) {
        click(tile);
        // Clicks the tile, then returns the activity of the given class that was started from the
        // given screen.
        return next(from, screen);
    }

    /** The signed-in user's request through the app's own API class (test data setup). */
    static void send(BiFunction<String, String, Call<ApiResponse>> endpoint, String json) throws Exception {
        // The JSON is encrypted and paired with a freshly built payload. execute() runs the call
        // synchronously, so the data exists before any screen asks for it. The response is not
        // read.
        endpoint.apply(new AesCipher().encrypt(json), new EncryptedPayloadBuilder().buildEncryptedPayload()).execute();
    }

    static RechargeApi api() {
        // Creates a new proxy from the shared Retrofit instance on each call.
        return RechargeApi.retrofit.create(RechargeApi.class);
    }

    static void recharge(String number, int amount) throws Exception {
        // The operator, service and PIN are fixed; only the number and amount vary. For example,
        // recharge("9876543210", 100) sends Amount "100".
        send(api()::androidRecharge, "{\"OperatorId\":\"2\",\"Amount\":\"" + amount + "\",\"ConsumerNo\":\"" + number
                + "\",\"ServiceID\":\"1\",\"RechargePin\":\"1234\"}");
    }

    static void pickDate(View field, LocalDate date) {
        click(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run 0 to 11 while getMonthValue() runs 1 to 12, so March (3) becomes
        // 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // Confirming with the positive button lets the picker's listener write the date into the
        // field.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The list's rows once the reply has filled it (count -1: any). */
    static RecyclerView rows(Activity screen, int list, int count) {
        RecyclerView view = screen.findViewById(list);
        // Waits until an adapter is set and its item count matches. A negative count accepts any
        // non-empty list.
        waitUntil(count + " rows", () -> view.getAdapter() != null && (count < 0 ? view.getAdapter().getItemCount() > 0 : view.getAdapter().getItemCount() == count));
        // Forces a measure and layout pass at a fixed 1080 by 1920 size, so the rows exist as
        // child views for getChildAt().
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    static void waitShown(Activity screen, int id) {
        waitUntil("view shown", () -> screen.findViewById(id).getVisibility() == View.VISIBLE);
    }

    /** A loader was shown for the request and none is showing now. */
    static void assertLoaderClosed() {
        boolean shown = false;
        // Every dialog shown during the test is counted, not only those still open. Any dialog
        // that is neither an AlertDialog nor a DatePickerDialog is treated as a loader.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof AlertDialog) && !(dialog instanceof DatePickerDialog)) {
                shown = true;
                assertTrue("loader still showing", !dialog.isShowing());
            }
        }
        assertTrue("no loader was shown", shown);
    }

    static String alertTitle() {
        // alertMessage() runs first and its text is dropped. String.valueOf turns a missing title
        // into "null".
        alertMessage();
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    static void dismissAlert() {
        // Closes the latest alert before the next step of the test.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** MainActivity's retailer menu fragment (the "Extras" page). */
    static MainActivity extras() {
        MainActivity main = start(MainActivity.class, new Intent(application(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Moves to the pager's last page; with three pages that is item 2.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        // The page's views exist only after the pager has built that page, so the test waits for
        // one of its buttons.
        waitUntil("the extras page", () -> main.findViewById(R.id.btnSalesSummaryReport) != null);
        return main;
    }

    // ---- jobs ----

    @Test
    public void dayReportListsRechargesInPickedDatesAndShareOpensTheReceipt() throws Exception {
        // A retailer signs in and makes one recharge, dated today.
        HomeActivity home = home("retailer", "retail@123");
        recharge("9876543210", 100);
        DayReportActivity report = open(home, home.findViewById(R.id.txtDayReport), DayReportActivity.class);

        // A from date of tomorrow is in the future and must be rejected with an alert.
        pickDate(report.findViewById(R.id.txtFromDate), TODAY.plusDays(1));
        click(report.findViewById(R.id.btnShow));
        assertEquals("Please select valid from date", alertMessage());
        dismissAlert();

        // A range from three days ago up to the default to date includes today's recharge, so
        // exactly one row appears.
        pickDate(report.findViewById(R.id.txtFromDate), TODAY.minusDays(3));
        click(report.findViewById(R.id.btnShow));
        RecyclerView list = rows(report, R.id.listView, 1);
        assertLoaderClosed();
        View row = list.getChildAt(0);
        assertEquals("9876543210", text(row.findViewById(R.id.txtMobileNumber)));
        // The row's share icon opens the receipt for that recharge.
        RechargeReceiptActivity receipt = open(report, row.findViewById(R.id.imgShareImage), RechargeReceiptActivity.class);
        assertTrue(text(receipt.findViewById(R.id.txtConsumerNumber)).contains("9876543210"));
        // A second recharge is marked FAILURE in the server state. Showing again with the same
        // dates must list both rows.
        recharge("9876543211", 200);
        server.state().recharges.get(1).status = "FAILURE";
        click(report.findViewById(R.id.btnShow));
        assertStatusRows(list, 2);

        // The to date (two days ahead) is set before the from date (one day ahead). The range is
        // ordered but holds no recharge, so the no-data image appears.
        pickDate(report.findViewById(R.id.txtToDate), TODAY.plusDays(2));
        pickDate(report.findViewById(R.id.txtFromDate), TODAY.plusDays(1));
        click(report.findViewById(R.id.btnShow));
        waitShown(report, R.id.imgDataNotFound);
    }

    @Test
    public void balanceReportListsTransfersSentAndShowsNoDataForNothingReceived() {
        State state = server.state();
        // Seeded in State before sign-in: 750 moves from State user 4 to user 5. The row's
        // receiver name must end with "retailer".
        state.transfer(state.user(4), state.user(5), 750, false, "TRANSFER", "stock");
        HomeActivity home = home("distributor", "dist@123");
        BalanceReportActivity report = open(home, home.findViewById(R.id.txtBalanceReport), BalanceReportActivity.class);

        pickDate(report.findViewById(R.id.txtFromDate), TODAY.minusDays(5));
        click(report.findViewById(R.id.btnShow));
        View row = rows(report, R.id.listv, 1).getChildAt(0);
        assertLoaderClosed();
        assertTrue(text(row.findViewById(R.id.txtReceiverName)).endsWith("retailer"));
        assertTrue(text(row.findViewById(R.id.txtAmount)).contains("750"));

        ((Spinner) report.findViewById(R.id.spType)).setSelection(1);
        click(report.findViewById(R.id.btnShow));
        waitShown(report, R.id.imgDataNotFound);

        // A 300 transfer from user 4 to user 1 must show as the only row for spinner index 2,
        // which is chosen through the select helper.
        state.transfer(state.user(4), state.user(1), 300, false, "W", "wallet");
        select(report.findViewById(R.id.spType), 2);
        click(report.findViewById(R.id.btnShow));
        assertTrue(text(rows(report, R.id.listv, 1).getChildAt(0).findViewById(R.id.txtAmount)).contains("300"));
    }

    @Test
    public void purchaseReportStartedByIntentListsCreditsOfTheRetailer() {
        State state = server.state();
        state.transfer(state.user(4), state.user(5), 300, false, "TRANSFER", "stock");
        // Sign-in only; the home screen is not used, because the report is started by an Intent.
        home("retailer", "retail@123");
        PurchaseReportActivity report = start(PurchaseReportActivity.class, new Intent(application(), PurchaseReportActivity.class));

        // Show without a from date must raise an alert that names it.
        click(report.findViewById(R.id.btnShow));
        assertTrue(alertMessage().contains("From Date"));
        dismissAlert();
        // Yesterday to today covers the 300 transfer seeded in this test, which the distributor
        // sent.
        pickDate(report.findViewById(R.id.txtFromDate), TODAY.minusDays(1));
        pickDate(report.findViewById(R.id.txtToDate), TODAY);
        click(report.findViewById(R.id.btnShow));
        View row = rows(report, R.id.listv, 1).getChildAt(0);
        assertEquals("distributor", text(row.findViewById(R.id.txtsenderName)));
        assertTrue(text(row.findViewById(R.id.txtAmount)).contains("300"));
    }

    @Test
    public void quickSearchFindsRechargesByPartOfTheNumber() throws Exception {
        HomeActivity home = home("retailer", "retail@123");
        // Two recharges whose numbers share no five-digit run with "43210", so the search below
        // matches only the first.
        recharge("9876543210", 50);
        recharge("9123400000", 60);
        SearchNumberActivity search = open(home, home.findViewById(R.id.txtQuickSearch), SearchNumberActivity.class);

        // Three digits are too few and trigger the "valid number" alert.
        type(search.findViewById(R.id.editSercheNumber), "987");
        click(search.findViewById(R.id.btnShow));
        assertTrue(alertMessage().contains("valid number"));
        dismissAlert();

        type(search.findViewById(R.id.editSercheNumber), "43210");
        click(search.findViewById(R.id.btnShow));
        View row = rows(search, R.id.listView, 1).getChildAt(0);
        assertLoaderClosed();
        assertEquals("9876543210", text(row.findViewById(R.id.txtMobileNumber)));
        // A second recharge to the same number, marked FAILURE, must appear alongside the first
        // after the search is run again.
        recharge("9876543210", 70);
        server.state().recharges.get(2).status = "FAILURE";
        click(search.findViewById(R.id.btnShow));
        assertStatusRows(search.findViewById(R.id.listView), 2);

        // No recharged number contains "55555", so the no-data image appears.
        type(search.findViewById(R.id.editSercheNumber), "55555");
        click(search.findViewById(R.id.btnShow));
        waitShown(search, R.id.imgDataNotFound);
    }

    @Test
    public void commissionStructureOfAMemberPickedFromTheDownline() {
        HomeActivity home = home("distributor", "dist@123");
        ComissionStructure screen = open(home, home.findViewById(R.id.txtCommissionStructure), ComissionStructure.class);
        AutoCompleteTextView member = screen.findViewById(R.id.editMemberId);
        // Suggestions can be typed against only after the member list has filled the adapter.
        waitUntil("member suggestions", () -> member.getAdapter() != null);

        member.setText("retailer2");
        // "retailer2" must narrow the suggestions to exactly one.
        waitUntil("the suggestion", () -> member.getAdapter().getCount() == 1);
        // the user taps the one suggestion of the drop-down list (a ListView over the same adapter)
        ListView dropDown = new ListView(screen);
        dropDown.setAdapter(member.getAdapter());
        // The listener gets the drop-down ListView as its parent, so position 0 resolves through
        // the same adapter.
        member.getOnItemClickListener().onItemClick(dropDown, null, 0, 0);
        // Any row count is accepted; only the first row's operator and retailer commission are
        // checked.
        RecyclerView list = rows(screen, R.id.listView, -1);
        View row = list.getChildAt(0);
        assertEquals("AIRTEL", text(row.findViewById(R.id.txtOprator)));
        assertEquals("0.5", text(row.findViewById(R.id.txtRetailer)));
    }

    @Test
    public void complaintReportListsTheUsersComplaintsByStatus() throws Exception {
        HomeActivity home = home("distributor", "dist@123");
        // The complaint is filed through the API with an empty TransactionNumber before the report
        // is opened.
        send(api()::complaintInsert, "{\"Subject\":\"Other Complaint\",\"CustomerNumber\":\"9000000004\","
                + "\"TransactionNumber\":\"\",\"Description\":\"Balance not credited\"}");
        ComplaintReportActivity report = open(home, home.findViewById(R.id.txtComplaintReport), ComplaintReportActivity.class);

        click(report.findViewById(R.id.btnShow));
        View row = rows(report, R.id.listView, 1).getChildAt(0);
        assertEquals("9000000004", text(row.findViewById(R.id.txtMobileNo)));
        // A new complaint is listed as Pending.
        assertEquals("Pending", text(row.findViewById(R.id.txtStatus)));

        ((Spinner) report.findViewById(R.id.spType)).setSelection(1);
        // With spinner index 1 the report finds nothing and shows an alert instead of rows.
        click(report.findViewById(R.id.btnShow));
        assertTrue(alertMessage().contains("Data not available"));
    }

    @Test
    public void addComplaintChecksTheFormAndShowsTheServersAnswerAsSuchThenInTheReport() throws Exception {
        HomeActivity home = home("retailer", "retail@123");
        recharge("9876543210", 100);
        // The transaction id of the first recharge is the one that later makes the complaint
        // valid.
        String txn = server.state().recharges.get(0).transactionId;
        AddComplaintActivity screen = open(home, home.findViewById(R.id.txtComplaint), AddComplaintActivity.class);

        ((Spinner) screen.findViewById(R.id.spSubject)).setSelection(1);
        // Waits for the operator list to load past its first entry. The operator is left
        // unselected so the form is refused.
        waitUntil("operators", () -> ((Spinner) screen.findViewById(R.id.spOperatorr)).getCount() > 1);
        type(screen.findViewById(R.id.edtCustomernumber), "9876543210");
        click(screen.findViewById(R.id.btnAddComplaint));
        assertEquals("Please select operator", alertMessage());
        dismissAlert();

        // An unknown transaction id returns an error that is shown with the title "Error".
        fillComplaint(screen, "TXN000");
        assertEquals("Error", alertTitle());
        assertTrue(alertMessage().contains("not found"));
        dismissAlert();

        fillComplaint(screen, txn);
        assertEquals("Message", alertTitle());
        assertTrue(alertMessage().contains("Complaint registered"));
        // After the complaint is accepted, the transaction field is cleared.
        assertEquals("", text(screen.findViewById(R.id.edtTransactionNo)));

        MainActivity main = extras();
        // The same report, reached from the extras page, must list the new complaint under the
        // recharge's id.
        ComplaintReportActivity report = open(main, main.findViewById(R.id.btnViewCompliant), ComplaintReportActivity.class);
        click(report.findViewById(R.id.btnShow));
        View row = rows(report, R.id.listView, 1).getChildAt(0);
        assertEquals("9876543210", text(row.findViewById(R.id.txtMobileNo)));
        assertEquals(String.valueOf(server.state().recharges.get(0).id), text(row.findViewById(R.id.txtRechargeID)));
    }

    /**
     * Fills and submits the whole form. Each call sets the subject again and waits for the
     * operators, which load after a subject is chosen.
     */
    static void fillComplaint(AddComplaintActivity screen, String txn) {
        ((Spinner) screen.findViewById(R.id.spSubject)).setSelection(1);
        waitUntil("operators", () -> ((Spinner) screen.findViewById(R.id.spOperatorr)).getCount() > 1);
        ((Spinner) screen.findViewById(R.id.spOperatorr)).setSelection(1);
        type(screen.findViewById(R.id.edtCustomernumber), "9876543210");
        type(screen.findViewById(R.id.edtTransactionNo), txn);
        type(screen.findViewById(R.id.edtDescription), "Recharge not received");
        click(screen.findViewById(R.id.btnAddComplaint));
    }

    @Test
    public void salesSummarySumsTheUsersRechargesInTheDates() throws Exception {
        home("retailer", "retail@123");
        recharge("9876543210", 100);
        recharge("9876543211", 200);
        MainActivity main = extras();
        SalesSummaryReportActivity report = open(main, main.findViewById(R.id.btnSalesSummaryReport), SalesSummaryReportActivity.class);

        // Show before a type is chosen is refused with an alert.
        click(report.findViewById(R.id.btnShow));
        assertEquals("Please select type", alertMessage());
        dismissAlert();
        ((Spinner) report.findViewById(R.id.spType)).setSelection(1);
        click(report.findViewById(R.id.btnShow));
        View row = rows(report, R.id.listView, 1).getChildAt(0);
        assertLoaderClosed();
        // With the default dates the only row sums both recharges to "Sales: ₹ 300.00".
        assertTrue(text(row.findViewById(android.R.id.text2)).contains("Sales: \u20B9 300.00"));

        // A range nine to eight days back holds no recharge. The test expects both the alert and
        // the no-data image.
        pickDate(report.findViewById(R.id.txtFromDate), TODAY.minusDays(9));
        pickDate(report.findViewById(R.id.txtToDate), TODAY.minusDays(8));
        click(report.findViewById(R.id.btnShow));
        assertTrue(alertMessage().contains("Unable to find data"));
        waitShown(report, R.id.imgDataNotFound);
    }

    @Test
    public void retailerSeesItsOwnCommissionAndOnlyWhatItReceived() {
        State state = server.state();
        // 400 moves from user 4 to user 5 before the retailer signs in.
        state.transfer(state.user(4), state.user(5), 400, false, "TRANSFER", "stock");
        HomeActivity home = home("retailer", "retail@123");
        ComissionStructure commission = open(home, home.findViewById(R.id.txtCommissionStructure), ComissionStructure.class);
        // For a retailer the member field is hidden and the screen shows the retailer's own rates.
        assertEquals(View.GONE, commission.findViewById(R.id.layoutMemberID).getVisibility());
        assertEquals("2.5", text(rows(commission, R.id.listView, -1).getChildAt(0).findViewById(R.id.txtRetailer)));

        MainActivity main = extras();
        BalanceReportActivity report = open(main, main.findViewById(R.id.btnBalanceReport), BalanceReportActivity.class);
        // With the default dates, the retailer's balance report shows the received transfer, and
        // its sender name ends with "distributor".
        click(report.findViewById(R.id.btnShow));
        assertTrue(text(rows(report, R.id.listv, 1).getChildAt(0).findViewById(R.id.txtSenderName)).endsWith("distributor"));
    }
}

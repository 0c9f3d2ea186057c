/*
 * Exercises the reverse-request flow, in which a member asks to pull balance back from a downline
 * member, and the report where such requests are listed and settled. setUp signs in as the
 * distributor and opens the main menu once, so each test can start from either the home tile or
 * the menu. requestReverse opens the form from the home tile and hands it to submit, which fills
 * it through fill, confirms the member dialog and waits for the submitted alert. The returned
 * screen stays open so a test can submit again. The stub server's state is read back to check
 * status, target and balances.
 */
package com.lanbefen.balanceReverseRequest;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.lanbefen.MainActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.co.veldezo.R;
import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ReverseRequestTest {

    StubServer server;
    HomeActivity home;
    /**
     * Started in setUp for the distributor; the admin test replaces it after signing in again, so
     * the menu belongs to the new session.
     */
    MainActivity menu;

    @Before
    public void setUp() {
        server = server();
        home = home("distributor", "dist@123");
        menu = start(MainActivity.class, new Intent(application(), MainActivity.class));
    }

    private BalanceReverseRequestActivity requestReverse() {
        click(waitFor("the tile", () -> home.findViewById(R.id.txtBalanceReverseRequest)));
        BalanceReverseRequestActivity screen = next(home, BalanceReverseRequestActivity.class);
        submit(screen);
        return screen;
    }

    private void submit(BalanceReverseRequestActivity screen) {
        fill(screen, "400");
        // The confirmation dialog names the picked member; tapping its button sends the request.
        click(dialogWith("Name : retailer").findViewById(R.id.btn_dialog));
        alertWith("Reverse request submitted");
    }

    private void fill(BalanceReverseRequestActivity screen, String amount) {
        pick(screen.findViewById(R.id.editMemberId), "retailer");
        // The type is set to position 1 on every fill, because the screen resets it after a
        // successful submit.
        select(screen.findViewById(R.id.spType), 1);
        type(screen.findViewById(R.id.editAmount), amount);
        type(screen.findViewById(R.id.editRemark), "excess");
        click(screen.findViewById(R.id.btnReverse));
    }

    @Test
    public void reverseRequestForADownlineMemberIsRecordedPending() {
        requestReverse();
        State.Request request = server.state().requests.get(0);
        assertTrue(request.reverse);
        assertEquals("Pending", request.status);
        // The target is the picked retailer, user 5, and its balance stays 5000 while the request
        // is pending.
        assertEquals(5, request.requestTo);
        assertEquals(400, request.amount, 0);
        assertEquals(5000, server.state().user(5).currentBalance, 0);
    }

    @Test
    public void aSecondRequestAsksForTheTypeAgainRejectsAnAmountOfADotAndShowsTheFetchedBalance() {
        BalanceReverseRequestActivity screen = requestReverse();
        // Position 0 after the first submit shows that the form cleared its type selection.
        assertEquals(0, ((Spinner) screen.findViewById(R.id.spType)).getSelectedItemPosition());
        // A lone dot is not a usable amount, so the form asks for one instead of sending.
        fill(screen, ".");
        alertWith("Please enter amount");
        // Raising the sender's balance on the server before the next submit lets the check below
        // prove the toolbar shows a freshly fetched value, formatted with two decimals as 7000.00.
        server.state().user(4).currentBalance = 7000;
        submit(screen);
        waitUntil("the fetched balance", () -> text(screen.findViewById(R.id.txtToolbarBalance)).contains("7000.00"));
    }

    @Test
    public void reverseRequestReportListsTheRequestWithAcceptHiddenAndShowsEmptyForOtherStatus() {
        requestReverse();
        click(waitFor("the menu", () -> menu.findViewById(R.id.btnBalanceReverseRequestReport)));
        BalReverseRequestReportActivity report = next(menu, BalReverseRequestReportActivity.class);
        // Tapping the from-date opens a date picker; confirming its positive button keeps the
        // default date.
        click(report.findViewById(R.id.txtFromDate));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Type position 2 matches no request here, so the report shows its empty image; position 0
        // then lists the pending one.
        select(report.findViewById(R.id.spType), 2);
        click(report.findViewById(R.id.btnShow));
        waitUntil("the empty image", () -> report.findViewById(R.id.imgDataNotFound).getVisibility() == View.VISIBLE);

        select(report.findViewById(R.id.spType), 0);
        click(report.findViewById(R.id.btnShow));
        View row = rows(report.findViewById(R.id.listView), 1).get(0);
        assertEquals(View.VISIBLE, report.findViewById(R.id.layoutListView).getVisibility());
        assertEquals("400.00", text(row.findViewById(R.id.txtAmount)));
        assertEquals("Pending", text(row.findViewById(R.id.txtStatus)));
        // The sender sees its own request with Accept GONE, while in the admin's report the same
        // button is visible.
        assertEquals(View.GONE, row.findViewById(R.id.btnAccept).getVisibility());
    }

    /** Taps Accept or Reject of a row, confirms, and closes the server's answer, which reloads the list. */
    private void decide(View row, int button, String answer) {
        // Asserting visibility first ties each decision to a button the user could actually see.
        assertEquals(View.VISIBLE, row.findViewById(button).getVisibility());
        click(row.findViewById(button));
        click(dialogWith("Do you want to").findViewById(R.id.btn_dialog));
        click(dialogWith(answer).findViewById(R.id.btn_dialog));
    }

    @Test
    public void adminAcceptsAndRejectsThePendingReverseRequestsOfItsDownline() {
        requestReverse();
        requestReverse();
        // Both requests are settled by the admin, so the session switches before the menu is
        // started again.
        home("admin", "admin@123");
        menu = start(MainActivity.class, new Intent(application(), MainActivity.class));
        click(waitFor("the menu", () -> menu.findViewById(R.id.btnBalanceReverseRequestReport)));
        BalReverseRequestReportActivity report = next(menu, BalReverseRequestReportActivity.class);
        select(report.findViewById(R.id.spType), 0);
        click(report.findViewById(R.id.btnShow));
        decide(rows(report.findViewById(R.id.listView), 2).get(0), R.id.btnAccept, "reversed successfully");
        // Accepting the first 400 request takes the retailer from 5000 to 4600.
        assertEquals(4600, server.state().user(5).currentBalance, 0);
        decide(rows(report.findViewById(R.id.listView), 1).get(0), R.id.btnReject, "rejected");
        // With both requests settled the pending list is empty, so the empty image appears.
        waitUntil("the empty image", () -> report.findViewById(R.id.imgDataNotFound).getVisibility() == View.VISIBLE);
        assertEquals("Accepted", server.state().requests.get(0).status);
        assertEquals("Rejected", server.state().requests.get(1).status);
    }
}

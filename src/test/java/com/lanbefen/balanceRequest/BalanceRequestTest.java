/*
 * Drives the balance-request screens end to end under Robolectric against a stub server, checking
 * both the form a member fills and the report its parent uses to settle requests. Each test takes
 * a fresh server in setUp, signs in through the helpers, walks from a home tile or the menu to the
 * next activity, and then reads the server's recorded state to confirm what the app sent. Requests
 * are read back by position, so the order in which a test submits them decides which index each
 * assertion inspects.
 */
package com.lanbefen.balanceRequest;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.home.HomeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;
import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BalanceRequestTest {

    /**
     * Kept per test so assertions can read the requests and user balances that the app's calls
     * left in server.state().
     */
    StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    /** Opens the request form from the distributor's dashboard tile and sends a bank request. */
    private void requestFromDashboard(String amount) {
        // Signing in as the distributor makes it the sender, so its parent, user 3, is the target
        // the first test expects.
        HomeActivity home = home("distributor", "dist@123");
        click(waitFor("the tile", () -> home.findViewById(R.id.txtBalanceRequest)));
        send(next(home, BalanceRequestActivity.class), amount);
    }

    private void send(Activity form, String amount) {
        type(form.findViewById(R.id.editAmonut), amount);
        // Spinners are chosen by position; the first test expects pay mode position 2 to be
        // recorded as Bank Deposit.
        select(form.findViewById(R.id.spRequestBalanceType), 1);
        select(form.findViewById(R.id.spPayMode), 2);
        select(form.findViewById(R.id.editBankName), 1);
        type(form.findViewById(R.id.editUTRNumber), "UTR77");
        type(form.findViewById(R.id.editRemark), "stock");
        click(form.findViewById(R.id.btnRequest));
    }

    private MainActivity menu(String userName, String password) {
        // The login is needed only for its session; the home screen it returns is dropped and the
        // menu activity is started directly.
        home(userName, password);
        return start(MainActivity.class, new Intent(application(), MainActivity.class));
    }

    @Test
    public void requestGoesPendingToTheParentAndAnUplineLessAdminIsToldWhy() {
        requestFromDashboard("2500");
        assertTrue(alertWith("Balance request submitted").contains("Request ID"));
        State.Request request = server.state().requests.get(0);
        assertEquals("Pending", request.status);
        assertEquals(3, request.requestTo);
        assertEquals(2500, request.amount, 0);
        assertEquals("Bank Deposit", request.payMode);

        MainActivity menu = menu("admin", "admin@123");
        click(waitFor("the menu", () -> menu.findViewById(R.id.btnBalanceRequest)));
        send(next(menu, BalanceRequestActivity.class), "100");
        // The admin has no parent, so the app shows the reason instead of sending, and the request
        // count stays at the distributor's one.
        alertWith("no upline");
        assertEquals(1, server.state().requests.size());
    }

    @Test
    public void parentAcceptsOneRequestAndRejectsAnotherFromTheReport() {
        requestFromDashboard("2000");
        alertWith("submitted");
        requestFromDashboard("700");
        alertWith("submitted");

        // The master distributor is user 3, the distributor's parent, so both pending requests
        // show in its report.
        HomeActivity home = home("masterdist", "master@123");
        click(waitFor("the tile", () -> home.findViewById(R.id.txtBalanceRequestReport)));
        BalanceRequestReportActivity report = next(home, BalanceRequestReportActivity.class);
        click(report.findViewById(R.id.btnShow));
        RecyclerView list = report.findViewById(R.id.listView);
        List<View> rows = rows(list, 2);
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.btnAccept).getVisibility());
        assertEquals("distributor (4) ", text(rows.get(0).findViewById(R.id.txtRequestFrom)));

        // Accepting the 2000 request leaves 12000 with user 4 and 23000 with user 3, so the amount
        // moves from parent to sender; the accepted row then leaves the pending list, which drops
        // to one row.
        click(rows.get(0).findViewById(R.id.btnAccept));
        click(dialogWith("accept").findViewById(R.id.btn_dialog));
        click(dialogWith("accepted").findViewById(R.id.btn_dialog));
        rows = rows(list, 1);
        assertEquals(12000, server.state().user(4).currentBalance, 0);
        assertEquals(23000, server.state().user(3).currentBalance, 0);
        assertEquals("Accepted", server.state().requests.get(0).status);

        // Rejecting the 700 request changes only its status, and user 4 stays at 12000.
        click(rows.get(0).findViewById(R.id.btnReject));
        click(dialogWith("reject").findViewById(R.id.btn_dialog));
        click(dialogWith("rejected").findViewById(R.id.btn_dialog));
        assertEquals("Rejected", server.state().requests.get(1).status);
        assertEquals(12000, server.state().user(4).currentBalance, 0);

        // Type position 1 lists the accepted request, whose Accept and Reject buttons are kept
        // INVISIBLE rather than removed.
        select(report.findViewById(R.id.spType), 1);
        click(report.findViewById(R.id.btnShow));
        View accepted = rows(list, 1).get(0);
        assertEquals("Accepted", text(accepted.findViewById(R.id.txtStatus)));
        assertEquals(View.INVISIBLE, accepted.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.INVISIBLE, accepted.findViewById(R.id.btnReject).getVisibility());
    }
}

/*
 * Tests recording cash collected from a downline member and the report that lists such entries,
 * all signed in as the distributor. collectFromDashboard opens the form from the home tile, picks
 * retailer2 and calls collect twice. The first call uses an amount above what the member owes and
 * the second one the server accepts, so each call of it leaves exactly one saved entry.
 */
package com.lanbefen.cashCollection;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CashCollectionTest {

    StubServer server;
    HomeActivity home;

    @Before
    public void setUp() {
        server = server();
        home = home("distributor", "dist@123");
    }

    /**
     * Each call types the amount and remark, then confirms the dialog naming the member.
     */
    private void collect(CashCollectionActivity screen, String amount) {
        type(screen.findViewById(R.id.editAmonut), amount);
        type(screen.findViewById(R.id.editRemark), "cash");
        click(screen.findViewById(R.id.btnCollectCash));
        click(dialogWith("Name : retailer2").findViewById(R.id.btn_dialog));
    }

    private void collectFromDashboard() {
        click(waitFor("the tile", () -> home.findViewById(R.id.txtCashCollection)));
        CashCollectionActivity screen = next(home, CashCollectionActivity.class);
        pick(screen.findViewById(R.id.editMemberId), "retailer2");
        collect(screen, "900");
        // 900 exceeds the member's outstanding and is refused; the accepted 200 then lowers it to
        // 300, as the first test checks.
        alertWith("more than the outstanding");
        collect(screen, "200");
        alertWith("Cash collection saved");
    }

    @Test
    public void cashCollectedFromAMemberLowersItsOutstandingButNotBeyondIt() {
        collectFromDashboard();
        assertEquals(300, server.state().user(6).outstanding, 0);
        assertEquals(1, server.state().cashEntries.size());
    }

    @Test
    public void cashCollectionReportShowsTheEmptyImageThenTheRecordedEntry() {
        click(waitFor("the tile", () -> home.findViewById(R.id.txtCashCollectionReport)));
        CashCollectionReportActivity report = next(home, CashCollectionReportActivity.class);
        // Position 2 without a picked member makes Show ask for a downline member first.
        select(report.findViewById(R.id.spCashCollectionType), 1);
        select(report.findViewById(R.id.spCashCollectionType), 2);
        click(report.findViewById(R.id.btnShow));
        alertWith("Please select member from downline");
        select(report.findViewById(R.id.spCashCollectionType), 2);
        // Choosing -- All -- before anything is collected gives the empty image.
        pick(report.findViewById(R.id.editMemberId), "-- All --");
        click(report.findViewById(R.id.btnShow));
        waitUntil("the empty image", () -> report.findViewById(R.id.imgDataNotFound).getVisibility() == View.VISIBLE);

        collectFromDashboard();
        // The report is still open, so tapping Show again after collecting lists the new entry,
        // shown as 200.0 and DEBIT.
        click(report.findViewById(R.id.btnShow));
        View row = rows(report.findViewById(R.id.listView), 1).get(0);
        assertEquals(View.GONE, report.findViewById(R.id.imgDataNotFound).getVisibility());
        assertEquals("retailer2", text(row.findViewById(R.id.txtCollectedFrom)));
        assertEquals("200.0", text(row.findViewById(R.id.txtAmount)));
        assertEquals("DEBIT", text(row.findViewById(R.id.txtStatus)));
    }
}

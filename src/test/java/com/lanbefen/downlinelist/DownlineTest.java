/*
 * Drives a signed-in distributor's downline screens against the stub server. One test searches,
 * sorts and taps the member list, and the other registers a new member, then checks both the list
 * and the server's stored record. Each test starts from a fresh server and a home screen reached
 * by signing in, and the downline is always opened through the home tile.
 */
package com.lanbefen.downlinelist;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.home.HomeActivity;
import com.lanbefen.recharge.NewFragmentRechargeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownlineTest {

    StubServer server;
    HomeActivity home;

    @Before
    public void setUp() {
        server = server();
        home = home("distributor", "dist@123");
    }

    /**
     * Taps the downline tile once the home screen has inflated it, then returns the list of the
     * screen that tap started. Each call opens a new screen, so the second test sees the list as
     * it stands after the add.
     */
    private RecyclerView downlineList() {
        click(waitFor("the tile", () -> home.findViewById(R.id.txtDownLine)));
        return next(home, DownlineListActivity.class).findViewById(R.id.listView);
    }

    @Test
    public void downlineIsSearchedSortedAndARowTapFetchesThatMembersDaySummary() {
        RecyclerView list = downlineList();
        View screen = list.getRootView();
        // The unfiltered downline has two members, and the first row's balance is shown with the
        // rupee sign and two decimals.
        assertEquals("₹ 5000.00", text(rows(list, 2).get(0).findViewById(R.id.txtBalance)));
        // Searching by a full mobile number narrows the list to one row, retailer2's; emptying the
        // field brings both rows back before sorting.
        type(screen.findViewById(R.id.editSearch), "9000000006");
        assertEquals("retailer2", text(rows(list, 1).get(0).findViewById(R.id.txtName)));
        type(screen.findViewById(R.id.editSearch), "");
        // Sort choices 1 and 3 put different members first (retailer2, then retailer), which shows
        // the spinner reorders the rows rather than filtering them.
        select(screen.findViewById(R.id.spSortBy), 1);
        assertEquals("retailer2", text(rows(list, 2).get(0).findViewById(R.id.txtName)));
        select(screen.findViewById(R.id.spSortBy), 3);
        List<View> rows = rows(list, 2);
        assertEquals("retailer", text(rows.get(0).findViewById(R.id.txtName)));

        // The tapped row belongs to retailer, so the summary request must carry UserID 5; the wait
        // scans every request line the stub server logged.
        click(rows.get(0));
        waitUntil("the day summary request", () -> server.served.stream().anyMatch(line ->
                line.startsWith("GetSalesSummery.asmx/SalesSummaryReport") && line.contains("\"UserID\":\"5\"")));
    }

    @Test
    public void addedMemberIsCreatedUnderTheUserAndJoinsTheDownline() {
        click(waitFor("the tile", () -> home.findViewById(R.id.txtAddMember)));
        NewFragmentRechargeActivity screen = next(home, NewFragmentRechargeActivity.class);
        type(waitFor("the form", () -> screen.findViewById(R.id.editName)), "New Shop");
        type(screen.findViewById(R.id.editProprietorName), "Anil Rao");
        type(screen.findViewById(R.id.editAddress), "Main Road");
        type(screen.findViewById(R.id.editMobileNo), "9000000077");
        click(screen.findViewById(R.id.chk_mobile));
        // The first submit registers the mobile number as the user name. A second submit with the
        // same form is refused as already registered, so no duplicate is stored.
        click(screen.findViewById(R.id.btnSubmit));
        assertTrue(alertWith("registered successfully").contains("User name: 9000000077"));
        click(screen.findViewById(R.id.btnSubmit));
        alertWith("already registered");

        // The new member is the third row, its record's parent is 4, and it keeps the proprietor
        // name typed into the form.
        List<View> rows = rows(downlineList(), 3);
        assertEquals("9000000077", text(rows.get(2).findViewById(R.id.txtMobile)));
        assertEquals(4, server.state().userByMobile("9000000077").parentId);
        assertEquals("Anil Rao", server.state().userByMobile("9000000077").proprietorName);
    }
}

/*
 * Robolectric tests that sign in as each role through the login screen, open MainActivity and
 * compare what it shows with the in-process stub server. They cover the tab titles and page
 * classes per role and the screens started by every button on the Extras page. They also cover the
 * balance texts and their two refresh paths, the last-ten dialog, and a destroyed screen receiving
 * a balance broadcast. Each check waits by running the main looper until the server's reply has
 * reached the views.
 */
package com.lanbefen;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.fragment.*;
import com.lanbefen.home.DrawerScreensTest;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.recharge.electricity.ElectricityFragment;
import com.lanbefen.senderotp.SenderSearchFragment;
import com.lanbefen.login.LoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reset by server() before each test; tests change balances through its state() and count the
     * screen's requests through served.
     */
    StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    /**
     * The sign-in and the wait for HomeActivity finish before MainActivity is built, so whatever
     * the role's login sets up is in place when it starts. MainActivity is started with a plain
     * intent, not with the one HomeActivity would send.
     */
    private MainActivity open(String user, String password) {
        LoginActivity login = loginScreen();
        signIn(login, user, password);
        next(login, HomeActivity.class);
        return start(MainActivity.class, new Intent(application(), MainActivity.class));
    }

    /** The tab titles, after showing each page; fails if a page shows no view. */
    private List<String> tabsShowing(MainActivity main, Class<?>... pages) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        TabLayout tabs = main.findViewById(R.id.tabs);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < pages.length; i++) {
            // Selecting page i and idling lets the pager create and attach it, which the getView
            // check below needs.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // The class is checked position by position, so callers list the expected page classes
            // in tab order.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pages[i], page.getClass());
            assertNotNull(page.getView());
            titles.add(text(tabs.getTabAt(i).getCustomView()));
        }
        // The loop visits only pages.length positions, so this checks that the adapter holds no
        // extra pages.
        assertEquals(pages.length, pager.getAdapter().getCount());
        return titles;
    }

    /** Taps every visible button of the page and returns the screens they started. */
    private TreeSet<String> screensOpenedBy(MainActivity main, View view, TreeSet<String> opened) {
        // Walks the tree depth-first. Only leaf views that have a click listener and are shown get
        // tapped, so buttons inside hidden sections are skipped.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                screensOpenedBy(main, ((ViewGroup) view).getChildAt(i), opened);
            }
        } else if (view.hasOnClickListeners() && view.isShown()) {
            click(view);
            Intent started = shadowOf(main).getNextStartedActivity();
            // resolveActivity returns null for an intent that matches no declared activity, so a
            // button starting an unregistered screen fails here.
            assertNotNull(main.getPackageManager().resolveActivity(started, 0));
            // Keeps the text after the last dot and strips "Activity", so
            // ".report.DayReportActivity" becomes "DayReport". The TreeSet sorts the names and
            // drops repeats, which is why the expected menus are alphabetical lists.
            opened.add(started.getComponent().getShortClassName().replaceAll(".*\\.|Activity", ""));
        }
        return opened;
    }

    private String menu(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        return screensOpenedBy(main, ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView(), new TreeSet<>()).toString();
    }

    @Test
    public void retailerTabsBalancesAndLastTenDialog() throws Exception {
        MainActivity main = open("retailer", "retail@123");
        assertEquals(Arrays.asList("Mobile", "DMT", "Electricity", "Extras"), tabsShowing(main, RechargeTabsFragment.class,
                SenderSearchFragment.class, ElectricityFragment.class, RetailerFragment.class));
        assertEquals("[AddComplaint, BalReverseRequestReport, BalanceReport, BalanceRequest, "
                + "BalanceRequestReport, CashCollectionReport, ComissionStructure, ComplaintReport, "
                + "DayReport, MoneyTransferReport, SalesSummaryReport, SearchNumber]",
                menu(main, 3));

        TextView balance = main.findViewById(R.id.txtAccountBalance);
        TextView dmr = main.findViewById(R.id.txtDMRBalance);
        // The RCH text has two spaces after the colon and the DMT text has one. The wait compares
        // whole strings, so each format must match character for character.
        waitUntil("the balances", () -> text(balance).equals("\u20B9 5000.00 :  RCH") && text(dmr).equals("\u20B9 3000.00 : DMT"));
        // The screen and its tabs refresh the balance on their own too: let those replies land first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // quiet[0] counts consecutive polls in which the served count did not change, and quiet[1]
        // holds the previous count. The -1 start makes the first poll count as a change.
        // Twenty-five quiet polls, about 20 ms apart, mean the screen has stopped sending
        // requests, so the next balance reply is the tap's.
        int[] quiet = {0, -1};
        waitUntil("the screen's own requests", () -> {
            quiet[0] = server.served.size() == quiet[1] ? quiet[0] + 1 : 0;
            quiet[1] = server.served.size();
            return quiet[0] == 25;
        });
        // The server balance changes before the tap, so 4900 can only arrive through a request the
        // tap sends.
        server.state().user(5).currentBalance = 4900;
        click(balance);
        waitUntil("the tapped balance", () -> text(balance).equals("\u20B9 4900.00 :  RCH"));
        server.state().user(5).dmrBalance = 2900;
        click(main.findViewById(R.id.btnRefresh));
        // The refresh button blanks the DMT text at once, before any reply arrives.
        assertEquals("", text(dmr));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil("the refreshed balance", () -> text(dmr).equals("\u20B9 2900.00 : DMT"));

        click(main.findViewById(R.id.btnLast10));
        RecyclerView list = dialog().findViewById(R.id.listView);
        // No recharge is recorded yet, so the list has either no adapter or an empty one.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
        DrawerScreensTest.recharge("9876543210", 120);
        SwipeRefreshLayout swipe = dialog().findViewById(R.id.swipeRefresh);
        // The private mListener field is read by reflection so the test can fire the same refresh
        // callback a pull gesture would, without performing the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitUntil("the new row", () -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // The leading space is part of the number text the row shows.
        assertEquals(" 9876543210", text(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtMobileNumber)));
    }

    @Test
    public void aClosedScreenTakesNoMoreBalancePushes() {
        open("retailer", "retail@123");
        // A second MainActivity is set up and destroyed before the broadcast. sendBroadcastSync
        // delivers immediately, so a receiver still registered by it would update its views.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        LocalBroadcastManager.getInstance(closed).sendBroadcastSync(new Intent("BalanceReceive")
                .putExtra("balance", "12").putExtra("dmrBalance", "3"));
        assertNotEquals("RCH : \u20B9 12.00", text(closed.findViewById(R.id.txtAccountBalance)));
    }

    @Test
    public void otherRolesGetTheirTabsAndMenus() {
        MainActivity main = open("distributor", "dist@123");
        // Only the distributor's first tab title lacks the trailing dot. The titles are compared
        // as exact strings.
        assertEquals(Arrays.asList("Balance Tx", "Extras"), tabsShowing(main,
                BalanceTransferTabsFragment.class, DistributorFragment.class));
        assertEquals("[BalReverseRequestReport, BalanceReport, BalanceRequest, BalanceRequestReport, "
                + "BalanceReverseRequest, CashCollection, CashCollectionReport, ChangePassword, "
                + "ComissionStructure, DownlineList, Help, SearchNumber]", menu(main, 1));
        main = open("superdist", "super@123");
        assertEquals(Arrays.asList("Balance Tx.", "Extras"), tabsShowing(main,
                BalanceTransferTabsFragment.class, SuperDistributorSoftInputFragment.class));
        // %s is filled with "ComissionStructure, " for the super distributor and with nothing for
        // admin, whose Extras page starts no such screen.
        String superMenu = "BalReverseRequestReport, BalanceReport, BalanceRequest, BalanceRequestReport, "
                + "BalanceReverseRequest, CashCollection, CashCollectionReport, %sDownlineList, SearchNumber";
        assertEquals("[" + String.format(superMenu, "ComissionStructure, ") + "]", menu(main, 1));
        main = open("admin", "admin@123");
        assertEquals(Arrays.asList("Balance Tx.", "Extras"), tabsShowing(main,
                BalanceTransferTabsFragment.class, SuperDistributorFragment.class));
        assertEquals("[" + String.format(superMenu, "") + "]", menu(main, 1));
    }
}

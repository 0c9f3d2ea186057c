/*
 * Checks the screens that move balance between members: the downline transfer form with its checks
 * and optional cash collection, the admin's balance reverse, and the wallet-to-wallet transfer
 * found by mobile number. Each test signs in through the helpers, reaches its screen from a home
 * tile or by starting it directly, and fills it. fill sets the type, member, both amounts and the
 * remark in one go, so a test can retry the same form with new values. Results are confirmed by
 * the dialogs and alerts the app shows and by the balances in the stub server's state.
 */
package com.lanbefen.balanceTransfer;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.home.HomeActivity;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.userContent.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.co.veldezo.R;
import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BalanceTransferTest {

    StubServer server;

    @Before
    public void setUp() {
        server = server();
    }

    /**
     * Every field is set again on each call, so a retry replaces the earlier values rather than
     * building on them.
     */
    private void fill(Activity screen, String amount, String confirm) {
        select(screen.findViewById(R.id.spType), 1);
        pick(screen.findViewById(R.id.editMemberId), "retailer");
        type(screen.findViewById(R.id.editAmount), amount);
        type(screen.findViewById(R.id.editConfirmAmount), confirm);
        type(screen.findViewById(R.id.editBalanceTxRemark), "stock");
    }

    @Test
    public void transferToADownlineMemberPassesTheChecksAndCollectsCash() {
        HomeActivity home = home("distributor", "dist@123");
        click(waitFor("the tile", () -> home.findViewById(R.id.txtBalanceTransfer)));
        NewFragmentRechargeActivity screen = next(home, NewFragmentRechargeActivity.class);
        // Waiting for the member field makes sure the form is loaded before the member list and
        // search are used.
        AutoCompleteTextView member = waitFor("the form", () -> screen.findViewById(R.id.editMemberId));
        RecyclerView list = screen.findViewById(R.id.listView);
        rows(list, 2);
        // The search text ler2 narrows the two listed members to retailer2; clearing it restores
        // the list before the form is filled.
        type(screen.findViewById(R.id.editSearch), "ler2");
        assertEquals("retailer2", text(rows(list, 1).get(0).findViewById(R.id.txtName)));
        type(screen.findViewById(R.id.editSearch), "");

        // 20000 is more than the distributor holds, so the app refuses with an
        // insufficient-balance alert before any confirmation.
        fill(screen, "20000", "20000");
        click(screen.findViewById(R.id.btnTransfer));
        alertWith("Insufficient balance");
        // The amount and the confirm amount differ, 1000 against 900, so the transfer is refused.
        fill(screen, "1000", "900");
        click(screen.findViewById(R.id.btnTransfer));
        alertWith("must be same");
        fill(screen, "1000", "1000");
        // Cash collected with the transfer is saved after the transfer succeeds, as the order of
        // the alerts below shows.
        type(screen.findViewById(R.id.editCashCollectedAmount), "400");
        type(screen.findViewById(R.id.editCashCollectionRemark), "cash");
        click(screen.findViewById(R.id.btnTransfer));
        click(dialogWith("Name : retailer").findViewById(R.id.btn_dialog));
        click(dialogWith("transferred successfully").findViewById(R.id.btn_dialog));
        alertWith("Cash collection saved");
        State.User retailer = server.state().user(5);
        // The retailer goes from 5000 to 6000 and the distributor from 10000 to 9000; an
        // outstanding of 600 matches the 1000 sent less the 400 collected.
        assertEquals(6000, retailer.currentBalance, 0);
        assertEquals(600, retailer.outstanding, 0);
        assertEquals(9000, server.state().user(4).currentBalance, 0);
    }

    @Test
    public void aLoneDotInTheAmountsShowsTheFieldErrorsInsteadOfCrashing() {
        HomeActivity home = home("distributor", "dist@123");
        click(waitFor("the tile", () -> home.findViewById(R.id.txtBalanceTransfer)));
        NewFragmentRechargeActivity screen = next(home, NewFragmentRechargeActivity.class);
        waitFor("the form", () -> screen.findViewById(R.id.editMemberId));
        // A lone dot in both amount fields must leave an error on the amount field rather than
        // crash while the number is parsed.
        fill(screen, ".", ".");
        click(screen.findViewById(R.id.btnTransfer));
        assertEquals("Please enter valid amount", String.valueOf(((TextView) screen.findViewById(R.id.editAmount)).getError()));
        fill(screen, "1000", "1000");
        // With valid amounts, a dot as the cash collected is caught on its own field.
        type(screen.findViewById(R.id.editCashCollectedAmount), ".");
        click(screen.findViewById(R.id.btnTransfer));
        assertEquals("Please enter cash collection amount",
                String.valueOf(((TextView) screen.findViewById(R.id.editCashCollectedAmount)).getError()));
    }

    @Test
    public void adminReversesBalanceFromAMemberToItsParent() {
        HomeActivity home = home("admin", "admin@123");
        click(waitFor("the tile", () -> home.findViewById(R.id.txtBalanceReverse)));
        BalanceReverseActivity screen = next(home, BalanceReverseActivity.class);
        // The member is picked only after the screen's own balance has loaded, since the field
        // starts out null.
        waitUntil("the balance", () -> screen.currentBalance != null);
        pick(screen.findViewById(R.id.editMemberId), "superdist");
        select(screen.findViewById(R.id.spType), 1);
        type(screen.findViewById(R.id.editAmount), "1500");
        click(screen.findViewById(R.id.btnReverse));
        click(dialogWith("Name : superdist").findViewById(R.id.btn_dialog));
        alertWith("Balance reversed successfully");
        // The admin's session balance of 101500 and user 2's 48500 show the 1500 moved from the
        // member to its parent.
        waitUntil("the refreshed balance", () -> UserSession.currentBalance == 101500);
        assertEquals(48500, server.state().user(2).currentBalance, 0);
    }

    @Test
    public void walletTransferFindsAnotherUserByMobileAndSendsTypeW() {
        home("distributor", "dist@123");
        WalletToWalletTransferActivity screen = start(WalletToWalletTransferActivity.class,
                new Intent(application(), WalletToWalletTransferActivity.class));
        // No user has this mobile number, so the search reports none; the next number belongs to
        // the admin.
        type(screen.findViewById(R.id.editContactNo), "9000000004");
        click(screen.findViewById(R.id.btnView));
        alertWith("No user found");
        type(screen.findViewById(R.id.editContactNo), "9000000001");
        click(screen.findViewById(R.id.btnView));
        waitUntil("the receiver", () -> text(screen.findViewById(R.id.txtUsername)).contains("admin"));
        type(screen.findViewById(R.id.editAmount), "300");
        click(screen.findViewById(R.id.btnTransfer));
        click(dialogWith("Amount: 300").findViewById(R.id.btn_dialog));
        alertWith("transferred successfully");
        // The latest transfer is the last entry, and its type is W; the 300 leaves the distributor
        // at 9700 and lifts the admin to 100300.
        State.Transfer transfer = server.state().transfers.get(server.state().transfers.size() - 1);
        assertEquals("W", transfer.type);
        assertEquals(100300, server.state().user(1).currentBalance, 0);
        assertEquals(9700, server.state().user(4).currentBalance, 0);
    }
}

/*
 * Robolectric tests of the domestic money transfer flow for a retailer, run against the in-process
 * stub server. They cover the DMT tab's balances and number search, adding a sender or a
 * beneficiary confirmed by OTP, form checks and server refusals, a transfer that debits the DMT
 * balance and returns a result, and the report and receipt for a recorded transfer. setUp signs in
 * before every test and keeps the HomeActivity it opens. Tests seed the server's State directly,
 * then drive the screens and check both views and server state. SenderSession fields are static
 * and are set by the tests or by the OTP flow before the transfer screen starts.
 */
package com.lanbefen.aMoneyTransfer;

import static com.lanbefen.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.MainActivity;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.AAddSenderBeneficiaryActivity;
import com.lanbefen.aMoneyTransfer.aMoneyTransfer.AMoneyTransferActivity;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;
import com.lanbefen.senderotp.SenderSearchFragment;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.SenderSession;
import com.lanbefen.userContent.UserSession;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.co.veldezo.R;
import stubserver.State;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MoneyTransferTest {
    /**
     * One sender number shared by the seeded state, the forms and the receipt check.
     */
    static final String SENDER = "9812345678";
    StubServer server;
    HomeActivity home;

    @Before
    public void setUp() {
        server = server();
        LoginActivity login = loginScreen();
        signIn(login, "retailer", "retail@123");
        home = next(login, HomeActivity.class);
    }

    /** The DMT tab's host, as the app opens it for a retailer; balances fetched. */
    MainActivity main() {
        // Waiting for 3000.00 in the DMT text means the balance reply has been applied; after this
        // wait the first test reads UserSession.dmrBalance as 3000.
        MainActivity main = start(MainActivity.class, new Intent(application(), MainActivity.class));
        waitUntil("balances", () -> text(main.findViewById(R.id.txtDMRBalance)).contains("3000.00"));
        return main;
    }

    /**
     * Recognises the loading dialog by a ProgressBar as the first child of its content view. Tests
     * assert it is closed after a refusal or a success, so a reply path that leaves it showing
     * fails.
     */
    static boolean loaderShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(android.R.id.content) != null
                    && ((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar) {
                return true;
            }
        }
        return false;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    AAddSenderBeneficiaryActivity form(String type, String mobile) {
        // Title gets the same string as Type here; formOpenedWithoutTitleHasDefaultTitle covers
        // the intent without it.
        Intent intent = new Intent(application(), AAddSenderBeneficiaryActivity.class)
                .putExtra("Type", type).putExtra("SenderMobileNumber", mobile).putExtra("Title", type);
        AAddSenderBeneficiaryActivity form = start(AAddSenderBeneficiaryActivity.class, intent);
        AutoCompleteTextView bank = form.findViewById(R.id.editBankName);
        // fillBeneficiary picks from the bank suggestions, so it cannot run until the bank field
        // has an adapter.
        waitUntil("bank suggestions", () -> bank.getAdapter() != null);
        return form;
    }

    /** Fills the beneficiary part, picking the bank from the suggestions (which fills the IFSC). */
    static void fillBeneficiary(Activity form, String account) {
        type(form.findViewById(R.id.editBenifName), "Ravi Kumar");
        AutoCompleteTextView bank = form.findViewById(R.id.editBankName);
        // Typing "State" and showing the drop-down filters the suggestions. Selecting row 0 and
        // calling performCompletion then apply that row as a tap would, and the IFSC field is
        // filled from it.
        bank.setText("State");
        bank.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        bank.setListSelection(0);
        bank.performCompletion();
        type(form.findViewById(R.id.editAccNo), account);
    }

    /** A verified sender with a verified beneficiary in the server's state. */
    State.Beneficiary seedBeneficiary() {
        State state = server.state();
        State.Sender sender = new State.Sender();
        // Ids 501 and 502 and userId 5 tie the sender to the retailer and the beneficiary to the
        // sender. The transfer test puts the same ids into SenderSession, and user(5) is the
        // account whose balances the retailer screens show.
        sender.id = 501; sender.userId = 5; sender.name = "Asha Rao"; sender.mobile = SENDER; sender.verified = true;
        State.Beneficiary b = new State.Beneficiary();
        b.id = 502; b.senderId = 501; b.name = "Ravi Kumar"; b.accountNo = "123456789012";
        b.ifsc = "SBIN0000001"; b.bankName = "State Bank of India"; b.verified = true;
        state.senders.add(sender);
        state.beneficiaries.add(b);
        return b;
    }

    State.DmtTransfer seedTransfer() {
        seedBeneficiary();
        State.DmtTransfer t = new State.DmtTransfer();
        // Amount 1500 plus charge 15 makes 1515, the value the report row's amount starts with,
        // while the receipt's original amount shows 1500.
        t.id = 503; t.transactionId = "DMT503"; t.userId = 5; t.senderId = 501; t.beneficiaryId = 502;
        t.transferType = "IMPS"; t.amount = 1500; t.charge = 15; t.status = "SUCCESS";
        t.date = java.time.LocalDateTime.now();
        server.state().dmtTransfers.add(t);
        return t;
    }

    @Test
    public void dmtTabShowsServerBalancesAndShortNumberClearsSections() {
        MainActivity main = main();
        Fragment tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SenderSearchFragment) tab = f;
        }
        assertNotNull(tab);
        assertEquals(3000.0, UserSession.dmrBalance, 0.001);
        assertTrue(text(main.findViewById(R.id.txtAccountBalance)).contains("5000.00"));
        View root = tab.getView();
        type(root.findViewById(R.id.editSearchNumber), SENDER);
        assertEquals("!!.. Coming Soon ..!!", toast());
        root.findViewById(R.id.layoutSenderDetails).setVisibility(View.VISIBLE);
        type(root.findViewById(R.id.editSearchNumber), "981234");
        assertEquals(View.GONE, root.findViewById(R.id.layoutSenderDetails).getVisibility());
        assertNull(((RecyclerView) root.findViewById(R.id.listView)).getAdapter());
    }

    @Test
    public void addSenderWithFirstBeneficiaryIsVerifiedByOtp() {
        AAddSenderBeneficiaryActivity form = form("AddSender", SENDER);
        assertEquals(SENDER, text(form.findViewById(R.id.editSenderMobileNumber)));
        type(form.findViewById(R.id.editSenderName), "Asha Rao");
        type(form.findViewById(R.id.editSenderPinCode), "560001");
        fillBeneficiary(form, "123456789012");
        assertEquals("SBIN0000001", text(form.findViewById(R.id.editIFSC)));
        click(form.findViewById(R.id.btnAdd));
        Dialog otp = dialog();
        // lastOtp reads the code the server issued for this number. The test types a different
        // six-digit code to force a refusal: 111111 if the issued code is 000000, otherwise
        // 000000.
        String first = server.lastOtp(SENDER);
        assertNotNull(first);
        type(otp.findViewById(R.id.editOTP), "000000".equals(first) ? "111111" : "000000");
        click(otp.findViewById(R.id.btnSubmit));
        assertEquals("Invalid OTP", alertMessage());
        // After a refused OTP the loader must be closed, not left over the alert.
        assertFalse(loaderShowing());

        click(form.findViewById(R.id.btnAdd));
        // The second OTP dialog is told apart from the first by identity and by holding an OTP
        // field.
        Dialog again = waitFor("a new OTP dialog", () -> ShadowDialog.getLatestDialog() != otp
                && ShadowDialog.getLatestDialog().findViewById(R.id.editOTP) != null ? ShadowDialog.getLatestDialog() : null);
        String issued = server.lastOtp(SENDER);
        // Resend starts hidden. Advancing the looper clock 31 seconds runs the delayed tasks due
        // in that time before Resend is tapped.
        assertEquals(View.GONE, again.findViewById(R.id.btnResend).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        click(again.findViewById(R.id.btnResend));
        waitUntil("resend message", () -> toast() != null && toast().startsWith("OTP sent"));
        // A resend must issue a new code, and the newest code is the one typed next.
        assertNotEquals(issued, server.lastOtp(SENDER));
        type(again.findViewById(R.id.editOTP), server.lastOtp(SENDER));
        click(again.findViewById(R.id.btnSubmit));
        waitUntil("verified message", () -> "Beneficiary verified successfully".equals(toast()));
        assertFalse(loaderShowing());
        State.Sender sender = server.state().senders.get(0);
        assertTrue(sender.verified);
        assertEquals("Asha Rao", sender.name);
        // The new sender's id is left in SenderSession. The transfer screen started next shows
        // this sender's name and the beneficiary account although its intent carries no extras.
        assertEquals(String.valueOf(sender.id), SenderSession.senderId);
        AMoneyTransferActivity transfer = start(AMoneyTransferActivity.class, new Intent(application(), AMoneyTransferActivity.class));
        assertEquals("Asha Rao", text(transfer.findViewById(R.id.txtSenderName)));
        assertEquals("123456789012", text(transfer.findViewById(R.id.txtAccNumber)));
    }

    @Test
    public void addBeneficiaryToExistingSenderIsVerifiedByOtp() {
        seedBeneficiary();
        AAddSenderBeneficiaryActivity form = form("AddBeneficiary", SENDER);
        // For AddBeneficiary the sender section is hidden, so only the beneficiary fields are
        // filled.
        assertEquals(View.GONE, form.findViewById(R.id.LaySender).getVisibility());
        fillBeneficiary(form, "998877665544");
        click(form.findViewById(R.id.btnAdd));
        Dialog otp = dialog();
        type(otp.findViewById(R.id.editOTP), server.lastOtp(SENDER));
        click(otp.findViewById(R.id.btnSubmit));
        waitUntil("verified message", () -> "Beneficiary verified successfully".equals(toast()));
        // Index 0 is the seeded beneficiary, so the one just added sits at index 1.
        State.Beneficiary added = server.state().beneficiaries.get(1);
        assertEquals("998877665544", added.accountNo);
        assertEquals(501, added.senderId);
        assertTrue(added.verified);
        assertEquals(String.valueOf(added.id), SenderSession.beneficiaryId);
    }

    @Test
    public void formChecksAndServerRefusals() {
        AAddSenderBeneficiaryActivity form = form("AddSender", SENDER);
        type(form.findViewById(R.id.editSenderName), "Asha Rao");
        // A five-digit pin code, and then a five-character IFSC, are each rejected on the form
        // with a field error. The empty senders list shows neither attempt reached the server.
        type(form.findViewById(R.id.editSenderPinCode), "56000");
        fillBeneficiary(form, "123456789012");
        click(form.findViewById(R.id.btnAdd));
        assertNotNull(((EditText) form.findViewById(R.id.editSenderPinCode)).getError());
        type(form.findViewById(R.id.editSenderPinCode), "560001");
        type(form.findViewById(R.id.editIFSC), "SBIN0");
        click(form.findViewById(R.id.btnAdd));
        assertNotNull(((EditText) form.findViewById(R.id.editIFSC)).getError());
        assertTrue(server.state().senders.isEmpty());

        // No sender with 9800000000 exists in the state, so the server refuses. The alert carries
        // its message, and the loader must be closed.
        AAddSenderBeneficiaryActivity other = form("AddBeneficiary", "9800000000");
        fillBeneficiary(other, "123456789012");
        click(other.findViewById(R.id.btnAdd));
        assertTrue(alertMessage().startsWith("Sender is not registered"));
        assertFalse(loaderShowing());
    }

    @Test
    public void formOpenedWithoutTitleHasDefaultTitle() {
        AAddSenderBeneficiaryActivity form = start(AAddSenderBeneficiaryActivity.class, new Intent(application(),
                AAddSenderBeneficiaryActivity.class).putExtra("Type", "AddBeneficiary").putExtra("SenderMobileNumber", SENDER));
        // With no Title extra the header falls back to "Add Beneficiary".
        assertEquals("Add Beneficiary", text(form.findViewById(R.id.txtHeader)));
    }

    @Test
    public void transferDebitsDmrBalanceAndClosesWithResult() {
        // main() runs first so the DMT balance of 3000 is loaded before the transfer screen checks
        // amounts against it.
        main();
        State.Beneficiary b = seedBeneficiary();
        SenderSession.senderMobileNumber = SENDER;
        SenderSession.senderId = "501";
        SenderSession.beneficiaryId = "502";
        SenderSession.beneficiaryName = b.name;
        SenderSession.bankName = b.bankName;
        SenderSession.ifscCode = b.ifsc;
        // After the screen starts, spinner position 1 is selected, which the confirm dialog later
        // shows as NEFT.
        AMoneyTransferActivity screen = start(AMoneyTransferActivity.class,
                new Intent(application(), AMoneyTransferActivity.class));
        ((Spinner) screen.findViewById(R.id.spAccountType)).setSelection(1);
        // "1,000" fails the amount field's own check and sets an error, before any range dialog.
        type(screen.findViewById(R.id.edtAmount), "1,000");
        click(screen.findViewById(R.id.btnTransfer));
        assertNotNull(((EditText) screen.findViewById(R.id.edtAmount)).getError());
        // 5 is below the 10 to 25000 range; the 3001 entered next is in range but above the 3000
        // DMT balance.
        type(screen.findViewById(R.id.edtAmount), "5");
        click(screen.findViewById(R.id.btnTransfer));
        assertEquals("Please enter amount between ₹ 10 and ₹ 25000", text(dialog().findViewById(R.id.text_dialog)));
        dialog().dismiss();
        type(screen.findViewById(R.id.edtAmount), "3001");
        click(screen.findViewById(R.id.btnTransfer));
        assertEquals(Messages.insufficientBalanceMessage, text(dialog().findViewById(R.id.text_dialog)));
        dialog().dismiss();

        type(screen.findViewById(R.id.edtAmount), "1000");
        click(screen.findViewById(R.id.btnTransfer));
        Dialog confirm = dialog();
        assertEquals("NEFT", text(confirm.findViewById(R.id.txtType)));
        click(confirm.findViewById(R.id.btnYes));
        Dialog result = waitFor("the result", () -> ShadowDialog.getLatestDialog().findViewById(R.id.text_dialog) != null
                && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertTrue(text(result.findViewById(R.id.text_dialog)).startsWith("Transaction successful"));
        // 3000 − 1990 = 1010, so the 1000 transfer was debited with 10 added on the server.
        assertEquals(1990.0, server.state().user(5).dmrBalance, 0.001);
        assertEquals("NEFT", server.state().dmtTransfers.get(0).transferType);
        click(result.findViewById(R.id.btn_dialog));
        assertTrue(screen.isFinishing());
        // Tapping the result dialog's button finishes the screen with result code 3 and the sender
        // number in the result intent.
        assertEquals(3, shadowOf(screen).getResultCode());
        assertEquals(SENDER, shadowOf(screen).getResultIntent().getStringExtra("SenderMobileNumber"));
    }

    @Test
    public void reportFromDashboardTileListsRecordedTransfers() {
        State.DmtTransfer t = seedTransfer();
        // The tile is waited for, since it may exist only after the home screen has loaded.
        click(waitFor("the tile", () -> home.findViewById(R.id.btnMoneyTransferReport)));
        MoneyTransferReportActivity report = next(home, MoneyTransferReportActivity.class);
        click(report.findViewById(R.id.btnShow));
        RecyclerView list = report.findViewById(R.id.listView);
        // getChildCount counts laid-out rows; the one seeded transfer must give exactly one row.
        waitUntil("report rows", () -> list.getAdapter() != null && list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals(t.transactionId, text(row.findViewById(R.id.txtTxId)));
        // In a report row, txtMobileNumber shows the beneficiary account number.
        assertEquals("123456789012", text(row.findViewById(R.id.txtMobileNumber)));
        assertTrue(text(row.findViewById(R.id.txtAmount)).startsWith("1515"));
    }

    @Test
    public void receiptShowsRecordedTransferAndSavesIt() {
        State.DmtTransfer t = seedTransfer();
        MoneyTransferReceiptActivity receipt = start(MoneyTransferReceiptActivity.class,
                new Intent(application(), MoneyTransferReceiptActivity.class).putExtra("TransactionID", t.transactionId));
        waitUntil("the receipt", () -> text(receipt.findViewById(R.id.txtTransactionID)).equals(t.transactionId));
        assertEquals("Ravi Kumar", text(receipt.findViewById(R.id.txtBeneficiaryName)));
        assertEquals("123456789012", text(receipt.findViewById(R.id.txtAccountNumber)));
        assertEquals(SENDER, text(receipt.findViewById(R.id.txtSenderMobileNumber)));
        assertTrue(text(receipt.findViewById(R.id.txtOriginalAmount)).startsWith("1500"));
        click(receipt.findViewById(R.id.btnSavePdf));
        // Saving starts a view intent for the written PDF, whose path must name a non-empty file.
        Intent view = shadowOf(receipt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(new File(view.getData().getPath()).length() > 0);
    }
}

/*
 * Holds the balance-transfer screen's views for callers to read. A subclass looks the views up and
 * hands them to the constructor, which stores views as public final fields. Each field is set once
 * here and never reassigned. The subclass must therefore pass each view in the exact parameter
 * order: swapping two EditText arguments still compiles but wires the wrong view to the field. The
 * binding component, root and local field count go straight up to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BalanceTransferBaseBinding extends ViewDataBinding {

    public final Button transferButton;
    public final EditText amountField;
    public final EditText balanceRemarkField;
    public final EditText cashCollectedField;
    public final EditText cashCollectionRemarkField;
    public final EditText confirmAmountField;
    public final AutoCompleteTextView memberIdField;
    public final Spinner typeSpinner;
    public final TextView balanceInWordsView;
    public final TextView cashInWordsView;
    public final TextView receiverNameView;
    public final TextView receiverOsAmountView;
    public final TextView receiverOpeningBalanceView;
    public final TextView senderClosingBalanceView;
    public final TextView senderNameView;
    public final TextView senderOpeningBalanceView;

    /**
     * Parameters arrive in the order the subclass lists them, not in layout order. Each field
     * takes the parameter for its widget: for example, btnTransfer becomes transferButton and
     * txtReceiverOSAmount becomes receiverOsAmountView. A null argument is stored as null, so a
     * view absent from the inflated layout shows up only later, as a NullPointerException when the
     * field is used.
     */
    protected BalanceTransferBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final Button btnTransfer, final EditText editAmount,
            final EditText editBalanceTxRemark, final EditText editCashCollectedAmount,
            final EditText editCashCollectionRemark, final EditText editConfirmAmount,
            final AutoCompleteTextView editMemberId, final EditText editSearch,
            final ImageView imgDataNotFound, final LinearLayout layoutDownLineSearch,
            final RecyclerView listView, final Spinner spType, final TextView txtBalanceTxAmountInWords,
            final TextView txtCashCollectedAmountInWords, final TextView txtReceiverName,
            final TextView txtReceiverOSAmount, final TextView txtReceiverOpeningBalance,
            final TextView txtSenderClosingBalance, final TextView txtSenderName,
            final TextView txtSenderOpeningBalance) {
        // Java requires this call first. The subclass passes 0 as the local field count, so
        // ViewDataBinding tracks no observable fields for this binding.
        super(bindingComponent, root, localFieldCount);
        this.transferButton = btnTransfer;
        this.amountField = editAmount;
        this.balanceRemarkField = editBalanceTxRemark;
        this.cashCollectedField = editCashCollectedAmount;
        this.cashCollectionRemarkField = editCashCollectionRemark;
        this.confirmAmountField = editConfirmAmount;
        this.memberIdField = editMemberId;
        this.typeSpinner = spType;
        this.balanceInWordsView = txtBalanceTxAmountInWords;
        this.cashInWordsView = txtCashCollectedAmountInWords;
        this.receiverNameView = txtReceiverName;
        this.receiverOsAmountView = txtReceiverOSAmount;
        this.receiverOpeningBalanceView = txtReceiverOpeningBalance;
        this.senderClosingBalanceView = txtSenderClosingBalance;
        this.senderNameView = txtSenderName;
        this.senderOpeningBalanceView = txtSenderOpeningBalance;
    }

}

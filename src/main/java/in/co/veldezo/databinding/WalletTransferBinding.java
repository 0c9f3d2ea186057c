/*
 * Gives typed access to the views of a transfer screen: the root layout, two buttons, amount and
 * contact number fields, three sub-layouts and two labels. The protected constructor initialises
 * ViewDataBinding and then stores each view passed in under a field name of its own.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the wallet to wallet transfer screen; the root layout comes first.
 */
public abstract class WalletTransferBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Button btnProceed;
    public final Button btnVerify;
    public final EditText editAmount;
    public final EditText contactNo;
    public final LinearLayout layoutDetails;
    public final LinearLayout layoutConfirm;
    public final LinearLayout layoutVerify;
    public final TextView textBalance;
    public final TextView textMemberLabel;

    /**
     * Parameter names differ from the fields they fill. btnTransfer goes to btnProceed and btnView
     * to btnVerify. editContactNo goes to contactNo. layAmount, layButton and layViewButton go to
     * layoutDetails, layoutConfirm and layoutVerify. txtBalance and txtUsername go to textBalance
     * and textMemberLabel. Callers read the field names, while a subclass passes the views in
     * parameter order.
     */
    protected WalletTransferBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnTransfer, Button btnView, EditText editAmount, EditText editContactNo, LinearLayout layAmount, LinearLayout layButton, LinearLayout layViewButton, TextView txtBalance, TextView txtUsername) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnProceed = btnTransfer;
        this.btnVerify = btnView;
        this.editAmount = editAmount;
        this.contactNo = editContactNo;
        this.layoutDetails = layAmount;
        this.layoutConfirm = layButton;
        this.layoutVerify = layViewButton;
        this.textBalance = txtBalance;
        this.textMemberLabel = txtUsername;
    }
}

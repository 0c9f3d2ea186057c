/*
 * Holds typed references to the beneficiary form's widgets so screen code can reach the sender and
 * beneficiary inputs, bank name box, buttons and labels directly. A subclass maps the inflated
 * view tree into an array and passes the pieces to the protected constructor. That constructor
 * forwards the binding component, root and local field count to ViewDataBinding, then stores the
 * views in public final fields. The fields are assigned once during construction, so each stays
 * tied to the one inflated layout for the binding's lifetime.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BeneficiaryFormBaseBinding extends ViewDataBinding {
    public final LinearLayout laySender;
    public final LinearLayout rootLayout;
    public final Button btnAdd;
    public final Button btnClear;
    public final EditText editAccNo;
    public final AutoCompleteTextView editBankName;
    public final EditText editBenifLastName;
    public final EditText editBenifName;
    public final EditText editIFSC;
    public final EditText editSenderLastName;
    public final EditText editSenderMobileNumber;
    public final EditText editSenderName;
    public final EditText editSenderPinCode;
    public final TextView txtBankName;
    public final TextView txtVerifyAccount;

    /**
     * Every view is passed by position, and several neighbours share the EditText type, so a
     * caller that swaps two of them still compiles but points a field such as editSenderName at
     * the wrong input.
     */
    protected BeneficiaryFormBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout layBeneficiary, final LinearLayout laySender, final LinearLayout rootLayout, final Button btnAdd, final Button btnClear, final EditText editAccNo, final AutoCompleteTextView editBankName, final EditText editBenifLastName, final EditText editBenifName, final EditText editIFSC, final EditText editSenderLastName, final EditText editSenderMobileNumber, final EditText editSenderName, final EditText editSenderPinCode, final TextView txtBankName, final TextView txtVerifiedAccount, final TextView txtVerifyAccount) {
        super(bindingComponent, root, localFieldCount);
        this.laySender = laySender;
        this.rootLayout = rootLayout;
        this.btnAdd = btnAdd;
        this.btnClear = btnClear;
        this.editAccNo = editAccNo;
        this.editBankName = editBankName;
        this.editBenifLastName = editBenifLastName;
        this.editBenifName = editBenifName;
        this.editIFSC = editIFSC;
        this.editSenderLastName = editSenderLastName;
        this.editSenderMobileNumber = editSenderMobileNumber;
        this.editSenderName = editSenderName;
        this.editSenderPinCode = editSenderPinCode;
        this.txtBankName = txtBankName;
        this.txtVerifyAccount = txtVerifyAccount;
    }
}

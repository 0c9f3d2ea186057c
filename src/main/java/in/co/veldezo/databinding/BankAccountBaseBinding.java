/*
 * Abstract data-binding base for the bank details screen: the subclass passes the logo and the two
 * accounts' text views, and the constructor stores each one in a same-named final public field.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the bank details screen: the logo and two accounts' details, in the
 * alphabetical order of their layout ids.
 */
public abstract class BankAccountBaseBinding extends ViewDataBinding {
    public final ImageView imgLoginLogo;
    public final TextView txtAccountNo1;
    public final TextView txtAccountNo2;
    public final TextView txtAccountType1;
    public final TextView txtAccountType2;
    public final TextView txtBankName1;
    public final TextView txtBankName2;
    public final TextView txtBranchName1;
    public final TextView txtBranchName2;
    public final TextView txtIFSCode1;
    public final TextView txtIFSCode2;

    /**
     * Ten TextView parameters of one type sit side by side, so a subclass that passed them out of
     * alphabetical id order would still compile, and an account number could then be stored in a
     * bank name field.
     */
    protected BankAccountBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgLoginLogo, TextView txtAccountNo1, TextView txtAccountNo2, TextView txtAccountType1, TextView txtAccountType2, TextView txtBankName1, TextView txtBankName2, TextView txtBranchName1, TextView txtBranchName2, TextView txtIFSCode1, TextView txtIFSCode2) {
        // Each field is assigned once, after the base class has taken the root view and the
        // observed-field count.
        super(bindingComponent, root, localFieldCount);
        this.imgLoginLogo = imgLoginLogo;
        this.txtAccountNo1 = txtAccountNo1;
        this.txtAccountNo2 = txtAccountNo2;
        this.txtAccountType1 = txtAccountType1;
        this.txtAccountType2 = txtAccountType2;
        this.txtBankName1 = txtBankName1;
        this.txtBankName2 = txtBankName2;
        this.txtBranchName1 = txtBranchName1;
        this.txtBranchName2 = txtBranchName2;
        this.txtIFSCode1 = txtIFSCode1;
        this.txtIFSCode2 = txtIFSCode2;
    }
}

/*
 * Abstract binding base whose constructor forwards the component, root view and local field count
 * to ViewDataBinding and stores the root LinearLayout as a public final field.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ExtendedFormBinding extends ViewDataBinding {
    /**
     * Filled from the third view argument, after the two other LinearLayout parameters.
     */
    public final LinearLayout rootLayout;

    /**
     * The parameter order is fixed for any subclass; editBankName must be an AutoCompleteTextView.
     */
    protected ExtendedFormBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout layBeneficiary, LinearLayout laySender, LinearLayout rootLayout, Button btnAdd, Button btnClear, EditText editAccNo, AutoCompleteTextView editBankName, EditText editBenifLastName, EditText editBenifName, EditText editIFSC, EditText editSenderLastName, EditText editSenderMobileNumber, EditText editSenderName, EditText editSenderPinCode, TextView txtBankName, TextView txtVerifiedAccount, TextView txtVerifyAccount) {
        super(bindingComponent, view, localFieldCount);
        // Assigned before any subclass constructor body runs, so a subclass may dereference
        // rootLayout right after super returns.
        this.rootLayout = rootLayout;
    }
}

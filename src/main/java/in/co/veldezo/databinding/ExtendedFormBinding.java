package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Form binding that stores only rootLayout; every other view passed in is discarded.
 */
public abstract class ExtendedFormBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    /**
     * The parameter order is fixed for any subclass; autotv_bank must be an AutoCompleteTextView.
     */
    protected ExtendedFormBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout DetailLayout, LinearLayout LaySender, LinearLayout rootLayout2, Button btnAdd, Button btnClear, EditText editAccNo, AutoCompleteTextView autotv_bank, EditText editBenifName, EditText editIFSC, EditText editSenderName, EditText editbankCode, EditText editpincode, EditText editstateCode, EditText editMobileNo, TextView txtAddress, TextView txtBankName, TextView txtBranchName) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout2;
    }
}

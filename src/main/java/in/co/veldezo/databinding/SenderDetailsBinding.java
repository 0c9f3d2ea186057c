/*
 * Abstract binding base whose constructor forwards the component, root view and local field count
 * to ViewDataBinding and keeps the root LinearLayout in a public final field.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SenderDetailsBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected SenderDetailsBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout DetailLayout, LinearLayout LaySender, LinearLayout rootLayout, Button btnAdd, Button btnClear, EditText editAccNo, AutoCompleteTextView autotv_bank, EditText editBenifName, EditText editIFSC, EditText editSenderName, TextView txtAddress, TextView txtBankName, TextView txtBranchName, TextView txtCity, TextView txtState) {
        super(bindingComponent, view, localFieldCount);
        // Set before SenderDetailsBindingImpl's constructor body calls rootLayout.setTag, which
        // would otherwise find a null field.
        this.rootLayout = rootLayout;
    }
}

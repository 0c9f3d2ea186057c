/*
 * Abstract transfer form binding. Its constructor forwards the component, root and local field
 * count to ViewDataBinding and keeps none of its nine view arguments.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TransferFormBinding extends ViewDataBinding {

    protected TransferFormBinding(Object bindingComponent, View root, int localFieldCount, Button btnTransfer, EditText edtAmount, Spinner spAccountType, Spinner spTransType, TextView txtAccNumber, TextView txtBankName, TextView txtBeneficiaryName, TextView txtIFSCode, TextView txtSenderName) {
        // localFieldCount sizes the superclass's table of observed fields. The Impl passes 0.
        super(bindingComponent, root, localFieldCount);
    }
}

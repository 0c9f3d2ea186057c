/*
 * Keeps only the request form's root LinearLayout as a public field. Its protected constructor
 * takes the form's button, input fields, spinners, bank details layout and labels in a fixed
 * order, and forwards the component, root and local field count to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RequestFormBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    protected RequestFormBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout rootLayout, final Button btnRequest, final EditText editAmonut, final Spinner editBankName, final EditText editRemark, final EditText editUTRNumber, final LinearLayout layoutBankDetails, final Spinner spPayMode, final Spinner spRequestBalanceType, final EditText txtBankDetails, final TextView txtRequestTo) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}

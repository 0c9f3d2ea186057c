/*
 * Fixes the constructor shape through which BillPaymentBinding passes the bill payment form's
 * layouts, buttons, input fields and operator spinner upward. The call reaches ViewDataBinding
 * with the binding component, root view and local field count.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class BillPaymentBaseBinding extends ViewDataBinding {

    protected BillPaymentBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout LayView, final LinearLayout LayViewdetails, final Button btnClear, final Button btnPay, final EditText editConsumerNo, final EditText editCustomerMobileNumber, final EditText edtAmount, final Spinner spSelectOp, final EditText txtBillingUnit, final EditText txtConsName, final EditText txtDueDate, final EditText txtPCycle) {
        super(bindingComponent, root, localFieldCount);
    }
}

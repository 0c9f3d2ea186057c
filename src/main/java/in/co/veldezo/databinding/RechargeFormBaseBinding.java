/*
 * Abstract binding for the recharge form. Its constructor receives the form's buttons, edit fields
 * and images from the subclass and passes the binding component, root and local field count on to
 * ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class RechargeFormBaseBinding extends ViewDataBinding {

    protected RechargeFormBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final Button btnClear, final Button btnRecharge,
            final EditText editAmonut, final EditText editNumber, final ImageView imgOperator,
            final ImageView phnBook) {
        super(bindingComponent, root, localFieldCount);
    }

}

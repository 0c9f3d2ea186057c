/*
 * Holds typed references to the recharge screen's number and amount inputs, operator spinner,
 * phone book image, plan description area and five buttons. A subclass maps the inflated layout
 * and passes the views to the protected constructor. That constructor hands the component, root
 * and local field count to ViewDataBinding first, then assigns each public final field once.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RechargeBaseBinding extends ViewDataBinding {
    public final Button btnClear;
    public final Button btnLast10;
    public final Button btnROffer;
    public final Button btnRecharge;
    public final Button btnViewPlan;
    public final EditText editAmonut;
    public final EditText editNumber;
    public final LinearLayout layoutPlanDesc;
    public final ImageView phnBook;
    public final Spinner spOperator;
    public final TextView txtPlanDesc;

    /**
     * The five Button parameters sit side by side, so the caller's argument order must match
     * exactly; a swap compiles and silently attaches the wrong button to a field.
     */
    protected RechargeBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button btnClear, final Button btnLast10, final Button btnROffer, final Button btnRecharge, final Button btnViewPlan, final EditText editAmonut, final EditText editNumber, final LinearLayout layoutPlanDesc, final ImageView phnBook, final Spinner spOperator, final TextView txtPlanDesc) {
        super(bindingComponent, root, localFieldCount);
        this.btnClear = btnClear;
        this.btnLast10 = btnLast10;
        this.btnROffer = btnROffer;
        this.btnRecharge = btnRecharge;
        this.btnViewPlan = btnViewPlan;
        this.editAmonut = editAmonut;
        this.editNumber = editNumber;
        this.layoutPlanDesc = layoutPlanDesc;
        this.phnBook = phnBook;
        this.spOperator = spOperator;
        this.txtPlanDesc = txtPlanDesc;
    }
}

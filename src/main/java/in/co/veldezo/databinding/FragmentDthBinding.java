/*
 * Abstract data-binding base for the DTH recharge form: the subclass passes the form's buttons,
 * inputs, operator spinner and plan views. The constructor keeps ten of these eleven views in
 * final public fields under new names.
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

/**
 * Base binding for the DTH recharge form. The phone book icon is passed but not kept.
 */
public abstract class FragmentDthBinding extends ViewDataBinding {
    public final Button btnLastTransaction;
    public final Button btnReset;
    public final Button btnCustomerInfo;
    public final Button btnRecharge;
    public final Button btnBrowsePlan;
    public final EditText etAmount;
    public final EditText etDthNumber;
    public final LinearLayout layoutPlan;
    public final Spinner spinnerOperator;
    public final TextView txtPlanDescription;

    /**
     * Five Button parameters come first in a row, and swapping two of them in the subclass call
     * compiles but rewires the buttons.
     */
    protected FragmentDthBinding(Object bindingComponent, View root, int localFieldCount, Button btnLast10, Button btnLastfive, Button btnMyInfo, Button btnRecharge, Button btnViewPlan, EditText editAmonut, EditText editNumber, LinearLayout layoutPlanDesc, ImageView phnBook, Spinner spOperator, TextView txtPlanDesc) {
        super(bindingComponent, root, localFieldCount);
        this.btnLastTransaction = btnLast10;
        // btnLastfive is exposed as btnReset, and btnLast10 above is exposed as
        // btnLastTransaction.
        this.btnReset = btnLastfive;
        this.btnCustomerInfo = btnMyInfo;
        this.btnRecharge = btnRecharge;
        this.btnBrowsePlan = btnViewPlan;
        // editAmonut is stored as etAmount and editNumber as etDthNumber.
        this.etAmount = editAmonut;
        this.etDthNumber = editNumber;
        this.layoutPlan = layoutPlanDesc;
        this.spinnerOperator = spOperator;
        this.txtPlanDescription = txtPlanDesc;
    }
}

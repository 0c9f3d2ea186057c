/*
 * Binds the recharge layout: eleven ids map to slots 1 to 11 of a twelve-slot array filled by
 * mapBindings, and the root LinearLayout in slot 0 is kept in a private field. The private
 * constructor casts the slots into RechargeBaseBinding's fields, then invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings, the end of that rebind, only clears the
 * flag, since no variables are bound.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class RechargeBinding extends RechargeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Eleven ids here plus the root make the 12 passed to mapBindings below.
        RechargeBinding.viewsWithIds.put(R.id.editNumber, 1);
        RechargeBinding.viewsWithIds.put(R.id.phnBook, 2);
        RechargeBinding.viewsWithIds.put(R.id.spOperator, 3);
        RechargeBinding.viewsWithIds.put(R.id.btnViewPlan, 4);
        RechargeBinding.viewsWithIds.put(R.id.editAmonut, 5);
        RechargeBinding.viewsWithIds.put(R.id.btnROffer, 6);
        RechargeBinding.viewsWithIds.put(R.id.layoutPlanDesc, 7);
        RechargeBinding.viewsWithIds.put(R.id.txtPlanDesc, 8);
        RechargeBinding.viewsWithIds.put(R.id.btnRecharge, 9);
        RechargeBinding.viewsWithIds.put(R.id.btnClear, 10);
        RechargeBinding.viewsWithIds.put(R.id.btnLast10, 11);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public RechargeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, RechargeBinding.includedLayouts, RechargeBinding.viewsWithIds));
    }

    private RechargeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The five buttons come from slots 10, 11, 6, 9 and 4 to match the parent's order
        // btnClear, btnLast10, btnROffer, btnRecharge, btnViewPlan; since all are Buttons, a wrong
        // slot would not fail the cast.
        super(bindingComponent, root, 0, (Button) bindings[10], (Button) bindings[11], (Button) bindings[6], (Button) bindings[9], (Button) bindings[4], (EditText) bindings[5], (EditText) bindings[1], (LinearLayout) bindings[7], (ImageView) bindings[2], (Spinner) bindings[3], (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so hasPendingBindings already reports
        // true once the rebind is scheduled.
        this.requestRebind();
    }
}

/*
 * Locates eleven views of a layout by id, casts each to its widget type and passes them to
 * FragmentDthBinding, binding no variables. The public constructor builds the view array. The
 * private one fills the superclass, clears the root tag, attaches the binding to the root view and
 * calls invalidateAll. hasPendingBindings, invalidateAll and executeBindings share mDirtyFlags
 * under the object's lock.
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

/**
 * Binding for the DTH recharge form. The casts must match the FragmentDthBinding constructor.
 */
public class FragmentDthBindingImpl extends FragmentDthBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editNumber, 1);
        sViewsWithIds.put(R.id.btnMyInfo, 2);
        sViewsWithIds.put(R.id.phnBook, 3);
        sViewsWithIds.put(R.id.spOperator, 4);
        sViewsWithIds.put(R.id.btnViewPlan, 5);
        sViewsWithIds.put(R.id.editAmonut, 6);
        sViewsWithIds.put(R.id.layoutPlanDesc, 7);
        sViewsWithIds.put(R.id.txtPlanDesc, 8);
        sViewsWithIds.put(R.id.btnRecharge, 9);
        sViewsWithIds.put(R.id.btnLastfive, 10);
        sViewsWithIds.put(R.id.btnLast10, 11);
    }

    public FragmentDthBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots hold the root at index 0 plus the eleven table entries, so R.id.btnLast10
        // fills bindings[11].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentDthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices run in superclass parameter order, not table order: bindings[11], the btnLast10
        // button, is the first view argument and bindings[8], a TextView, is the last. Among the
        // arguments, bindings[7] is the only one cast to LinearLayout.
        super(bindingComponent, root, 0, (Button) bindings[11], (Button) bindings[10], (Button) bindings[2], (Button) bindings[9], (Button) bindings[5], (EditText) bindings[6], (EditText) bindings[1], (LinearLayout) bindings[7], (ImageView) bindings[3], (Spinner) bindings[4], (TextView) bindings[8]);
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Flags the binding dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flags; with nothing bound, this is all a rebind does.
            this.mDirtyFlags = 0;
        }
    }
}

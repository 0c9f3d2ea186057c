/*
 * Maps six views of a layout by id into DateFilterSpinnerBinding and binds no variables, so its
 * state is just mDirtyFlags. Construction runs mapBindings, casts each slot into the superclass,
 * clears the root tag, attaches the binding to the root view and calls invalidateAll.
 * hasPendingBindings, invalidateAll and executeBindings then share the flag under the object's
 * lock.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class DateFilterSpinnerBindingImpl extends DateFilterSpinnerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtFromDate, 1);
        sViewsWithIds.put(R.id.txtToDate, 2);
        sViewsWithIds.put(R.id.spType, 3);
        sViewsWithIds.put(R.id.btnShow, 4);
        sViewsWithIds.put(R.id.imgDataNotFound, 5);
        sViewsWithIds.put(R.id.listView, 6);
    }

    public DateFilterSpinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots hold the root at 0 and then the six table entries, so R.id.spType fills
        // bindings[3] and becomes the spType field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DateFilterSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters, so index 4 (the Button) comes first and
        // index 3 (the Spinner) fourth.
        super(bindingComponent, root, 0, (Button) bindings[4], (ImageView) bindings[5], (RecyclerView) bindings[6], (Spinner) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // Every bit is set so the binding counts as dirty until the first executeBindings() runs.
        this.mDirtyFlags = -1;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, whether it is -1 from construction or 1 from
            // invalidateAll.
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
            this.mDirtyFlags = 0;
        }
    }
}

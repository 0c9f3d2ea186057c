/*
 * Finds five views by id, casts three of them to MaterialEditText and the others to Button and
 * TextView, and passes them to ChangePinBinding. The private constructor then clears the root tag,
 * attaches the binding to the root and marks it dirty. The remaining methods keep only
 * mDirtyFlags, read and written under the object's lock.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

import in.co.veldezo.R;

/**
 * Concrete change-PIN binding with no bound variables.
 */
public class ChangePinBindingImpl extends ChangePinBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editOldPassword, 1);
        sViewsWithIds.put(R.id.editNewPassword, 2);
        sViewsWithIds.put(R.id.editConfirmPassword, 3);
        sViewsWithIds.put(R.id.txtForgotPin, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }

    public ChangePinBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots hold the root at 0 and five table entries; R.id.txtForgotPin is index 4 and is
        // passed as the TextView argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangePinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[5], (MaterialEditText) bindings[3], (MaterialEditText) bindings[2], (MaterialEditText) bindings[1], (TextView) bindings[4]);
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
        // requestRebind runs after the synchronized block, so the lock is not held while the
        // rebind is scheduled.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags change here, as no expressions are bound.
            this.mDirtyFlags = 0;
        }
    }
}

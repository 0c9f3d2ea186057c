/*
 * Looks up eight views of a layout by id and passes them, cast to their widget types, to
 * ChangePasswordBinding; no variables are bound, so the binding only tracks whether it is dirty.
 * The public constructor builds the view array. The private one fills the superclass fields,
 * clears the root tag, attaches the binding to the root and calls invalidateAll.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.editOldPassword, 2);
        sViewsWithIds.put(R.id.show, 3);
        sViewsWithIds.put(R.id.editNewPassword, 4);
        sViewsWithIds.put(R.id.shownew, 5);
        sViewsWithIds.put(R.id.editConfirmPassword, 6);
        sViewsWithIds.put(R.id.showconfirm, 7);
        sViewsWithIds.put(R.id.btnChange, 8);
    }

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots hold the root at index 0 plus eight table entries, so R.id.show fills
        // bindings[3], which reaches the show parameter and ends up in btnShowOld.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the table order, which is why the
        // indices jump, for example 8 then 6, 4, 2.
        super(bindingComponent, root, 0, (Button) bindings[8], (EditText) bindings[6], (EditText) bindings[4], (EditText) bindings[2], (FrameLayout) bindings[1], (Button) bindings[3], (Button) bindings[7], (Button) bindings[5]);
        // -1 sets every bit, so hasPendingBindings() reports pending work until executeBindings() clears it.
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
        // Clearing to 0 is the whole rebind, since nothing else is bound.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

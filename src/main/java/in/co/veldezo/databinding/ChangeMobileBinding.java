/*
 * Maps a six-slot layout into ChangeMobileBaseBinding: a root LinearLayout, a FrameLayout, three
 * EditText fields and a button. This class keeps the root in its own field. The constructor clears
 * the root's tag, tags the root view with this binding, then marks the binding dirty.
 * executeBindings only resets the dirty flag, and hasPendingBindings reports it under the same
 * lock.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class ChangeMobileBinding extends ChangeMobileBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // These ids fill slots 1 to 5, and slot 0 is the root.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.editOldMobilNo, 2);
        sViewsWithIds.put(R.id.editNewMobilNo, 3);
        sViewsWithIds.put(R.id.editConfirmMobilNo, 4);
        sViewsWithIds.put(R.id.btnChange, 5);
    }

    /**
     * Starts at -1, so a pending rebind is reported even before invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public ChangeMobileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five ids; the count must reach index 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChangeMobileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is set by the ChangeMobileBaseBinding parameters. The button (slot 5) goes
        // first, then the EditText slots 4, 3 and 2, then the FrameLayout at slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (EditText) bindings[4]
                , (EditText) bindings[3]
                , (EditText) bindings[2]
                , (FrameLayout) bindings[1]
        );

        // Only slot 0 is kept here, as a LinearLayout.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind, whose executeBindings call sets it back
        // to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 1 read as pending, and only 0 does not.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}

/*
 * Maps a five-slot layout into ReverseFormBaseBinding: slot 0 is the root LinearLayout and slots 1
 * to 4 come from four ids. The constructor relies on the base having stored rootLayout, clears its
 * tag, tags the root view with this binding and marks the binding dirty. executeBindings only
 * resets the synchronized dirty flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class ReverseFormBinding extends ReverseFormBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // There is no editRemark here, unlike MemberSpinnerFormBinding, and the array is two slots
        // shorter.
        sViewsWithIds.put(R.id.editMemberId, 1);
        sViewsWithIds.put(R.id.spType, 2);
        sViewsWithIds.put(R.id.editAmount, 3);
        sViewsWithIds.put(R.id.btnReverse, 4);
    }

    /**
     * It is -1 at creation, 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReverseFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ReverseFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is root (0), btnReverse (4), editAmount (3), editMemberId (1), spType (2),
        // matching the base parameters.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[4]
                , (EditText) bindings[3]
                , (AutoCompleteTextView) bindings[1]
                , (Spinner) bindings[2]
        );

        // rootLayout already holds bindings[0], set by the base constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Any nonzero value, including -1, counts as pending.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the flag is set to 1 and outside the lock.
        requestRebind();
    }

}

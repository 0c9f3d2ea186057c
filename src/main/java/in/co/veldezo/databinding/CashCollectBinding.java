/*
 * Maps a layout's root LinearLayout and four id-mapped views into the InputFormBaseBinding
 * constructor through a five-slot array. It then tracks whether a rebind is pending with one dirty
 * flag. The constructor marks the binding dirty and asks for a rebind. executeBindings does
 * nothing but clear that flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class CashCollectBinding extends InputFormBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // These ids fill slots 1 to 4. Slot 0 is not in this map, and the constructor reads it as
        // the root LinearLayout.
        sViewsWithIds.put(R.id.editMemberId, 1);
        sViewsWithIds.put(R.id.editAmonut, 2);
        sViewsWithIds.put(R.id.editRemark, 3);
        sViewsWithIds.put(R.id.btnCollectCash, 4);
    }

    /**
     * A nonzero value means a rebind is pending. It starts at -1, so the binding reads as dirty
     * from the moment it exists; invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public CashCollectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 plus the four ids above; the count must cover the highest index, 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CashCollectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the InputFormBaseBinding parameter order, not slot order: slot 4
        // (btnCollectCash) is passed second and slot 3 (editRemark) last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (AutoCompleteTextView) bindings[1]
                , (EditText) bindings[3]
        );

        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags goes from -1 to 1 and a rebind is
        // requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Locked on this, like hasPendingBindings and invalidateAll, so the flag is only read and
        // written under one monitor.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // This is called outside the lock. The flag is already 1, so the executeBindings that
        // follows sets it back to 0.
        requestRebind();
    }

}

/*
 * Locates fourteen views of a layout by id, casts them to LinearLayout, Button, EditText,
 * AutoCompleteTextView and TextView, and passes them with the root to SenderDetailsBinding,
 * binding no variables. The private constructor then clears the root tag through the inherited
 * rootLayout field, attaches the binding to the root view and calls invalidateAll. The three flag
 * methods share mDirtyFlags under the object's lock.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class SenderDetailsBindingImpl extends SenderDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set at declaration, so the flags are set before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LaySender, 1);
        sViewsWithIds.put(R.id.editSenderName, 2);
        sViewsWithIds.put(R.id.editBenifName, 3);
        sViewsWithIds.put(R.id.editAccNo, 4);
        sViewsWithIds.put(R.id.editIFSC, 5);
        sViewsWithIds.put(R.id.editBankName, 6);
        sViewsWithIds.put(R.id.txtBankName, 7);
        sViewsWithIds.put(R.id.DetailLayout, 8);
        sViewsWithIds.put(R.id.txtBranchName, 9);
        sViewsWithIds.put(R.id.txtAddress, 10);
        sViewsWithIds.put(R.id.txtCity, 11);
        sViewsWithIds.put(R.id.txtState, 12);
        sViewsWithIds.put(R.id.btnClear, 13);
        sViewsWithIds.put(R.id.btnAdd, 14);
    }

    public SenderDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots hold the root at 0 plus fourteen table entries, so R.id.editBankName fills
        // bindings[6].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SenderDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, goes into the third view parameter, rootLayout. bindings[6] is
        // cast to AutoCompleteTextView for the autotv_bank parameter, and bindings[8] leads the
        // list as the first LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (Button) bindings[14], (Button) bindings[13], (EditText) bindings[4], (AutoCompleteTextView) bindings[6], (EditText) bindings[3], (EditText) bindings[5], (EditText) bindings[2], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[12]);
        // rootLayout refers to the root here, because bindings[0] was passed in that slot.
        this.rootLayout.setTag(null);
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
        // Scheduled after the lock is released.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

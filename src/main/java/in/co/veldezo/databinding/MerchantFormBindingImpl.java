package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

/**
 * This binding reuses the inherited rootLayout instead of keeping its own root field.
 */
public class MerchantFormBindingImpl extends MerchantFormBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Initialised here rather than in the constructor, so the flags are all set before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Index 0 is the root LinearLayout; the fourteen ids fill 1 to 14.
        sViewsWithIds.put(R.id.editProprietorName, 1);
        sViewsWithIds.put(R.id.editName, 2);
        sViewsWithIds.put(R.id.editAddress, 3);
        sViewsWithIds.put(R.id.editMobileNo, 4);
        sViewsWithIds.put(R.id.chk_all, 5);
        sViewsWithIds.put(R.id.chk_mobile, 6);
        sViewsWithIds.put(R.id.chk_dth, 7);
        sViewsWithIds.put(R.id.chk_datacard, 8);
        sViewsWithIds.put(R.id.chk_postpaid, 9);
        sViewsWithIds.put(R.id.chk_electricity, 10);
        sViewsWithIds.put(R.id.checkMobileNew, 11);
        sViewsWithIds.put(R.id.checkInsurance, 12);
        sViewsWithIds.put(R.id.btnClear, 13);
        sViewsWithIds.put(R.id.btnSubmit, 14);
    }

    public MerchantFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size is 15: the root plus indices 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MerchantFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is the rootLayout argument; the last, bindings[1], is
        // editProprietorName. The checkbox indices are out of table order, for example 12 for
        // insurance and 11 for the new mobile option.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[13], (Button) bindings[14], (CheckBox) bindings[12], (CheckBox) bindings[11], (CheckBox) bindings[5], (CheckBox) bindings[8], (CheckBox) bindings[7], (CheckBox) bindings[10], (CheckBox) bindings[6], (CheckBox) bindings[9], (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[2], (EditText) bindings[1]);
        // This relies on the parent having stored rootLayout from bindings[0] in the super call.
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
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}

/*
 * Maps a menu layout into DistributorBinding through a fifteen-slot array: fourteen id-mapped
 * TextView entries under a LinearLayout root. The root is cast separately and kept in a private
 * field. Every id-mapped view must be a TextView for the casts to succeed. After the super call,
 * the constructor clears the root's tag, tags the root view with this binding and marks the
 * binding dirty; executeBindings only clears that flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

/**
 * Binding for the main menu. It passes fourteen TextView entries to DistributorBinding.
 */
public class MainMenuBinding extends DistributorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 1 to 14. btnHelp takes the highest slot, 14, which the array size of 15 must
        // cover.
        sViewsWithIds.put(R.id.btnStockReport, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnViewCompliant, 4);
        sViewsWithIds.put(R.id.btnBalanceRequest, 5);
        sViewsWithIds.put(R.id.btnCommiStructure, 6);
        sViewsWithIds.put(R.id.btnDownlineList, 7);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 8);
        sViewsWithIds.put(R.id.btnBalanceReverse, 9);
        sViewsWithIds.put(R.id.btnBalanceReverseRequest, 10);
        sViewsWithIds.put(R.id.btnCashCollection, 11);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 12);
        sViewsWithIds.put(R.id.btnChangePassword, 13);
        sViewsWithIds.put(R.id.btnHelp, 14);
    }

    /**
     * Guarded by this. It is -1 at creation, 1 after invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public MainMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 is slot 0 for the root plus the fourteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Further along the same order, slot 14 (btnHelp) goes eleventh and slot 4 (btnViewCompliant)
     * goes last. A TextView cast on a view of another type throws ClassCastException here.
     */
    private MainMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the DistributorBinding parameter order. For example, slot 3
        // (btnBalanceReport) comes first.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );

        // The root is the only LinearLayout slot and is not passed up, so this class keeps it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so only the flag is reset.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, -1 or 1, counts as pending.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // This runs after the flag is set to 1 and outside the lock.
        requestRebind();
    }

}

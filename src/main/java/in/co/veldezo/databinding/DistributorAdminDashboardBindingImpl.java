/*
 * Gives each of sixteen ids a fixed slot in a seventeen-entry array, with slot 0 for the
 * LinearLayout root. The constructor passes the sixteen entries up in the superclass parameter
 * order and keeps the root in a private field. It then clears the root's tag and tags the root
 * view with this binding before invalidateAll marks it dirty. One long flag records a pending
 * rebind and is only read and written inside synchronized blocks. executeBindings just clears it,
 * so no view content is set here.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

/**
 * Binding for the distributor admin dashboard. It passes sixteen LinearLayout entries to
 * DistributorAdminDashboardBinding.
 */
public class DistributorAdminDashboardBindingImpl extends DistributorAdminDashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // These are slots 1 to 16 in this order, and txtExtra1 and txtExtra2 take 15 and 16.
        // Changing a number here also changes which cast in the constructor reads that view.
        sViewsWithIds.put(R.id.txtAddMember, 1);
        sViewsWithIds.put(R.id.txtBalanceTransfer, 2);
        sViewsWithIds.put(R.id.txtDownLine, 3);
        sViewsWithIds.put(R.id.txtBalanceRequestReport, 4);
        sViewsWithIds.put(R.id.txtQuickSearch, 5);
        sViewsWithIds.put(R.id.txtBalanceReport, 6);
        sViewsWithIds.put(R.id.txtCashCollectionReport, 7);
        sViewsWithIds.put(R.id.txtCommissionStructure, 8);
        sViewsWithIds.put(R.id.txtCashCollection, 9);
        sViewsWithIds.put(R.id.txtBalanceReverseRequest, 10);
        sViewsWithIds.put(R.id.txtFullStatement, 11);
        sViewsWithIds.put(R.id.txtBalanceReverse, 12);
        sViewsWithIds.put(R.id.txtComplaintReport, 13);
        sViewsWithIds.put(R.id.txtBalanceRequest, 14);
        sViewsWithIds.put(R.id.txtExtra1, 15);
        sViewsWithIds.put(R.id.txtExtra2, 16);
    }

    /**
     * Holds -1 until invalidateAll in the constructor sets 1; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public DistributorAdminDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is slot 0 plus the sixteen ids above, and the count must reach the highest index, 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Every cast is to LinearLayout, so each listed id must be a LinearLayout in the layout, or a
     * ClassCastException is thrown during construction.
     */
    private DistributorAdminDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the DistributorAdminDashboardBinding parameter order. For example, slot 1
        // (txtAddMember) comes first and slot 5 comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[5]
        );

        // Slot 0 is kept here rather than passed up. Its tag is cleared, and the root view is then
        // tagged with this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing bound by expression, resetting the flag is all there is to do.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, including the initial -1, means pending.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        // This runs in the constructor after field initializers, so it overwrites the -1.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called outside the lock, after the flag is already 1.
        requestRebind();
    }

}

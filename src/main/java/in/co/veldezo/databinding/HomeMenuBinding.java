/*
 * Maps a home menu layout into DashboardBinding through a thirteen-slot array: twelve LinearLayout
 * items and a LinearLayout root. The constructor passes the twelve items up in the
 * DashboardBinding parameter order and keeps the root locally. It then clears the root's tag, tags
 * the root view and calls invalidateAll. The dirty flag only ever holds its starting -1, 1 or 0,
 * and executeBindings does nothing but reset it to 0.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class HomeMenuBinding extends DashboardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // These ids fill slots 1 to 12, and slot 0, absent here, is the root.
        sViewsWithIds.put(R.id.txtMobileRecharge, 1);
        sViewsWithIds.put(R.id.txtDthRecharge, 2);
        sViewsWithIds.put(R.id.txtPostpaidBills, 3);
        sViewsWithIds.put(R.id.txtElectricity, 4);
        sViewsWithIds.put(R.id.txtMoneyTransfer, 5);
        sViewsWithIds.put(R.id.txtBalanceRequest, 6);
        sViewsWithIds.put(R.id.txtQuickSearch, 7);
        sViewsWithIds.put(R.id.txtDayReport, 8);
        sViewsWithIds.put(R.id.btnMoneyTransferReport, 9);
        sViewsWithIds.put(R.id.txtFullStatement, 10);
        sViewsWithIds.put(R.id.txtComplaint, 11);
        sViewsWithIds.put(R.id.txtCommissionStructure, 12);
    }

    /**
     * A nonzero value means pending; the -1 covers the time before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public HomeMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is DashboardBinding's, not slot order. The first argument is slot 9
        // (btnMoneyTransferReport) and the last is slot 7 (txtQuickSearch). All twelve are
        // LinearLayout, so swapping two casts would hand the wrong view over without any cast
        // error.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[7]
        );

        // The root is kept here and not passed up. Its tag is cleared before setRootTag tags root
        // with this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The starting -1 also reads as pending.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set before the rebind is requested, so executeBindings always finds it at 1.
        requestRebind();
    }

}

/*
 * Collects the super distributor menu's ten entry views as TextViews and passes them to
 * SuperDistributorMenuBinding. mapBindings fills an eleven-entry array from the id table, and slot
 * 0 is kept as the private root LinearLayout. The root's tag is cleared, the binding is attached
 * to it, and a single dirty flag marks a rebind as owed until executeBindings clears it.
 */
package in.co.veldezo.databinding;

import android.view.View;

import in.co.veldezo.R;

public class SuperDistributorMenuBindingImpl extends SuperDistributorMenuBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ten ids fill slots 1 through 10, and each must stay below the 11 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnStockReport, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnBalanceRequest, 4);
        sViewsWithIds.put(R.id.btnCommiStructure, 5);
        sViewsWithIds.put(R.id.btnDownlineList, 6);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 7);
        sViewsWithIds.put(R.id.btnBalanceReverseRequest, 8);
        sViewsWithIds.put(R.id.btnCashCollection, 9);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 10);
    }
    private final android.widget.LinearLayout rootLayout;

    public SuperDistributorMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 covers the ten mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * All ten arguments are TextView casts, so swapped indexes compile. For example, the third
     * argument is slot 8 (btnBalanceReverseRequest) and the fourth is slot 7
     * (btnBalanceReverseRequestReport).
     */
    private SuperDistributorMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow SuperDistributorMenuBinding's parameter order, so indexes jump between slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Read after super, since the superclass takes no root parameter. Slot 0 is free of mapped
        // ids.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view for lookup from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Becomes 1 during construction through invalidateAll.
     */
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, executeBindings only resets the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // A nonzero flag, including the starting -1, means a rebind is pending.
                return true;
            }
        }
        return false;
    }

}

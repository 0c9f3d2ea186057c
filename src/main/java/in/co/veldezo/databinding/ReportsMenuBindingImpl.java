/*
 * Collects the reports menu's twelve entry views, each cast to TextView, and passes them to
 * ReportsMenuBinding in that class's parameter order. mapBindings fills a thirteen-entry array
 * from the id table. Slot 0 is kept as the private root LinearLayout, and a single dirty flag
 * records whether a rebind is still owed.
 */
package in.co.veldezo.databinding;

import android.view.View;

import in.co.veldezo.R;

public class ReportsMenuBindingImpl extends ReportsMenuBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve ids fill slots 1 through 12. Each view is cast to TextView, so the layout may declare
     * it as a TextView or any subclass of TextView, such as Button.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnStockRequest, 1);
        sViewsWithIds.put(R.id.btnSearchNumber, 2);
        sViewsWithIds.put(R.id.btnBalanceReport, 3);
        sViewsWithIds.put(R.id.btnBalanceRequestReport, 4);
        sViewsWithIds.put(R.id.btnCommiStructure, 5);
        sViewsWithIds.put(R.id.btnDayReport, 6);
        sViewsWithIds.put(R.id.btnComplaint, 7);
        sViewsWithIds.put(R.id.btnBalanceReverseRequestReport, 8);
        sViewsWithIds.put(R.id.btnMoneyTransferReport, 9);
        sViewsWithIds.put(R.id.btnCashCollectionReport, 10);
        sViewsWithIds.put(R.id.btnViewCompliant, 11);
        sViewsWithIds.put(R.id.btnSalesSummaryReport, 12);
    }
    private final android.widget.LinearLayout rootLayout;

    public ReportsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 equals the twelve mapped slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReportsMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All twelve arguments share one type, so the compiler cannot catch a swapped index. For
        // example, the first argument is slot 3 (btnBalanceReport) and the second is slot 4
        // (btnBalanceRequestReport).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            );
        // No mapped id uses index 0, so that slot holds the root. It is read after super because
        // the superclass takes no root parameter.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Overwritten with 1 by invalidateAll in the constructor.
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
            // With no bound expressions, a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

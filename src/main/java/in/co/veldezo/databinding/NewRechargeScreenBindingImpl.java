/*
 * Wires the recharge screen layout into NewRechargeScreenBinding. Fifteen view ids map to slots 1
 * through 15, and mapBindings collects them plus the root into a sixteen-entry array. The private
 * constructor casts the views and reorders them for the superclass. The root LinearLayout is kept
 * in a private field, its tag is cleared and the binding is attached to it. The dirty flag is set
 * on construction and cleared by executeBindings.
 */
package in.co.veldezo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class NewRechargeScreenBindingImpl extends NewRechargeScreenBinding  {

    /**
     * Null since the layout includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 1 through 15 must stay distinct and below the 16 passed to mapBindings. The order
     * here differs from the superclass argument order, so a new view needs an entry in both
     * places.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tabMobile, 1);
        sViewsWithIds.put(R.id.tabDish, 2);
        sViewsWithIds.put(R.id.tabDatacard, 3);
        sViewsWithIds.put(R.id.txtBalance, 4);
        sViewsWithIds.put(R.id.txtWalletBalance, 5);
        sViewsWithIds.put(R.id.txtRechargeWallet, 6);
        sViewsWithIds.put(R.id.txtEarning, 7);
        sViewsWithIds.put(R.id.editNumber, 8);
        sViewsWithIds.put(R.id.phnBook, 9);
        sViewsWithIds.put(R.id.edtOperator, 10);
        sViewsWithIds.put(R.id.editAmonut, 11);
        sViewsWithIds.put(R.id.btnClear, 12);
        sViewsWithIds.put(R.id.btnRecharge, 13);
        sViewsWithIds.put(R.id.swipeRefresh, 14);
        sViewsWithIds.put(R.id.listViewInPrepaid, 15);
    }
    private final android.widget.LinearLayout rootLayout;

    public NewRechargeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest index, 15, because slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The three tab images reach the superclass as slots 2, 3 and 1, which become dishTab,
     * datacardTab and mobileTab. Swapping two ImageView slots still compiles but binds the wrong
     * tab, and slot 9 is an ImageView as well.
     */
    private NewRechargeScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow NewRechargeScreenBinding's order: slot 12 (btnClear) first, then btnRecharge at
        // 13, editAmonut at 11, editNumber at 8.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is read after super returns because the superclass has no root layout parameter.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the binding itself as the root view's
        // lookup entry.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The constructor replaces -1 with 1 via invalidateAll, so the binding starts with work
     * pending.
     */
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        // Guarded by the instance lock, since invalidation may come from a thread other than the
        // one running executeBindings.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still owed, so the initial -1 also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

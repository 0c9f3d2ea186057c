/*
 * Binds the request money form to RequestFormBaseBinding. Ten ids map to slots 1 through 10, and
 * mapBindings fills an eleven-entry array whose slot 0 root is passed first. The other slots
 * follow in the superclass's parameter order. After super returns, the inherited rootLayout's tag
 * is cleared, the binding is attached to the root view, and the single dirty flag is set and a
 * rebind requested.
 */
package in.co.veldezo.databinding;

import android.view.View;

import in.co.veldezo.R;

public class RequestMoneyBindingImpl extends RequestFormBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This id-to-slot table has the same entries as the one in RequestBalanceBindingImpl.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtRequestTo, 1);
        sViewsWithIds.put(R.id.editAmonut, 2);
        sViewsWithIds.put(R.id.spRequestBalanceType, 3);
        sViewsWithIds.put(R.id.spPayMode, 4);
        sViewsWithIds.put(R.id.editBankName, 5);
        sViewsWithIds.put(R.id.layoutBankDetails, 6);
        sViewsWithIds.put(R.id.txtBankDetails, 7);
        sViewsWithIds.put(R.id.editUTRNumber, 8);
        sViewsWithIds.put(R.id.editRemark, 9);
        sViewsWithIds.put(R.id.btnRequest, 10);
    }

    public RequestMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the highest index, 10, plus one for the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RequestMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three arguments are Spinners (slots 5, 4 and 3). Their order is fixed by the superclass,
        // and a swap still compiles.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's tag so that setRootTag makes this binding the root view's lookup
        // entry.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to 1 by invalidateAll during construction, so the binding starts dirty.
     */
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Defers executeBindings to the next scheduled rebind instead of running it here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, the only work is clearing the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means invalidateAll has run since the last rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

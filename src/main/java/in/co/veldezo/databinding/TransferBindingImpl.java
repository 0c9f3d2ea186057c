/*
 * Builds a TransferBinding from the transfer layout. Nine ids map to slots 1 through 9, and
 * mapBindings fills a ten-entry array. The private constructor casts the views into
 * TransferBinding's parameter order. The root LinearLayout in slot 0 is kept privately, tagged
 * with this binding, and the single dirty flag is set until executeBindings clears it.
 */
package in.co.veldezo.databinding;

import android.view.View;

import in.co.veldezo.R;

public class TransferBindingImpl extends TransferBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This id-to-slot table has the same entries as the one in TransferFormBindingImpl.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtSenderName, 1);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 2);
        sViewsWithIds.put(R.id.txtAccNumber, 3);
        sViewsWithIds.put(R.id.txtBankName, 4);
        sViewsWithIds.put(R.id.txtIFSCode, 5);
        sViewsWithIds.put(R.id.spAccountType, 6);
        sViewsWithIds.put(R.id.edtAmount, 7);
        sViewsWithIds.put(R.id.spTransType, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }
    private final android.widget.LinearLayout rootLayout;

    public TransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private TransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Spinners share a type, so slot 6 (spAccountType) must come before slot 8
        // (spTransType), because the superclass stores the first Spinner as accountTypeSpinner.
        // Swapping them would compile.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root, since no mapped id uses it. It is read after super because the
        // superclass has no root parameter.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * invalidateAll in the constructor turns -1 into 1.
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
            // Nothing is bound, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value reports pending work.
                return true;
            }
        }
        return false;
    }

}

/*
 * Binds the bank-account layout: one image view and ten text views in two numbered groups, with
 * ids ending in 1 and 2. mapBindings fills a 12-slot array with the root at slot 0 and the views
 * named in sViewsWithIds at slots 1 to 11. The private constructor casts the slots and hands them
 * to BankAccountBaseBinding. There are no expressions, so the cycle of invalidateAll,
 * requestRebind and executeBindings only moves mDirtyFlags from 1 to 0.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class BankAccountBinding extends BankAccountBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgLoginLogo, 1);
        sViewsWithIds.put(R.id.txtAccountNo1, 2);
        sViewsWithIds.put(R.id.txtBankName1, 3);
        sViewsWithIds.put(R.id.txtBranchName1, 4);
        sViewsWithIds.put(R.id.txtAccountType1, 5);
        sViewsWithIds.put(R.id.txtIFSCode1, 6);
        sViewsWithIds.put(R.id.txtAccountNo2, 7);
        sViewsWithIds.put(R.id.txtBankName2, 8);
        sViewsWithIds.put(R.id.txtBranchName2, 9);
        sViewsWithIds.put(R.id.txtAccountType2, 10);
        sViewsWithIds.put(R.id.txtIFSCode2, 11);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public BankAccountBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BankAccountBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The text views are passed grouped by field rather than by group, so the slots
        // interleave: account numbers 2 and 7, account types 5 and 10, bank names 3 and 8, branch
        // names 4 and 9, then IFSC codes 6 and 11.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[10],
                (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[11]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}

/*
 * Binds the wallet transfer layout: a balance text view, a contact number field with a view
 * button, a username text view, an amount field and a transfer button, with wrapper LinearLayouts
 * around some of them. mapBindings fills ten slots, with the root at 0 and nine views at 1 to 9.
 * The private constructor casts them for WalletTransferBinding, whose rootLayout field receives
 * slot 0. The binding starts dirty, and executeBindings only clears mDirtyFlags.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class WalletTransferBindingImpl extends WalletTransferBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.txtBalance, 1);
        sViewsWithIds.put(R.id.editContactNo, 2);
        sViewsWithIds.put(R.id.layViewButton, 3);
        sViewsWithIds.put(R.id.btnView, 4);
        sViewsWithIds.put(R.id.txtUsername, 5);
        sViewsWithIds.put(R.id.layAmount, 6);
        sViewsWithIds.put(R.id.editAmount, 7);
        sViewsWithIds.put(R.id.layButton, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
    }

    private long mDirtyFlags = -1;

    public WalletTransferBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private WalletTransferBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slot 0 goes first as the root layout. Then come both buttons (9 and 4), both edit fields
        // (7 and 2), the three wrapper layouts (6, 8, 3) and the two text views (1 and 5).
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[9],
                (Button) bindings[4], (EditText) bindings[7], (EditText) bindings[2],
                (LinearLayout) bindings[6], (LinearLayout) bindings[8], (LinearLayout) bindings[3],
                (TextView) bindings[1], (TextView) bindings[5]);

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

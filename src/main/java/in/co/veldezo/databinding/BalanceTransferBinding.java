/*
 * Concrete binding for the balance-transfer layout, which has views but no binding expressions.
 * The public constructor asks ViewDataBinding.mapBindings to collect the root and each view listed
 * in sViewsWithIds into an array. The private constructor casts each slot to its widget type and
 * passes it to BalanceTransferBaseBinding. Construction ends by marking the binding dirty and
 * requesting a rebind. executeBindings then only clears the dirty flag, so hasPendingBindings
 * turns false after the first pass.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class BalanceTransferBinding extends BalanceTransferBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * ids take slots 1 to 20.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.spType, 1);
        sViewsWithIds.put(R.id.txtSenderName, 2);
        sViewsWithIds.put(R.id.txtSenderOpeningBalance, 3);
        sViewsWithIds.put(R.id.editMemberId, 4);
        sViewsWithIds.put(R.id.txtReceiverName, 5);
        sViewsWithIds.put(R.id.txtReceiverOpeningBalance, 6);
        sViewsWithIds.put(R.id.txtReceiverOSAmount, 7);
        sViewsWithIds.put(R.id.editAmount, 8);
        sViewsWithIds.put(R.id.txtBalanceTxAmountInWords, 9);
        sViewsWithIds.put(R.id.editConfirmAmount, 10);
        sViewsWithIds.put(R.id.txtSenderClosingBalance, 11);
        sViewsWithIds.put(R.id.editBalanceTxRemark, 12);
        sViewsWithIds.put(R.id.editCashCollectedAmount, 13);
        sViewsWithIds.put(R.id.txtCashCollectedAmountInWords, 14);
        sViewsWithIds.put(R.id.editCashCollectionRemark, 15);
        sViewsWithIds.put(R.id.btnTransfer, 16);
        sViewsWithIds.put(R.id.imgDataNotFound, 17);
        sViewsWithIds.put(R.id.layoutDownLineSearch, 18);
        sViewsWithIds.put(R.id.editSearch, 19);
        sViewsWithIds.put(R.id.listView, 20);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll runs. It is read and written only under this object's monitor.
     */
    private long mDirtyFlags = -1;

    public BalanceTransferBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The array size 21 is the highest slot, 20, plus one. Adding a view needs a new
        // sViewsWithIds entry and a larger count.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private BalanceTransferBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Slots are cast and passed in the base constructor's parameter order, not slot order:
        // slot 16 (btnTransfer) comes first and slot 1 (spType) goes in as the Spinner. A cast to
        // the wrong widget type throws ClassCastException here.
        super(bindingComponent, root, 0, (Button) bindings[16], (EditText) bindings[8],
                (EditText) bindings[12], (EditText) bindings[13], (EditText) bindings[15],
                (EditText) bindings[10], (AutoCompleteTextView) bindings[4], (EditText) bindings[19],
                (ImageView) bindings[17], (LinearLayout) bindings[18], (RecyclerView) bindings[20],
                (Spinner) bindings[1], (TextView) bindings[9], (TextView) bindings[14],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[6],
                (TextView) bindings[11], (TextView) bindings[2], (TextView) bindings[3]);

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

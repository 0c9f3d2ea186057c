/*
 * Binds the recharge receipt layout. mapBindings fills twelve slots: the root at 0 and ten views
 * named in sViewsWithIds at 2 to 11. Slot 1 is not in sViewsWithIds, so only a binding tag in the
 * layout can fill it; if nothing fills it, it stays null and its cast passes null. The private
 * constructor casts the slots for RechargeReceiptBaseBinding, clears the tags on pdfLayout and on
 * the root, registers the binding on root and requests the first rebind.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class RechargeReceiptBinding extends RechargeReceiptBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnSavePdf, 2);
        sViewsWithIds.put(R.id.PdfLayout, 3);
        sViewsWithIds.put(R.id.txtTransferType, 4);
        sViewsWithIds.put(R.id.imgOperator, 5);
        sViewsWithIds.put(R.id.txtConsumerNumber, 6);
        sViewsWithIds.put(R.id.txtOperator, 7);
        sViewsWithIds.put(R.id.txtAmount, 8);
        sViewsWithIds.put(R.id.txtDate, 9);
        sViewsWithIds.put(R.id.txtTransactionID, 10);
        sViewsWithIds.put(R.id.txtRechargeStatus, 11);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public RechargeReceiptBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 12 is one more than the highest slot, 11.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RechargeReceiptBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (Button) bindings[2],
                (ImageView) bindings[5], (LinearLayout) bindings[1], (TextView) bindings[8],
                (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[7],
                (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[4]);

        // pdfLayout is a base-class field, so this line can only run after the super call has
        // assigned it.
        pdfLayout.setTag(null);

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

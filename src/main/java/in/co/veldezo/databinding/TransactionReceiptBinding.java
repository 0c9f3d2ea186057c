/*
 * Maps a receipt layout into ActivityReportReceiptBinding through a seventeen-slot array: the
 * LinearLayout root at 0, a LinearLayout at 1 with no entry in the id map, and fifteen id-mapped
 * views, thirteen of them TextView. The constructor passes sixteen views up. It then clears the
 * tag on the superclass field pdfLayout and on the root, tags the root view with this binding and
 * marks it dirty. executeBindings only clears the synchronized flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class TransactionReceiptBinding extends ActivityReportReceiptBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Numbering starts at 2, because slot 1, like slot 0, is absent from this map.
        sViewsWithIds.put(R.id.btnSavePdf, 2);
        sViewsWithIds.put(R.id.PdfLayout, 3);
        sViewsWithIds.put(R.id.txtTransferType, 4);
        sViewsWithIds.put(R.id.txtPayDate, 5);
        sViewsWithIds.put(R.id.txtShopName, 6);
        sViewsWithIds.put(R.id.txtRetailerNumber, 7);
        sViewsWithIds.put(R.id.txtSenderName, 8);
        sViewsWithIds.put(R.id.txtSenderMobileNumber, 9);
        sViewsWithIds.put(R.id.txtBeneficiaryName, 10);
        sViewsWithIds.put(R.id.txtAccountNumber, 11);
        sViewsWithIds.put(R.id.txtBankName, 12);
        sViewsWithIds.put(R.id.txtOriginalAmount, 13);
        sViewsWithIds.put(R.id.txtTransactionID, 14);
        sViewsWithIds.put(R.id.txtStatus, 15);
        sViewsWithIds.put(R.id.txtTransactionAmount, 16);
    }

    /**
     * It is -1 at creation, and any nonzero value is reported as pending.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public TransactionReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is slots 0 and 1 plus the fifteen ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private TransactionReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ActivityReportReceiptBinding. The PdfLayout slot 3 goes first, the
        // button at slot 2 second and slot 1 third, then the thirteen TextView slots, ending with
        // slot 4 (txtTransferType).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (Button) bindings[2]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
                , (TextView) bindings[4]
        );

        // pdfLayout is a superclass field, and its tag is cleared before the root is stored here.
        this.pdfLayout.setTag(null);
        // The root is not passed up, so this class keeps it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so resetting the flag is the whole rebind.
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
        // Runs outside the lock, once the flag is already 1.
        requestRebind();
    }

}

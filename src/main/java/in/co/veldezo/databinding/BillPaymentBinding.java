/*
 * Binds the bill payment layout by mapping twelve view ids to array slots and casting them into
 * BillPaymentBaseBinding's constructor, while keeping the root LinearLayout in a private field of
 * its own. The binding has no variables, so its rebind cycle is just a lock-guarded dirty flag:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class BillPaymentBinding extends BillPaymentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Twelve ids in slots 1 to 12 plus the root in slot 0 give the array length 13.
        BillPaymentBinding.viewsWithIds.put(R.id.LayView, 1);
        BillPaymentBinding.viewsWithIds.put(R.id.editConsumerNo, 2);
        BillPaymentBinding.viewsWithIds.put(R.id.editCustomerMobileNumber, 3);
        BillPaymentBinding.viewsWithIds.put(R.id.spSelectOp, 4);
        BillPaymentBinding.viewsWithIds.put(R.id.LayViewdetails, 5);
        BillPaymentBinding.viewsWithIds.put(R.id.txtConsName, 6);
        BillPaymentBinding.viewsWithIds.put(R.id.txtBillingUnit, 7);
        BillPaymentBinding.viewsWithIds.put(R.id.txtPCycle, 8);
        BillPaymentBinding.viewsWithIds.put(R.id.txtDueDate, 9);
        BillPaymentBinding.viewsWithIds.put(R.id.edtAmount, 10);
        BillPaymentBinding.viewsWithIds.put(R.id.btnClear, 11);
        BillPaymentBinding.viewsWithIds.put(R.id.btnPay, 12);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public BillPaymentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, BillPaymentBinding.includedLayouts, BillPaymentBinding.viewsWithIds));
    }

    private BillPaymentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots go in parameter order rather than numeric order: 11 (btnClear) precedes 12
        // (btnPay), and slots 7, 6, 9 and 8 feed txtBillingUnit, txtConsName, txtDueDate and
        // txtPCycle.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (Button) bindings[11], (Button) bindings[12], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[10], (Spinner) bindings[4], (EditText) bindings[7], (EditText) bindings[6], (EditText) bindings[9], (EditText) bindings[8]);
        this.dirtyFlags = -1L;
        // Slot 0 is the root; it is kept here because the parent constructor takes no root layout
        // parameter.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The lock keeps the flag reset consistent with readers in hasPendingBindings and with invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Also called from the constructor, so the first rebind is requested as soon as the
        // binding exists.
        this.requestRebind();
    }
}

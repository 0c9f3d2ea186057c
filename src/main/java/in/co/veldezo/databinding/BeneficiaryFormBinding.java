/*
 * Binds the beneficiary form layout to typed views. The static table gives each view id a slot in
 * the array that ViewDataBinding.mapBindings fills from the inflated tree, and the private
 * constructor casts those slots into the parent's positional parameters. A dirty flag guarded by
 * this object's lock tracks whether a rebind is pending. Construction ends with invalidateAll, and
 * the executeBindings pass that follows only clears the flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class BeneficiaryFormBinding extends ExtendedFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Slot 0 is taken by the root, so ids start at 1; sixteen ids plus the root give the array
        // length 17 used below.
        viewsWithIds = new SparseIntArray();
        BeneficiaryFormBinding.viewsWithIds.put(R.id.LaySender, 1);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editSenderMobileNumber, 2);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editSenderName, 3);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editSenderLastName, 4);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editSenderPinCode, 5);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.LayBeneficiary, 6);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editBenifName, 7);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editBenifLastName, 8);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editBankName, 9);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.txtBankName, 10);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editAccNo, 11);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.txtVerifyAccount, 12);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.txtVerifiedAccount, 13);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.editIFSC, 14);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.btnClear, 15);
        BeneficiaryFormBinding.viewsWithIds.put(R.id.btnAdd, 16);
    }

    /**
     * The -1 from the constructor and the 1 from invalidateAll both read as pending; only
     * executeBindings brings the value back to 0.
     */
    private long dirtyFlags;

    public BeneficiaryFormBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, BeneficiaryFormBinding.includedLayouts, BeneficiaryFormBinding.viewsWithIds));
    }

    private BeneficiaryFormBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots follow the id table: for example R.id.editAccNo maps to 11, so bindings[11]
        // becomes the account number argument. A view of another class under that id throws
        // ClassCastException at this cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (Button) bindings[16], (Button) bindings[15], (EditText) bindings[11], (AutoCompleteTextView) bindings[9], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[14], (EditText) bindings[4], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[5], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[12]);
        this.dirtyFlags = -1L;
        // The root's tag served mapBindings in placing it at slot 0 and is cleared here;
        // setRootTag then attaches this binding to the root view so it can be found from that
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        this.requestRebind();
    }
}

/*
 * Binds the same sixteen ids to the same slots as BeneficiaryFormBinding, but its parent is
 * BeneficiaryFormBaseBinding, so the views passed up land in that class's public fields for screen
 * code to use. mapBindings fills a 17-slot array from the inflated tree, the private constructor
 * casts each slot into place, and invalidateAll at the end of construction requests the first
 * rebind. A dirty flag read and written under this object's lock records whether that rebind is
 * still pending.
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

public class BeneficiaryFormVariantBinding extends BeneficiaryFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.LaySender, 1);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editSenderMobileNumber, 2);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editSenderName, 3);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editSenderLastName, 4);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editSenderPinCode, 5);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.LayBeneficiary, 6);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editBenifName, 7);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editBenifLastName, 8);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editBankName, 9);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.txtBankName, 10);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editAccNo, 11);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.txtVerifyAccount, 12);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.txtVerifiedAccount, 13);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.editIFSC, 14);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.btnClear, 15);
        BeneficiaryFormVariantBinding.viewsWithIds.put(R.id.btnAdd, 16);
    }

    /**
     * Starts at -1, with all bits set, and invalidateAll narrows it to 1; either value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags;

    public BeneficiaryFormVariantBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, BeneficiaryFormVariantBinding.includedLayouts, BeneficiaryFormVariantBinding.viewsWithIds));
    }

    private BeneficiaryFormVariantBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Order matches BeneficiaryFormBaseBinding's parameters: slot 6 goes to layBeneficiary,
        // slot 1 to laySender and slot 0 to rootLayout. The sender inputs take slots 4, 2, 3 and 5
        // for last name, mobile number, name and pin code.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[0], (Button) bindings[16], (Button) bindings[15], (EditText) bindings[11], (AutoCompleteTextView) bindings[9], (EditText) bindings[8], (EditText) bindings[7], (EditText) bindings[14], (EditText) bindings[4], (EditText) bindings[2], (EditText) bindings[3], (EditText) bindings[5], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[12]);
        this.dirtyFlags = -1L;
        // rootLayout is the parent's field, filled from slot 0 by the super call, so it is already
        // set when its tag is cleared.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag takes the same lock used by hasPendingBindings and invalidateAll.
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
        // requestRebind runs after the lock is released, so the scheduling call does not happen
        // while this binding's monitor is held.
        this.requestRebind();
    }
}

/*
 * Binds the registration layout: thirteen ids map to slots 1 to 13 of a fourteen-slot array filled
 * by mapBindings, and slot 0 holds the root LinearLayout. The private constructor casts the slots
 * into RegistrationBaseBinding's parameters. invalidateAll then sets a lock-guarded dirty flag and
 * requests a rebind, whose executeBindings only clears the flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class RegistrationBinding extends RegistrationBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids start at 1; with thirteen ids, the array passed from the
        // public constructor has length 14.
        RegistrationBinding.viewsWithIds.put(R.id.editFirstName, 1);
        RegistrationBinding.viewsWithIds.put(R.id.editLastName, 2);
        RegistrationBinding.viewsWithIds.put(R.id.rgGroup, 3);
        RegistrationBinding.viewsWithIds.put(R.id.radioBtnMale, 4);
        RegistrationBinding.viewsWithIds.put(R.id.radioBtnFemale, 5);
        RegistrationBinding.viewsWithIds.put(R.id.editMobileNo, 6);
        RegistrationBinding.viewsWithIds.put(R.id.editEmail, 7);
        RegistrationBinding.viewsWithIds.put(R.id.txtDoB, 8);
        RegistrationBinding.viewsWithIds.put(R.id.editPin, 9);
        RegistrationBinding.viewsWithIds.put(R.id.editPassword, 10);
        RegistrationBinding.viewsWithIds.put(R.id.checkBox, 11);
        RegistrationBinding.viewsWithIds.put(R.id.txtTerms, 12);
        RegistrationBinding.viewsWithIds.put(R.id.btnSubmit, 13);
    }

    private long dirtyFlags;

    public RegistrationBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, RegistrationBinding.includedLayouts, RegistrationBinding.viewsWithIds));
    }

    private RegistrationBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots follow the parent's parameter order, so slot 9 (editPin) sits after slot 10
        // (editPassword), and slot 5 (radioBtnFemale) comes before slot 4 (radioBtnMale).
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Button) bindings[13], (AppCompatCheckBox) bindings[11], (EditText) bindings[7], (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[6], (EditText) bindings[10], (EditText) bindings[9], (RadioButton) bindings[5], (RadioButton) bindings[4], (RadioGroup) bindings[3], (TextView) bindings[8], (TextView) bindings[12]);
        this.dirtyFlags = -1L;
        // rootLayout is the parent's field, assigned from slot 0 during the super call, so it is
        // set before this line clears its tag.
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
            // Returns true right after construction, since invalidateAll leaves the flag at 1
            // until the rebind runs executeBindings.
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

/*
 * Binds the sender search layout: ten ids map to slots 1 to 10 of an eleven-slot array filled by
 * mapBindings, and the root LinearLayout at slot 0 is kept in a private field. The remaining views
 * go to the ActivitySearchNumberAmoneyTransferBinding constructor. A dirty flag guarded by this
 * object's lock tracks whether the rebind requested at the end of construction has run.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class SenderSearchBinding extends ActivitySearchNumberAmoneyTransferBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Ten ids in slots 1 to 10 plus the root in slot 0 give the length 11 passed to
        // mapBindings.
        SenderSearchBinding.viewsWithIds.put(R.id.layoutSender, 1);
        SenderSearchBinding.viewsWithIds.put(R.id.editSearchNumber, 2);
        SenderSearchBinding.viewsWithIds.put(R.id.layoutSenderNumber, 3);
        SenderSearchBinding.viewsWithIds.put(R.id.txtSenderName, 4);
        SenderSearchBinding.viewsWithIds.put(R.id.txtSenderMobileNumber, 5);
        SenderSearchBinding.viewsWithIds.put(R.id.layoutSenderDetails, 6);
        SenderSearchBinding.viewsWithIds.put(R.id.txtRemainingLimit, 7);
        SenderSearchBinding.viewsWithIds.put(R.id.txtConsumeLimit, 8);
        SenderSearchBinding.viewsWithIds.put(R.id.txtAddBeneficiary, 9);
        SenderSearchBinding.viewsWithIds.put(R.id.listView, 10);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public SenderSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, SenderSearchBinding.includedLayouts, SenderSearchBinding.viewsWithIds));
    }

    private SenderSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are not in slot order: the search box from slot 2 comes first, then layouts 1,
        // 6 and 3, the list from 10, and the text views from 9 down to 4. A TextView slot swapped
        // with another TextView would still cast.
        super(bindingComponent, root, 0, (EditText) bindings[2], (LinearLayout) bindings[1], (LinearLayout) bindings[6], (LinearLayout) bindings[3], (RecyclerView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidateAll sets the flag to 1 and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Flag access is guarded by this object's lock, so clearing here cannot interleave with
        // invalidateAll on another thread.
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

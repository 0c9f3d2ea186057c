/*
 * Binds the number search layout: four ids map to slots 1 to 4 of a five-slot array filled by
 * mapBindings, and slot 0 holds the root LinearLayout, which is kept in a private field. The
 * constructor casts the slots into NumberSearchBaseBinding's fields and calls invalidateAll. The
 * rebind that call requests reaches executeBindings, which only clears the lock-guarded dirty
 * flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class NumberSearchBinding extends NumberSearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        NumberSearchBinding.viewsWithIds.put(R.id.editSercheNumber, 1);
        NumberSearchBinding.viewsWithIds.put(R.id.btnShow, 2);
        NumberSearchBinding.viewsWithIds.put(R.id.imgDataNotFound, 3);
        NumberSearchBinding.viewsWithIds.put(R.id.listView, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public NumberSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, NumberSearchBinding.includedLayouts, NumberSearchBinding.viewsWithIds));
    }

    private NumberSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 (btnShow) comes before slot 1 (editSercheNumber) because the parent lists the
        // button first; swapping them would throw ClassCastException at runtime, since a Button is
        // not an EditText.
        super(bindingComponent, root, 0, (Button) bindings[2], (EditText) bindings[1], (ImageView) bindings[3], (RecyclerView) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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
            // Any nonzero value counts as pending, including the -1 set before invalidateAll runs.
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

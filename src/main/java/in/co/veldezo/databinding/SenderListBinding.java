/*
 * Binds a layout holding one RecyclerView under a root LinearLayout. mapBindings fills a two-slot
 * array with the root at slot 0 and the list at slot 1; the list is passed to the
 * SimpleListBinding constructor and the root is kept here. Construction ends with invalidateAll,
 * and the rebind it requests reaches executeBindings, which clears the lock-guarded dirty flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class SenderListBinding extends SimpleListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The single id takes slot 1, giving the array length 2 used below.
        SenderListBinding.viewsWithIds.put(R.id.listView, 1);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public SenderListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, SenderListBinding.includedLayouts, SenderListBinding.viewsWithIds));
    }

    private SenderListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        // The root is cast from slot 0 and kept here, since the parent constructor receives only
        // the list.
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

/*
 * Binds the statement filter layout: eight ids map to slots 1 to 8 of a nine-slot array filled by
 * mapBindings, and the root LinearLayout at slot 0 is kept in a private field. The private
 * constructor casts the other slots into StatementFilterBaseBinding's parameters and finishes with
 * invalidateAll. The rebind that call requests ends in executeBindings, which only resets the
 * lock-guarded dirty flag.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class StatementFilterBinding extends StatementFilterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root, so eight ids starting at 1 give the array length 9.
        StatementFilterBinding.viewsWithIds.put(R.id.txtFromDate, 1);
        StatementFilterBinding.viewsWithIds.put(R.id.txtToDate, 2);
        StatementFilterBinding.viewsWithIds.put(R.id.LaySpinner, 3);
        StatementFilterBinding.viewsWithIds.put(R.id.spType, 4);
        StatementFilterBinding.viewsWithIds.put(R.id.btnShow, 5);
        StatementFilterBinding.viewsWithIds.put(R.id.imgDataNotFound, 6);
        StatementFilterBinding.viewsWithIds.put(R.id.layoutListView, 7);
        StatementFilterBinding.viewsWithIds.put(R.id.listView, 8);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public StatementFilterBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, StatementFilterBinding.includedLayouts, StatementFilterBinding.viewsWithIds));
    }

    private StatementFilterBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 3 (LaySpinner) comes first because the parent lists it before btnShow, and the date
        // labels from slots 1 and 2 come last.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (Button) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[8], (Spinner) bindings[4], (TextView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No variables are bound, so clearing the flag is all a rebind does here.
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
        // requestRebind runs outside the synchronized block, after the flag has already been set.
        this.requestRebind();
    }
}

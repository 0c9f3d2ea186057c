/*
 * Binds a report filter layout with date fields, a type spinner, a show button and a list.
 * mapBindings fills ten slots, with the root at 0 and nine views from sViewsWithIds at 1 to 9. The
 * private constructor casts them into ReportBaseBinding's parameter order. The root comes back as
 * the base field rootLayout. Its tag is cleared before the binding registers itself on root and
 * requests its first rebind. executeBindings only resets mDirtyFlags.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class ReportFilterBinding extends ReportBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LayReceiveText, 4);
        sViewsWithIds.put(R.id.LaySenderText, 5);
        sViewsWithIds.put(R.id.LaySpinner, 6);
        sViewsWithIds.put(R.id.spType, 7);
        sViewsWithIds.put(R.id.btnShow, 8);
        // The view with id listv fills slot 9, which the constructor casts to RecyclerView, so
        // that id must name a RecyclerView in the layout.
        sViewsWithIds.put(R.id.listv, 9);
    }

    private long mDirtyFlags = -1;

    public ReportFilterBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ReportFilterBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // The LinearLayouts at slots 4, 5 and 6 come first, followed by the root at slot 0 as the
        // layout argument, which becomes rootLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (LinearLayout) bindings[0], (Button) bindings[8],
                (LinearLayout) bindings[1], (RecyclerView) bindings[9], (Spinner) bindings[7],
                (TextView) bindings[2], (TextView) bindings[3]);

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

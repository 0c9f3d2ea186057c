/*
 * Binds a search report layout with a search text view, two date views, a spinner, a show button,
 * an image and a list. mapBindings gathers ten slots, with the root at 0 and nine views at 1 to 9.
 * The private constructor casts slots 1 to 9 and passes them to ListScreenBinding, while the root
 * is kept in this class's own rootLayout field. Construction marks the binding dirty and schedules
 * a rebind. There are no expressions, so executeBindings only resets the flag.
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

public class SearchReportBinding extends ListScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.editSearch, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LaySpinner, 4);
        sViewsWithIds.put(R.id.spType, 5);
        sViewsWithIds.put(R.id.btnShow, 6);
        sViewsWithIds.put(R.id.imgDataNotFound, 7);
        sViewsWithIds.put(R.id.layoutListView, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public SearchReportBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private SearchReportBinding(final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // Slots go in as 4 (LaySpinner), 6 (btnShow), 1 (editSearch), 7, 8, 9, 5 (spType), then
        // the two dates at 2 and 3. Each cast must match the base constructor's parameter type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (Button) bindings[6],
                (TextView) bindings[1], (ImageView) bindings[7], (LinearLayout) bindings[8],
                (RecyclerView) bindings[9], (Spinner) bindings[5], (TextView) bindings[2],
                (TextView) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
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

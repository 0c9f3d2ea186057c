/*
 * Maps a report layout into MemberReportBaseBinding, which stores the views as public fields: the
 * root LinearLayout plus nine id-mapped views, among them a spinner, a member field, three
 * TextView labels, a button, an image and a RecyclerView. This class keeps the root in its own
 * private field. A single dirty flag, guarded by the instance lock, records whether a rebind is
 * pending. The constructor sets it through invalidateAll, and executeBindings does nothing but
 * clear it.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

public class CashCollectionReportBinding extends MemberReportBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Ids fill slots 1 to 9. The layoutMemberID entry feeds the base parameter layoutMemberId.
        sViewsWithIds.put(R.id.layoutMemberID, 1);
        sViewsWithIds.put(R.id.spCashCollectionType, 2);
        sViewsWithIds.put(R.id.editMemberId, 3);
        sViewsWithIds.put(R.id.txtMemUnderLine, 4);
        sViewsWithIds.put(R.id.txtFromDate, 5);
        sViewsWithIds.put(R.id.txtToDate, 6);
        sViewsWithIds.put(R.id.btnShow, 7);
        sViewsWithIds.put(R.id.imgDataNotFound, 8);
        sViewsWithIds.put(R.id.listView, 9);
    }

    /**
     * The flag is -1 before the constructor body runs, 1 after invalidateAll and 0 after
     * executeBindings. hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public CashCollectionReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CashCollectionReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the MemberReportBaseBinding parameters, which run alphabetically by
        // name. For example, btnShow is slot 7 but goes first, and txtToDate (slot 6) goes last.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (AutoCompleteTextView) bindings[3]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[9]
                , (Spinner) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
        );

        // Slot 0 is not a base parameter, so this class holds it. Its tag is cleared, and
        // setRootTag then tags root with this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bound expressions, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 counts as pending too.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set under the lock before the rebind is requested, so the later
        // executeBindings sees work to clear.
        requestRebind();
    }

}

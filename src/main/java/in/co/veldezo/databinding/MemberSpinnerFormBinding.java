/*
 * Maps a seven-slot form layout into SpinnerFormBaseBinding: two spinners, a member field, two
 * EditText fields, a button and a LinearLayout root. SpinnerFormBaseBinding stores each of them as
 * a public field, including rootLayout. Because rootLayout is assigned there, this constructor can
 * clear its tag right after the super call. A synchronized dirty flag, set by invalidateAll and
 * cleared by executeBindings, is all the binding state this class keeps.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class MemberSpinnerFormBinding extends SpinnerFormBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /** View ids mapped to their index in the bindings array. */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 1 to 6. The two spinners sit at 1 and 3, so their casts in the constructor must
        // use those indexes.
        sViewsWithIds.put(R.id.spMemberId, 1);
        sViewsWithIds.put(R.id.editMemberId, 2);
        sViewsWithIds.put(R.id.spType, 3);
        sViewsWithIds.put(R.id.editAmount, 4);
        sViewsWithIds.put(R.id.editRemark, 5);
        sViewsWithIds.put(R.id.btnReverse, 6);
    }

    /**
     * Holds -1 until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MemberSpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MemberSpinnerFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows SpinnerFormBaseBinding: root (0), btnReverse (6), editAmount (4),
        // editMemberId (2), editRemark (5), spMemberId (1), spType (3).
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[6]
                , (EditText) bindings[4]
                , (AutoCompleteTextView) bindings[2]
                , (EditText) bindings[5]
                , (Spinner) bindings[1]
                , (Spinner) bindings[3]
        );

        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 and schedules executeBindings, which resets it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also reads as pending.
            if ( this.mDirtyFlags != 0 ) return true;
            else return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

}

/*
 * Binds the recharge form layout, whose root is a RelativeLayout rather than a LinearLayout.
 * mapBindings collects seven slots: the root at 0 and six views from sViewsWithIds at 1 to 6. The
 * private constructor casts them into RechargeFormBaseBinding's parameter order and keeps the root
 * in a private field. After construction the binding stays dirty until executeBindings clears
 * mDirtyFlags.
 */
package in.co.veldezo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import in.co.veldezo.R;

public class RechargeFormBinding extends RechargeFormBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgOperator, 1);
        sViewsWithIds.put(R.id.editNumber, 2);
        sViewsWithIds.put(R.id.phnBook, 3);
        sViewsWithIds.put(R.id.editAmonut, 4);
        sViewsWithIds.put(R.id.btnClear, 5);
        sViewsWithIds.put(R.id.btnRecharge, 6);
    }

    private final RelativeLayout rootLayout;

    private long mDirtyFlags = -1;

    public RechargeFormBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RechargeFormBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // Argument order differs from slot order. The two buttons come first (btnClear slot 5,
        // btnRecharge slot 6), then editAmonut at slot 4 and editNumber at slot 2, then
        // imgOperator at slot 1 and phnBook at slot 3.
        super(bindingComponent, root, 0, (Button) bindings[5], (Button) bindings[6],
                (EditText) bindings[4], (EditText) bindings[2], (ImageView) bindings[1],
                (ImageView) bindings[3]);

        // Slot 0 must really be a RelativeLayout; any other root type makes this cast throw
        // ClassCastException.
        rootLayout = (RelativeLayout) bindings[0];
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

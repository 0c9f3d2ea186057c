/*
 * Connects the balance report layout's views to its base binding class. A static id-to-slot table
 * drives mapBindings, which collects the views into an array. The private constructor then casts
 * each slot and hands the views up. The class binds no variables, so its rebind cycle tracks only
 * one dirty flag: the constructor sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package in.co.veldezo.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

/**
 * Fills the balance report base binding from eleven slots; the root LinearLayout arrives through
 * the superclass at slot 0.
 */
public class ActivityBalanceReportBindingImpl extends ActivityBalanceReportBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array. Index 0 is claimed by no id and is
     * left for the root. Every index must stay below the 11 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dateFieldBackground, 1);
        sViewsWithIds.put(R.id.txtFromDate, 2);
        sViewsWithIds.put(R.id.txtToDate, 3);
        sViewsWithIds.put(R.id.LayReceiveText, 4);
        sViewsWithIds.put(R.id.LaySpinner, 5);
        sViewsWithIds.put(R.id.spType, 6);
        sViewsWithIds.put(R.id.btnShow, 7);
        sViewsWithIds.put(R.id.imgDataNotFound, 8);
        sViewsWithIds.put(R.id.layoutListView, 9);
        sViewsWithIds.put(R.id.listv, 10);
    }

    public ActivityBalanceReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor so the superclass receives views that
        // are already found. For example, the view with id btnShow lands in bindings[7] and is
        // passed on as a Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. A view whose
        // class differs from its cast throws ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view so the library can find it from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 has every bit set. The constructor's invalidateAll call replaces it with 1, so a new
     * binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        // Flag writes and reads hold the instance lock, so a call from another thread sees a
        // consistent value.
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Schedules executeBindings instead of running it at once, so repeated invalidations
        // before the next frame collapse into one rebind.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only resets the flag. After it runs,
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}

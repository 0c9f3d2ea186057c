// Stand-in for androidx.databinding.ViewDataBinding (data-binding runtime, not served by any
// registry here): the base of the generated bindings, with the members they call.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View root;
    private boolean rebindRequested;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Unlike the library, bindingComponent and localFieldCount are ignored.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        rebindRequested = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        if (!rebindRequested) {
            rebindRequested = true;
            root.post(this::executePendingBindings);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    /**
     * Fills an array with the views of the tree: the root in slot 0, a view tagged "binding_N" in
     * slot N, and a view whose id is in viewsWithIds in the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // includes is ignored, so unlike the library no included layout is bound into its slot.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        if (isRoot) {
            bindings[0] = view;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            int index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
            if (index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && index < bindings.length && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
    }
}

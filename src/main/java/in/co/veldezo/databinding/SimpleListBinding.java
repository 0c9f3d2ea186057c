/*
 * Abstract binding base that passes the component, root view and local field count to
 * ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SimpleListBinding extends ViewDataBinding {
    protected SimpleListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView listView) {
        super(bindingComponent, view, localFieldCount);
    }
}

/*
 * Abstract binding base for a list screen layout. Its constructor hands the component, root view
 * and local field count to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    /**
     * editSearch is typed TextView here; subclasses must pass a view of that type.
     */
    protected ListScreenBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout LaySpinner, Button btnShow, TextView editSearch, ImageView imgDataNotFound, LinearLayout layoutListView, RecyclerView list, Spinner typeSpinner, TextView txtFromDate, TextView txtToDate) {
        // localFieldCount sizes the superclass's table of observed fields. A subclass with no
        // observable variables passes 0, as the Impl classes in this package do.
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract binding for a dated statement list. It exposes its root layout, show button, list and
 * from/to date texts as public final fields, each assigned once from views the subclass supplies.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StatementListBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Button showButton;
    public final RecyclerView listView;
    public final TextView fromDateText;
    public final TextView toDateText;


    /**
     * Parameter order is root, button, list, from date, to date. A subclass that swaps the two
     * TextView arguments still compiles but exchanges the date fields.
     */
    protected StatementListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button showButton, RecyclerView listView, TextView fromDateText, TextView toDateText) {
        super(bindingComponent, root, localFieldCount);
        // A null view from the subclass stays null, since the fields are final.
        this.rootLayout = rootLayout;
        this.showButton = showButton;
        this.listView = listView;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
    }
}

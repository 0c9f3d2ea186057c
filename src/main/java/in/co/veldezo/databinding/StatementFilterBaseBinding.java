/*
 * Holds typed references to the statement filter screen's date labels, type spinner, show button,
 * not-found image, list container and RecyclerView. A subclass maps the inflated layout and passes
 * the views to the protected constructor. That constructor forwards the component, root and local
 * field count to ViewDataBinding before assigning each public final field once.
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

public abstract class StatementFilterBaseBinding extends ViewDataBinding {
    public final Button btnShow;
    public final ImageView imgDataNotFound;
    public final LinearLayout layoutListView;
    public final RecyclerView listView;
    public final Spinner spType;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    /**
     * txtFromDate and txtToDate are both TextViews at the end of the list, so swapping their
     * arguments compiles and silently exchanges the two dates.
     */
    protected StatementFilterBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout laySpinner, final Button btnShow, final ImageView imgDataNotFound, final LinearLayout layoutListView, final RecyclerView listView, final Spinner spType, final TextView txtFromDate, final TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.imgDataNotFound = imgDataNotFound;
        this.layoutListView = layoutListView;
        this.listView = listView;
        this.spType = spType;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}

/*
 * Keeps a layout's button, image, recycler view and two text views as public final fields that the
 * constructor assigns once, from views already found by a subclass.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateRangeListBinding extends ViewDataBinding {
    public final Button btnShow;
    public final ImageView imgDataNotFound;
    public final RecyclerView listView;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    /**
     * localFieldCount is forwarded unchanged to ViewDataBinding; DateRangeListBindingImpl passes
     * 0, as it binds no observable fields.
     */
    protected DateRangeListBinding(Object bindingComponent, View view, int localFieldCount, Button btnShow, ImageView imgDataNotFound, RecyclerView listView, TextView txtFromDate, TextView txtToDate) {
        super(bindingComponent, view, localFieldCount);
        this.btnShow = btnShow;
        this.imgDataNotFound = imgDataNotFound;
        this.listView = listView;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}

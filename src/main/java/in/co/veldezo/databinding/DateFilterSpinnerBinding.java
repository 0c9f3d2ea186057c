/*
 * Keeps a layout's show button, recycler view, spinner and two text views as public final fields,
 * filled once by the constructor from views a subclass has located.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateFilterSpinnerBinding extends ViewDataBinding {
    public final Button btnShow;
    public final RecyclerView listView;
    public final Spinner spType;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    /**
     * A subclass must supply arguments in this order; for example the RecyclerView is the third
     * view argument, after the Button and the ImageView.
     */
    protected DateFilterSpinnerBinding(Object bindingComponent, View view, int localFieldCount, Button btnShow, ImageView imgDataNotFound, RecyclerView listView, Spinner spType, TextView txtFromDate, TextView txtToDate) {
        super(bindingComponent, view, localFieldCount);
        this.btnShow = btnShow;
        this.listView = listView;
        this.spType = spType;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}

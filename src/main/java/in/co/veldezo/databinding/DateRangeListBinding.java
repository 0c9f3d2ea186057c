package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Date-range list binding. Unlike DateFilterSpinnerBinding, it keeps imgDataNotFound.
 */
public abstract class DateRangeListBinding extends ViewDataBinding {
    public final Button btnShow;
    public final ImageView imgDataNotFound;
    public final RecyclerView listView;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    /**
     * The order must match the DateRangeListBindingImpl casts: 3, 4, 5, 1, 2.
     */
    protected DateRangeListBinding(Object bindingComponent, View view, int localFieldCount, Button btnShow2, ImageView imgDataNotFound2, RecyclerView listView2, TextView txtFromDate2, TextView txtToDate2) {
        super(bindingComponent, view, localFieldCount);
        this.btnShow = btnShow2;
        this.imgDataNotFound = imgDataNotFound2;
        this.listView = listView2;
        this.txtFromDate = txtFromDate2;
        this.txtToDate = txtToDate2;
    }
}

/*
 * Abstract data-binding base for the balance report screen: a subclass passes the inflated views
 * to the constructor, which stores them in final public fields under new names so the activity
 * reaches the views directly.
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

/**
 * Base binding for the balance report screen. The root layout is the third parameter;
 * the date row background is passed but not kept.
 */
public abstract class ActivityBalanceReportBinding extends ViewDataBinding {
    public final LinearLayout retailerLayout;
    public final LinearLayout typeLayout;
    public final LinearLayout rootLayout;
    public final Button btnSubmit;
    public final ImageView noDataView;
    public final LinearLayout reportLayout;
    public final RecyclerView reportList;
    public final Spinner spinnerType;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    /**
     * Parameters are in the layout-id order the subclass uses, and several are stored under other
     * names; for example, layReceiveText becomes retailerLayout, laySpinner becomes typeLayout and
     * listv becomes reportList.
     */
    protected ActivityBalanceReportBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layReceiveText, LinearLayout laySpinner, LinearLayout rootLayout, Button btnShow, LinearLayout dateFieldBackground, ImageView imgDataNotFound, LinearLayout layoutListView, RecyclerView listv, Spinner spType, TextView txtFromDate, TextView txtToDate) {
        // ViewDataBinding takes the binding component, the root view and the count of observed
        // local fields.
        super(bindingComponent, root, localFieldCount);
        this.retailerLayout = layReceiveText;
        this.typeLayout = laySpinner;
        this.rootLayout = rootLayout;
        this.btnSubmit = btnShow;
        this.noDataView = imgDataNotFound;
        this.reportLayout = layoutListView;
        this.reportList = listv;
        this.spinnerType = spType;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }
}

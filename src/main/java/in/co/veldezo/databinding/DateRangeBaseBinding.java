/*
 * Abstract binding that keeps a root layout, a show button, a RecyclerView and two date text views
 * as public final fields. A subclass sets them once through the constructor, in its parameter
 * order, and the remaining arguments go up to ViewDataBinding. In WalletTransferReportBinding,
 * layout is mapBindings slot 0, the root itself.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateRangeBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final Button btnShow;
    public final RecyclerView listView;
    public final TextView txtFromDate;
    public final TextView txtToDate;

    protected DateRangeBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final LinearLayout layout, final Button btnShow,
            final RecyclerView listView, final TextView txtFromDate, final TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = layout;
        this.btnShow = btnShow;
        this.listView = listView;
        this.txtFromDate = txtFromDate;
        this.txtToDate = txtToDate;
    }

}

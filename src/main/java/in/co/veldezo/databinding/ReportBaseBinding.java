/*
 * Abstract binding for a report screen with date fields, a type spinner, a show button and a list.
 * The constructor receives these views from the subclass and stores layout as the public final
 * field rootLayout. The binding component, root and field count go up to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ReportBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected ReportBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final LinearLayout layReceiveText,
            final LinearLayout laySenderText, final LinearLayout laySpinner,
            final LinearLayout layout, final Button btnShow, final LinearLayout dateFieldBackground,
            final RecyclerView listView, final Spinner spType, final TextView txtFromDate,
            final TextView txtToDate) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = layout;
    }

}

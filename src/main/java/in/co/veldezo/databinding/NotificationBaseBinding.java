/*
 * Abstract binding that stores a date text view and a notification text view as public final
 * fields, set once by the subclass constructor. The other arguments go to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NotificationBaseBinding extends ViewDataBinding {
    public final TextView txtDate;
    public final TextView txtNotification;

    protected NotificationBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final TextView txtDate, final TextView txtNotification) {
        super(bindingComponent, root, localFieldCount);
        this.txtDate = txtDate;
        this.txtNotification = txtNotification;
    }

}

package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only the root layout. The other view parameters exist so that subclasses can pass their
 * views positionally.
 */
public abstract class TransferBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    /**
     * Parameter order is fixed. A subclass passing views must match these types position by
     * position.
     */
    protected TransferBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout rootLayout, final Button transferButton, final EditText firstEditText, final Spinner firstSpinner, final EditText secondEditText, final EditText thirdEditText, final LinearLayout layout, final Spinner secondSpinner, final Spinner thirdSpinner, final EditText fourthEditText, final TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
}

package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for the change-PIN screen. The three inputs are MaterialEditText rather than plain
 * EditText, so casts in the Impl must use that type.
 */
public abstract class ChangePinBinding extends ViewDataBinding {
    public final Button btnChange;
    public final MaterialEditText editConfirmPassword;
    public final MaterialEditText editNewPassword;
    public final MaterialEditText editOldPassword;
    /**
     * txtForgotPin is a TextView, so slot 4 in the Impl must hold one or its cast throws.
     */
    public final TextView txtForgotPin;

    /**
     * The order (button, confirm, new, old, link) must match the ChangePinBindingImpl casts.
     */
    protected ChangePinBinding(Object bindingComponent, View view, int localFieldCount, Button btnChange, MaterialEditText editConfirmPassword, MaterialEditText editNewPassword, MaterialEditText editOldPassword, TextView txtForgotPin) {
        // localFieldCount goes to ViewDataBinding unchanged; ChangePinBindingImpl passes 0 because
        // it observes nothing.
        super(bindingComponent, view, localFieldCount);
        this.btnChange = btnChange;
        this.editConfirmPassword = editConfirmPassword;
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.txtForgotPin = txtForgotPin;
    }
}

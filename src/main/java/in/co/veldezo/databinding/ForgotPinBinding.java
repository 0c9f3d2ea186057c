package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Binding for the forgot-PIN screen. The three inputs are MaterialEditText rather than plain
 * EditText, so casts in the Impl must use that type.
 */
public abstract class ForgotPinBinding extends ViewDataBinding {
    public final Button btnChange;
    public final MaterialEditText editConfirmPassword;
    public final MaterialEditText editNewPassword;
    public final MaterialEditText editOldPassword;
    public final TextView txtForgotPin;

    /**
     * The order (button, confirm, new, old, link) must match the ForgotPinBindingImpl casts.
     */
    protected ForgotPinBinding(Object bindingComponent, View view, int localFieldCount, Button btnChange2, MaterialEditText editConfirmPassword2, MaterialEditText editNewPassword2, MaterialEditText editOldPassword2, TextView txtForgotPin2) {
        super(bindingComponent, view, localFieldCount);
        this.btnChange = btnChange2;
        this.editConfirmPassword = editConfirmPassword2;
        this.editNewPassword = editNewPassword2;
        this.editOldPassword = editOldPassword2;
        this.txtForgotPin = txtForgotPin2;
    }
}

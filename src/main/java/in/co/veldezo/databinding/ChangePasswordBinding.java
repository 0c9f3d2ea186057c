/*
 * Keeps a layout's change button, three edit texts and three show buttons as public final fields
 * assigned once in the constructor.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChangePasswordBinding extends ViewDataBinding {
    public final Button btnChange;
    public final Button btnShowConfirm;
    public final Button btnShowNew;
    public final Button btnShowOld;
    public final EditText editConfirmPassword;
    public final EditText editNewPassword;
    public final EditText editOldPassword;

    /**
     * Parameter names differ from field names for the show buttons: show becomes btnShowOld,
     * showconfirm becomes btnShowConfirm and shownew becomes btnShowNew, so a subclass must pass
     * them in this parameter order.
     */
    protected ChangePasswordBinding(Object bindingComponent, View view, int localFieldCount, Button btnChange, EditText editConfirmPassword, EditText editNewPassword, EditText editOldPassword, FrameLayout layout, Button show, Button showconfirm, Button shownew) {
        super(bindingComponent, view, localFieldCount);
        this.btnChange = btnChange;
        this.editConfirmPassword = editConfirmPassword;
        this.editNewPassword = editNewPassword;
        this.editOldPassword = editOldPassword;
        this.btnShowOld = show;
        this.btnShowConfirm = showconfirm;
        this.btnShowNew = shownew;
    }
}

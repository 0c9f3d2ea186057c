/*
 * Holds typed references to the registration form's root layout, submit button, terms check box,
 * name, email, mobile and password inputs, gender radio group, and date-of-birth and terms labels.
 * A subclass maps the inflated layout and passes the views to the protected constructor. That
 * constructor forwards the component, root and local field count to ViewDataBinding before
 * assigning each public final field once.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class RegistrationBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final Button btnSubmit;
    public final AppCompatCheckBox checkBox;
    public final EditText editEmail;
    public final EditText editFirstName;
    public final EditText editLastName;
    public final EditText editMobileNo;
    public final EditText editPassword;
    public final RadioGroup rgGroup;
    public final TextView txtDoB;
    public final TextView txtTerms;

    /**
     * Parameters are positional and six EditText inputs sit in a row, so swapping two of them
     * compiles but wires the wrong box to a field.
     */
    protected RegistrationBaseBinding(final Object bindingComponent, final View root, final int localFieldCount, final LinearLayout rootLayout, final Button btnSubmit, final AppCompatCheckBox checkBox, final EditText editEmail, final EditText editFirstName, final EditText editLastName, final EditText editMobileNo, final EditText editPassword, final EditText editPin, final RadioButton radioBtnFemale, final RadioButton radioBtnMale, final RadioGroup rgGroup, final TextView txtDoB, final TextView txtTerms) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnSubmit = btnSubmit;
        this.checkBox = checkBox;
        this.editEmail = editEmail;
        this.editFirstName = editFirstName;
        this.editLastName = editLastName;
        this.editMobileNo = editMobileNo;
        this.editPassword = editPassword;
        this.rgGroup = rgGroup;
        this.txtDoB = txtDoB;
        this.txtTerms = txtTerms;
    }
}

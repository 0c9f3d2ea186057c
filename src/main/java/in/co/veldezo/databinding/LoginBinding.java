/*
 * Abstract login screen binding. It exposes seven of the layout's views as public final fields,
 * each assigned once in the constructor from views the subclass supplies.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBinding extends ViewDataBinding {
    public final TextView appVersionText;
    public final Button signInButton;
    public final CheckBox rememberCheckBox;
    public final TextView forgotPasswordText;
    public final ImageView showPasswordButton;
    public final EditText passwordInput;
    public final EditText userNameInput;


    /**
     * Takes ten views in a fixed order that subclasses must match. logoImage, loginTitleText and
     * welcomeText are accepted in that order but kept in no field.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, ImageView showPasswordButton, Button signInButton, CheckBox rememberCheckBox, EditText passwordInput, EditText userNameInput, ImageView logoImage, TextView appVersionText, TextView forgotPasswordText, TextView loginTitleText, TextView welcomeText) {
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so each is assigned here exactly once. A null view from the
        // subclass stays null for the binding's lifetime.
        this.appVersionText = appVersionText;
        this.signInButton = signInButton;
        this.rememberCheckBox = rememberCheckBox;
        this.forgotPasswordText = forgotPasswordText;
        this.showPasswordButton = showPasswordButton;
        this.passwordInput = passwordInput;
        this.userNameInput = userNameInput;
    }
}

/*
 * Abstract base that keeps a form's root LinearLayout, button, amount field, member field and type
 * spinner as public final fields. The fields are assigned in constructor order after the
 * ViewDataBinding super call. ReverseFormBinding supplies the views.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class ReverseFormBaseBinding extends ViewDataBinding {


    public final LinearLayout rootLayout;

    public final Button btnReverse;


    public final EditText editAmount;

    public final AutoCompleteTextView editMemberId;


    public final Spinner spType;

    protected ReverseFormBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnReverse
            , EditText editAmount
            , AutoCompleteTextView editMemberId
            , Spinner spType
    ) {
        super(bindingComponent, root, localFieldCount);
        // rootLayout is assigned here, so subclasses can use it as soon as their super call
        // returns.
        this.rootLayout = rootLayout;
        this.btnReverse = btnReverse;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.spType = spType;
    }

}

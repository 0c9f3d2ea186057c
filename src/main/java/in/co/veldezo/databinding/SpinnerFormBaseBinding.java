/*
 * Abstract base that holds a spinner-based form's root, button, two EditText fields, member field
 * and two spinners as public final fields. Its constructor calls ViewDataBinding first, then
 * copies each parameter into the field of the same name. MemberSpinnerFormBinding supplies the
 * views from its mapped array.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBaseBinding extends ViewDataBinding {


    public final LinearLayout rootLayout;

    public final Button btnReverse;


    public final EditText editAmount;

    public final AutoCompleteTextView editMemberId;


    public final EditText editRemark;


    public final Spinner spMemberId;


    public final Spinner spType;

    /**
     * spMemberId and spType are both Spinner, so a caller that swaps them compiles without error.
     */
    protected SpinnerFormBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnReverse
            , EditText editAmount
            , AutoCompleteTextView editMemberId
            , EditText editRemark
            , Spinner spMemberId
            , Spinner spType
    ) {
        super(bindingComponent, root, localFieldCount);
        // This is assigned before any subclass code runs, which lets MemberSpinnerFormBinding
        // clear rootLayout's tag right after super.
        this.rootLayout = rootLayout;
        this.btnReverse = btnReverse;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.editRemark = editRemark;
        this.spMemberId = spMemberId;
        this.spType = spType;
    }

}

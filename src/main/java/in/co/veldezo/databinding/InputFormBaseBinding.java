/*
 * Abstract binding for a form with an autocomplete member-id field, an amount field, a remark
 * field and a collect-cash button. These are stored with the root layout as public final fields. A
 * subclass supplies the views once through the constructor, which forwards the binding component,
 * root and field count to ViewDataBinding.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final Button btnCollectCash;
    public final EditText editAmount;
    public final AutoCompleteTextView editMemberId;
    public final EditText editRemark;

    protected InputFormBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final LinearLayout rootLayout, final Button btnCollectCash,
            final EditText editAmount, final AutoCompleteTextView editMemberId,
            final EditText editRemark) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnCollectCash = btnCollectCash;
        this.editAmount = editAmount;
        this.editMemberId = editMemberId;
        this.editRemark = editRemark;
    }

}

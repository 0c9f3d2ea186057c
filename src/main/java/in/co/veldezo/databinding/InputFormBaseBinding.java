package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputFormBaseBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final Button actionButton;
    public final EditText inputField;
    public final AutoCompleteTextView suggestionField;
    public final EditText secondInputField;

    protected InputFormBaseBinding(final Object bindingComponent, final View root,
            final int localFieldCount, final LinearLayout addMoneyPrompt, final Button btnSendMoney,
            final EditText editAmount, final AutoCompleteTextView editNumber,
            final EditText editOtp) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = addMoneyPrompt;
        this.actionButton = btnSendMoney;
        this.inputField = editAmount;
        this.suggestionField = editNumber;
        this.secondInputField = editOtp;
    }

}

/*
 * Abstract binding for a money transfer form. It keeps eight of its nine constructor views as
 * public final fields, and the payment mode spinner is accepted but not stored.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TransferBinding extends ViewDataBinding {
    public final Spinner accountTypeSpinner;
    public final TextView accountNumberText;
    public final TextView bankNameText;
    public final Button transferButton;
    public final EditText amountInput;
    public final TextView senderNameText;
    public final TextView beneficiaryNameText;
    public final TextView ifscText;


    /**
     * Parameters run button, amount, two spinners, then five texts. The fields are assigned in a
     * different order, and only the parameter order binds subclasses.
     */
    protected TransferBinding(Object bindingComponent, View root, int localFieldCount, Button transferButton, EditText amountInput, Spinner accountTypeSpinner, Spinner paymentModeSpinner, TextView accountNumberText, TextView bankNameText, TextView beneficiaryNameText, TextView ifscText, TextView senderNameText) {
        super(bindingComponent, root, localFieldCount);
        // Only the first Spinner parameter is kept, as accountTypeSpinner.
        this.accountTypeSpinner = accountTypeSpinner;
        this.accountNumberText = accountNumberText;
        this.bankNameText = bankNameText;
        this.transferButton = transferButton;
        this.amountInput = amountInput;
        this.senderNameText = senderNameText;
        this.beneficiaryNameText = beneficiaryNameText;
        this.ifscText = ifscText;
    }
}

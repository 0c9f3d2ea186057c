/*
 * Abstract binding for the recharge screen. It keeps eight of its fifteen constructor views as
 * public final fields: three tab images, three text inputs and two buttons. The balance and
 * earning texts, the list, the phonebook image and the swipe refresh view are passed in but not
 * kept.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NewRechargeScreenBinding extends ViewDataBinding {
    public final ImageView dishTab;
    public final EditText operatorInput;
    public final ImageView datacardTab;
    public final Button rechargeButton;
    public final EditText amountInput;
    public final ImageView mobileTab;
    public final EditText numberInput;
    public final Button clearButton;


    /**
     * Some fields take names different from their parameters: mobileNumberInput becomes
     * numberInput, operatorTextInput becomes operatorInput and clearBtn becomes clearButton.
     * Callers use the field names, while subclasses must match the parameter order.
     */
    protected NewRechargeScreenBinding(Object bindingComponent, View root, int localFieldCount, Button clearBtn, Button rechargeButton, EditText amountInput, EditText mobileNumberInput, EditText operatorTextInput, RecyclerView listViewInPrepaid, ImageView phonebookButton, SwipeRefreshLayout swipeRefresh, ImageView dishTab, ImageView datacardTab, ImageView mobileTab, TextView balanceText, TextView earningText, TextView rechargewalletText, TextView walletBalanceText) {
        super(bindingComponent, root, localFieldCount);
        // Each final field is assigned exactly once here, and a null argument stays null for the
        // binding's lifetime.
        this.dishTab = dishTab;
        this.operatorInput = operatorTextInput;
        this.datacardTab = datacardTab;
        this.rechargeButton = rechargeButton;
        this.amountInput = amountInput;
        this.mobileTab = mobileTab;
        this.numberInput = mobileNumberInput;
        this.clearButton = clearBtn;
    }
}

package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the merchant form.
 */
public abstract class MerchantFormBinding extends ViewDataBinding {
    public final Button btnClear;
    public final Button btnSubmit;
    public final CheckBox chkAll;
    public final CheckBox chkDataCard;
    public final CheckBox chkDth;
    public final CheckBox chkElectricity;
    public final CheckBox chkInsurance;
    public final CheckBox chkMobile;
    public final CheckBox chkMobileNew;
    public final CheckBox chkPostpaid;
    public final EditText editAddress;
    public final EditText editMobileNo;
    public final EditText editName;
    public final EditText editProprietorName;
    public final LinearLayout rootLayout;

    /**
     * Argument order is fixed by MerchantFormBindingImpl; rootLayout comes first because that
     * subclass passes bindings[0], the root view, here. Swapping any two CheckBox parameters
     * silently binds the wrong checkbox, since they share a type.
     */
    protected MerchantFormBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout2, Button btnClear2, Button btnSubmit2, CheckBox chkInsurance2, CheckBox chkMobileNew2, CheckBox chkAll2, CheckBox chkDataCard2, CheckBox chkDth2, CheckBox chkElectricity2, CheckBox chkMobile, CheckBox chkPostpaid2, EditText editAddress2, EditText editMobileNo2, EditText editName2, EditText editProprietorName) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout2;
        this.btnClear = btnClear2;
        this.btnSubmit = btnSubmit2;
        this.chkInsurance = chkInsurance2;
        this.chkMobileNew = chkMobileNew2;
        this.chkAll = chkAll2;
        this.chkDataCard = chkDataCard2;
        this.chkDth = chkDth2;
        this.chkElectricity = chkElectricity2;
        this.chkMobile = chkMobile;
        this.chkPostpaid = chkPostpaid2;
        this.editAddress = editAddress2;
        this.editMobileNo = editMobileNo2;
        this.editName = editName2;
        this.editProprietorName = editProprietorName;
    }
}

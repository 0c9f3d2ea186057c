/*
 * Holds two buttons, eight checkboxes, four edit texts and the root LinearLayout of a layout as
 * public final fields, each assigned once by the constructor from views a subclass has located.
 */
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
    /**
     * Receives the first view argument, which MerchantFormBindingImpl fills from the root slot of
     * its bindings array.
     */
    public final LinearLayout rootLayout;

    /**
     * Parameter order differs from field order: rootLayout comes first, then the two buttons, then
     * chkInsurance and chkMobileNew ahead of the other six checkboxes, and the edit texts last.
     * Arguments given in the wrong order would land in the wrong fields of the same type.
     */
    protected MerchantFormBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout rootLayout, Button btnClear, Button btnSubmit, CheckBox chkInsurance, CheckBox chkMobileNew, CheckBox chkAll, CheckBox chkDataCard, CheckBox chkDth, CheckBox chkElectricity, CheckBox chkMobile, CheckBox chkPostpaid, EditText editAddress, EditText editMobileNo, EditText editName, EditText editProprietorName) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.btnClear = btnClear;
        this.btnSubmit = btnSubmit;
        this.chkInsurance = chkInsurance;
        this.chkMobileNew = chkMobileNew;
        this.chkAll = chkAll;
        this.chkDataCard = chkDataCard;
        this.chkDth = chkDth;
        this.chkElectricity = chkElectricity;
        this.chkMobile = chkMobile;
        this.chkPostpaid = chkPostpaid;
        this.editAddress = editAddress;
        this.editMobileNo = editMobileNo;
        this.editName = editName;
        this.editProprietorName = editProprietorName;
    }
}

/*
 * Gives typed access to the views of a balance request form: its text fields, three spinners, a
 * bank details block and a request button. Every view, rootLayout included, is handed on to
 * RequestFormBaseBinding's constructor. This class then keeps all of them except rootLayout in its
 * own final fields, so code holding a RequestBalanceBinding can read those ten views directly from
 * it.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Base binding for the balance request form. The layout has the same views as the stock request
 * form, so the root layout is kept by RequestFormBaseBinding; the other views are kept here.
 */
public abstract class RequestBalanceBinding extends RequestFormBaseBinding {
    /**
     * The field types, not the name prefixes, say what each view is: editBankName is a Spinner and
     * txtBankDetails is an EditText. Code that casts or reads these views has to follow the
     * declared types.
     */
    public final Button btnRequest;
    public final EditText editAmonut;
    public final Spinner editBankName;
    public final EditText editRemark;
    public final EditText editUTRNumber;
    public final LinearLayout layoutBankDetails;
    public final Spinner spPayMode;
    public final Spinner spRequestBalanceType;
    public final EditText txtBankDetails;
    public final TextView txtRequestTo;

    /**
     * rootLayout appears only in the call to the superclass constructor. The other ten views are
     * both passed up and stored here. The arguments to super must stay in this order, because the
     * base constructor takes them by position.
     */
    protected RequestBalanceBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Button btnRequest, EditText editAmonut, Spinner editBankName, EditText editRemark, EditText editUTRNumber, LinearLayout layoutBankDetails, Spinner spPayMode, Spinner spRequestBalanceType, EditText txtBankDetails, TextView txtRequestTo) {
        super(bindingComponent, root, localFieldCount, rootLayout, btnRequest, editAmonut, editBankName, editRemark, editUTRNumber, layoutBankDetails, spPayMode, spRequestBalanceType, txtBankDetails, txtRequestTo);
        this.btnRequest = btnRequest;
        this.editAmonut = editAmonut;
        this.editBankName = editBankName;
        this.editRemark = editRemark;
        this.editUTRNumber = editUTRNumber;
        this.layoutBankDetails = layoutBankDetails;
        this.spPayMode = spPayMode;
        this.spRequestBalanceType = spRequestBalanceType;
        this.txtBankDetails = txtBankDetails;
        this.txtRequestTo = txtRequestTo;
    }
}

/*
 * Abstract data-binding base for the money transfer receipt: the subclass hands every receipt view
 * to the constructor, which keeps each one in a final public field. The screen can then fill the
 * texts, work with pdfLayout and toggle the hidden row without view lookups.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the money transfer receipt. viewHiddenOnSave is the untagged-id row
 * (slot 1, tag binding_1) that is hidden while the receipt is saved.
 */
public abstract class ActivityReportReceiptBinding extends ViewDataBinding {
    public final LinearLayout pdfLayout;
    public final Button btnSaveReceipt;
    public final LinearLayout viewHiddenOnSave;
    public final TextView txtAccountNumber;
    public final TextView txtBankName;
    public final TextView txtBeneficiaryName;
    public final TextView txtOriginalAmount;
    public final TextView txtPayDate;
    public final TextView txtRetailerNumber;
    public final TextView txtSenderMobileNumber;
    public final TextView txtSenderName;
    public final TextView txtShopName;
    public final TextView txtStatus;
    public final TextView txtTransactionAmount;
    public final TextView txtTransactionID;
    public final TextView txtTransferType;

    /**
     * All sixteen views after localFieldCount are kept. Only the button and the hidden row change
     * names: btnSavePdf becomes btnSaveReceipt and hiddenOnSave becomes viewHiddenOnSave. The
     * argument order must match the subclass call, because swapping two of the thirteen adjacent
     * TextView parameters still compiles.
     */
    protected ActivityReportReceiptBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout pdfLayout, Button btnSavePdf, LinearLayout hiddenOnSave, TextView txtAccountNumber, TextView txtBankName, TextView txtBeneficiaryName, TextView txtOriginalAmount, TextView txtPayDate, TextView txtRetailerNumber, TextView txtSenderMobileNumber, TextView txtSenderName, TextView txtShopName, TextView txtStatus, TextView txtTransactionAmount, TextView txtTransactionID, TextView txtTransferType) {
        // The fields are final, so each is assigned exactly once here after the base constructor
        // runs.
        super(bindingComponent, root, localFieldCount);
        this.pdfLayout = pdfLayout;
        this.btnSaveReceipt = btnSavePdf;
        this.viewHiddenOnSave = hiddenOnSave;
        this.txtAccountNumber = txtAccountNumber;
        this.txtBankName = txtBankName;
        this.txtBeneficiaryName = txtBeneficiaryName;
        this.txtOriginalAmount = txtOriginalAmount;
        this.txtPayDate = txtPayDate;
        this.txtRetailerNumber = txtRetailerNumber;
        this.txtSenderMobileNumber = txtSenderMobileNumber;
        this.txtSenderName = txtSenderName;
        this.txtShopName = txtShopName;
        this.txtStatus = txtStatus;
        this.txtTransactionAmount = txtTransactionAmount;
        this.txtTransactionID = txtTransactionID;
        this.txtTransferType = txtTransferType;
    }
}

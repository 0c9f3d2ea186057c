/*
 * Abstract data-binding base for the recharge receipt: the subclass passes eleven views, and the
 * constructor keeps ten of them in final public fields.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the recharge receipt. viewHiddenOnSave is the untagged-id row (slot 1,
 * tag binding_1) that is hidden while the receipt is saved; the transfer type view is not kept.
 */
public abstract class RechargeReceiptBaseBinding extends ViewDataBinding {
    public final LinearLayout pdfLayout;
    public final Button btnSaveReceipt;
    public final ImageView imgOperator;
    public final LinearLayout viewHiddenOnSave;
    public final TextView txtAmount;
    public final TextView txtConsumerNo;
    public final TextView txtDate;
    public final TextView txtOperator;
    public final TextView txtStatus;
    public final TextView txtTxId;

    /**
     * Among the renamed parameters, txtConsumerNumber becomes txtConsumerNo, txtRechargeStatus
     * becomes txtStatus, txtTransactionID becomes txtTxId and btnSavePdf becomes btnSaveReceipt.
     */
    protected RechargeReceiptBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout pdfLayout, Button btnSavePdf, ImageView imgOperator, LinearLayout hiddenOnSave, TextView txtAmount, TextView txtConsumerNumber, TextView txtDate, TextView txtOperator, TextView txtRechargeStatus, TextView txtTransactionID, TextView txtTransferType) {
        // The fields are final and are set once, after ViewDataBinding records the root view and
        // the observed-field count.
        super(bindingComponent, root, localFieldCount);
        this.pdfLayout = pdfLayout;
        this.btnSaveReceipt = btnSavePdf;
        this.imgOperator = imgOperator;
        this.viewHiddenOnSave = hiddenOnSave;
        this.txtAmount = txtAmount;
        this.txtConsumerNo = txtConsumerNumber;
        this.txtDate = txtDate;
        this.txtOperator = txtOperator;
        this.txtStatus = txtRechargeStatus;
        this.txtTxId = txtTransactionID;
    }
}

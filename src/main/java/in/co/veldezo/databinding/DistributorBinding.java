/*
 * Abstract data-binding base for the distributor menu: the subclass passes fourteen TextView
 * entries, and the constructor keeps each in a final public field renamed from its btn layout id.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the distributor menu; all fourteen entries are kept, in the alphabetical
 * order of their layout ids.
 */
public abstract class DistributorBinding extends ViewDataBinding {
    public final TextView balanceReportButton;
    public final TextView balanceRequestButton;
    public final TextView balanceReverseButton;
    public final TextView balanceReverseRequestButton;
    public final TextView balanceReverseRequestReportButton;
    public final TextView cashCollectionButton;
    public final TextView cashCollectionReportButton;
    public final TextView changePasswordButton;
    public final TextView commissionButton;
    public final TextView downlineButton;
    public final TextView helpButton;
    public final TextView searchButton;
    public final TextView balanceRequestReportButton;
    public final TextView complaintButton;

    /**
     * All fourteen parameters share the TextView type, so the compiler cannot catch a subclass
     * passing them out of alphabetical id order; a swap would attach a handler to the wrong entry.
     */
    protected DistributorBinding(Object bindingComponent, View root, int localFieldCount, TextView btnBalanceReport, TextView btnBalanceRequest, TextView btnBalanceReverse, TextView btnBalanceReverseRequest, TextView btnBalanceReverseRequestReport, TextView btnCashCollection, TextView btnCashCollectionReport, TextView btnChangePassword, TextView btnCommiStructure, TextView btnDownlineList, TextView btnHelp, TextView btnSearchNumber, TextView btnStockReport, TextView btnViewCompliant) {
        // The base constructor runs first, and each field below is then set exactly once.
        super(bindingComponent, root, localFieldCount);
        this.balanceReportButton = btnBalanceReport;
        this.balanceRequestButton = btnBalanceRequest;
        this.balanceReverseButton = btnBalanceReverse;
        this.balanceReverseRequestButton = btnBalanceReverseRequest;
        this.balanceReverseRequestReportButton = btnBalanceReverseRequestReport;
        this.cashCollectionButton = btnCashCollection;
        this.cashCollectionReportButton = btnCashCollectionReport;
        this.changePasswordButton = btnChangePassword;
        // btnCommiStructure is kept as commissionButton.
        this.commissionButton = btnCommiStructure;
        this.downlineButton = btnDownlineList;
        this.helpButton = btnHelp;
        this.searchButton = btnSearchNumber;
        // The entry with id btnStockReport is reachable only as balanceRequestReportButton.
        this.balanceRequestReportButton = btnStockReport;
        // btnViewCompliant is kept as complaintButton.
        this.complaintButton = btnViewCompliant;
    }
}

/*
 * Abstract data-binding base for the retailer dashboard: the subclass passes twelve tile layouts,
 * and the constructor stores each in a final public field whose name differs from its layout id.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the retailer dashboard tiles. Parameters follow the layout ids in
 * alphabetical order.
 */
public abstract class DashboardBinding extends ViewDataBinding {
    public final LinearLayout moneyTransferReportButton;
    public final LinearLayout balanceRequestButton;
    public final LinearLayout commissionButton;
    public final LinearLayout complaintButton;
    public final LinearLayout dayReportButton;
    public final LinearLayout dthButton;
    public final LinearLayout electricityButton;
    public final LinearLayout fullStatementButton;
    public final LinearLayout prepaidButton;
    public final LinearLayout comingSoonButton;
    public final LinearLayout postpaidButton;
    public final LinearLayout searchButton;

    /**
     * Parameters follow layout-id order, not field names; for example, txtMobileRecharge becomes
     * prepaidButton, txtDthRecharge becomes dthButton and txtQuickSearch becomes searchButton.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnMoneyTransferReport, LinearLayout txtBalanceRequest, LinearLayout txtCommissionStructure, LinearLayout txtComplaint, LinearLayout txtDayReport, LinearLayout txtDthRecharge, LinearLayout txtElectricity, LinearLayout txtFullStatement, LinearLayout txtMobileRecharge, LinearLayout txtMoneyTransfer, LinearLayout txtPostpaidBills, LinearLayout txtQuickSearch) {
        super(bindingComponent, root, localFieldCount);
        // btnMoneyTransferReport is the only tile id with a btn prefix, and it sorts before the
        // txt ids, so it is the first parameter.
        this.moneyTransferReportButton = btnMoneyTransferReport;
        this.balanceRequestButton = txtBalanceRequest;
        this.commissionButton = txtCommissionStructure;
        this.complaintButton = txtComplaint;
        this.dayReportButton = txtDayReport;
        this.dthButton = txtDthRecharge;
        this.electricityButton = txtElectricity;
        this.fullStatementButton = txtFullStatement;
        this.prepaidButton = txtMobileRecharge;
        // The txtMoneyTransfer tile is exposed as comingSoonButton, and no other field holds it.
        this.comingSoonButton = txtMoneyTransfer;
        this.postpaidButton = txtPostpaidBills;
        this.searchButton = txtQuickSearch;
    }
}

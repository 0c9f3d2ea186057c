/*
 * Abstract data-binding base for the distributor and admin dashboards: the subclass passes sixteen
 * tile layouts, and the constructor stores them in seventeen final public fields, with one view
 * shared by two fields.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the distributor and admin dashboard tiles. Parameters follow the layout
 * ids in alphabetical order.
 */
public abstract class DistributorAdminDashboardBinding extends ViewDataBinding {
    public final LinearLayout layoutUserActivation;
    public final LinearLayout layoutBalanceReport;
    public final LinearLayout layoutBalanceRequest;
    public final LinearLayout layoutBalanceRequestReport;
    public final LinearLayout layoutDayReport;
    public final LinearLayout layoutBalanceReverse;
    public final LinearLayout layoutBalanceReverseRequest;
    public final LinearLayout layoutBalanceTransfer;
    public final LinearLayout layoutCashCollection;
    public final LinearLayout layoutCashCollectionReport;
    public final LinearLayout layoutCommissionStructure;
    public final LinearLayout layoutComplaintReport;
    public final LinearLayout layoutDownlineList;
    public final LinearLayout layoutAdminTools;
    public final LinearLayout layoutAdminExtras;
    public final LinearLayout layoutAccountReport;
    public final LinearLayout layoutSearchNumber;

    /**
     * Parameters are in alphabetical layout-id order, which differs from the field order; for
     * example, txtFullStatement is the fifteenth parameter but fills the fifth field.
     */
    protected DistributorAdminDashboardBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout txtAddMember, LinearLayout txtBalanceReport, LinearLayout txtBalanceRequest, LinearLayout txtBalanceRequestReport, LinearLayout txtBalanceReverse, LinearLayout txtBalanceReverseRequest, LinearLayout txtBalanceTransfer, LinearLayout txtCashCollection, LinearLayout txtCashCollectionReport, LinearLayout txtCommissionStructure, LinearLayout txtComplaintReport, LinearLayout txtDownLine, LinearLayout txtExtra1, LinearLayout txtExtra2, LinearLayout txtFullStatement, LinearLayout txtQuickSearch) {
        super(bindingComponent, root, localFieldCount);
        // txtAddMember is stored as layoutUserActivation.
        this.layoutUserActivation = txtAddMember;
        this.layoutBalanceReport = txtBalanceReport;
        this.layoutBalanceRequest = txtBalanceRequest;
        this.layoutBalanceRequestReport = txtBalanceRequestReport;
        // layoutDayReport holds the txtFullStatement tile, so a handler attached through this
        // field acts on the full statement view.
        this.layoutDayReport = txtFullStatement;
        this.layoutBalanceReverse = txtBalanceReverse;
        this.layoutBalanceReverseRequest = txtBalanceReverseRequest;
        this.layoutBalanceTransfer = txtBalanceTransfer;
        this.layoutCashCollection = txtCashCollection;
        this.layoutCashCollectionReport = txtCashCollectionReport;
        this.layoutCommissionStructure = txtCommissionStructure;
        this.layoutComplaintReport = txtComplaintReport;
        this.layoutDownlineList = txtDownLine;
        // The two extra tiles become layoutAdminTools and layoutAdminExtras, in txtExtra1 then
        // txtExtra2 order.
        this.layoutAdminTools = txtExtra1;
        this.layoutAdminExtras = txtExtra2;
        // This is the same view as layoutBalanceReport. A click listener set through either field
        // replaces the one set through the other, so only the last one set applies.
        this.layoutAccountReport = txtBalanceReport;
        this.layoutSearchNumber = txtQuickSearch;
    }
}

/*
 * Gives typed access to the twelve TextView entries of a menu layout, so callers reach each entry
 * without a view lookup. A concrete subclass supplies the views through the protected constructor.
 * That constructor first hands the binding component, root view and local field count to
 * ViewDataBinding, then stores each view in a final field. Nothing reassigns the fields
 * afterwards.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the retailer menu; all twelve entries are kept, in the alphabetical order
 * of their layout ids.
 */
public abstract class ReportsMenuBinding extends ViewDataBinding {
    /**
     * Each field is public and final and is set exactly once in the constructor, so a reference
     * read after construction keeps pointing at the same view.
     */
    public final TextView btnBalanceReport;
    public final TextView btnBalanceRequestReport;
    public final TextView btnBalanceReverseRequestReport;
    public final TextView btnCashCollectionReport;
    public final TextView btnCommiStructure;
    public final TextView btnComplaint;
    public final TextView btnDayReport;
    public final TextView btnMoneyTransferReport;
    public final TextView btnSalesSummaryReport;
    public final TextView btnSearchNumber;
    public final TextView btnStockRequest;
    public final TextView btnViewCompliant;

    /**
     * The views are taken by position in field order, and every parameter is a TextView. A
     * subclass that passes two of them swapped would bind one entry's field to another entry's
     * view with no compile-time error.
     */
    protected ReportsMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView btnBalanceReport, TextView btnBalanceRequestReport, TextView btnBalanceReverseRequestReport, TextView btnCashCollectionReport, TextView btnCommiStructure, TextView btnComplaint, TextView btnDayReport, TextView btnMoneyTransferReport, TextView btnSalesSummaryReport, TextView btnSearchNumber, TextView btnStockRequest, TextView btnViewCompliant) {
        // Java requires the ViewDataBinding constructor to run before any field of this class is
        // assigned.
        super(bindingComponent, root, localFieldCount);
        this.btnBalanceReport = btnBalanceReport;
        this.btnBalanceRequestReport = btnBalanceRequestReport;
        this.btnBalanceReverseRequestReport = btnBalanceReverseRequestReport;
        this.btnCashCollectionReport = btnCashCollectionReport;
        this.btnCommiStructure = btnCommiStructure;
        this.btnComplaint = btnComplaint;
        this.btnDayReport = btnDayReport;
        this.btnMoneyTransferReport = btnMoneyTransferReport;
        this.btnSalesSummaryReport = btnSalesSummaryReport;
        this.btnSearchNumber = btnSearchNumber;
        this.btnStockRequest = btnStockRequest;
        this.btnViewCompliant = btnViewCompliant;
    }
}

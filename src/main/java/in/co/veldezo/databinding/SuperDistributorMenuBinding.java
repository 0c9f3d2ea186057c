/*
 * Gives typed access to the ten TextView entries of another menu layout. A concrete subclass
 * supplies them through the protected constructor, which initialises ViewDataBinding with the
 * binding component, root view and local field count before storing each view in a final field.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the super distributor menu; all ten entries are kept, in the alphabetical
 * order of their layout ids.
 */
public abstract class SuperDistributorMenuBinding extends ViewDataBinding {
    /**
     * Several entry names match fields of ReportsMenuBinding, such as btnBalanceReport,
     * btnCommiStructure and btnSearchNumber. The two classes are unrelated types, though, so a
     * view held by one cannot be read through the other.
     */
    public final TextView btnBalanceReport;
    public final TextView btnBalanceRequest;
    public final TextView btnBalanceReverseRequest;
    public final TextView btnBalanceReverseRequestReport;
    public final TextView btnCashCollection;
    public final TextView btnCashCollectionReport;
    public final TextView btnCommiStructure;
    public final TextView btnDownlineList;
    public final TextView btnSearchNumber;
    public final TextView btnStockReport;

    /**
     * All parameters are TextView and are taken by position, so the argument order a subclass uses
     * must match the field order here. A swap compiles without complaint.
     */
    protected SuperDistributorMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView btnBalanceReport, TextView btnBalanceRequest, TextView btnBalanceReverseRequest, TextView btnBalanceReverseRequestReport, TextView btnCashCollection, TextView btnCashCollectionReport, TextView btnCommiStructure, TextView btnDownlineList, TextView btnSearchNumber, TextView btnStockReport) {
        super(bindingComponent, root, localFieldCount);
        this.btnBalanceReport = btnBalanceReport;
        this.btnBalanceRequest = btnBalanceRequest;
        this.btnBalanceReverseRequest = btnBalanceReverseRequest;
        this.btnBalanceReverseRequestReport = btnBalanceReverseRequestReport;
        this.btnCashCollection = btnCashCollection;
        this.btnCashCollectionReport = btnCashCollectionReport;
        this.btnCommiStructure = btnCommiStructure;
        this.btnDownlineList = btnDownlineList;
        this.btnSearchNumber = btnSearchNumber;
        this.btnStockReport = btnStockReport;
    }
}

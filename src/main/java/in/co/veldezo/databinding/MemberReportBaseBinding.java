/*
 * Abstract base that stores nine report views as public final fields, which
 * CashCollectionReportBinding supplies from its mapped array. Its constructor passes
 * bindingComponent, root and localFieldCount to ViewDataBinding, then assigns each field from the
 * parameter of the same name.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MemberReportBaseBinding extends ViewDataBinding {


    public final Button btnShow;


    public final AutoCompleteTextView editMemberId;


    public final ImageView imgDataNotFound;


    /**
     * Fed from the layoutMemberID slot in CashCollectionReportBinding.
     */
    public final LinearLayout layoutMemberId;


    public final RecyclerView listView;


    public final Spinner spCashCollectionType;


    public final TextView txtFromDate;


    public final TextView txtMemUnderLine;


    public final TextView txtToDate;

    /**
     * The parameters are in alphabetical order by name, and subclasses must pass views in that
     * order because several share a type, such as the three TextView parameters.
     */
    protected MemberReportBaseBinding(Object bindingComponent, View root, int localFieldCount, Button btnShow
            , AutoCompleteTextView editMemberId
            , ImageView imgDataNotFound
            , LinearLayout layoutMemberId
            , RecyclerView listView
            , Spinner spCashCollectionType
            , TextView txtFromDate
            , TextView txtMemUnderLine
            , TextView txtToDate
    ) {
        // The fields are final, so each is assigned exactly once, here. A null argument is stored
        // as is.
        super(bindingComponent, root, localFieldCount);
        this.btnShow = btnShow;
        this.editMemberId = editMemberId;
        this.imgDataNotFound = imgDataNotFound;
        this.layoutMemberId = layoutMemberId;
        this.listView = listView;
        this.spCashCollectionType = spCashCollectionType;
        this.txtFromDate = txtFromDate;
        this.txtMemUnderLine = txtMemUnderLine;
        this.txtToDate = txtToDate;
    }

}

/*
 * Abstract data-binding base for the sender search screen: the subclass passes ten views to the
 * constructor, and five of them are kept in final public fields that the activity uses directly.
 */
package in.co.veldezo.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the sender search screen. The sender name, number and limit views are
 * passed but not kept.
 */
public abstract class ActivitySearchNumberAmoneyTransferBinding extends ViewDataBinding {
    public final EditText mobileNumberInput;
    public final LinearLayout senderDetailsLayout;
    public final LinearLayout senderNumberLayout;
    public final RecyclerView resultList;
    public final TextView addBeneficiaryButton;

    /**
     * layoutSender is dropped as well as the name, number and limit views, so those views are
     * reachable only through the root view.
     */
    protected ActivitySearchNumberAmoneyTransferBinding(Object bindingComponent, View root, int localFieldCount, EditText editSearchNumber, LinearLayout layoutSender, LinearLayout layoutSenderDetails, LinearLayout layoutSenderNumber, RecyclerView listView, TextView txtAddBeneficiary, TextView txtConsumeLimit, TextView txtRemainingLimit, TextView txtSenderMobileNumber, TextView txtSenderName) {
        super(bindingComponent, root, localFieldCount);
        // editSearchNumber is stored as mobileNumberInput, listView as resultList and
        // txtAddBeneficiary as addBeneficiaryButton.
        this.mobileNumberInput = editSearchNumber;
        this.senderDetailsLayout = layoutSenderDetails;
        this.senderNumberLayout = layoutSenderNumber;
        this.resultList = listView;
        this.addBeneficiaryButton = txtAddBeneficiary;
    }
}

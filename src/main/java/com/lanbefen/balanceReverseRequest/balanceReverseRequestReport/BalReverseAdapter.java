/*
 * Binds each balance reverse request row to a card showing date, parties, balance type, pay mode,
 * remark, status and amount, and colours the amount and status by status. The report activity
 * creates it with the parsed list; RecyclerView calls onCreateViewHolder to inflate a card and
 * onBindViewHolder to fill it. Accept and reject buttons appear only on pending rows when
 * UserSession.acceptRejectAccess is 1. Their clicks call back into the owning activity's
 * showAcceptDialog or showRejectDialog, which in turn drive the presenter.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.util.List;

public class BalReverseAdapter extends RecyclerView.Adapter<BalReverseAdapter.BalReverseViewHolder> {

    /**
     * Held as given rather than edited; the activity builds a new adapter for each loaded report
     * instead of changing this list.
     */
    private List<BalReverseRequestItem> items;
    Context context;
    /**
     * Target for the accept and reject dialogs; context is used only to look up colour resources.
     */
    BalReverseRequestReportActivity activity;

    public BalReverseAdapter(BalReverseRequestReportActivity activity, Context context, List<BalReverseRequestItem> items) {
        this.items = items;
        this.context = context;
        this.activity = activity;
    }

    public class BalReverseViewHolder extends RecyclerView.ViewHolder {

        public TextView statusText;
        public TextView dateText;
        public TextView reverseFromText;
        public TextView reverseToText;
        public TextView balanceTypeText;
        public TextView payModeText;
        public TextView remarkText;
        public TextView rupeeSymbolText;
        public TextView amountText;
        public Button rejectButton, acceptButton;

        public BalReverseViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txtDate);
            reverseFromText = itemView.findViewById(R.id.txtReverseFrom);
            reverseToText = itemView.findViewById(R.id.txtReverseTo);
            balanceTypeText = itemView.findViewById(R.id.txtBalanceType);
            payModeText = itemView.findViewById(R.id.txtPayMode);
            remarkText = itemView.findViewById(R.id.txtRemark);
            rupeeSymbolText = itemView.findViewById(R.id.txtRupeeSymbol);
            amountText = itemView.findViewById(R.id.txtAmount);
            statusText = itemView.findViewById(R.id.txtStatus);
            rejectButton = itemView.findViewById(R.id.btnReject);
            acceptButton = itemView.findViewById(R.id.btnAccept);
            // Both buttons start hidden and are only shown for pending rows when the session has
            // accept/reject access.
            acceptButton.setVisibility(View.GONE);
            rejectButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BalReverseViewHolder holder, int position) {
        final BalReverseRequestItem item = items.get(position);
        holder.dateText.setText(item.getDoc());
        holder.reverseFromText.setText(item.getRequestFrom() + "(" + item.getRequestFrom() + ")");
        holder.reverseToText.setText(item.getParentName() + "(" + item.getParentName() + ")");
        holder.balanceTypeText.setText(item.getBalanceType());
        holder.payModeText.setText(item.getPayMode());
        holder.remarkText.setText(item.getRemark());
        holder.statusText.setText(item.getStatus());
        // With any other access value the bind never touches the buttons, so they stay hidden as
        // the holder's constructor left them. With access 1 both branches set visibility
        // explicitly, which matters because a recycled holder may have shown them for an earlier
        // pending row.
        if (UserSession.acceptRejectAccess == 1) {
            if (item.getStatus().equalsIgnoreCase("Pending")) {
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.rejectButton.setVisibility(View.VISIBLE);
            } else {
                holder.acceptButton.setVisibility(View.GONE);
                holder.rejectButton.setVisibility(View.GONE);
            }
        }
        try {

            // The Double goes through its string form and back to a float, then is formatted with
            // two decimals, e.g. 1500.0 becomes 1500.00. A null amount becomes the string "null",
            // parsing throws, and the catch skips the amount text and all status colours.
            holder.amountText.setText(String.format("%.02f", Float.parseFloat(String.valueOf(item.getAmount()))));
            // Status is matched ignoring case; a status other than these three leaves the colours
            // as they already are.
            if (item.getStatus().equalsIgnoreCase("Accepted")) {
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeSymbolText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (item.getStatus().equalsIgnoreCase("Rejected")) {
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeSymbolText.setTextColor(context.getResources().getColor(R.color.red));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.getStatus().equalsIgnoreCase("Pending")) {
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeSymbolText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.statusText.setTextColor(context.getResources().getColor(R.color.orange));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The opening balance is the current balance when the balance type equals recharge
                // ignoring case, otherwise the DMR balance. The sender comes from parsing the
                // RequestTo string as an integer, and the receiver is the row's user id. The
                // amount is truncated to whole units, e.g. 250.75 becomes 250.
                Double openingBalance = item.getBalanceType().equalsIgnoreCase("Recharge".toLowerCase()) ? item.getCurrentBalance() : item.getDmrBalance();
                Integer senderId = Integer.parseInt(item.getRequestTo());
                Integer receiverId = item.getUserId();
                Integer amount = item.getAmount().intValue();
                activity.showAcceptDialog(String.valueOf(item.getRequestId()), senderId, receiverId, amount, item.getBalanceType(), openingBalance);
            }
        });
        holder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the request id is passed on; the activity asks for confirmation before the
                // presenter sends the rejection.
                activity.showRejectDialog(String.valueOf(item.getRequestId()));
            }
        });
    }

    @Override
    public BalReverseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the card itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bal_rev_report, parent, false);

        return new BalReverseViewHolder(itemView);
    }
}

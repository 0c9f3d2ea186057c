/*
 * Binds each FundRequest of a report list into a row of the balance request report. Taps on a
 * row's accept and reject buttons go back to the owning BalanceRequestReportActivity, which asks
 * for confirmation. The list is given in the constructor and read by position on each bind; the
 * adapter keeps no other state. Row colours follow the request status. The two action buttons
 * appear only on pending requests addressed to the signed-in user, found by comparing requestTo
 * with UserSession.userId.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.FundRequest;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.util.List;

public class BalanceRequestAdapter extends RecyclerView.Adapter<BalanceRequestAdapter.BalanceRequestViewHolder> {

    /**
     * Held as given, so getItemCount and onBindViewHolder see whatever the list contains at the
     * time they run.
     */
    private List<FundRequest> reportList;
    /**
     * Used only to look up colour resources while binding.
     */
    Context context;
    /**
     * Receives the row taps through showAcceptDialog and showRejectDialog.
     */
    BalanceRequestReportActivity activity;


    public BalanceRequestAdapter(BalanceRequestReportActivity activity, Context context, List<FundRequest> reportList) {
        this.activity = activity;
        this.context = context;
        this.reportList = reportList;

    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public void onBindViewHolder(BalanceRequestViewHolder holder, final int position) {
        // Final so the click listeners below capture the request for this exact position.
        final FundRequest request = reportList.get(position);
        holder.dateView.setText(request.getDoc());
        // Each party is shown as a name followed by its id in brackets, with a trailing space.
        holder.requestFromView.setText(request.getRequestFrom() + " (" + request.getUserId() + ") ");
        holder.requestToView.setText(request.getParentName() + " (" + request.getRequestTo() + ") ");
        holder.balanceTypeView.setText(request.getBalanceType());
        holder.payModeView.setText(request.getPayMode());
        holder.remarkView.setText(request.getRemark());
        holder.statusView.setText(request.getStatus());
        try {
            // The amount is turned into text, parsed as a float and printed with two decimals, so
            // 1500 becomes "1500.00". A value that does not parse throws, which skips the status
            // colouring below as well.
            holder.amountView.setText(String.format("%.02f", Float.parseFloat(String.valueOf(request.getAmount()))));

            // Status is matched ignoring case. Amount, rupee symbol and status share one colour:
            // green for Accepted, red for Rejected, orange for Pending. Any other status leaves
            // the colours as they are.
            if (request.getStatus().equalsIgnoreCase("Accepted")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeSymbolView.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (request.getStatus().equalsIgnoreCase("Rejected")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeSymbolView.setTextColor(context.getResources().getColor(R.color.red));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.red));
            } else if (request.getStatus().equalsIgnoreCase("Pending")) {
                holder.amountView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeSymbolView.setTextColor(context.getResources().getColor(R.color.orange));
                holder.statusView.setTextColor(context.getResources().getColor(R.color.orange));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showRejectDialog(request.getRequestId());
            }
        });

        holder.acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only balance type, target, requester, amount, id and remark are copied into a
                // new object, which are the fields the presenter's acceptRequest puts into its
                // request.
                FundRequest fundRequest = new FundRequest();
                fundRequest.setBalanceType(request.getBalanceType());
                fundRequest.setRequestTo(request.getRequestTo());
                fundRequest.setUserId(request.getUserId());
                fundRequest.setAmount(request.getAmount());
                fundRequest.setRequestId(request.getRequestId());
                fundRequest.setRemark(request.getRemark());

                activity.showAcceptDialog(fundRequest);
            }
        });
        //check if request generated to current user then only show options of accept/reject
        if (!String.valueOf(UserSession.userId).toLowerCase().equalsIgnoreCase(request.getRequestTo().toLowerCase())) {
            // INVISIBLE rather than GONE keeps the buttons' space, so every row keeps the same
            // layout whether or not actions are offered.
            holder.acceptButton.setVisibility(View.INVISIBLE);
            holder.rejectButton.setVisibility(View.INVISIBLE);
        } else {
            // For the addressed user, only pending requests can still be acted on; accepted or
            // rejected ones hide both buttons.
            if (request.getStatus().equalsIgnoreCase("Pending")) {
                holder.acceptButton.setVisibility(View.VISIBLE);
                holder.rejectButton.setVisibility(View.VISIBLE);
            } else {
                holder.acceptButton.setVisibility(View.INVISIBLE);
                holder.rejectButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public BalanceRequestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the layout params of adapter_balance_report apply.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_balance_report, parent, false);

        return new BalanceRequestViewHolder(itemView);
    }

    /**
     * Looks up every row view once on creation, so binding only sets text, colours and listeners.
     */
    public class BalanceRequestViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView requestFromView;
        public TextView requestToView;
        public TextView balanceTypeView;
        public TextView payModeView;
        public TextView remarkView;

        public TextView rupeeSymbolView;
        public TextView amountView;

        public TextView statusView;
        public Button rejectButton, acceptButton;

        public BalanceRequestViewHolder(View view) {
            super(view);
            dateView = (TextView) view.findViewById(R.id.txtDate);
            requestFromView = (TextView) view.findViewById(R.id.txtRequestFrom);
            requestToView = (TextView) view.findViewById(R.id.txtRequestTo);
            balanceTypeView = (TextView) view.findViewById(R.id.txtBalanceType);
            payModeView = (TextView) view.findViewById(R.id.txtPayMode);
            remarkView = (TextView) view.findViewById(R.id.txtRemark);
            rupeeSymbolView = (TextView) view.findViewById(R.id.txtRupeeSymbol);
            amountView = (TextView) view.findViewById(R.id.txtAmount);
            statusView = (TextView) view.findViewById(R.id.txtStatus);

            rejectButton = (Button) view.findViewById(R.id.btnReject);
            acceptButton = (Button) view.findViewById(R.id.btnAccept);
        }
    }

}

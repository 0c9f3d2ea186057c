/*
 * Lists recharge receipts for a complaint report, one RecyclerView row per receipt showing its
 * date, consumer number, recharge id, status and amount. Rows are inflated in onCreateViewHolder,
 * their text views are looked up once in the holder, and they are filled from the receipt list at
 * bind time.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

import java.util.List;

import com.lanbefen.model.RechargeReceipt;

public class ComplaintReportAdapter extends RecyclerView.Adapter<ComplaintReportAdapter.ComplaintViewHolder> {

    private List<RechargeReceipt> items;

    /**
     * Inflation takes its context from the parent view in onCreateViewHolder.
     */
    public ComplaintReportAdapter(Context context, List<RechargeReceipt> receiptList) {

        this.items = receiptList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ComplaintViewHolder holder, int position) {
        RechargeReceipt rechargeReceipt = items.get(position);
        holder.date.setText(rechargeReceipt.getDoc());
        holder.mobileNo.setText(rechargeReceipt.getConsumerNumber());
        // The id is an int, so it is converted to text first; passing the int directly to setText
        // would make Android treat it as a string resource id.
        holder.rechargeId.setText(Integer.toString(rechargeReceipt.getRechargeId()));
        holder.status.setText(rechargeReceipt.getStatus());
        // The amount is appended in its plain string form with no rounding, so 10.5 shows as "₹
        // 10.5".
        holder.amount.setText("₹ " + rechargeReceipt.getAmount());


    }

    @Override
    public ComplaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_complaint_report, parent, false);
        return new ComplaintViewHolder(view);
    }

    public class ComplaintViewHolder extends RecyclerView.ViewHolder {
        public TextView date, mobileNo, rechargeId, status, amount;


        public ComplaintViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.txtdate);
            mobileNo = view.findViewById(R.id.txtMobileNo);
            rechargeId = view.findViewById(R.id.txtRechargeID);
            status = view.findViewById(R.id.txtStatus);
            amount = view.findViewById(R.id.txtamount);

        }
    }

}

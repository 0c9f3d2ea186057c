/*
 * Shows a day's recharge transactions in a RecyclerView, one TransactionDetail per row built from
 * the adapter_lasttransaction layout. onCreateViewHolder inflates a row, and DayReportHolder looks
 * up its views once. onBindViewHolder then fills them from the item at that position, formats the
 * three money fields to two decimals, colours the status badge by status text and sets the
 * operator icon. On a SUCCESS row the share icon opens RechargeReceiptActivity with the
 * transaction's fields as string extras.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.TransactionDetail;
import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.co.veldezo.R;

import java.util.List;

public class DayReportAdapter extends RecyclerView.Adapter<DayReportAdapter.DayReportHolder> {

    /**
     * Held by reference from the constructor; getItemCount and onBindViewHolder read it directly,
     * so it must not be null.
     */
    private List<TransactionDetail> items;
    /**
     * Used only to start RechargeReceiptActivity from the share icon.
     */
    Context context;

    public DayReportAdapter(Context context, List<TransactionDetail> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(DayReportHolder holder, int position) {


        // Rows are recycled, so every field below is set again on each bind; anything a step skips
        // keeps the previous item's value.
        final TransactionDetail dayReport = items.get(position);
        holder.dateText.setText(dayReport.getDoc());
        holder.statusText.setText(dayReport.getStatus());
        holder.mobileText.setText(dayReport.getConsumerNumber());
        // The amount is shown as its raw text after the rupee sign, unlike the balances below,
        // which are fixed to two decimals.
        holder.amountText.setText("₹ " + dayReport.getAmount());


        // The listener is replaced on every bind and captures this row's dayReport, so a recycled
        // row never opens another item's receipt; values go into the Bundle as strings under fixed
        // keys.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, RechargeReceiptActivity.class);
                Bundle b = new Bundle();
                b.putString("ConsumerNo",dayReport.getConsumerNumber());
                b.putString("Operator",dayReport.getOperatorName());
                b.putString("Amount",String.valueOf(dayReport.getAmount()));
                b.putString("Date",String.valueOf(dayReport.getDoc()));
                b.putString("TxID",String.valueOf(dayReport.getTransactionId()));
                b.putString("RechargeStatus",dayReport.getStatus());
                b.putString("OperatorID",String.valueOf(dayReport.getOperatorId()));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });

        holder.txIdText.setText(dayReport.getTransactionId());

        try {

            // All three values are parsed before any text is set, so one that fails to parse, such
            // as the text "null", skips all three and the row keeps its recycled balances; 12.5
            // shows as "₹ 12.50".
            Float closingBalance= Float.parseFloat(String.valueOf(dayReport.getClosingBalance()));
            Float openingBalance= Float.parseFloat(String.valueOf(dayReport.getOpeningBalance()));
            Float commission= Float.parseFloat(String.valueOf(dayReport.getDiscountAmount()));
            holder.commissionText.setText("₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(dayReport.getDiscountAmount()))));
            holder.openingBalanceText.setText("₹ "+String.format("%.02f",Float.parseFloat(String.valueOf(dayReport.getOpeningBalance()))));
            holder.closingBalanceText.setText("₹ "+String.format("%.02f",closingBalance));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try
        {
            // The share button is shown for SUCCESS only.
            holder.shareButton.setVisibility(View.GONE);
            // A null status throws NullPointerException, which is caught below with the share icon
            // already hidden; matching ignores case, and a status outside the listed ones keeps
            // the badge colour from the previous binding.
            if (dayReport.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.shareButton.setVisibility(View.VISIBLE);
                holder.statusBackground.setColor(Color.parseColor("#FF4DB776"));

            } else if (dayReport.getStatus().equalsIgnoreCase("FAIL") || dayReport.getStatus().equalsIgnoreCase("WRONG NUMBER") || dayReport.getStatus().equalsIgnoreCase("REFUND") ||dayReport.getStatus().equalsIgnoreCase("FAILURE")) {
                holder.statusBackground.setColor(Color.RED);

            } else if (dayReport.getStatus().equalsIgnoreCase("PROCESS")||dayReport.getStatus().equalsIgnoreCase("WAITING")) {
                holder.statusBackground.setColor(Color.parseColor("#FF8C00"));

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // A new OperatorLists is made on every bind to map the operator id to a drawable resource
        // id.
        OperatorLists operatorLists=new OperatorLists();
        int resId=operatorLists.getOperatorIcon(dayReport.getOperatorId());
        holder.operatorIcon.setImageResource(resId);


    }

    @Override
    public DayReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's parameters apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction, parent, false);
        return new DayReportHolder(v);
    }

    /**
     * Looks each view up once per inflated row so binding avoids repeated findViewById calls.
     */
    public class DayReportHolder extends RecyclerView.ViewHolder {

        public TextView txIdText,mobileText,amountText,statusText,dateText,closingBalanceText,commissionText, openingBalanceText;
        GradientDrawable statusBackground;
        ImageView operatorIcon,shareButton;

        public DayReportHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.txtdate);
            statusText = view.findViewById(R.id.txtStatus);
            TextView operatorText = view.findViewById(R.id.txtoperator);
            amountText = view.findViewById(R.id.txtAmount);

            txIdText = view.findViewById(R.id.txtTxId);
            closingBalanceText = view.findViewById(R.id.txtClosingBalance);
            mobileText = view.findViewById(R.id.txtMobileNo);
            operatorIcon = view.findViewById(R.id.imageView);
            // The background must be a GradientDrawable, or the cast fails while the holder is
            // being built. mutate() gives each row its own colour.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();
            shareButton = view.findViewById(R.id.imgShareImage);
            commissionText=view.findViewById(R.id.txtCommission);
            openingBalanceText=view.findViewById(R.id.txtOpeningBalance);
            // Hidden from the start; onBindViewHolder shows it only for SUCCESS rows.
            shareButton.setVisibility(View.GONE);

        }
    }
}

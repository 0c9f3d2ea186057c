/*
 * Binds a list of SearchResult records to rows of the adapter_lasttransaction layout in a
 * RecyclerView. Each row shows the date, consumer number, amount, transaction id and status. It
 * formats three money fields to two decimals and colours the status badge, amount and rupee symbol
 * by status. On SUCCESS rows a share icon opens RechargeReceiptActivity, passing the record's
 * fields in a Bundle. The context and the list come from the constructor and are kept as given.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;
import com.lanbefen.report.searchMobile.SearchResult;

import in.co.veldezo.R;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
    Context context;


    /**
     * Read directly by getItemCount and by binding, so after changing this list the caller must
     * notify the adapter before rows reflect it.
     */
    private List<SearchResult> items;

    public class TransactionViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder in the constructor so that binding does not repeat
         * findViewById for every row.
         */
        public TextView dateText, statusText, txIdText, amountText, mobileText, closingBalanceText, openingBalanceText, commissionText, rupeeSymbolText;
        GradientDrawable statusBackground;
        ImageView operatorIcon, shareImage;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txtDate);
            statusText = itemView.findViewById(R.id.txtStatus);
            TextView operatorText = itemView.findViewById(R.id.txtoperator);
            amountText = itemView.findViewById(R.id.txtAmount);
            rupeeSymbolText = itemView.findViewById(R.id.txtRupeeSymbol);
            txIdText = itemView.findViewById(R.id.txtTxId);
            mobileText = itemView.findViewById(R.id.txtMobileNumber);
            operatorIcon = itemView.findViewById(R.id.imageView);
            // The status label's background must be a GradientDrawable in the layout, or this cast
            // throws when the row is created. mutate() gives each row its own colour.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();
            closingBalanceText = itemView.findViewById(R.id.txtClosingBalance);
            openingBalanceText = itemView.findViewById(R.id.txtOpeningBalance);
            commissionText = itemView.findViewById(R.id.txtCommission);
            shareImage = itemView.findViewById(R.id.imgShareImage);
            // Starts hidden; onBindViewHolder shows it again row by row for successful
            // transactions.
            shareImage.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        // item is final so the click listener below can capture it. Each bind installs a new
        // listener, which replaces the one left from the row's previous item.
        final SearchResult item = items.get(position);
        holder.dateText.setText(item.getDate());
        holder.mobileText.setText(item.getConsumerNumber());
        holder.amountText.setText(String.valueOf(item.getAmount()));
        holder.txIdText.setText(item.getTransactionId());
        holder.statusText.setText(item.getStatus());

        holder.shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent homeIntent = new Intent(context, RechargeReceiptActivity.class);
                // Every extra is stored as a String; numeric fields go through String.valueOf
                // first.
                Bundle bundle = new Bundle();
                bundle.putString("ConsumerNo", item.getConsumerNumber());
                bundle.putString("Operator", item.getOperatorName());
                bundle.putString("Amount", String.valueOf(item.getAmount()));
                bundle.putString("Date", String.valueOf(item.getDate()));
                bundle.putString("TxID", String.valueOf(item.getTransactionId()));
                bundle.putString("RechargeStatus", item.getStatus());
                bundle.putString("OperatorID", String.valueOf(item.getOperatorId()));
                homeIntent.putExtras(bundle);
                context.startActivity(homeIntent);
            }
        });

        // Each value passes through String.valueOf and then Float.parseFloat, so both numbers and
        // numeric strings work, e.g. 12.5 becomes " ₹ 12.50". A non-numeric or null value throws
        // NumberFormatException, which is caught below. That field and the ones after it then keep
        // whatever this recycled row showed before.
        try {
            holder.commissionText.setText(" ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getDiscountAmount()))));
            holder.closingBalanceText.setText(" ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getClosingBalance()))));
            holder.openingBalanceText.setText(" ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getOpeningBalance()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The share icon is shown for SUCCESS only.
            holder.shareImage.setVisibility(View.GONE);
            // The match ignores case. A null status throws here, after the share icon has been
            // hidden. A status outside the three groups leaves the badge and text colours from the
            // item this row last displayed.
            if (item.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.shareImage.setVisibility(View.VISIBLE);
                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeSymbolText.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (item.getStatus().equalsIgnoreCase("FAIL") || item.getStatus().equalsIgnoreCase("WRONG NUMBER") || item.getStatus().equalsIgnoreCase("REFUND") || item.getStatus().equalsIgnoreCase("FAILURE")) {
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeSymbolText.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.getStatus().equalsIgnoreCase("PROCESS") || item.getStatus().equalsIgnoreCase("WAITING")) {
                holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeSymbolText.setTextColor(context.getResources().getColor(R.color.orange));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A new OperatorLists is built on every bind to map the operator id to an icon resource.
        OperatorLists operatorLists = new OperatorLists();
        holder.operatorIcon.setImageResource(operatorLists.getOperatorIcon(item.getOperatorId()));
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_lasttransaction, parent, false);

        return new TransactionViewHolder(itemView);
    }


    /**
     * context is used to resolve colours and to start the receipt activity. Starting an activity
     * from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which the share listener does not
     * set.
     */
    public TransactionAdapter(Context context, List<SearchResult> items) {
        this.context = context;
        this.items = items;
    }


}

/*
 * Binds a list of TransactionDetail records into adapter_lasttransaction rows, with the same row
 * handling as the other transaction lists. For each position onBindViewHolder writes date, mobile
 * number, amount, transaction id and status, and formats commission and both balances to two
 * decimals. It also colours the status badge, amount and rupee sign by status from colour
 * resources, and loads the operator icon. The share icon, visible only on SUCCESS rows, starts
 * RechargeReceiptActivity with the item's fields packed as string extras.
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

import com.lanbefen.model.TransactionDetail;
import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.co.veldezo.R;

import java.util.ArrayList;

public class TransactionListAdapter extends RecyclerView.Adapter<TransactionListAdapter.TransactionHolder> {

    /**
     * Kept as the caller's ArrayList reference; it must be non-null, and changes to it appear only
     * after the adapter is notified.
     */
    private ArrayList<TransactionDetail> items;
    /**
     * Starts the receipt activity and supplies colour resources while binding.
     */
    Context context;

    public TransactionListAdapter(Context context, ArrayList<TransactionDetail> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position) {

        final TransactionDetail item = items.get(position);
        holder.dateText.setText(item.getDoc());
        // A leading space is added before the mobile number and the transaction id; the date and
        // amount get none.
        holder.mobileText.setText(" "+item.getConsumerNumber());
        holder.amountText.setText(String.valueOf(item.getAmount()));
        holder.txIdText.setText(" "+item.getTransactionId());
        holder.statusText.setText(item.getStatus());


        // Set anew on each bind so a recycled row opens the receipt for its current item; every
        // value goes into the Bundle as a string.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, RechargeReceiptActivity.class);
                Bundle b = new Bundle();
                b.putString("ConsumerNo",item.getConsumerNumber());
                b.putString("Operator",item.getOperatorName());
                b.putString("Amount",String.valueOf(item.getAmount()));
                b.putString("Date",String.valueOf(item.getDoc()));
                b.putString("TxID",String.valueOf(item.getTransactionId()));
                b.putString("RechargeStatus",item.getStatus());
                b.putString("OperatorID",String.valueOf(item.getOperatorId()));
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
        try {

            // Values are formatted one at a time, so a parse failure stops at that line and the
            // later balances keep the recycled row's text; 0 shows as " ₹ 0.00".
            holder.commissionText.setText(" ₹ "+ String.format("%.02f", Float.parseFloat(String.valueOf(item.getDiscountAmount()))));
            holder.closingBalanceText.setText(" ₹ "+String.format("%.02f",Float.parseFloat(String.valueOf(item.getClosingBalance()))));
            holder.openingBalanceText.setText(" ₹ "+String.format("%.02f",Float.parseFloat(String.valueOf(item.getOpeningBalance()))));

        } catch (Exception e) {
            e.printStackTrace();
        }


        //to set background on status
        try
        {
            // A null status is caught here, leaving colours as they were in the recycled holder;
            // the share button is shown for SUCCESS only.
            holder.shareButton.setVisibility(View.GONE);
            // Status comparison ignores case; FAIL, WRONG NUMBER, REFUND and FAILURE share one
            // colour, PROCESS and WAITING another, and anything else leaves the last colours in
            // place.
            if (item.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.shareButton.setVisibility(View.VISIBLE);
                // Badge, amount and rupee sign are coloured together, so one status gives the row
                // one colour.
                holder.statusBackground.setColor(context.getResources().getColor(R.color.newgreen));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.newgreen));
                holder.rupeeText.setTextColor(context.getResources().getColor(R.color.newgreen));
            } else if (item.getStatus().equalsIgnoreCase("FAIL") || item.getStatus().equalsIgnoreCase("WRONG NUMBER") || item.getStatus().equalsIgnoreCase("REFUND") ||item.getStatus().equalsIgnoreCase("FAILURE")) {
                holder.statusBackground.setColor(context.getResources().getColor(R.color.red));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.red));
                holder.rupeeText.setTextColor(context.getResources().getColor(R.color.red));
            } else if (item.getStatus().equalsIgnoreCase("PROCESS")||item.getStatus().equalsIgnoreCase("WAITING")) {
                holder.statusBackground.setColor(context.getResources().getColor(R.color.orange));
                holder.amountText.setTextColor(context.getResources().getColor(R.color.orange));
                holder.rupeeText.setTextColor(context.getResources().getColor(R.color.orange));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // The operator id is mapped to a drawable resource through a new OperatorLists instance on
        // each bind.
        OperatorLists operatorLists=new OperatorLists();
        int resId=operatorLists.getOperatorIcon(item.getOperatorId());

        holder.operatorIcon.setImageResource(resId);

    }

    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView places the row in the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction, parent, false);
        return new TransactionHolder(v);
    }

    /**
     * Caches view references once per inflated row so binding skips findViewById.
     */
    public class TransactionHolder extends RecyclerView.ViewHolder {

        public TextView txIdText,mobileText,amountText,statusText,dateText,rupeeText, commissionText,closingBalanceText, openingBalanceText;
        ImageView operatorIcon,shareButton;
        GradientDrawable statusBackground;
        public TransactionHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.txtDate);
            statusText = view.findViewById(R.id.txtStatus);
            TextView operatorText = view.findViewById(R.id.txtoperator);
            amountText = view.findViewById(R.id.txtAmount);
            rupeeText = view.findViewById(R.id.txtRupeeSymbol);
            txIdText = view.findViewById(R.id.txtTxId);
            mobileText = view.findViewById(R.id.txtMobileNumber);
            operatorIcon = view.findViewById(R.id.imageView);
            // The status background has to be a GradientDrawable, or the cast throws when the
            // holder is made. mutate() gives each row its own colour.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();
            closingBalanceText = view.findViewById(R.id.txtClosingBalance);
            openingBalanceText = view.findViewById(R.id.txtOpeningBalance);
            commissionText = view.findViewById(R.id.txtCommission);
            shareButton = view.findViewById(R.id.imgShareImage);
            // Hidden until a SUCCESS bind makes it visible.
            shareButton.setVisibility(View.GONE);
        }
    }
}

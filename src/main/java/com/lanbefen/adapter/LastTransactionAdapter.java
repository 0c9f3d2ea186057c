/*
 * Shows recent operator transactions, one OperatorTransaction per row in the
 * adapter_lasttransaction layout. LastTransactionHolder caches the row's views. onBindViewHolder
 * fills them, formats commission and balances to two decimals, colours the status badge, amount
 * and rupee sign from colour resources by status, and sets the operator icon. A SUCCESS row shows
 * a share icon that opens RechargeReceiptActivity with the transaction's fields as string extras.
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

import com.lanbefen.model.OperatorTransaction;
import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.report.dayreport.RechargeReceiptActivity;

import in.co.veldezo.R;

import java.util.List;

public class LastTransactionAdapter extends RecyclerView.Adapter<LastTransactionAdapter.LastTransactionHolder> {

    /**
     * Held by reference; it must be non-null for getItemCount and binding.
     */
    private List<OperatorTransaction> items;
    /**
     * Used to start the receipt screen and to read colour resources during binding.
     */
    Context context;

    public LastTransactionAdapter(Context context, List<OperatorTransaction> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(LastTransactionHolder holder, int position) {

        // Every bind rewrites the row's fields because holders are recycled; a step that fails or
        // is skipped leaves the previous item's value.
        final OperatorTransaction item = items.get(position);
        holder.dateText.setText(item.getDoc());
        holder.mobileText.setText(item.getConsumerNumber());
        // The amount is shown without currency formatting; its colour is set along with the status
        // below.
        holder.amountText.setText(String.valueOf(item.getAmount()));
        holder.txIdText.setText(item.getTransactionId());
        holder.statusText.setText(item.getStatus());


        // Replaced on each bind so the click always carries this row's item; every value is put
        // into the Bundle as a string.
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

            // Each line parses and sets one value, so if commission fails to parse, the two
            // balances are skipped too and keep stale text; 3.456 shows as " ₹ 3.46".
            holder.commissionText.setText(" ₹ "+ String.format("%.02f", Float.parseFloat(String.valueOf(item.getDiscountAmount()))));
            holder.closingBalanceText.setText(" ₹ "+String.format("%.02f",Float.parseFloat(String.valueOf(item.getClosingBalance()))));
            holder.openingBalanceText.setText(" ₹ "+String.format("%.02f",Float.parseFloat(String.valueOf(item.getOpeningBalance()))));

        } catch (Exception e) {
            e.printStackTrace();
        }

        //to set background on status
        try
        {
            // A null status throws here and is caught, leaving the colours as the recycled row
            // last set them; the share button is shown for SUCCESS only.
            holder.shareButton.setVisibility(View.GONE);
            // Matching ignores case; a status outside the listed ones, such as "PENDING", changes
            // no colour and keeps those of the recycled row.
            if (item.getStatus().equalsIgnoreCase("SUCCESS")) {
                holder.shareButton.setVisibility(View.VISIBLE);
                // Badge, amount and rupee sign get the same colour resource, resolved through
                // Resources.getColor without a theme, so the row reads as one status colour.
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

        // A fresh OperatorLists maps the operator id to a drawable resource id on every bind.
        OperatorLists operatorLists=new OperatorLists();
        int resId=operatorLists.getOperatorIcon(item.getOperatorId());

        holder.operatorIcon.setImageResource(resId);

    }

    @Override
    public LastTransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction, parent, false);
        return new LastTransactionHolder(v);
    }

    /**
     * Finds each view once per inflated row; the fields are reachable from the enclosing adapter,
     * which binds them directly.
     */
    public class LastTransactionHolder extends RecyclerView.ViewHolder {

        public TextView txIdText,mobileText,amountText,statusText,dateText,rupeeText,commissionText,closingBalanceText, openingBalanceText;
        ImageView operatorIcon,shareButton;
        GradientDrawable statusBackground;
        public LastTransactionHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.txtDate);
            statusText = view.findViewById(R.id.txtStatus);
            TextView operatorText = view.findViewById(R.id.txtoperator);
            amountText = view.findViewById(R.id.txtAmount);
            rupeeText = view.findViewById(R.id.txtRupeeSymbol);
            txIdText = view.findViewById(R.id.txtTxId);
            mobileText = view.findViewById(R.id.txtMobileNumber);
            operatorIcon = view.findViewById(R.id.imageView);
            // The cast needs the status view's background to be a GradientDrawable, or building
            // the holder throws ClassCastException. mutate() gives each row its own colour.
            statusBackground = (GradientDrawable) statusText.getBackground().mutate();
            closingBalanceText = view.findViewById(R.id.txtClosingBalance);
            openingBalanceText = view.findViewById(R.id.txtOpeningBalance);
            commissionText = view.findViewById(R.id.txtCommission);
            shareButton = view.findViewById(R.id.imgShareImage);
            // Starts hidden; binding shows it for SUCCESS only.
            shareButton.setVisibility(View.GONE);
        }
    }
}

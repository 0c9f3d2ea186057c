/*
 * Binds balance transfer statements into RecyclerView rows, each holder caching seven text views
 * looked up once. A row shows the date, sender and receiver each preceded by its id in
 * parentheses, the balance type, and the amount and opening and closing balances printed to two
 * decimals after a rupee sign.
 */
package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

import java.util.List;

import com.lanbefen.model.TransferStatement;

public class BalanceReportAdapter extends RecyclerView.Adapter<BalanceReportAdapter.BalanceViewHolder> {

    /**
     * The caller's list is kept as given, so changes to it appear only after the adapter is
     * notified.
     */
    private List<TransferStatement> items;

    public BalanceReportAdapter(List<TransferStatement> receiptList) {
        this.items = receiptList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(BalanceViewHolder holder, int position) {
        TransferStatement item = items.get(position);
        holder.date.setText(item.getDoc());
        // The id goes first in parentheses with no space after it: id 12 with sender X gives
        // "(12)X".
        holder.senderName.setText("(" + item.getSenderId() + ")" + item.getSender());
        holder.receiverName.setText("(" + item.getReceiverId() + ")" + item.getReceiver());
        holder.balanceType.setText(item.getBalanceType());
        // The amount is turned into a string, parsed as a float and printed with two decimals, so
        // 150.5 shows as "₹ 150.50"; a string form that isn't a number makes parseFloat throw
        // NumberFormatException.
        holder.amount.setText("₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getAmount()))));
        // Same two-decimal formatting as the amount, with an "Op : " prefix for the opening
        // balance and "Cl : " for the closing one below.
        holder.openBalance.setText("Op : ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getOpeningBalance()))));
        holder.closeBalance.setText("Cl : ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getClosingBalance()))));
    }

    @Override
    public BalanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adpater_balance_report, parent, false);
        return new BalanceViewHolder(view);
    }

    public class BalanceViewHolder extends RecyclerView.ViewHolder {
        public TextView date, receiverName, amount, senderName, balanceType, openBalance, closeBalance;

        public BalanceViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.txtdate);
            receiverName = view.findViewById(R.id.txtReceiverName);
            senderName = view.findViewById(R.id.txtSenderName);
            balanceType = view.findViewById(R.id.txtBalanceType);
            amount = view.findViewById(R.id.txtAmount);
            openBalance = view.findViewById(R.id.txtOpenbalance);
            closeBalance = view.findViewById(R.id.txtClosebalance);
        }
    }
}

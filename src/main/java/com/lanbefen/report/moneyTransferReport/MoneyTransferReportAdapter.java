/*
 * Binds a list of money transfer records to rows of the shared transaction layout, one record per
 * row. onCreateViewHolder inflates a row, and ReportHolder looks up its fields once, sets the
 * transfer icon and hides the balance and commission columns. onBindViewHolder then fills those
 * fields from the record at each position. Tapping a row's share icon starts
 * MoneyTransferReceiptActivity with that row's transaction id, which the receipt screen uses to
 * fetch the full receipt.
 */
package com.lanbefen.report.moneyTransferReport;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.moneyTransferReport.moneyTransferReceipt.MoneyTransferReceiptActivity;

import in.co.veldezo.R;

import java.util.List;

/**
 * Money transfer report rows, drawn in the shared transaction row layout; the share icon opens the
 * receipt of that transaction.
 */
public class MoneyTransferReportAdapter extends RecyclerView.Adapter<MoneyTransferReportAdapter.ReportHolder> {

    /**
     * Held as passed in and read on every bind, so the row count and row contents follow this
     * list.
     */
    private List<MoneyTransferReportItem> items;
    /**
     * Used to start the receipt screen when a row's share icon is tapped.
     */
    Context context;

    public MoneyTransferReportAdapter(Context context, List<MoneyTransferReportItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReportHolder holder, int position) {
        // Final so the click listener below can capture this row's record.
        final MoneyTransferReportItem item = items.get(position);
        holder.dateText.setText(item.getPayDate());
        holder.statusText.setText(item.getStatus());
        // Beneficiary and bank share one view, on two lines.
        holder.beneficiaryText.setText(item.getBeneficiaryName() + "\n" + item.getBankName());
        holder.accountText.setText(item.getAccountNumber());
        holder.amountText.setText(item.getTransactionAmount());
        holder.txIdText.setText(item.getTransactionId());
        // A new listener is set on every bind because holders are reused; a kept listener would
        // open another row's receipt.
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MoneyTransferReceiptActivity.class);
                // The key must match the extra that MoneyTransferReceiptActivity reads in
                // onCreate.
                intent.putExtra("TransactionID", item.getTransactionId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_lasttransaction, parent, false);
        return new ReportHolder(v);
    }

    public class ReportHolder extends RecyclerView.ViewHolder {

        TextView txIdText, accountText, amountText, statusText, dateText, beneficiaryText;
        ImageView shareButton;

        public ReportHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txtDate);
            statusText = view.findViewById(R.id.txtStatus);
            // The layout's operator and mobile number fields are reused here for the beneficiary
            // and the account number.
            beneficiaryText = view.findViewById(R.id.txtoperator);
            amountText = view.findViewById(R.id.txtAmount);
            txIdText = view.findViewById(R.id.txtTxId);
            accountText = view.findViewById(R.id.txtMobileNumber);
            shareButton = view.findViewById(R.id.imgShareImage);
            ((ImageView) view.findViewById(R.id.imageView)).setImageResource(R.mipmap.dmt_icon);
            // The balance and commission columns belong to recharges.
            view.findViewById(R.id.txtOpeningBalance).setVisibility(View.GONE);
            view.findViewById(R.id.txtClosingBalance).setVisibility(View.GONE);
            view.findViewById(R.id.txtCommission).setVisibility(View.GONE);
        }
    }
}

/*
 * Binds a list of cash collection report entries into RecyclerView rows, one row per entry in list
 * order. onCreateViewHolder inflates the row layout, and the holder looks up its eight text views
 * once. onBindViewHolder then copies the date, user name, amount, description and credit/debit
 * text into those views. It also formats both balances to two decimals and colours the status,
 * amount and rupee symbol by the credit/debit value. The list is stored as passed, not copied, so
 * the row count follows whatever the caller's list holds.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

import java.util.List;

public class CashCollectionReportAdapter extends RecyclerView.Adapter<CashCollectionReportAdapter.CashCollectionReportViewHolder> {
    /**
     * Used only to resolve colour resources while binding.
     */
    Context context;
    private List<CashCollectionReportItem> items;

    public CashCollectionReportAdapter(CashCollectionReportActivity cashCollectionReportActivity, Context context, List<CashCollectionReportItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CashCollectionReportViewHolder cashCollectionReportViewHolder, int i) {
        CashCollectionReportItem item = this.items.get(i);
        cashCollectionReportViewHolder.dateView.setText(item.getDate());
        cashCollectionReportViewHolder.collectedFromView.setText(item.getUserName());
        // The amount is printed as the raw Double text, so 500 shows as 500.0 with no currency
        // formatting, and a null amount prints as null.
        cashCollectionReportViewHolder.amountView.setText(String.valueOf(item.getAmount()));
        cashCollectionReportViewHolder.remarkView.setText(item.getDescription());
        cashCollectionReportViewHolder.statusView.setText(item.getCreditDebit());
        try {
            // Each balance goes from Double to text to float and is then formatted to two
            // decimals, so 1234.5 shows as " ₹ 1234.50". A null balance makes parseFloat throw.
            // Both lines share this try, so a failure on the closing balance also leaves the
            // opening balance unset.
            cashCollectionReportViewHolder.closingBalanceView.setText(" ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getClosingBalance()))));
            cashCollectionReportViewHolder.openingBalanceView.setText(" ₹ " + String.format("%.02f", Float.parseFloat(String.valueOf(item.getOpeningBalance()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only CREDIT, in any letter case, turns red and returns early; every other value
            // falls through to green. A null value throws inside the try and leaves the colours as
            // they were.
            if (item.getCreditDebit().equalsIgnoreCase("CREDIT")) {
                cashCollectionReportViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.red));
                cashCollectionReportViewHolder.amountView.setTextColor(this.context.getResources().getColor(R.color.red));
                cashCollectionReportViewHolder.rupeeSymbolView.setTextColor(this.context.getResources().getColor(R.color.red));
                return;
            }
            cashCollectionReportViewHolder.statusView.setTextColor(this.context.getResources().getColor(R.color.newgreen));
            cashCollectionReportViewHolder.amountView.setTextColor(this.context.getResources().getColor(R.color.newgreen));
            cashCollectionReportViewHolder.rupeeSymbolView.setTextColor(this.context.getResources().getColor(R.color.newgreen));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public CashCollectionReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return new CashCollectionReportViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_cash_collection_report, viewGroup, false));
    }

    /**
     * Caches the row's text views so that binding does not search the layout again.
     */
    public class CashCollectionReportViewHolder extends RecyclerView.ViewHolder {
        public TextView amountView;
        public TextView closingBalanceView;
        public TextView collectedFromView;
        public TextView dateView;
        public TextView openingBalanceView;
        public TextView remarkView;
        public TextView rupeeSymbolView;
        public TextView statusView;

        public CashCollectionReportViewHolder(View view) {
            super(view);
            this.dateView = view.findViewById(R.id.txtDate);
            this.statusView = view.findViewById(R.id.txtStatus);
            this.collectedFromView = view.findViewById(R.id.txtCollectedFrom);
            this.amountView = view.findViewById(R.id.txtAmount);
            this.rupeeSymbolView = view.findViewById(R.id.txtRupeeSymbol);
            this.remarkView = view.findViewById(R.id.txtRemark);
            this.closingBalanceView = view.findViewById(R.id.txtClosingBalance);
            this.openingBalanceView = view.findViewById(R.id.txtOpeningBalance);
        }
    }
}

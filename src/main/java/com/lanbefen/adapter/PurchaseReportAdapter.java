/*
 * Shows balance transfer records as a plain list, one BalanceTransferRecord per row from the
 * purchase_list_report layout. PurchaseReportHolder looks up the nine text views once, and
 * onBindViewHolder writes each record field into them with no listeners, formatting or status
 * colouring.
 */
package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.BalanceTransferRecord;

import in.co.veldezo.R;

import java.util.List;

public class PurchaseReportAdapter extends RecyclerView.Adapter<PurchaseReportAdapter.PurchaseReportHolder> {

    /**
     * Held by reference from the constructor and must be non-null; the adapter never changes it.
     */
    private List<BalanceTransferRecord> items;

    public PurchaseReportAdapter(List<BalanceTransferRecord> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(PurchaseReportHolder holder, int position) {


        // Every value goes through String.valueOf, so numbers appear as their default text, for
        // example an amount of 100.5 as "100.5", with no currency sign or fixed decimals.
        final BalanceTransferRecord item = items.get(position);
        holder.dateText.setText(item.getDoc());
        holder.senderNameText.setText(item.getSenderName());
        holder.receiverNameText.setText(item.getReceiverName());
        holder.receiverIdText.setText(String.valueOf(item.getReceiverId()));
        holder.senderIdText.setText(String.valueOf(item.getSenderId()));
        holder.amountText.setText(String.valueOf(item.getAmount()));
        holder.transactionIdText.setText(String.valueOf(item.getBalanceTransferId()));
        holder.openingBalanceText.setText(String.valueOf(item.getOpeningBalance()));
        holder.closingBalanceText.setText(String.valueOf(item.getClosingBalance()));

    }

    @Override
    public PurchaseReportHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.purchase_list_report, parent, false);
        return new PurchaseReportHolder(v);
    }

    /**
     * Caches the nine text views once per inflated row so binding does no lookups.
     */
    public class PurchaseReportHolder extends RecyclerView.ViewHolder {

        public TextView dateText,receiverIdText,receiverNameText,senderNameText,senderIdText,amountText,openingBalanceText,closingBalanceText,transactionIdText;


        public PurchaseReportHolder(View view) {
            super(view);

            dateText = view.findViewById(R.id.txtdate);
            receiverNameText = view.findViewById(R.id.txtReceiverName);
            receiverIdText=view.findViewById(R.id.txtReceiverID);
            senderNameText=view.findViewById(R.id.txtsenderName);
            senderIdText=view.findViewById(R.id.txtSenderId);
            amountText=view.findViewById(R.id.txtAmount);
            openingBalanceText=view.findViewById(R.id.txtOpeningBalance);
            closingBalanceText=view.findViewById(R.id.txtClosingBalance);
            transactionIdText=view.findViewById(R.id.txtTransactionId);
        }
    }
}

/*
 * Shows one commission row per item with the service, the operator and a single commission figure
 * chosen by the logged-in role read from the static UserSession.userType. Retailers see the
 * retailer commission and distributors the distributor commission. Any other role keeps the
 * retailer figure, which is set before the role check.
 */
package com.lanbefen.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

import java.util.List;

import com.lanbefen.report.commissionStructure.CommissionItem;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

public class CommissionStructureAdapter extends RecyclerView.Adapter<CommissionStructureAdapter.CommissionViewHolder> {

    private List<CommissionItem> items;

    public CommissionStructureAdapter(List<CommissionItem> receiptList) {
        this.items = receiptList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CommissionViewHolder holder, int position) {
        CommissionItem commissionItem = items.get(position);
        holder.service.setText(commissionItem.getServiceName());
        holder.operator.setText(commissionItem.getOperatorName());
        // Set first so the row has a value even when the role matches neither branch below, and a
        // recycled holder never keeps the previous row's figure.
        holder.retailer.setText(commissionItem.getRetailerCommission());

        // userType must be non-null at this point, or equals throws NullPointerException.
        if (UserSession.userType.equals(UserRoles.retailerRole)) {
            holder.retailer.setText(commissionItem.getRetailerCommission());
        } else if (UserSession.userType.equals(UserRoles.distributorRole)) {
            holder.retailer.setText(commissionItem.getDistCommission());
        } else {
            // Ends the bind early and leaves the retailer commission set above in place.
            return;
        }

    }

    @Override
    public CommissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.commission_structure_adapter, parent, false);
        return new CommissionViewHolder(view);
    }

    public class CommissionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The retailer view shows whichever role's commission onBindViewHolder picks.
         */
        public TextView service, operator, retailer;

        public CommissionViewHolder(View view) {
            super(view);
            service = view.findViewById(R.id.txtService);
            operator = view.findViewById(R.id.txtOprator);
            retailer = view.findViewById(R.id.txtRetailer);


        }
    }
}

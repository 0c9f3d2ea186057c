/*
 * Lists offers, showing each ServiceItem's rupee amount and description. Tapping a card ends the
 * hosting RofferActivity with result code 2 and an Intent carrying the chosen amount and
 * description under the "amount" and "desc" keys, so the screen that started it for a result
 * receives the selection.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.model.ServiceItem;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;

import in.co.veldezo.R;

import java.util.ArrayList;

public class RofferAdapter extends RecyclerView.Adapter<RofferAdapter.RofferHolder> {

    private ArrayList<ServiceItem> items;
    /**
     * Must be a RofferActivity, because the click handler casts it to call setResult and finish;
     * any other context throws ClassCastException on tap.
     */
    Context context;

    public RofferAdapter(Context context, ArrayList<ServiceItem> items) {
        this.items = items;
        this.context=context;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onBindViewHolder(final RofferHolder holder, int position) {


        // The item is captured as final so each card's listener returns its own amount and
        // description.
        final ServiceItem serviceItem = items.get(position);

        holder.amountText.setText(serviceItem.getRupees());
        holder.descText.setText(serviceItem.getDesc());

        holder.layoutCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Result code 2 and the "amount" and "desc" extras are what the caller receives
                // once finish closes the offer list.
                Intent intent=new Intent();
                ((RofferActivity) context).setResult(2, intent);
                intent.putExtra("amount",serviceItem.getRupees());
                intent.putExtra("desc",serviceItem.getDesc());
                ((RofferActivity) context).finish();

            }
        });


    }

    @Override
    public RofferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_roffer, parent, false);
        return new RofferHolder(v);

    }

    public class RofferHolder extends RecyclerView.ViewHolder {

        public TextView amountText,descText;
        LinearLayout layoutCard;
        public RofferHolder(View view) {
            super(view);

            amountText = view.findViewById(R.id.txtAmount);
            descText = view.findViewById(R.id.txtDesc);
            layoutCard = view.findViewById(R.id.LayCard);

        }
    }
}

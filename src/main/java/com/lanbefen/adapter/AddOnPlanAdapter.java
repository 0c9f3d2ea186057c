/*
 * Lists add-on packs as cards, inflating a new row on every call and filling it with the pack's
 * price, validity, description and name from its nested result. Tapping a card sends that pack's
 * price and description back to the hosting BrowsePlansActivity as "amount" and "desc" with result
 * code 3 and closes it, so the context passed in must be that activity.
 */
package com.lanbefen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.model.AddOnPackResult;

import in.co.veldezo.R;

import java.util.List;

public class AddOnPlanAdapter extends ArrayAdapter<AddOnPackResult> {

    private final Context context;

    List<AddOnPackResult> items;
    /**
     * Reassigned on every getView call, so it refers to the card of the row built most recently;
     * each listener captures its own row's plan.
     */
    LinearLayout layCard;


    public AddOnPlanAdapter(Context context, List<AddOnPackResult> items) {
        super(context, R.layout.adapter_addon, items);
        this.context = context;
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused, so every row is inflated fresh; parent supplies only layout
        // params.
        View view = inflater.inflate(R.layout.adapter_addon, parent, false);

        TextView txtValidity = view.findViewById(R.id.txtValidity);
        TextView txtDiscription = view.findViewById(R.id.txtDiscription);
        TextView textAmount = view.findViewById(R.id.textAmount);
        TextView txtPlanName = view.findViewById(R.id.txtPlanName);

        layCard = view.findViewById(R.id.LayCard);
        final AddOnPackResult plan = items.get(position);

        layCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent returnIntent = new Intent();
                ((BrowsePlansActivity) context).setResult(3, returnIntent);
                returnIntent.putExtra("amount",plan.getResult().getRs());
                returnIntent.putExtra("desc",plan.getResult().getDesc());

                ((BrowsePlansActivity) context).finish();
            }
        });

        // The prefix and a single space are added here: a value of 49 from getRs() shows as "Rs
        // 49".
        textAmount.setText("Rs"+" " +plan.getResult().getRs());
        txtValidity.setText(plan.getResult().getValidity());
        txtDiscription.setText(plan.getResult().getDesc());
        txtPlanName.setText(plan.getResult().getPlanName());
        return view;
    }
}

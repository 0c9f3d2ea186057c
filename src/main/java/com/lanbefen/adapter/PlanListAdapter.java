/*
 * Lists regular recharge plans as cards with amount, validity and description, building a new row
 * on every getView call. Tapping a card sends the plan's rupee value and description back to the
 * hosting BrowsePlansActivity as "amount" and "desc" with result code 2 and finishes it, so the
 * context must be that activity.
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
import com.lanbefen.model.RechargePlan;

import in.co.veldezo.R;

import java.util.List;

public class PlanListAdapter extends ArrayAdapter<RechargePlan> {

    private final Context context;

    List<RechargePlan> items;
    /**
     * Overwritten for every row built; each click listener captures its own row's plan instead of
     * reading this field.
     */
    LinearLayout layCard;


    public PlanListAdapter(Context context, List<RechargePlan> items) {
        super(context, R.layout.adapter_brows_plan, items);
        this.context = context;
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.adapter_brows_plan, parent, false);

        TextView txtValidity = view.findViewById(R.id.txtValidity);
        TextView txtDiscription = view.findViewById(R.id.txtDiscription);
        TextView textAmount = view.findViewById(R.id.textAmount);

        layCard = view.findViewById(R.id.LayCard);
        final RechargePlan plan = items.get(position);

        layCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent returnIntent = new Intent();
                ((BrowsePlansActivity) context).setResult(2, returnIntent);
                returnIntent.putExtra("amount",plan.getRupees());
                returnIntent.putExtra("desc",plan.getDescription());

                ((BrowsePlansActivity) context).finish();
            }
        });


        // The rupee value is passed to setText as is, so unlike the add-on list no "Rs" prefix is
        // added here.
        textAmount.setText(plan.getRupees());
        txtValidity.setText(plan.getValidity());
        txtDiscription.setText(plan.getDescription());
        return view;
    }
}

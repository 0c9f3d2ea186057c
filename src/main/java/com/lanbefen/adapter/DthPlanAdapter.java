/*
 * Lists DTH plans, each row showing the plan name, a description toggled by an icon, and prices
 * for one, three, six and twelve months, with "Rs N/A" where a price is null. Each duration area
 * has its own click listener. If that duration's price is missing, the listener shows a toast and
 * the screen stays open. Otherwise it returns that price and the plan description to the hosting
 * BrowsePlansActivity with result code 3 and finishes it. The four layout fields are overwritten
 * for each row, while every listener captures its own row's plan.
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
import android.widget.Toast;

import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.model.PlanPricing;

import in.co.veldezo.R;

import java.util.List;

public class DthPlanAdapter extends ArrayAdapter<PlanPricing> {

    private final Context context;

    List<PlanPricing> items;
    /**
     * Reassigned for every row built, so they end up pointing at the last row's layouts; the
     * listeners set below stay attached to the row they were set on.
     */
    LinearLayout lay1M, lay3M, lay6M, lay1Y;
    /**
     * Starts at 0, meaning the next tap on a description icon shows the description; 1 means the
     * next tap hides it.
     */
    private int selectedIndex = 0;

    public DthPlanAdapter(Context context, List<PlanPricing> items) {
        super(context, R.layout.adapter_dth_plans, items);
        this.context = context;
        this.items = items;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored and a fresh row is inflated on every call, so the only state
        // carried between rows is in the adapter fields.
        View view = inflater.inflate(R.layout.adapter_dth_plans, parent, false);

        TextView txtPlanName = view.findViewById(R.id.txtPlanName);
        TextView txtDiscription = view.findViewById(R.id.txtDiscription);
        TextView txtIconClickMe = view.findViewById(R.id.txtIconClickMe);
        TextView text1MAmount = view.findViewById(R.id.text1MAmount);
        TextView text3MAmount = view.findViewById(R.id.text3MAmount);
        TextView text6MAmount = view.findViewById(R.id.text6MAmount);
        TextView text1YAmount = view.findViewById(R.id.text1YAmount);

        lay1M = view.findViewById(R.id.Lay1M);
        lay3M = view.findViewById(R.id.Lay3M);
        lay6M = view.findViewById(R.id.Lay6M);
        lay1Y = view.findViewById(R.id.Lay1Y);

        final PlanPricing plan = items.get(position);

        // A null price shows "Rs N/A"; otherwise the value is appended, so a one-month price of
        // 250 shows "Rs 250". The three checks below work the same way.
        if (plan.getOneMonth() != null) {
            text1MAmount.setText("Rs " + plan.getOneMonth());
        } else {
            text1MAmount.setText("Rs N/A");
        }

        if (plan.getThreeMonth() != null) {
            text3MAmount.setText("Rs " + plan.getThreeMonth());
        } else {
            text3MAmount.setText("Rs N/A");

        }

        if (plan.getSixMonth() != null) {
            text6MAmount.setText("Rs " + plan.getSixMonth());
        } else {
            text6MAmount.setText("Rs N/A");
        }

        if (plan.getOneYear() != null) {
            text1YAmount.setText("Rs " + plan.getOneYear());
        } else {
            text1YAmount.setText("Rs N/A");
        }


        // The null check comes before any result is set, so a duration without a price only shows
        // a toast and the activity stays open.
        lay1M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plan.getOneMonth() == null) {
                    Toast.makeText(context, "Plan not available for 1 month", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent returnIntent = new Intent();
                ((BrowsePlansActivity) context).setResult(3, returnIntent);
                returnIntent.putExtra("amount", plan.getOneMonth());
                // The plan has only one description, so the same text is sent whichever duration
                // is picked.
                returnIntent.putExtra("desc", plan.getDesc());
                ((BrowsePlansActivity) context).finish();
            }
        });

        lay3M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plan.getThreeMonth() == null) {
                    Toast.makeText(context, "Plan not available for 3 months", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent returnIntent = new Intent();
                ((BrowsePlansActivity) context).setResult(3, returnIntent);
                returnIntent.putExtra("amount", plan.getThreeMonth());
                returnIntent.putExtra("desc", plan.getDesc());
                ((BrowsePlansActivity) context).finish();
            }
        });

        lay6M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plan.getSixMonth() == null) {
                    Toast.makeText(context, "Plan not available for 6 months", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent returnIntent = new Intent();
                ((BrowsePlansActivity) context).setResult(3, returnIntent);
                returnIntent.putExtra("amount", plan.getSixMonth());
                returnIntent.putExtra("desc", plan.getDesc());
                ((BrowsePlansActivity) context).finish();
            }
        });

        lay1Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plan.getOneYear() == null) {
                    Toast.makeText(context, "Plan not available for 1 year", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent returnIntent = new Intent();
                ((BrowsePlansActivity) context).setResult(3, returnIntent);
                returnIntent.putExtra("amount", plan.getOneYear());
                returnIntent.putExtra("desc", plan.getDesc());
                ((BrowsePlansActivity) context).finish();
            }
        });

        txtPlanName.setText(plan.getPlanName());
        txtDiscription.setText(plan.getDesc());

        // toggles the description; the flag is shared by all rows
        txtIconClickMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the flag at 0, a tap on row A sets it to 1 and shows A's description; a
                // following tap on row B sets it back to 0 and hides B's, whatever B's state was.
                if (selectedIndex == 0) {
                    selectedIndex = 1;
                    txtDiscription.setVisibility(View.VISIBLE);
                } else {
                    selectedIndex = 0;
                    txtDiscription.setVisibility(View.GONE);
                }
            }
        });

        return view;
    }
}

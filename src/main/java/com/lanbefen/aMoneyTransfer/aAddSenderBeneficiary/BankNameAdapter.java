/*
 * Supplies bank suggestions for a text field. It keeps a fixed copy of the full BankIfsc list and
 * a separate visible list that getCount, getItem and getView read. Its filter matches bank names
 * as case-insensitive substrings against the full copy and swaps the matches into the visible
 * list. Each new constraint therefore searches every bank, not the previous result.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BankIfsc;

import in.co.veldezo.R;

import java.util.ArrayList;
import java.util.List;

public class BankNameAdapter extends ArrayAdapter<BankIfsc> implements Filterable {
    private final Context context;
    private final int resource;
    /**
     * Private copy of the constructor's list, never changed afterwards, so later changes to the
     * caller's list do not reach it.
     */
    private final List<BankIfsc> originalItems;
    /**
     * What the adapter currently shows; publishResults clears and refills it on the main thread.
     */
    private final List<BankIfsc> visibleItems;


    public BankNameAdapter(Context context, int resource, List<BankIfsc> bkList) {
        super(context, resource, bkList);
        this.context = context;
        this.resource = resource;
        this.visibleItems = new ArrayList<>(bkList);
        this.originalItems = new ArrayList<>(bkList);
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public BankIfsc getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions shift after each filter, so an ID names a row only within the current results.
        return position;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    // Each run builds its own list, so a later run cannot change the one
                    // publishResults is reading.
                    List<BankIfsc> filteredItems = new ArrayList<>();
                    for (BankIfsc item : originalItems) {
                        // Example: "ban" matches any name containing "Ban", "BAN" or "bAn"
                        // anywhere in it; each bank name must be non-null.
                        if (item.getBankName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            filteredItems.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    results.values = filteredItems;
                    results.count = filteredItems.size();
                    return results;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                visibleItems.clear();

                // Count is zero both for no matches and for a null constraint; only a null
                // constraint restores the full list, so text that matches nothing leaves the list
                // empty.
                if (results != null && results.count > 0) {
                    for (Object obj : (List<?>) results.values) {
                        if (obj instanceof BankIfsc) {
                            visibleItems.add((BankIfsc) obj);
                        }
                    }
                } else if (constraint == null) {
                    // Show all original items when constraint is null
                    visibleItems.addAll(originalItems);
                }

                // Notify the adapter of data changes
                notifyDataSetChanged();
            }
            @Override
            public String convertResultToString(Object resultValue) {
                // The filter uses this to turn a chosen item into the text placed in the field,
                // here the bank name.
                return ((BankIfsc) resultValue).getBankName();
            }
        };
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // context must be an Activity; with any other context the cast throws, the
                // exception is printed and convertView is returned as given, possibly null.
                LayoutInflater inflater = ((Activity) context).getLayoutInflater();
                convertView = inflater.inflate(resource, parent, false);
            }
            BankIfsc bankDetail = getItem(position);
            // The row layout passed as resource must contain a TextView with id autoText.
            TextView textView = convertView.findViewById(R.id.autoText);
            textView.setText(bankDetail.getBankName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}

/*
 * Backs an autocomplete field of users, matching typed text against each user's name ignoring
 * case, mobile number or numeric id. The full list is copied once at construction. Each filter
 * pass scans that copy on the Filter's worker thread and publishes the matches into the displayed
 * list. getCount, getItem and getView read that displayed list instead of the superclass storage.
 * Choosing a suggestion puts only the user's name in the field, while rows show name and mobile
 * number.
 */
package com.lanbefen.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import in.co.veldezo.R;

import java.util.ArrayList;
import java.util.List;

import com.lanbefen.model.UserInfo;

public class UserAutoCompleteAdapter extends ArrayAdapter<UserInfo> implements Filterable {

    private final Context context;
    private final int resource;
    /**
     * items is the subset on display and is rebuilt on every publish; allItems stays as built and
     * is the source every pass reads. Both are copies, so later changes to the caller's list are
     * not seen.
     */
    private final List<UserInfo> items, allItems;

    public UserAutoCompleteAdapter(@NonNull Context context, int resource, @NonNull List<UserInfo> items) {
        // The superclass still receives the caller's list, but the overrides below read only
        // items.
        super(context, resource, items);
        this.context = context;
        this.resource = resource;
        this.items = new ArrayList<>(items);
        this.allItems = new ArrayList<>(items);
    }

    @Override
    public UserInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // This is the text placed in the field when a suggestion is chosen: the user's
                // name without the mobile number shown in the row.
                return ((UserInfo) resultValue).getUserName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                if (constraint != null) {
                    List<UserInfo> filteredItems = new ArrayList<>();
                    for (final UserInfo person : allItems) {
                        String userName = person.getUserName();
                        String mobileNo = person.getMobileNumber();
                        String userId = String.valueOf(person.getUserId());

                        // Only the name match ignores case; the mobile number and id need an exact
                        // substring, so typing "98" matches a user with id 1298. A null name or
                        // mobile number throws here.
                        if (userName.toLowerCase().contains(constraint.toString().toLowerCase()) ||
                                mobileNo.contains(constraint.toString()) ||
                                userId.contains(constraint.toString())

                        ) {
                            filteredItems.add(person);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    // Each pass hands out its own list, so a later pass never changes one being
                    // published.
                    filterResults.values = filteredItems;
                    filterResults.count = filteredItems.size();
                    return filterResults;
                } else {
                    // A null constraint gives an empty result with count 0, and publishResults
                    // then refills the full list.
                    return new FilterResults();
                }
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Cleared first so the list holds only this pass's matches.
                items.clear();
                if (results != null && results.count > 0) {
                    List<?> result = (List<?>) results.values;
                    for (Object object : result) {
                        if (object instanceof UserInfo) {
                            items.add((UserInfo) object);
                        }
                    }
                } else if (constraint == null) {
                    items.addAll(allItems);
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so a given user's id changes between filter passes.
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            if (convertView == null) {
                // Inflates only when no recycled row is offered; the cast requires the context to
                // be an Activity.
                convertView = ((Activity) context).getLayoutInflater().inflate(resource, parent, false);
            }
            UserInfo userInfo = getItem(position);
            TextView autoText = convertView.findViewById(R.id.autoText);
            autoText.setText(userInfo.getUserName() + "-" + userInfo.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }
}

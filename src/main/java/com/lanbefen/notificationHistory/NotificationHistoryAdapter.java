/*
 * RecyclerView adapter that shows one row per map in the list it is given, putting the "DOC" value
 * in the date text and the "NotificationMessage" value in the message text. onCreateViewHolder
 * inflates the row layout, and the holder looks up its two TextViews once so that onBindViewHolder
 * only sets text.
 */
package com.lanbefen.notificationHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.veldezo.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.NotificationViewHolder> {

    /**
     * Stores the caller's list reference as given, so getItemCount follows later changes to that
     * same list.
     */
    private ArrayList<HashMap> notifications;

    public NotificationHistoryAdapter(Context context, ArrayList<HashMap> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder notificationViewHolder, int i) {
        // A row missing either key makes get return null, and toString then throws.
        notificationViewHolder.dateText.setText(notifications.get(i).get("DOC").toString());
        notificationViewHolder.messageText.setText(notifications.get(i).get("NotificationMessage").toString());

    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing false leaves attaching the row view to the RecyclerView.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_notification_history, viewGroup, false);

        return new NotificationViewHolder(itemView);
    }





    /**
     * Caches both TextViews once per inflated row, so rebinding a recycled row needs no further
     * view lookups.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText,messageText;

        public NotificationViewHolder(View view) {
            super(view);
            dateText = view.findViewById(R.id.txtDate);
            messageText = view.findViewById(R.id.txtNotification);


        }
    }

}

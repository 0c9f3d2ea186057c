/*
 * Activity that lists locally stored notifications in a RecyclerView, reading them from
 * NotificationHistoryDb and offering a button that clears them. onCreate sets up the toolbar, the
 * balance text and the clear button, hides that button, and then calls loadNotifications. That
 * method alone decides whether the button appears: only when the database returns at least one
 * row. The loader is shown and hidden around each database call, and those calls run inline on the
 * calling thread.
 */
package com.lanbefen.notificationHistory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.notification.NotificationHistoryDb;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.HistoryListBaseBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationHistory extends AppCompatActivity {

    /**
     * Points at this activity from construction onward; the loader and the list adapter both
     * receive it.
     */
    Context context = this;

    NotificationHistoryDb notificationDb;
    AlertHelper toaster;
    LoadingDialog loader;
    HistoryListBaseBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout, and clearHistoryView and listView are reached through
        // this binding instead of findViewById.
        binding=DataBindingUtil.setContentView(this, R.layout.activity_notification_history);
        toaster=new AlertHelper(this);
        notificationDb = new NotificationHistoryDb(this);
        loader=new LoadingDialog(context);


        TextView txtBalance = findViewById(R.id.txtToolbarBalance);
        // Builds two lines from the session balances; for example 1234.5 and 10 give "₹ 1234.50 :
        // RCH" then "₹ 10.00 : DMT", with two spaces before RCH.
        txtBalance.setText("₹ " + String.format("%.2f", UserSession.currentBalance)+" : "+ " RCH"+"\n₹ " + String.format("%.2f", UserSession.dmrBalance)+" : DMT");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Notification Inbox");
        SpannableString s = new SpannableString("Notification Inbox");
        // The span covers the whole title so all of it is white, and it replaces the plain title
        // set two lines earlier.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable d = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(d);


        TextView txtHead=findViewById(R.id.txtHeader);
        txtHead.setText("Notification Inbox");




        // Stays hidden until loadNotifications finds rows, so an empty inbox never offers a clear
        // action.
        binding.clearHistoryView.setVisibility(View.GONE);

        binding.clearHistoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loader.show();
                // clearHistory returns the count of rows deleted, and zero counts as a failure, so
                // clearing an already empty table shows the error text and reloads the list.
                int rowsAffected=notificationDb.clearHistory();
                if(rowsAffected>0)
                {
                    // In the failure branch the loader is not hidden here; the following
                    // loadNotifications call shows it again and then hides it.
                    if(loader!=null)
                    {
                        loader.hide();
                    }
                    // Dropping the adapter empties the screen at once, without querying the
                    // database again.
                    binding. listView.setAdapter(null);
                    binding. clearHistoryView.setVisibility(View.GONE);
                    toaster.showMessage("Notification history deleted successfully.");
                }
                else {
                    toaster.showMessage("Error while deleting data.");
                    loadNotifications();
                }
            }
        });

        loadNotifications();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar home arrow behaves like Back and plays the custom enter and exit
            // animations.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Queries the full history and either shows the empty message or builds a new adapter and
     * layout manager over the returned rows; both onCreate and a failed clear call it.
     */
    private void loadNotifications(){
        loader.show();
        // Detaches the old adapter before querying, so rows from an earlier load never remain on
        // screen when the new result is empty.
        binding. listView.setAdapter(null);
        ArrayList<HashMap> notificationArrayList=notificationDb.getNotificationHistory();
        if(loader!=null)
        {
            loader.hide();
        }

        // With no rows the clear button is hidden, a message is shown, and no adapter is attached.
        if(notificationArrayList.size()==0)
        {

            binding. clearHistoryView.setVisibility(View.GONE);
            toaster.showMessage("No data found");
            return;
        }

        binding. clearHistoryView.setVisibility(View.VISIBLE);
        NotificationHistoryAdapter mAdapter = new NotificationHistoryAdapter(context,notificationArrayList);
        // A fresh layout manager, built on the application context, is set on every load.
        LinearLayoutManager layoutManager=new LinearLayoutManager(context.getApplicationContext());
        binding. listView.setLayoutManager(layoutManager);
        binding. listView.setItemAnimator(new DefaultItemAnimator());
        binding. listView.setAdapter(mAdapter);

    }


}

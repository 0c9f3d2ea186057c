/*
 * Shows a list of recharge offers, passed in by the launching intent as a JSON array, under a
 * toolbar titled with the session's operator name and showing its two balances. The list is parsed
 * once in onCreate and handed to RofferAdapter. The toolbar's up arrow closes the screen with
 * custom transition animations.
 */
package com.lanbefen.model.rOfferViewPlan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.adapter.RofferAdapter;
import com.lanbefen.model.ServiceItem;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class RofferActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TextView balanceView;
    String rofferJson = "";
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roffer);
        String title = UserSession.operatorName;

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        String title2 = title + " " + "Best Offers";
        balanceView = findViewById(R.id.txtToolbarBalance);
        // Builds two lines with two decimals each: balances 1234.5 and 0 give "₹ 1234.50 :  RCH"
        // and "₹ 0.00 : DMT". String.format uses the default locale, so the decimal separator can
        // differ.
        String balance = "₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH" + "\n" + "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT";
        balanceView.setText(balance);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title2);

        // Replaces the plain title set just above with the same text coloured white across its
        // full length.
        SpannableString s = new SpannableString(title2);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText(title2);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The intent must carry a String extra named "rofferPojos". An empty string leaves the
        // list with no adapter, so the screen shows no rows.
        rofferJson = getIntent().getExtras().getString("rofferPojos");
        if (!rofferJson.equals("")) {
            Gson gson = new Gson();
            ArrayList<ServiceItem> list;
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ServiceItem objects rather than untyped maps.
            Type type = new TypeToken<ArrayList<ServiceItem>>() {
            }.getType();
            list = gson.fromJson(rofferJson, type);
            RofferAdapter adapter = new RofferAdapter(context, list);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Closes the screen, then replaces its transition with the app's enter and exit
            // animations.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}

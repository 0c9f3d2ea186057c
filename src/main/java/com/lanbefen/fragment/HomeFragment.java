/*
 * Runs as an AppCompatActivity that shows the user's RCH and DMR balances and a list of recent
 * transactions. On create it puts the cached balances from UserSession in the toolbar. It then
 * asks BalancePresenter for fresh figures and LastTransactionPresenterImpl for transactions, and
 * the results return through showBalances and showPlans. The refresh icon clears the balance text,
 * spins, and requests balances again two seconds later. The toolbar up arrow acts as Back, with
 * custom transition animations.
 */
package com.lanbefen.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.adapter.TransactionListAdapter;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.BalanceListBinding;

import java.util.ArrayList;

public class HomeFragment extends AppCompatActivity implements BalanceCallback, LastTransactionView {
    /**
     * The field initializer runs when the activity object is built, so context is the activity
     * itself. It is used for the adapter, the loading dialog and the refresh animation.
     */
    Context context = this;
    TransactionListAdapter serviceAdapter;
    BalanceListBinding binding;
    LoadingDialog progressHelper;
    /**
     * Defaults kept until showBalances replaces them with values from a BalanceSummary.
     */
    String rchBalance = "0.00";
    String dmrBalance = "0.00";
    BalanceView balanceFetcher;
    TextView toolbarBalanceText;
    Animation rotateAnimation;
LastTransactionPresenterImpl lastTransactionPresenter;
    @Override
    public void showPlans(ArrayList<TransactionDetail> transactions) {
        // A new adapter replaces the old one on each delivery, so the list shows just the latest
        // batch.
        serviceAdapter = new TransactionListAdapter(context, transactions);
        binding.listView.setAdapter(serviceAdapter);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balances) {
        // progressHelper is created in onCreate before checkAvailableBalance is called, so it
        // already exists even if the result arrives at once.
        progressHelper.hide();
        // Each entry overwrites both balances, so with several summaries the last one is shown;
        // with current balances 100 then 250, the text ends at 250. An empty list leaves the
        // "__.__" placeholder and the cached toolbar text in place.
        for (BalanceSummary listData : balances){
            try {
                rchBalance =  String.valueOf(listData.getCurrentBalance());
                dmrBalance =  String.valueOf(listData.getDmrBalance());
                toolbarBalanceText.setText("RCH : " +"₹ "+rchBalance+"\n"+"DMR : "+"₹ "+dmrBalance);
                binding.txtAvailableBal.setText("RCH : "+ rchBalance+" /-"+"\n"+ "DMR : "+dmrBalance+" /-");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        // The data-binding call sets the content view again and returns the binding whose
        // listView, txtAvailableBal and imageRefresh fields are used below.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_home);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Home");
        SpannableString s = new SpannableString("Home");
        // The span runs from index 0 to 4, the full length of "Home"; a different title needs a
        // matching end index.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Home");
        toolbarBalanceText = findViewById(R.id.txtToolbarBalance);
        // %.2f rounds to two places, e.g. 1234.567 shows as 1234.57. These cached values stay
        // until showBalances replaces the text.
        toolbarBalanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH" +
                "\n" + "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        balanceFetcher = new BalancePresenter(this);
        progressHelper = new LoadingDialog(context);
        // The balance request is sent only after progressHelper exists, because showBalances hides
        // it.
        balanceFetcher.checkAvailableBalance();

        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        lastTransactionPresenter.fetchTransactions();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        // Placeholder shown until fresh balances arrive; the refresh click sets it again.
        binding.txtAvailableBal.setText("RCH : __.__ /-"+"\n"+ "DMR : __.__ /-");
        binding.imageRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.txtAvailableBal.setText("RCH : __.__ /-"+"\n"+ "DMR : __.__ /-");
                rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate);
                binding.imageRefresh.startAnimation(rotateAnimation);
                // new Handler() binds to this thread's looper, the main thread here, so the fetch
                // runs on the UI thread after 2000 ms while the rotate animation plays. Each tap
                // queues its own delayed fetch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        balanceFetcher.checkAvailableBalance();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is handled like Back with the enter and exit animations, and the call then
        // still falls through to super for the return value.
        if(item.getItemId() == android.R.id.home){
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);

    }
}

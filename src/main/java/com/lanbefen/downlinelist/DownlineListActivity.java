/*
 * Shows a searchable, sortable list of downline accounts, with the user's two balances in the
 * toolbar. onCreate builds the screen and asks DownlineListPresenter to load the accounts when a
 * network is available; the presenter later hands the parsed list to showDownlines. onCreate also
 * wires a search box and a sort spinner. The search watcher filters allDownlines into a fresh
 * adapter, while the spinner sorts downlines in place and shows it again.
 */
package com.lanbefen.downlinelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.DownlineAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.UserAccount;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.util.ArrayList;
import java.util.Collections;

public class DownlineListActivity extends AppCompatActivity implements DownlineListView {

    Context context=this;

    DownlineAdapter downlineAdapter;

    RecyclerView downlineRecycler;

    /**
     * Unfiltered source that each search keystroke filters; showDownlines replaces it.
     */
    ArrayList<UserAccount> allDownlines=new ArrayList<>();

    NetworkChecker connectivityChecker=new NetworkChecker();

    EditText searchEditText;

    TextView balanceText;

    ArrayAdapter<String> sortAdapter;

    Spinner sortSpinner;

    /**
     * List the spinner sorts in place and shows. It starts empty, so a sort before any load shows
     * an empty adapter.
     */
    ArrayList<UserAccount> downlines=new ArrayList<>();

    /**
     * Counts placeholder selections on the sort spinner: the first only sets it to 1, and each
     * later one shows a toast.
     */
    int sortAttempts=0;

    AlertHelper alertHelper;
    LoadingDialog loadingHelper;

    DownlineListService downlineService;



    @Override
    public void showDownlines(ArrayList<UserAccount> downlines) {
        // Both fields take the same list reference, so sorting downlines also reorders
        // allDownlines and changes the order of later search results.
        this.downlines=downlines;
        this.allDownlines=downlines;
        for(UserAccount downline:downlines)
        {
            String downlineIdentity=downline.getMobileNumber()+downline.getUserId().toString()+downline.getUserName();
        }
        downlineAdapter = new DownlineAdapter(context,downlineRecycler, downlines);
        downlineRecycler.setAdapter(downlineAdapter);
    }

    @Override
    public void showError(String message) {
        alertHelper.showError(message);
    }

    @Override
    public void hideProgress() {
        loadingHelper.hide();
    }

    @Override
    public void showProgress() {
        loadingHelper.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downline_list);
        alertHelper=new AlertHelper(this);
        loadingHelper=new LoadingDialog(this);
        downlineService=new DownlineListPresenter(this);
        downlineRecycler = findViewById(R.id.listView);
        searchEditText = findViewById(R.id.editSearch);
        sortSpinner = findViewById(R.id.spSortBy);
        searchEditText.requestFocus();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("DownLine List");
        Spannable text = new SpannableString("DownLine List");
        // "DownLine List" has 13 characters, so the span from 0 to 13 colours the whole title
        // white.
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(text);
        TextView header = findViewById(R.id.txtHeader);
        header.setText("DownLine List");
        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        downlineRecycler.setLayoutManager(llm);
        downlineRecycler.setItemAnimator(new DefaultItemAnimator());

        // Without a network the list is never requested; only a toast appears and the list stays
        // empty.
        if(connectivityChecker.isNetworkAvailable(context)){
            downlineService.loadDownlines();
        } else {
            Toast.makeText(context, Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
        }

        // The selection listener looks up the chosen label by position in this same
        // R.array.spSortByType, so the spinner entries and the listener must keep using the same
        // array.
        sortAdapter=new ArrayAdapter<>(context,android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.spSortByType));
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sortSpinner.setAdapter(sortAdapter);

        balanceText=findViewById(R.id.txtToolbarBalance);
        // Each balance prints with two decimals on its own line after the currency sign; for
        // example, currentBalance 1234.5 and dmrBalance 0 give "1234.50 :  RCH" and "0.00 : DMT".
        balanceText.setText("\u20b9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" +
                "\u20b9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        downlineRecycler.setAdapter(null);
        Drawable dr = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(dr);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on each text change, so results always come from the full list rather
                // than from the previous results.
                ArrayList<UserAccount> filteredDownlines=new ArrayList<UserAccount>();
                filteredDownlines.clear();

                for(int i=0;i<allDownlines.size();i++)
                {
                    // A row matches when its trimmed user name contains the text ignoring case, or
                    // when its mobile number or user id contains the text exactly as typed. For
                    // example, "98" matches any mobile number containing 98, and an empty box
                    // matches every row because contains("") is true.
                    if(allDownlines.get(i).getUserName().trim().toLowerCase().contains(s.toString().toLowerCase())||allDownlines.get(i).getMobileNumber().trim().contains(s.toString())||allDownlines.get(i).getUserId().toString().trim().contains(s.toString()))
                    {
                        filteredDownlines.add(allDownlines.get(i));
                    }
                }

                downlineAdapter=new DownlineAdapter(context,downlineRecycler, filteredDownlines);
                downlineRecycler.setAdapter(downlineAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedSortByType=getResources().getStringArray(R.array.spSortByType)[position];
                if(downlines==null){
                    Toast.makeText(context,"It seems that you don't have downline",Toast.LENGTH_LONG).show();
                    return;
                }
                // Both sides are lower-cased, so labels match regardless of case.
                if(selectedSortByType.toLowerCase().equals("-- Sort By --".toLowerCase()))
                {
                    if(sortAttempts>0){
                        Toast.makeText(context,"Please select correct sort by option",Toast.LENGTH_LONG).show();
                    } else{
                        sortAttempts=1;
                    }
                    return;
                }
                // The adapter built below always uses the whole downlines list, so any sort drops
                // a search filter that is on screen.
                downlineRecycler.setAdapter(null);
                //Ordering the array list according to Outstanding amount
                if(selectedSortByType.toLowerCase().equals("O/S Amount".toLowerCase()))
                {
                    // Each sort uses a comparator from UserAccount. A label matching none of the
                    // three leaves the order unchanged but still redraws the full list.
                    Collections.sort(downlines, UserAccount.byOutstanding);
                }

                //Ordering the array list according to Dmr Balance
                if(selectedSortByType.toLowerCase().equals("DMT Balance".toLowerCase()))
                {
                    Collections.sort(downlines,UserAccount.byDmrBalance);
                }

                //Ordering the array list according to Current Balance
                if(selectedSortByType.toLowerCase().equals("RCH Balance".toLowerCase()))
                {
                    Collections.sort(downlines,UserAccount.byCurrentBalance);
                }
                downlineAdapter=new DownlineAdapter(context,downlineRecycler,downlines);
                downlineRecycler.setAdapter(downlineAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button is handled: it goes back with the enter and exit
        // animations, then still reaches the superclass call.
        switch (item.getItemId())
        {
            case android.R.id.home:
            {
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}

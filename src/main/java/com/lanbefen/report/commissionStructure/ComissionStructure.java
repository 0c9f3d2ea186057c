/*
 * Shows the commission table for one member. The retailer's own table loads at once; other roles
 * first fetch a member list for the autocomplete box. The activity is the CommissionView for a
 * CommissionPresenterImpl, which reads memberId back through getMemberId, so memberId must be set
 * before the presenter is asked to validate or fetch. Picking a suggestion stores its id and calls
 * validateMemberId, which calls back into loadCommissionStructure. The rows arrive in
 * showCommissionStructure, which reveals the header and installs a fresh adapter.
 */
package com.lanbefen.report.commissionStructure;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.CommissionStructureAdapter;
import com.lanbefen.adapter.UserAutoCompleteAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.UserInfo;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.util.ArrayList;

public class ComissionStructure extends AppCompatActivity implements CommissionView{

    /**
     * Kept as a field so the anonymous listener below can use it for toasts and network checks.
     */
    Context context = this;
    RecyclerView recyclerView;
    TextView balanceText;
    AlertHelper messageHelper;
    AutoCompleteTextView memberIdInput;
    LinearLayout memberIdLayout,headerLayout;

    LoadingDialog loader;

    CommissionStructureAdapter commissionAdapter;

    CommissionPresenter presenter;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * Starts empty, so validateMemberId reports the member as missing until a retailer id is
     * stored or a suggestion is picked.
     */
    String memberId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comission_structure);
        memberIdInput = findViewById(R.id.editMemberId);
        memberIdLayout = findViewById(R.id.layoutMemberID);
        headerLayout = findViewById(R.id.layoutCHeader);

        presenter = new CommissionPresenterImpl(this);
        messageHelper = new AlertHelper(this);
        loader = new LoadingDialog(this);

        recyclerView = findViewById(R.id.listView);
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Each balance is rounded to two decimals and put on its own line after the currency
        // symbol; for example, balances of 1234.5 and 0 give "1234.50 : RCH" and "0.00 : DMT".
        balanceText.setText("\u20b9 "+ String.format("%.2f", UserSession.currentBalance)+" :  RCH\n\u20b9 "+String.format("%.2f", UserSession.dmrBalance)+" : DMT");



        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list stays empty until the presenter delivers rows.
        recyclerView.setAdapter(null);
        Toolbar mtoolbar=findViewById(R.id.toolbar);
        // A retailer sees its own structure directly; other roles pick a member first
        if (UserSession.userType.equals(UserRoles.retailerRole))
        {
            // A retailer uses its own id, so the member input is hidden and the fetch starts here;
            // loadCommissionStructure does its own network check and shows the loader.
            memberId = UserSession.userId.toString();
            memberIdLayout.setVisibility(View.GONE);
            loadCommissionStructure();
        }
        else
        {
            if (networkChecker.isNetworkAvailable(context)) {
                // The header stays hidden until showCommissionStructure makes it visible, so it
                // only appears once rows have been delivered.
                headerLayout.setVisibility(View.GONE);
                presenter.fetchMemberList();
            }
            else
                Toast.makeText(context, Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
        }

        setSupportActionBar(mtoolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so these
        // calls must follow it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Commission Structure");
        Spannable title = new SpannableString("Commission Structure");
        // The span covers the whole title, from 0 to its length, so all of it is drawn white.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView headerText = findViewById(R.id.txtHeader);
        headerText.setText("Commission Structure");



        memberIdInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is cast to UserInfo, so the adapter installed in showMemberSuggestions
                // must hold UserInfo objects.
                UserInfo userInfo = (UserInfo)parent.getItemAtPosition(position);
                memberId = userInfo.getUserId().toString();

                if (networkChecker.isNetworkAvailable(context)) {
                    // When memberId is non-empty, validateMemberId calls loadCommissionStructure,
                    // which checks the network again and shows the loader before fetching.
                    presenter.validateMemberId();
                }
                else
                    Toast.makeText(context, Messages.noInternetMessage,Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts like back, with a custom transition; the item is still
            // passed to super afterwards.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showCommissionStructure(ArrayList<CommissionItem> commissions) {
        headerLayout.setVisibility(View.VISIBLE);
        // Each result replaces the previous adapter, so rows from an earlier member are dropped.
        commissionAdapter = new CommissionStructureAdapter(commissions);
        recyclerView.setAdapter(commissionAdapter);
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserInfo> userInfos) {
        for (UserInfo userInfo : userInfos)
        {
            String tempString = userInfo.getMobileNumber()+userInfo.getUserId().toString()+userInfo.getUserName();
        }
        UserAutoCompleteAdapter adapter = new UserAutoCompleteAdapter(context, R.layout.adapter_autocomplete_text, userInfos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberIdInput.setAdapter(adapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        memberIdInput.setThreshold(1);
        // The member-list fetch ends here, so the loader is hidden if it exists.
        if (loader != null)
            loader.hide();
    }

    @Override
    public void showMemberIdRequired() {
        // The prompt goes through messageHelper, not a toast.
        messageHelper.showMessage("Please select member ID ");
    }

    @Override
    public void showError(String error) {
        // Every error path hides the loader before the toast, so a failed fetch does not leave it
        // spinning.
        if (loader != null)
            loader.hide();
        Toast.makeText(context, error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void hideLoader() {
        if (loader != null)
            loader.hide();
    }

    @Override
    public String getMemberId() {
        // Returns memberId unchanged: empty, the retailer's own id, or the id of the last
        // suggestion picked.
        return memberId;
    }

    @Override
    public void loadCommissionStructure() {
        // The loader is shown only when a request is actually sent, so the offline path leaves no
        // spinner running.
        if (networkChecker.isNetworkAvailable(context)) {
            loader.show();
            presenter.fetchCommissionStructure();
        }
        else
            Toast.makeText(context, Messages.noInternetMessage,Toast.LENGTH_LONG).show();
    }
}

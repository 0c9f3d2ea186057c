/*
 * Shows the Quick Search screen, where the user types a number and sees matching transactions in a
 * list. The activity acts as the SearchView. The Show button checks the input length and
 * connectivity, then asks SearchPresenterImpl to search. The presenter reads the number back
 * through getMobileNumber and later calls showLoader, showResults, showError or showInvalidNumber.
 * Results are drawn with TransactionAdapter, and messages go through AlertHelper.
 */
package com.lanbefen.report.searchMobile;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.TransactionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.NumberSearchBaseBinding;

import java.util.ArrayList;

public class SearchNumberActivity extends AppCompatActivity implements SearchView {

    /**
     * Kept so the anonymous click listener can pass the activity as a Context.
     */
    Context context = this;
    TextView balanceText;

    NetworkChecker connectivityChecker = new NetworkChecker();

    TransactionAdapter adapter;

    SearchPresenterImpl presenter;
    LoadingDialog loader;
    AlertHelper errorHandler;

    NumberSearchBaseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; binding supplies the list, button, input field and
        // not-found image used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_number);
        presenter = new SearchPresenterImpl(this);
        loader = new LoadingDialog(this);
        errorHandler = new AlertHelper(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Quick Search");

        SpannableString s = new SpannableString("Quick Search");
        // The span covers indices 0 to 12, exactly the 12 characters of "Quick Search", so the
        // whole title is white; the end index must match the title length.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.ic_arroww));
        TextView txtTitle = (TextView) findViewById(R.id.txtHeader);
        txtTitle.setText("Quick Search");

        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows both UserSession balances to two decimals, the RCH balance on the first line and
        // the DMT balance on the second. For example, 1234.5 becomes "₹ 1234.50 :  RCH".
        // String.format uses the default locale, so the decimal separator can vary.
        balanceText.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input shorter than 4 characters counts as invalid before any network check:
                // "123" shows the invalid-number message, while "1234" proceeds.
                if (binding.editSercheNumber.getText().toString().length() < 4) {
                    showInvalidNumber();
                } else {
                    // Without a connection, only a short toast appears and no request or loader
                    // starts.
                    if (!connectivityChecker.isNetworkAvailable(context)) {
                        Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    hideKeyboard();
                    search();
                }
            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, so after going back with the custom transition the call
        // still falls through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    public void search() {
        // Clearing the adapter first removes the old rows while the new request is pending.
        binding.listView.setAdapter(null);
        presenter.search();
    }

    @Override
    public void showResults(ArrayList<SearchResult> results) {
        // A result list restores the list and hides the not-found image that showError may have
        // shown earlier. A new adapter is built each time.
        binding.listView.setAdapter(null);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);
        adapter = new TransactionAdapter(context, results);
        binding.listView.setAdapter(adapter);
    }

    private void hideKeyboard() {
        try {
            // Only a view with focus has a window token to close the keyboard against; without
            // one, nothing is done.
            View focusedView = SearchNumberActivity.this.getCurrentFocus();
            if (focusedView != null) {
                ((InputMethodManager) SearchNumberActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMobileNumber() {
        return binding.editSercheNumber.getText().toString();
    }

    @Override
    public void showError(String message) {
        // Messages containing "data not avai" in any case, such as "Data not available", also swap
        // the list for the not-found image. Every message, matching or not, is then shown as an
        // alert.
        if (message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.listView.setAdapter(null);
            binding.listView.setVisibility(View.GONE);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);
        }
        this.errorHandler.showMessage(message);
    }

    @Override
    public void hideLoader() {
        loader.hide();
    }

    @Override
    public void showInvalidNumber() {
        // Fills the shared field-format message with "valid number".
        this.errorHandler.showMessage(String.format(Messages.enterFieldFormat, "valid number"));
    }

    @Override
    public void showLoader() {
        loader.show();
    }
}

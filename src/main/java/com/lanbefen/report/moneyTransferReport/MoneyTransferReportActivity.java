/*
 * Shows a money transfer report for a date range. Both dates start at today. Each picker updates
 * its day, month and year ints and the dd/MM/yyyy text together, and the Show button rejects a
 * from date after the to date by comparing the ints. A valid tap clears the list, opens the loader
 * and asks the presenter to load. The presenter reads the range as text through getFromDate and
 * getToDate and answers through showItems, showMessage or showErrorMessage, each of which closes
 * the loader.
 */
package com.lanbefen.report.moneyTransferReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.StatementListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Money transfer report over a from/to date range; each row opens its transaction receipt.
 */
public class MoneyTransferReportActivity extends AppCompatActivity implements MoneyTransferReportView {
    StatementListBinding binding;
    MoneyTransferReportPresenterImpl presenter;
    LoadingDialog loader;
    AlertHelper alertHelper;
    /**
     * Month fields are 1-based, matching the dd/MM/yyyy text.
     */
    private int fromDay, toDay, fromMonth, toMonth, fromYear, toYear;
    /**
     * The field initialiser runs at construction, so this is the activity itself, used for the
     * adapter, toasts and the network check.
     */
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Both dates start at today.
     */
    private void setCurrentDate() {
        // SimpleDateFormat uses the default locale, and the text is split on "/" into day, month
        // and year. parseInt turns a day part of "07" into 7.
        String currDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] currDateArray = currDate.split("/");
        // Chained assignment starts the from and to values equal, so a first Show with no picks
        // passes the range check.
        fromDay = toDay = Integer.parseInt(currDateArray[0]);
        fromMonth = toMonth = Integer.parseInt(currDateArray[1]);
        fromYear = toYear = Integer.parseInt(currDateArray[2]);
        binding.fromDateText.setText(currDate);
        binding.toDateText.setText(currDate);
    }

    public String formatTwoDigits(String input) {
        // Pads on the left with spaces to width 2, then turns the spaces into zeros: "7" becomes "
        // 7" and then "07", while "12" is unchanged.
        return String.format("%2s", input).replace(' ', '0');
    }

    @Override
    public String getFromDate() {
        // Returns the shown text in dd/MM/yyyy form, not the int fields.
        return binding.fromDateText.getText().toString();
    }

    @Override
    public String getToDate() {
        return binding.toDateText.getText().toString();
    }

    @Override
    public void showItems(ArrayList<MoneyTransferReportItem> items) {
        // The loader closes first, then a new adapter replaces the list with the given rows.
        loader.hide();
        binding.listView.setAdapter(new MoneyTransferReportAdapter(context, items));
    }

    @Override
    public void showMessage(String message) {
        loader.hide();
        // Removing the adapter leaves an empty list behind the alert.
        binding.listView.setAdapter(null);
        alertHelper.showAlert(message);
    }

    @Override
    public void showErrorMessage(String message) {
        loader.hide();
        // Only the loader closes and a long toast appears; the list stays empty because Show
        // cleared it.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_money_tx_report);

        loader = new LoadingDialog(this);
        alertHelper = new AlertHelper(this);
        // The presenter gets this activity as its view before any button can be tapped.
        presenter = new MoneyTransferReportPresenterImpl(this);

        TextView balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Shows both balances to two decimals, the recharge balance then the DMT balance on the
        // next line.
        balanceText.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Money Transfer Report";
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((TextView) findViewById(R.id.txtHeader)).setText(title);

        // A vertical linear layout lists one report row per line.
        binding.listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        // This must run after the binding is set, since it writes the date texts.
        setCurrentDate();

        binding.fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at today, not at the date currently chosen.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(MoneyTransferReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromDay = dayOfMonth;
                        // DatePicker months are 0-based, so 1 is added to match the text; a month
                        // index of 0 is stored as 1 and shown as "01".
                        fromMonth = monthOfYear + 1;
                        fromYear = year;
                        binding.fromDateText.setText(formatTwoDigits("" + dayOfMonth) + "/" + formatTwoDigits("" + (monthOfYear + 1)) + "/" + year);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(MoneyTransferReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        toDay = dayOfMonth;
                        // Same +1 shift as the from picker, so toMonth stays comparable with
                        // fromMonth.
                        toMonth = monthOfYear + 1;
                        toYear = year;
                        binding.toDateText.setText(formatTwoDigits("" + dayOfMonth) + "/" + formatTwoDigits("" + (monthOfYear + 1)) + "/" + year);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // the from date must not lie after the to date
                if (fromYear > toYear || (fromYear == toYear && (fromMonth > toMonth || (fromMonth == toMonth && fromDay > toDay)))) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                }
                // The old rows are removed before the loader opens, so stale results never sit
                // under new ones.
                binding.listView.setAdapter(null);
                loader.show();
                presenter.loadReport();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow acts as back with the custom transition, and the superclass handler still
        // runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}

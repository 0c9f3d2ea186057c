/*
 * Shows a day report: the user picks a from date and a to date, taps show, and the list fills with
 * the transactions the presenter returns. The activity keeps each chosen date twice, as day, month
 * and year numbers used for the order check and as dd/MM/yyyy text in the two date fields, and
 * that text is what the presenter sends. It implements DayReportView, so DayReportPresenter reads
 * the dates through getFromDate and getToDate and calls back showLoader, hideLoader, showReports
 * and showMessage. Both dates start at today.
 */
package com.lanbefen.report.dayreport;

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
import com.lanbefen.adapter.LastTransactionAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.OperatorTransaction;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.DateRangeListBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DayReportActivity extends AppCompatActivity implements DayReportView
{
    LoadingDialog loader;
    Context context = this;
    AlertHelper messageHelper;
    LastTransactionAdapter reportAdapter;
    NetworkChecker connectionChecker = new NetworkChecker();
    TextView toolbarBalance;

    /**
     * Chosen dates as numbers with months 1 to 12; only the show button's order check reads them.
     */
    private int toDay, toMonth, toYear;
    private int fromDay, fromMonth, fromYear;
    /**
     * Today's date from Calendar, refreshed each time a picker opens; months here are 0-based, as
     * DatePickerDialog expects.
     */
    private int currentYear, currentDay, currentMonth;

    DateRangeListBinding binding;

    /**
     * Created in onCreate with this activity as its view.
     */
    DayReportPresenter presenter;

    /**
     * Sets both dates to today by formatting now as dd/MM/yyyy and splitting on the slash, so the
     * number fields get 1-based months that match the text; day 5 of month 3 gives text starting
     * 05/03 and the fields 5 and 3. It also clears any error mark on the two fields.
     */
    private void initDefaultDates()
    {
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        String[] splitArray = currentDate.split("/");

        fromDay = Integer.parseInt(splitArray[0]);
        toDay = Integer.parseInt(splitArray[0]);

        fromMonth = Integer.parseInt(splitArray[1]);
        toMonth = Integer.parseInt(splitArray[1]);

        fromYear = Integer.parseInt(splitArray[2]);
        toYear = Integer.parseInt(splitArray[2]);

        binding.txtToDate.setText(currentDate);
        binding.txtToDate.setError(null);

        binding.txtFromDate.setText(currentDate);
        binding.txtFromDate.setError(null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Everything below reads views through this binding, so it must be set before any of them
        // is touched.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_day_report);

        loader = new LoadingDialog(this);

        presenter = new DayReportPresenter(this);

        toolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);

        // Shows two balances from UserSession on two lines, each with two decimals.
        toolbarBalance.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Day Report");

        SpannableString title = new SpannableString("Day Report");
        // Length 10 is the length of "Day Report"; change it together with the text or setSpan
        // will throw.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Day Report");

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        messageHelper = new AlertHelper(this);

        // Must run after the binding is set, since it writes into the two date fields.
        initDefaultDates();

        binding.txtToDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The picker always opens at today, not at the to date chosen before.
                Calendar mcurrentDate = Calendar.getInstance();
                currentYear = mcurrentDate.get(Calendar.YEAR);
                currentMonth = mcurrentDate.get(Calendar.MONTH);
                currentDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(DayReportActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday)
                    {


                        toDay = selectedday;
                        // DatePicker months are 0-based, so picker month 0 is stored as 1 to match
                        // initDefaultDates.
                        toMonth = selectedmonth + 1;
                        toYear = selectedyear;

                        String strSelectedDay = padTwoDigits("" + selectedday);
                        String strSelectedMonth = padTwoDigits("" + (selectedmonth + 1));

                        // Same dd/MM/yyyy form as the default text; day 7 of picker month 2
                        // becomes 07/03/ followed by the year.
                        String date = strSelectedDay + "/" + strSelectedMonth + "/" + selectedyear;
                        binding.txtToDate.setText(date);
                    }
                }, currentYear, currentMonth, currentDay);


                mDatePicker.show();
            }
        });

        binding.txtFromDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                Calendar mcurrentDate = Calendar.getInstance();
                currentYear = mcurrentDate.get(Calendar.YEAR);
                currentMonth = mcurrentDate.get(Calendar.MONTH);
                currentDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(DayReportActivity.this, new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday)
                    {


                        // Same conversion as for the to date; only the from fields and the from
                        // text change.
                        fromDay = selectedday;
                        fromMonth = selectedmonth + 1;
                        fromYear = selectedyear;


                        String strSelectedDay = padTwoDigits("" + selectedday);
                        String strSelectedMonth = padTwoDigits("" + (selectedmonth + 1));

                        String date = strSelectedDay + "/" + strSelectedMonth + "/" + selectedyear;
                        binding.txtFromDate.setText(date);

                    }
                }, currentYear, currentMonth, currentDay);


                mDatePicker.show();
            }
        });

        binding.btnShow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // The network check comes first, so with no connection the date order is not
                // checked at all.
                boolean isConnected = connectionChecker.isNetworkAvailable(context);

                if (!isConnected)
                {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }


                // the from date must not lie after the to date
                if (fromYear > toYear)
                {

                    messageHelper.showAlert("Please select valid from date");
                    return;
                }

                // Example: from month 5 and to month 3 in the same year fail here; from day 20 and
                // to day 10 in the same month and year pass this check but fail the next one.
                if (fromMonth > toMonth && fromYear == toYear)
                {

                    messageHelper.showAlert("Please select valid from date");
                    return;
                }

                if (fromMonth == toMonth && fromDay > toDay && fromYear == toYear)
                {

                    messageHelper.showAlert("Please select valid from date");
                    return;
                }


                // Reached only when the from date is not after the to date; equal dates pass.
                presenter.requestReport();

                // Clears the old rows once the request has been started; showReports later sets a
                // fresh adapter.
                binding.listView.setAdapter(null);

            }
        });
    }

    /**
     * Left-pads to width two with zeros: "7" becomes " 7" and then "07", "12" stays "12", and
     * longer strings pass unchanged. Any space inside the input also becomes 0.
     */
    public String padTwoDigits(String s)
    {
        return String.format("%2s", s).replace(' ', '0');
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        // The up arrow goes back with the enter and exit animations; other items fall through to
        // the default handling.
        if (id == android.R.id.home)
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showToDateError()
    {
        // Fills the shared field format with the field label, then moves focus to that field.
        messageHelper.showAlert(String.format(Messages.enterFieldFormat, "To Date"));
        binding.txtToDate.requestFocus();
    }

    @Override
    public void showMessage(String message)
    {

        // an empty result is shown as the "no data" image instead of an alert
        if (message.toLowerCase().contains("Data not avai".toLowerCase()))
        {

            // The match ignores case and takes any message that contains the fragment. A null
            // message would throw here.
            binding.listView.setAdapter(null);
            binding.listView.setVisibility(View.GONE);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);
        } else
        {

            messageHelper.showAlert(message);
        }
    }

    @Override
    public String getToDate()
    {
        // Returns the shown text, which the presenter sends as it is; it starts at today, so it is
        // never empty at first.
        return binding.txtToDate.getText().toString();
    }

    @Override
    public void hideLoader()
    {

        loader.hide();
    }

    @Override
    public void showLoader()
    {

        loader.show();
    }

    @Override
    public void showReports(ArrayList<OperatorTransaction> reports)
    {
        // Undoes what showMessage may have hidden, so a result that follows an empty one is
        // visible again.
        binding.listView.setAdapter(null);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);

        // A new adapter is built for each result list rather than updating the old one.
        reportAdapter = new LastTransactionAdapter(context, reports);
        binding.listView.setAdapter(reportAdapter);
    }

    @Override
    public String getFromDate()
    {
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public void showFromDateError()
    {
        messageHelper.showAlert(String.format(Messages.enterFieldFormat, "From Date"));
        binding.txtFromDate.requestFocus();
    }
}

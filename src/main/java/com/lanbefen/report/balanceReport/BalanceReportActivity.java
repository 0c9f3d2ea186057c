/*
 * Runs the balance report screen. It holds the chosen from and to dates twice: as dd/MM/yyyy text
 * in two fields and as separate day, month and year ints. Date pickers change them, and a spinner,
 * whose choices depend on the user's role, picks the report type. On submit it checks connectivity
 * and date order, then calls a BalanceReportPresenterImpl. That presenter reads the dates and type
 * back through the BalanceReportView getters and reaches the screen again through the view
 * methods, which switch between the report list, an empty-data view and alert dialogs.
 */
package com.lanbefen.report.balanceReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.BalanceReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.TransferStatement;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.OptionLists;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.ActivityBalanceReportBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceReportActivity extends AppCompatActivity implements BalanceReportView {
    ArrayAdapter<String> typeAdapter;
    ActivityBalanceReportBinding binding;
    BalanceReportPresenter presenter;
    AlertHelper alertHelper;
    LoadingDialog progressHelper;
    RecyclerView recyclerView;
    TextView balanceText;
    /**
     * Day, month and year the date dialogs open on; each click on a date field resets them to the
     * current date.
     */
    private int pickerYear, pickerMonth, pickerDay;
    /**
     * Date parts compared on submit; months are 1-based, either parsed from dd/MM/yyyy text or
     * shifted up from the picker's 0-based month.
     */
    private int toDay, fromDay, toMonth, fromMonth, toYear, fromYear;
    BalanceReportAdapter adapter;
    Context context = this;

    /**
     * Sets both ends of the range to today: formats the current date as dd/MM/yyyy, splits on "/"
     * and parses each part, so a day text of "07" becomes 7. Clearing the error on both fields
     * removes any earlier error marker.
     */
    private void initDates() {

        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = simpleDateFormat.format(date);

        String[] dateParts = todayDate.split("/");
        toDay = Integer.parseInt(dateParts[0]);
        fromDay = Integer.parseInt(dateParts[0]);

        toMonth = Integer.parseInt(dateParts[1]);
        fromMonth = Integer.parseInt(dateParts[1]);

        toYear = Integer.parseInt(dateParts[2]);
        fromYear = Integer.parseInt(dateParts[2]);

        binding.txtFromDate.setText(todayDate);
        binding.txtFromDate.setError(null);

        binding.txtToDate.setText(todayDate);
        binding.txtToDate.setError(null);
    }

    /**
     * Gives the same result as initDates; onCreate calls this before building the list and spinner
     * and calls initDates after wiring them, so both ends hold today either way.
     */
    private void resetDates() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String todayDate = simpleDateFormat.format(date);

        String[] dateParts = todayDate.split("/");
        toDay = Integer.parseInt(dateParts[0]);
        fromDay = Integer.parseInt(dateParts[0]);

        toMonth = Integer.parseInt(dateParts[1]);
        fromMonth = Integer.parseInt(dateParts[1]);

        toYear = Integer.parseInt(dateParts[2]);
        fromYear = Integer.parseInt(dateParts[2]);

        binding.txtFromDate.setText(todayDate);
        binding.txtFromDate.setError(null);

        binding.txtToDate.setText(todayDate);
        binding.txtToDate.setError(null);
    }

    /**
     * The presenter reads this on submit to choose the endpoint; it holds "Receive" until the
     * spinner listener overwrites it.
     */
    @Override
    public String getReportType() {
        return reportType;
    }

    /**
     * Starts as one of the three labels the presenter's submit acts on.
     */
    String reportType = "Receive";
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Left-pads to width 2 with spaces and then turns the spaces into zeros, so "7" becomes " 7"
     * and then "07", while "12" is returned unchanged.
     */
    public String padTwoDigits(String str) {

        return String.format("%2s", str).replace(' ', '0');
    }

    @Override
    public void showMessage(String message) {
        // Both sides are lower-cased, so any message containing "data not avai" in any case, such
        // as a decrypted server reply passed on by the presenter, shows the empty view instead of
        // an alert.
        if (message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.reportLayout.setVisibility(View.GONE);
            binding.reportList.setAdapter(null);
            binding.noDataView.setVisibility(View.VISIBLE);
        } else {
            alertHelper.showAlert(message);
        }

    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public String getFromDate() {
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public void showFromDateError() {
        // The field label is filled into Messages.selectFieldFormat with String.format.
        alertHelper.showAlert(String.format(Messages.selectFieldFormat, "From Date"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before resetDates, which writes into the bound date fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Report");

        SpannableString s = new SpannableString("Balance Report");
        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        resetDates();

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("Balance Report");
        balanceText = (TextView) findViewById(R.id.txtToolbarBalance);
        // Balances are read from UserSession once, here, with two decimals, so a current balance
        // of 1234.5 shows as "₹ 1234.50 :  RCH" on the first line and the DMT balance on the
        // second.
        balanceText.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        recyclerView = (RecyclerView) findViewById(R.id.listv);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The list starts empty until showReport installs an adapter.
        recyclerView.setAdapter(null);

        // The span from 0 to 14 covers the whole title, since "Balance Report" is 14 characters
        // long.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        // Retailers get the receive-only list.
        if (UserSession.userType.equals(UserRoles.retailerRole)) {
            typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.receiveOnly);
        } else {
            // All other roles can choose between transfer and receive.
            typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.transferReceive);
        }

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerType.setAdapter(typeAdapter);
        binding.retailerLayout.setVisibility(View.GONE);

        alertHelper = new AlertHelper(this);
        progressHelper = new LoadingDialog(this);

        // The presenter keeps this activity as its view and reads the dates and report type
        // through it.
        presenter = new BalanceReportPresenterImpl(this);

        if (UserSession.userType.equals(UserRoles.retailerRole)) {
            // Retailers get position 1 preselected and the type row hidden, so they cannot change
            // it; the listener below maps that position through OptionLists.transferReceive.
            binding.spinnerType.setSelection(1);
            binding.typeLayout.setVisibility(View.GONE);
            binding.retailerLayout.setVisibility(View.VISIBLE);

        } else {
            binding.retailerLayout.setVisibility(View.GONE);
        }

        //Init from to date
        initDates();

        //From Date
        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //To show current date in the datepicker
                Calendar mcurrentDate = Calendar.getInstance();

                pickerYear = mcurrentDate.get(Calendar.YEAR);
                pickerMonth = mcurrentDate.get(Calendar.MONTH);
                pickerDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                // The dialog opens on today rather than on the from date chosen earlier.
                DatePickerDialog mDatePicker = new DatePickerDialog(BalanceReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        fromDay = selectedDay;
                        // DatePickerDialog months are 0-based, so a picked March arrives as 2 and
                        // is stored as 3, then shown as "03".
                        fromMonth = selectedMonth + 1;
                        fromYear = selectedYear;

                        String fromDate = padTwoDigits("" + selectedDay) + "/" + padTwoDigits("" + fromMonth) + "/" + selectedYear;

                        binding.txtFromDate.setText(fromDate);

                    }
                }, pickerYear, pickerMonth, pickerDay);
                mDatePicker.show();
            }

        });

        //To Date
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //To show current date in the datepicker
                Calendar mcurrentDate = Calendar.getInstance();

                pickerYear = mcurrentDate.get(Calendar.YEAR);
                pickerMonth = mcurrentDate.get(Calendar.MONTH);
                pickerDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                // The dialog opens on today rather than on the to date chosen earlier.
                DatePickerDialog mDatePicker = new DatePickerDialog(BalanceReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        toDay = selectedDay;
                        // Same 0-based month shift as for the from date.
                        toMonth = selectedMonth + 1;
                        toYear = selectedYear;

                        String toDate = padTwoDigits("" + selectedDay) + "/" + padTwoDigits("" + toMonth) + "/" + selectedYear;

                        binding.txtToDate.setText(toDate);

                    }
                }, pickerYear, pickerMonth, pickerDay);
                mDatePicker.show();


            }

        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old results are cleared before each attempt, so a rejected submit also leaves
                // the list empty.
                recyclerView.setAdapter(null);
                // Without a network only a toast is shown and no request is made.
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
                } else {

                    //Validating from date cannot be after to date
                    if (fromYear > toYear) {
                        // Years are compared first, then months within the same year, then days
                        // within the same month; for example, from day 5 and to day 4 in the same
                        // month and year fails the third test.
                        alertHelper.showAlert("Please select valid from date");
                        return;
                    } else if (fromMonth > toMonth && toYear == fromYear) {
                        alertHelper.showAlert("Please select valid from date");
                        return;
                    } else if (toMonth == fromMonth && fromDay > toDay && toYear == fromYear) {
                        alertHelper.showAlert("Please select valid from date");
                        return;
                    }
                    // Reached only when the from date is on or before the to date; the presenter
                    // still checks that both texts are non-empty.
                    presenter.submit();
                }
            }
        });

        binding.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is looked up in OptionLists.transferReceive whichever adapter the
                // spinner was given.
                reportType = OptionLists.transferReceive[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes back with the custom enter and exit animation, and the method still
        // returns the superclass result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showReport(ArrayList<TransferStatement> statementList) {

        // Switches from the empty-data view back to the report area before installing a fresh
        // adapter holding the new list.
        binding.reportLayout.setVisibility(View.VISIBLE);
        binding.reportList.setAdapter(null);
        binding.noDataView.setVisibility(View.GONE);
        adapter = new BalanceReportAdapter(statementList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public String getToDate() {
        // Returns the dd/MM/yyyy text shown in the field, which the presenter sends as "ToDate".
        return binding.txtToDate.getText().toString();
    }

    @Override
    public void showToDateError() {
        alertHelper.showAlert(String.format(Messages.selectFieldFormat, "To Date"));
    }
}

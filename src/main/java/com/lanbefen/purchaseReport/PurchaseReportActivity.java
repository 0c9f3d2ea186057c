/*
 * Screen where the user picks a date range and a report type and then asks for a purchase report.
 * Date picker listeners store each chosen date as dd/MM/yyyy in fromDate or toDate and show it as
 * "dd MMMM yyyy". The spinner writes reportType from OptionLists.debitCredit. The Show button
 * checks the network and calls presenter.submitReport. The presenter reads the dates and type back
 * through the PurchaseReportView getters and calls back to showLoader, hideLoader, showMessage and
 * showReport. The user's role decides which sections of the form are visible.
 */
package com.lanbefen.purchaseReport;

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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.PurchaseReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceTransferRecord;
import com.lanbefen.userContent.DateUtils;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.OptionLists;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.util.ArrayList;
import java.util.Calendar;

public class PurchaseReportActivity extends AppCompatActivity implements PurchaseReportView {


    /**
     * Form sections whose visibility the user role switches in onCreate.
     */
    LinearLayout LayReceiveText,LaySenderText,LaySpinner;
    Context context = this;
    RecyclerView listv;
    Button btnShow ;
    Spinner spType;
    TextView txtFromDate, txtToDate,txtBalance;
    Calendar myCalendar;
    ArrayAdapter<String> spinnerArrayAdapter;

    /**
     * Both dates stay empty until a date is picked, and the presenter treats an empty string as a
     * missing date.
     */
    String fromDate ="";
    String toDate = "";
    /**
     * Keeps "Credit" until the spinner listener assigns the selected entry.
     */
    String reportType="Credit";
    DatePickerDialog.OnDateSetListener fromDateListener,toDateListener;
    NetworkChecker networkChecker=new NetworkChecker();
    PurchaseReportAdapter adapter;
    PurchaseReportPresenter presenter;
    AlertHelper alertHelper;
    LoadingDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_report);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Purchase Report");
        // Only created here; the white colour span is applied further down before it becomes the
        // title.
        SpannableString s = new SpannableString("Purchase Report");
        Drawable d = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(d);


        txtBalance = (TextView)findViewById(R.id.txtToolbarBalance);
        txtBalance.setText("₹ " + String.format("%.2f", UserSession.currentBalance)+" : "+ " RCH"+"\n"+"₹ " + String.format("%.2f", UserSession.dmrBalance)+" : DMT");

        listv=(RecyclerView)findViewById(R.id.listv);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        listv.setLayoutManager(layoutManager);
        listv.setItemAnimator(new DefaultItemAnimator());
        // The list stays empty until showReport attaches an adapter.
        listv.setAdapter(null);

        spType=(Spinner)findViewById(R.id.spType);
        LaySpinner=(LinearLayout)findViewById(R.id.LaySpinner);
        LayReceiveText=(LinearLayout)findViewById(R.id.LayReceiveText);
        LaySenderText=(LinearLayout)findViewById(R.id.LaySenderText);
        LinearLayout layDate = (LinearLayout)findViewById(R.id.dateFieldBackground);
        txtFromDate=(TextView)findViewById(R.id.txtFromDate);
        txtToDate=(TextView)findViewById(R.id.txtToDate);
        btnShow=(Button)findViewById(R.id.btnShow);




        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        spinnerArrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,OptionLists.debitCredit);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spType.setAdapter(spinnerArrayAdapter);

        alertHelper=new AlertHelper(this);
        progress=new LoadingDialog(this);
        presenter=new PurchaseReportPresenterImpl(this);

        // Retailers get the second entry of OptionLists.debitCredit with the spinner and sender
        // section hidden. Admins have the spinner, sender and receive sections hidden. Every other
        // role keeps the spinner and hides the receive and sender sections.
        if(UserSession.userType.equals(UserRoles.retailerRole)){
            spType.setSelection(1);
            LaySpinner.setVisibility(View.GONE);
            LaySenderText.setVisibility(View.GONE);
        }
        else if(UserSession.userType.equals(UserRoles.adminRole))
        {
            LaySpinner.setVisibility(View.GONE);
            LaySenderText.setVisibility(View.GONE);
            LayReceiveText.setVisibility(View.GONE);

        }
        else {

            LayReceiveText.setVisibility(View.GONE);
            LaySenderText.setVisibility(View.GONE);

        }


        txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new Calendar on each click makes the picker open on the current day, not on
                // the previous choice.
                myCalendar = Calendar.getInstance();

                // fromDateListener is assigned later in onCreate, and a click can only come after
                // onCreate returns, so the field is set by then.
                DatePickerDialog mDatePicker = new DatePickerDialog(PurchaseReportActivity.this, R.style.datepicker, fromDateListener,myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();

            }
        });


        txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myCalendar = Calendar.getInstance();

                DatePickerDialog mDatePicker = new DatePickerDialog(PurchaseReportActivity.this, R.style.datepicker, toDateListener,myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),myCalendar.get(Calendar.DAY_OF_MONTH));
                mDatePicker.show();
            }
        });

        // DatePicker months start at zero, hence the +1. Day 5 with month index 0 gives "05" and
        // "01", so the joined string is 0501 followed by the four-digit year.
        fromDateListener=new DatePickerDialog.OnDateSetListener() {
            // the callback received when the user "sets" the Date in the
            // DatePickerDialog
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {



                String dateJoin = "";
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d", (monthOfYear + 1));
                String yy = String.format("%d", year);
                dateJoin = dd+mm+yy;
                fromDate=dateJoin;
                // This dd/MM/yyyy form is what the presenter sends in the request.
                fromDate = DateUtils.convertFormat(fromDate,"ddMMyyyy","dd/MM/yyyy");// Convert ddMMyyyy to dd/MM/yyyy

                // The same digits are reformatted with the full month name for display only.
                dateJoin= DateUtils.convertFormat(dateJoin,"ddMMyyyy","dd MMMM yyyy");
                txtFromDate.setText(dateJoin);//date value
                txtFromDate.setError(null);
            }
        };


        // Mirrors the from-date listener but fills toDate and txtToDate.
        toDateListener=new DatePickerDialog.OnDateSetListener() {
            // the callback received when the user "sets" the Date in the
            // DatePickerDialog
            public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {



                String dateJoin = "";
                String dd = String.format("%02d", dayOfMonth);
                String mm = String.format("%02d", (monthOfYear + 1));
                String yy = String.format("%d", year);
                dateJoin = dd+mm+yy;
                toDate=dateJoin;
                toDate = DateUtils.convertFormat(toDate,"ddMMyyyy","dd/MM/yyyy");// Convert ddMMyyyy to dd/MM/yyyy

                dateJoin= DateUtils.convertFormat(dateJoin,"ddMMyyyy","dd MMMM yyyy");
                txtToDate.setText(dateJoin);//date value
                txtToDate.setError(null);
            }
        };



        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The presenter is reached only when a network is available; otherwise a short
                // toast is shown and nothing is sent.
                if (networkChecker.isNetworkAvailable(context)) {
                    presenter.submitReport();
                }
                else {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });



        spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the same array that backs the spinner adapter, so
                // reportType always matches the label shown.
                reportType = OptionLists.debitCredit[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getReportType() {
        return reportType;
    }

    @Override
    public void showMessage(String message) {
        alertHelper.showMessage(message);
    }

    @Override
    public void hideLoader() {
        progress.hide();
    }

    @Override
    public void showLoader() {

        progress.show();
    }

    @Override
    public String getToDate() {
        return toDate;
    }

    @Override
    public void showFromDateRequired() {

        // Fills the shared message format with the field name; showToDateRequired does the same
        // with "To Date".
        alertHelper.showMessage(String.format(Messages.enterFieldFormat,"From Date"));
    }


    /**
     * Each call builds a new adapter over the records, replacing any list shown before.
     */
    @Override


    public void showReport(ArrayList<BalanceTransferRecord> data) {

        adapter=new PurchaseReportAdapter(data);
        listv.setAdapter(adapter);


    }

    @Override
    public String getFromDate() {
        return fromDate;
    }

    @Override
    public void showToDateRequired() {
        alertHelper.showMessage(String.format(Messages.enterFieldFormat,"To Date"));
    }
}

/*
 * Lists balance requests for a chosen date range and status, and lets the addressed user accept or
 * reject pending ones. onCreate wires the views, creates the alert and loading helpers and the
 * presenter, and sets both dates to today. The Show button checks the network and the date order
 * before calling presenter.fetchReport, which reads the dates and status back through this class's
 * BalanceRequestView getters. Row taps open a confirmation dialog whose Yes button calls
 * acceptRequest or rejectRequest. Replies arrive as showReport, showError or showInfoDialog, and
 * closing the info dialog fetches the report again.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.FundRequest;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalanceRequestReportActivity extends AppCompatActivity implements BalanceRequestView {

    RecyclerView recyclerView;
    BalanceRequestReportPresenter presenter;
    LinearLayout listLayout;
    /**
     * The range ends as numbers, with months counted from 1. They sit beside the text dates and
     * are used only for the order check in the Show button.
     */
    private int fromDay;
    private int fromMonth;
    private int fromYear;
    private int toDay;
    private int toMonth;
    private int toYear;
    /**
     * Where the date pickers open. They are reset to today on every open, so a picker never starts
     * at the date chosen before.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    /**
     * Assigned during construction, so this is the activity itself and is usable before onCreate
     * runs.
     */
    Context activityContext = this;
    NetworkChecker connectionChecker = new NetworkChecker();
    ImageView noDataImage;
    /**
     * Null until the spinner reports a selection; sent as the Status field of the report request.
     */
    String selectedStatus;
    Spinner statusSpinner;
    ArrayAdapter<String> statusAdapter;
    AlertHelper alertHelper;
    LoadingDialog progressHelper;
    /**
     * Replaced by a new instance for every report, never updated in place.
     */
    BalanceRequestAdapter adapter;
    /**
     * Both are in dd/MM/yyyy, the form sent as Date and ToDate.
     */
    String toDate, fromDate;
    TextView toDateView, fromDateView, balanceView;

    @Override
    public void showReport(ArrayList<FundRequest> list) {
        // The loading dialog is closed first, then the list is shown and the no-data image hidden.
        hideProgress();
        listLayout.setVisibility(View.VISIBLE);
        noDataImage.setVisibility(View.GONE);

        // A fresh adapter per report replaces the old rows. This activity is passed in so row
        // buttons can open the confirmation dialogs below.
        adapter = new BalanceRequestAdapter(this, activityContext, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getStatus() {
        return selectedStatus;
    }

    @Override
    public void showInfoDialog(String message) {
        // Shows a server message in a dialog that cannot be cancelled. Its only way out is the OK
        // button, which clears the list and reloads the report with the current dates and status.
        final Dialog dialog = new Dialog(activityContext);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView txtText = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.a);
        title.setText(activityContext.getResources().getString(R.string.app_name));

        txtText.setText(message);
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                recyclerView.setAdapter(null);
                presenter.fetchReport();
            }
        });
        dialog.show();
    }


    @Override
    public void showError(String message) {
        // The null check guards the hide in case the loading helper has not been created yet.
        if (progressHelper != null)
            progressHelper.hide();
        // The match ignores case and may be anywhere in the message. For example, "unable to find
        // data for this range" hides the list and shows the no-data image instead of an alert;
        // every other message becomes an alert.
        if (message.toLowerCase().contains("Unable to find data".toLowerCase())) {
            listLayout.setVisibility(View.GONE);
            noDataImage.setVisibility(View.VISIBLE);
        } else
            alertHelper.showAlert(message);
    }


    @Override
    public void showProgress() {
        // Both progress methods rely on onCreate having created progressHelper.
        progressHelper.show();
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public String getFromDate() {
        // Read by the presenter while building a request; it holds today's date until a picker
        // sets it.
        return fromDate;
    }

    @Override
    public String getToDate() {
        return toDate;
    }


    @Override
    public void showFetchError(String message) {
        if (progressHelper != null) {
            progressHelper.hide();
        }
        // The argument names what failed, so "data" gives "Unable to fetch/receive data".
        alertHelper.showAlert("Unable to fetch/receive " + message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_request_report);

        balanceView = (TextView)findViewById(R.id.txtToolbarBalance);
        // Both balances from UserSession are printed with two decimals on two lines, so 250.5
        // appears as "250.50".
        balanceView.setText("₹ "+ String.format("%.2f", UserSession.currentBalance)+" :  RCH"+"\n"+"₹ "+String.format("%.2f", UserSession.dmrBalance)+" : DMT");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Request Report");

        SpannableString s = new SpannableString("Balance Request Report");
        // The span end of 22 is the length of "Balance Request Report", so the whole title is
        // white. A different title needs a matching end index, or setSpan throws.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView textview = (TextView)findViewById(R.id.txtHeader);
        textview.setText("Balance Request Report");

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        TextView editSearch = (TextView) findViewById(R.id.editSearch);
        noDataImage = (ImageView) findViewById(R.id.imgDataNotFound);
        listLayout = (LinearLayout) findViewById(R.id.layoutListView);
        recyclerView = (RecyclerView) findViewById(R.id.listView);
        statusSpinner = (Spinner) findViewById(R.id.spType);
        // The alert helper and loading dialog are created before the presenter and before any
        // listener can fire, because the presenter's callbacks use both.
        alertHelper = new AlertHelper(this);
        progressHelper = new LoadingDialog(this);
        presenter = new BalanceRequestPresenterImpl(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        // No adapter until the first report arrives, so the list starts empty.
        recyclerView.setAdapter(null);

        fromDateView = (TextView) findViewById(R.id.txtFromDate);
        toDateView = (TextView) findViewById(R.id.txtToDate);
        // Must come after the lookups of the two date views, because it writes today's date into
        // them.
        initDates();

        statusAdapter = new ArrayAdapter<>(activityContext, android.R.layout.simple_spinner_item, getResources()
                .getStringArray(R.array.StatusForStockReport));
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        statusSpinner.setAdapter(statusAdapter);

        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {

                selectedStatus = "";
                // Reading the same string array that fills the spinner keeps position and value in
                // step.
                selectedStatus = getResources().getStringArray(R.array.StatusForStockReport)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        Button button = (Button) findViewById(R.id.btnShow);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network nothing is sent and a toast is shown instead.
                if (!connectionChecker.isNetworkAvailable(activityContext)) {
                    Toast.makeText(activityContext, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
                    return;
                } else if (fromYear > toYear) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                } else if (fromMonth > toMonth && fromYear == toYear) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                } else if (fromYear == toYear && fromMonth == toMonth && fromDay > toDay) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                }
                // Progress is started inside fetchReport, not here.
                presenter.fetchReport();
            }
        });

        toDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Calendar myCalendar = Calendar.getInstance();

                pickerYear = myCalendar.get(Calendar.YEAR);
                pickerMonth = myCalendar.get(Calendar.MONTH);
                pickerDay = myCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePicker = new DatePickerDialog(BalanceRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    // The picker's month counts from 0 and is stored plus one. Day 5 with month
                    // index 2 gives toMonth 3 and a text starting "05/03/".
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        toDay = day;
                        toMonth = month + 1;
                        toYear = year;

                        toDate = padTwoDigits("" + day) + "/" + padTwoDigits("" + (month + 1)) + "/" + year;
                        toDateView.setText(toDate);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePicker.show();
            }
        });

        fromDateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Calendar myCalendar = Calendar.getInstance();

                pickerYear = myCalendar.get(Calendar.YEAR);
                pickerMonth = myCalendar.get(Calendar.MONTH);
                pickerDay = myCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePicker = new DatePickerDialog(BalanceRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        // Same conversion as for the end date. Only the from fields change here,
                        // and the order check runs on the next Show tap, not now.
                        fromDay = day;
                        fromMonth = month + 1;
                        fromYear = year;

                        fromDate = padTwoDigits("" + day) + "/" + padTwoDigits("" + (month + 1)) + "/" + year;
                        fromDateView.setText(fromDate);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePicker.show();
            }
        });
    }

    private void initDates() {
        // Today is formatted once and split on "/", so the day, month and year numbers match the
        // text exactly, with months counted from 1 as the pickers store them.
        toDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        fromDate = toDate;

        String[] dateArray = toDate.split("/");

        fromDay = Integer.parseInt(dateArray[0]);
        toDay = Integer.parseInt(dateArray[0]);

        fromMonth = Integer.parseInt(dateArray[1]);
        toMonth = Integer.parseInt(dateArray[1]);

        fromYear = Integer.parseInt(dateArray[2]);
        toYear = Integer.parseInt(dateArray[2]);

        // Both views show today, and any error marker on them is cleared.
        toDateView.setText(fromDate);
        toDateView.setError(null);
        fromDateView.setText(fromDate);
        fromDateView.setError(null);
    }

    public String padTwoDigits(String s) {
        // Left-pads to width two with spaces and turns them into zeros, so "5" becomes "05" and
        // "12" stays as it is; longer input comes back whole.
        return String.format("%2s", s).replace(' ', '0');
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, with the enter and exit animation.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks before accepting. Back and outside taps cannot close the dialog; the close icon and No
     * both only dismiss it.
     */
    public void showAcceptDialog(final FundRequest fundRequest) {

        final Dialog dialog = new Dialog(activityContext);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView txtText = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.a);
        title.setText(activityContext.getResources().getString(R.string.app_name));
        txtText.setText("Do you want to accept the request?");


        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        ImageView popup_cancel = (ImageView) dialog.findViewById(R.id.btnClose);
        popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes to the presenter before the dialog closes, and the loading
                // dialog is then shown while the reply is awaited.
                presenter.acceptRequest(fundRequest);
                dialog.dismiss();
                progressHelper.show();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }

    /**
     * Same dialog as for accepting, but its Yes passes only the request id to rejectRequest.
     */
    public void showRejectDialog(final Integer requestId) {

        final Dialog dialog = new Dialog(activityContext);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView txtText = (TextView) dialog.findViewById(R.id.text_dialog);
        TextView title = (TextView) dialog.findViewById(R.id.a);
        title.setText(activityContext.getResources().getString(R.string.app_name));
        txtText.setText("Do you want to reject the request?");


        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(R.id.btnNo);
        ImageView popup_cancel = (ImageView) dialog.findViewById(R.id.btnClose);
        popup_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with accepting, the loading dialog is shown right after the request is handed
                // to the presenter.
                presenter.rejectRequest(requestId);
                dialog.dismiss();
                progressHelper.show();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }
}

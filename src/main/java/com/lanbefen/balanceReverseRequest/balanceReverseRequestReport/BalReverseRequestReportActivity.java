/*
 * Report screen for balance reverse requests: the user picks a from date, a to date and a status,
 * taps Show, and sees the matching requests as cards. onCreate wires the toolbar, spinner, list
 * and date pickers and sets both dates to today. Show checks the network and that from is not
 * after to, then asks the presenter to load the report and clears the list. The presenter later
 * calls showReportList, showReportError or showMessageDialog through BalReverseRequestView. Card
 * buttons open confirmation dialogs here whose Yes buttons call the presenter, and the message
 * dialog's OK reloads the report.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.lanbefen.userContent.OptionLists;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.StatementFilterBaseBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BalReverseRequestReportActivity extends AppCompatActivity implements BalReverseRequestView {

    TextView toolbarBalanceText;

    StatementFilterBaseBinding binding;
    BalReverseAdapter adapter;
    ArrayAdapter<String> spinnerAdapter;

    BalReverseRequestPresenter presenter;
    NetworkChecker networkChecker = new NetworkChecker();
    LoadingDialog progressHelper;

    AlertHelper alertHelper;
    /**
     * Alias of this activity used inside anonymous listeners, where this would mean the listener.
     */
    BalReverseRequestReportActivity self = this;
    /**
     * Status sent as the report filter; it stays empty until the spinner reports a selection.
     */
    String selectedStatus = "";
    /**
     * Start date for the pickers, reset to today each time one opens, with a zero-based month as
     * DatePickerDialog expects.
     */
    private int pickerYear;
    private int pickerMonth;
    private int pickerDay;
    /**
     * The from and to parts start at today's date and are then set by the date pickers.
     */
    private int fromDay;
    private int fromMonth;
    private int fromYear;
    private int toDay;
    private int toMonth;
    private int toYear;

    /**
     * Formats today as dd/MM/yyyy and shows it in both date fields. It also splits the date into
     * numeric from and to parts so the Show checks work before any picker is used. Months here are
     * 1-based, matching what the pickers store. setError(null) clears any error marker left on the
     * fields.
     */
    private void setDefaultDates() {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String toDate = dateFormat.format(date);
        String[] dateParts = toDate.split("/");
        fromDay = toDay = Integer.parseInt(dateParts[0]);
        fromMonth = toMonth = Integer.parseInt(dateParts[1]);
        fromYear = toYear = Integer.parseInt(dateParts[2]);
        binding.txtToDate.setText(toDate);
        binding.txtToDate.setError(null);
        binding.txtFromDate.setText(toDate);
        binding.txtFromDate.setError(null);
    }
    /**
     * Left-pads to width two with spaces and then turns those spaces into zeros, e.g. 7 becomes 07
     * and 12 stays 12, so picker dates match the dd/MM/yyyy default.
     */
    public String padTwoDigits(String val) {
        return String.format("%2s", val).replace(' ', '0');
    }

    /**
     * Confirmation for a reject tapped in the adapter; Yes sends the reject and No only closes.
     * Back and outside touches can't cancel the dialog, so one of the two buttons must close it.
     */
    public void showRejectDialog(String requestId) {

        final Dialog dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView dialogTextView = dialog.findViewById(R.id.text_dialog);
        dialogTextView.setText(String.format("Do you want to reject the reverse request? "));
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No progress is shown here; the presenter's response handler hides progress when
                // the reply arrives.
                presenter.rejectRequest(requestId);
                dialog.dismiss();
            }
        });
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Hides the loading dialog before the dialog is built.
     */
    @Override
    public void showMessageDialog(String message) {
        hideProgress();
        final Dialog dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView dialogTextView = dialog.findViewById(R.id.text_dialog);
        dialogTextView.setText(message);
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Reloads with the current status and empties the list until the new result
                // arrives.
                presenter.loadReport(selectedStatus);
                binding.listView.setAdapter(null);
            }
        });
        dialog.show();

    }

    @Override
    public void showReportError(String error) {
        // Hides any progress still shown before deciding how to present the error.
        if (progressHelper != null) {
            progressHelper.hide();
        }
        // A message containing unable to find data, in any letter case, swaps the list for the
        // no-data image. Any other text is shown as an alert and the list stays as it is.
        if (error.toLowerCase().contains("Unable to find data".toLowerCase())) {
            binding.layoutListView.setVisibility(View.GONE);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);

        } else alertHelper.showAlert(error);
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
        // Returns the field text as shown, in dd/MM/yyyy from the default or a picker; the
        // presenter checks it for emptiness.
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public void showToDateRequired() {
        // Messages.enterFieldFormat is filled with the field label, and focus then moves to that
        // field.
        alertHelper.showAlert(String.format(Messages.enterFieldFormat, "To Date"));
        binding.txtToDate.requestFocus();

    }

    @Override
    public void showFromDateRequired() {
        alertHelper.showAlert(String.format(Messages.enterFieldFormat, "From Date"));
        binding.txtFromDate.requestFocus();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setDefaultDates and the listeners below, which all go
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bal_rev_req_report);

        // Shared by showProgress, hideProgress and the accept dialog.
        progressHelper = new LoadingDialog(this);

        presenter = new BalReverseRequestPresenter(this);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbarBalanceText = findViewById(R.id.txtToolbarBalance);
        // Shows both session balances on two lines with two decimals, e.g. a current balance of
        // 1234.5 gives ₹ 1234.50 :  RCH above the DMT line.
        toolbarBalanceText.setText("₹" + " " + String.format("%.2f", UserSession.currentBalance) + " "
                + ":" + " " + " RCH" + "\n" +
                "₹" + " " + String.format("%.2f", UserSession.dmrBalance) + " "
                + ":" + " DMT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Balance Reverse Request Report");
        String title = "Balance Reverse Request Report";
        SpannableString s = new SpannableString(title);
        TextView textView = findViewById(R.id.txtHeader);
        textView.setText("Balance Reverse Request Report");

        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.statusOptions);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(spinnerAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        alertHelper = new AlertHelper(this);
        // Runs after the binding and alert helper exist and before the date listeners are
        // attached.
        setDefaultDates();

        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar alertDialogCalendar = Calendar.getInstance();
                pickerYear = alertDialogCalendar.get(Calendar.YEAR);
                pickerMonth = alertDialogCalendar.get(Calendar.MONTH);
                pickerDay = alertDialogCalendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(BalReverseRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, so one is added before storing and
                        // formatting; the stored parts feed the Show button's order check.
                        toDay = dayOfMonth;
                        toMonth = monthOfYear + 1;
                        toYear = year;
                        String toDateStr = padTwoDigits("" + dayOfMonth) + "/" + padTwoDigits("" + toMonth) + "/" + year;
                        binding.txtToDate.setText(toDateStr);
                    }
                }, pickerYear, pickerMonth, pickerDay);

                datePickerDialog.show();

            }
        });

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Process to get Current Date
                final Calendar alertDialogCalendar = Calendar.getInstance();
                pickerYear = alertDialogCalendar.get(Calendar.YEAR);
                pickerMonth = alertDialogCalendar.get(Calendar.MONTH);
                pickerDay = alertDialogCalendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(BalReverseRequestReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        fromDay = dayOfMonth;
                        fromMonth = monthOfYear + 1;
                        fromYear = year;
                        String fromDateStr = padTwoDigits("" + dayOfMonth) + "/" + padTwoDigits("" + (fromMonth)) + "/" + year;
                        binding.txtFromDate.setText(fromDateStr);
                    }
                }, pickerYear, pickerMonth, pickerDay);
                datePickerDialog.show();

            }
        });

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isNetworkAvailable(self)) {
                    Toast.makeText(self, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Compares the year, then the month within the same year, then the day within the
                // same month and year, so from must not be after to. For example, from day 15 and
                // to day 10 in the same month and year is rejected; equal dates pass.
                if (fromYear > toYear) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                }
                if (fromMonth > toMonth && fromYear == toYear) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                }
                if (fromMonth == toMonth && fromYear == toYear) {
                    if (fromDay > toDay) {
                        alertHelper.showAlert("Please select valid from date");
                        return;
                    }
                }
                // The list adapter is cleared straight after the request starts, so old rows
                // vanish while the new report loads.
                presenter.loadReport(selectedStatus);
                binding.listView.setAdapter(null);

            }
        });

        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same array the spinner adapter was built from, so it
                // yields the shown status text.
                selectedStatus = OptionLists.statusOptions[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow acts like back, with the enter and exit animations.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showReportList(ArrayList<BalReverseRequestItem> statementItems) {
        binding.layoutListView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);

        // A fresh adapter for each result, with this activity serving both as the dialog target
        // and as the context for colours.
        adapter = new BalReverseAdapter(this, self, statementItems);
        binding.listView.setAdapter(adapter);
    }

    /**
     * Values come from the tapped row in the adapter and are passed to the presenter unchanged
     * when confirmed.
     */
    public void showAcceptDialog(String requestId, Integer senderId, Integer receiverId, Integer amount, String balanceType, double openingBalance) {
        final Dialog dialog = new Dialog(self);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView dialogTextView = dialog.findViewById(R.id.text_dialog);
        dialogTextView.setText(String.format("Do you want to accept the reverse request?"));
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Progress is shown before the request is sent, and the presenter's response
                // handlers hide it.
                progressHelper.show();
                presenter.acceptRequest(requestId, senderId, receiverId, amount, balanceType, openingBalance);
            }
        });
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

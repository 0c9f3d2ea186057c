/*
 * Sales summary report screen. It puts today's date in both date fields, lets the user change
 * either one through a date picker and choose a balance type in a spinner. On Show it clears the
 * list, checks the network and the date order, then asks SalesSummaryPresenter for the report. The
 * presenter reads the dates and type back through the SalesSummaryView getters and answers through
 * the view methods below. The day, month and year fields mirror the date text and are used only
 * for the order check.
 */
package com.lanbefen.report.salesSummaryReport;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.DateFilterSpinnerBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Sales summary report: the user picks a from/to date range and a balance type, and the screen
 * lists one row per member with its sales, commission and balance figures.
 */
public class SalesSummaryReportActivity extends AppCompatActivity implements SalesSummaryView {
    /**
     * Gives typed access to the date fields, the type spinner, the Show button and the list.
     */
    DateFilterSpinnerBinding binding;
    SalesSummaryPresenter presenter;
    /**
     * Shown by showProgress and hidden by each result method.
     */
    LoadingDialog loader;
    AlertHelper alertHelper;
    ImageView imgDataNotFound;
    Context context = this;
    /**
     * Checked on every Show tap; without a network no request is made.
     */
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Months here are 1-based, as in the dd/MM/yyyy text.
     */
    private int fromDay, fromMonth, fromYear, toDay, toMonth, toYear;

    /**
     * Formats today once and splits that same text, so the fields and the numbers agree; a day
     * part of "05" parses to 5.
     */
    private void setDefaultDates() {
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        String[] parts = currentDate.split("/");
        fromDay = toDay = Integer.parseInt(parts[0]);
        fromMonth = toMonth = Integer.parseInt(parts[1]);
        fromYear = toYear = Integer.parseInt(parts[2]);
        binding.txtFromDate.setText(currentDate);
        binding.txtToDate.setText(currentDate);
    }

    /**
     * Left-pads to two characters, then turns the pad spaces into zeros: "7" becomes " 7" and then
     * "07", while "12" stays unchanged.
     */
    public String padTwoDigits(String s) {
        return String.format("%2s", s).replace(' ', '0');
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sales_summary_report);
        presenter = new SalesSummaryPresenter(this);
        loader = new LoadingDialog(this);
        alertHelper = new AlertHelper(this);
        // The binding keeps no field for the no-data image, so it is looked up by id.
        imgDataNotFound = findViewById(R.id.imgDataNotFound);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Sales Summary Report";
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText(title);
        TextView balanceText = findViewById(R.id.txtToolbarBalance);
        // For example, balances 10 and 2.5 show as "₹ 10.00 :  RCH" and "₹ 2.50 : DMT" on two
        // lines.
        balanceText.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        // An adapter is attached only in showSummary, so the list stays empty until a report
        // arrives.
        binding.listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.listView.setItemAnimator(new DefaultItemAnimator());

        // Index 0 is the "Select Type" placeholder, which the presenter refuses.
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);

        // Runs after the binding is set because it writes the date fields; it also sets the
        // numbers that the order check compares.
        setDefaultDates();

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker always opens at today, not at the date chosen earlier.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(SalesSummaryReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        fromDay = day;
                        // DatePicker months count from 0, so March arrives as 2 and is stored as 3
                        // to match the text.
                        fromMonth = month + 1;
                        fromYear = year;
                        // Built in the same dd/MM/yyyy form as the default text; for example, day
                        // 4 with month index 2 gives "04/03/" followed by the year.
                        binding.txtFromDate.setText(padTwoDigits("" + day) + "/" + padTwoDigits("" + (month + 1)) + "/" + year);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(SalesSummaryReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        toDay = day;
                        toMonth = month + 1;
                        toYear = year;
                        binding.txtToDate.setText(padTwoDigits("" + day) + "/" + padTwoDigits("" + (month + 1)) + "/" + year);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared first so that old rows vanish even when the request is refused below.
                binding.listView.setAdapter(null);
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The from date must not lie after the to date.
                if (fromYear > toYear || (fromYear == toYear && fromMonth > toMonth)
                        || (fromYear == toYear && fromMonth == toMonth && fromDay > toDay)) {
                    alertHelper.showAlert("Please select valid from date");
                    return;
                }
                // The presenter reads the dates and the type back through the getters below.
                presenter.requestReport();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFromDate() {
        // Sent as the shown dd/MM/yyyy text, not as the numeric fields.
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    @Override
    public String getTransferType() {
        // String.valueOf turns a missing selection into "null" instead of throwing; with the
        // placeholder selected, this returns the placeholder's text.
        return String.valueOf(binding.spType.getSelectedItem());
    }

    @Override
    public void showFromDateError() {
        alertHelper.showAlert(String.format(Messages.selectFieldFormat, "From Date"));
    }

    @Override
    public void showToDateError() {
        alertHelper.showAlert(String.format(Messages.selectFieldFormat, "To Date"));
    }

    /**
     * "Unable to find data" replies show the no-data image as well as the message.
     */
    @Override
    public void showError(String message) {
        loader.hide();
        // The test ignores case and matches substrings, so "Data not available" matches the second
        // phrase; any other message leaves the list as it was.
        if (message.toLowerCase().contains("unable to find data") || message.toLowerCase().contains("data not avai")) {
            binding.listView.setAdapter(null);
            binding.listView.setVisibility(View.GONE);
            imgDataNotFound.setVisibility(View.VISIBLE);
        }
        // The message is shown in both cases.
        alertHelper.showAlert(message);
    }

    @Override
    public void showFetchError(String message) {
        loader.hide();
        // The caller's text is appended, so "data" becomes "Unable to fetch/receive data".
        alertHelper.showAlert("Unable to fetch/receive " + message);
    }

    @Override
    public void showSummary(ArrayList<SalesSummaryItem> items) {
        loader.hide();
        // Undoes the hiding that showError applies for a no-data reply.
        binding.listView.setVisibility(View.VISIBLE);
        imgDataNotFound.setVisibility(View.GONE);
        // Each result gets a new adapter over the list as passed.
        binding.listView.setAdapter(new SummaryAdapter(items));
    }

    @Override
    public void showProgress() {
        loader.show();
    }

    /**
     * One two-line row per member: name and mobile number, then the summary figures.
     */
    class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.Holder> {
        /**
         * Inner rather than static, so each instance belongs to this activity.
         */
        ArrayList<SalesSummaryItem> items;

        SummaryAdapter(ArrayList<SalesSummaryItem> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The platform's two-line layout provides text1 and text2, which Holder looks up.
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            SalesSummaryItem item = items.get(position);
            // Name, mobile number in brackets and role share the first line.
            holder.title.setText(item.getName() + " (" + item.getMobileNo() + ")  " + item.getRole());
            // Each amount goes through format with two decimals; the figures fill four lines, and
            // the last line holds the upline's name and number.
            holder.details.setText("Opening: \u20B9 " + format(item.getOpeningBalance())
                    + "  Closing: \u20B9 " + format(item.getClosingBalance())
                    + "\nSales: \u20B9 " + format(item.getSalesAmount())
                    + "  Commission: \u20B9 " + format(item.getCommissionAmount())
                    + "\nTransfer: \u20B9 " + format(item.getTransferAmount())
                    + "  Receive: \u20B9 " + format(item.getReceiveAmount())
                    + "\nReverse: \u20B9 " + format(item.getReverseAmount())
                    + "  Refund: \u20B9 " + format(item.getRefundAmount())
                    + "  Difference: \u20B9 " + format(item.getDifference())
                    + "\nUpline: " + item.getUplineName() + " (" + item.getUplineNo() + ")");
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Missing amounts show as 0.00.
         */
        String format(Double value) {
            // For example, 150.5 gives "150.50".
            return String.format("%.2f", value == null ? 0.0 : value);
        }

        /**
         * Looks up the two text views once per row view.
         */
        class Holder extends RecyclerView.ViewHolder {
            TextView title, details;

            Holder(View view) {
                super(view);
                title = view.findViewById(android.R.id.text1);
                details = view.findViewById(android.R.id.text2);
            }
        }
    }
}

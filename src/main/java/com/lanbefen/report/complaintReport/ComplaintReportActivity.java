/*
 * Complaint report screen. The user picks a from date, a to date and a status from
 * OptionLists.acceptRejectPending, and Show asks the presenter for matching complaints, which
 * arrive in showComplaints as a new adapter. Both dates default to today. Each picker writes its
 * date as dd/MM/yyyy text and also stores day, month and year in int fields. The Show handler
 * compares those ints, while the presenter reads the text. The presenter controls the loader
 * through showLoader and hideLoader.
 */
package com.lanbefen.report.complaintReport;

import android.app.DatePickerDialog;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.ComplaintReportAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.RechargeReceipt;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.OptionLists;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ComplaintReportActivity extends AppCompatActivity implements ComplaintView{


    Context context = this;
    LoadingDialog loader;
    RecyclerView recyclerView;
    TextView fromDateText,toDateText,balanceText;
    Button showButton;
    Spinner typeSpinner;
    AlertHelper messageHelper;

    NetworkChecker networkChecker = new NetworkChecker();

    ArrayAdapter<String> typeAdapter;

    /**
     * The picker fields only hold today's date for opening dialogs. The from and to fields hold
     * months as 1 to 12, matching setDefaultDates' parse of "MM"; DatePickerDialog gives months as
     * 0 to 11, so the listeners add one.
     */
    private int pickerYear,pickerMonth,pickerDay,fromYear,toYear,fromMonth,toMonth,fromDay,toDay;

    ComplaintReportAdapter adapter;

    /**
     * Starts empty. A Spinner normally reports its initial selection once laid out, so this
     * usually holds the first option before Show is pressed.
     */
    String selectedType="";
    ComplaintPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_report);
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        TextView searchInput = findViewById(R.id.editSearch);
        recyclerView = findViewById(R.id.listView);
        typeSpinner = findViewById(R.id.spType);
        fromDateText = findViewById(R.id.txtFromDate);
        toDateText = findViewById(R.id.txtToDate);
        showButton = findViewById(R.id.btnShow);
        ImageView imgDataNotFound = findViewById(R.id.imgDataNotFound);
        messageHelper = new AlertHelper(this);
        loader=new LoadingDialog(this);
        presenter = new ComplaintPresenterImpl(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(null);
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Same balance text as other screens: each balance is rounded to two decimals on its own
        // line.
        balanceText.setText("\u20b9 "+ String.format("%.2f", UserSession.currentBalance)+" :  RCH\n\u20b9 "+String.format("%.2f", UserSession.dmrBalance)+" : DMT");

        Toolbar mtoolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Complaint Report");
        Spannable title = new SpannableString("Complaint Report");
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView headerText = findViewById(R.id.txtHeader);
        headerText.setText("Complaint Report");

        // The listener below indexes the same array, so spinner positions and option strings stay
        // in step.
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, OptionLists.acceptRejectPending);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);

        // Must run after both date views are found above, because it writes to them.
        setDefaultDates();

        toDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog always opens on today, not on the date already chosen.
                Calendar calendar = Calendar.getInstance();
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ComplaintReportActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        toDay = day;
                        // The picker's month is zero-based, so one is added to keep toMonth in the
                        // 1 to 12 range that the Show check compares.
                        toMonth=month+1;
                        toYear=year;
                        // For picker values month 2 and day 5, padTwoDigits gives "05/03/"
                        // followed by the year, and toMonth becomes 3.
                        String date =  padTwoDigits(""+day)+"/"+padTwoDigits(""+(month+1))+"/"+year;
                        toDateText.setText(date);
                    }
                },pickerYear,pickerMonth,pickerDay);
                datePickerDialog.show();
            }
        });

        fromDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar = Calendar.getInstance();
                pickerYear = calendar.get(Calendar.YEAR);
                pickerMonth = calendar.get(Calendar.MONTH);
                pickerDay = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ComplaintReportActivity.this,new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        fromDay = day;
                        fromMonth=month+1;
                        fromYear=year;
                        String date =  padTwoDigits(""+day)+"/"+padTwoDigits(""+(month+1))+"/"+year;
                        fromDateText.setText(date);
                    }
                },pickerYear,pickerMonth,pickerDay);
                datePickerDialog.show();
            }
        });

        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i maps back into the same array the adapter was built from.
                selectedType = OptionLists.acceptRejectPending[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Old rows are cleared first, so a failed check or being offline leaves an empty
                // list.
                recyclerView.setAdapter(null);
                if (!networkChecker.isNetworkAvailable(context))
                {
                    Toast.makeText(context, Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
                    return;
                }
                // The from date must not be later than the to date
                if (fromYear > toYear)
                {
                    messageHelper.showMessage("Please select valid from date");
                    return;
                }
                else if (fromMonth > toMonth && fromYear == toYear)
                {
                    messageHelper.showMessage("Please select valid from date");
                    return;
                }
                else if (fromMonth == toMonth && fromDay > toDay && fromYear == toYear)
                {
                    messageHelper.showMessage("Please select valid from date");
                    return;
                }
                // Reached only when the from date is not after the to date; the presenter then
                // checks that both texts are non-empty.
                presenter.fetchComplaints(selectedType);
            }
        });

    }

    private void setDefaultDates()
    {
        // Splitting the formatted date on "/" gives the day, month and year strings; parseInt
        // turns a padded "07" into 7, matching the picker's unpadded ints.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(new Date());
        String[] splits = currentDate.split("/");
        fromDay = Integer.parseInt(splits[0]);
        toDay = Integer.parseInt(splits[0]);
        fromMonth = Integer.parseInt(splits[1]);
        toMonth = Integer.parseInt(splits[1]);
        fromYear = Integer.parseInt(splits[2]);
        toYear = Integer.parseInt(splits[2]);

        toDateText.setText(currentDate);
        // Clears any error marker left on the field.
        toDateText.setError(null);

        fromDateText.setText(currentDate);
        fromDateText.setError(null);
    }

    @Override
    public void showComplaints(ArrayList<RechargeReceipt> complaints) {
        hideLoader();
        adapter = new ComplaintReportAdapter(context,complaints);
        recyclerView.setAdapter(adapter);
    }

    public String padTwoDigits(String inputString)
    {
        // Pads on the left to width two and turns the spaces into zeros: "5" becomes " 5", then
        // "05". Two-digit input is unchanged.
        return String.format("%2s", inputString).replace(' ', '0');
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showMessage(message);
    }

    @Override
    public void hideLoader() {
        // loader is created in onCreate, so it is set whenever the presenter calls this.
        loader.hide();
    }

    @Override
    public void showLoader() {
        loader.show();
    }

    @Override
    public void showFromDateError() {
        // The field name is placed into Messages.selectFieldFormat with String.format.
        messageHelper.showMessage(String.format(Messages.selectFieldFormat,"From date"));
    }

    @Override
    public void showToDateError() {
        messageHelper.showMessage(String.format(Messages.selectFieldFormat,"To date"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getFromDate() {
        // Returns the field's dd/MM/yyyy text, which the presenter sends as it is.
        return fromDateText.getText().toString();
    }

    @Override
    public String getToDate() {
        return toDateText.getText().toString();
    }
}

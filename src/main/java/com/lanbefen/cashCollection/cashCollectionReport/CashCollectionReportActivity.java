/*
 * Shows a cash collection report for a chosen date range, for either the user's own account or a
 * member picked from a suggestion list. The activity keeps the range as day, month and year ints,
 * sets them to today at start, and updates them from two date pickers. It keeps the chosen member
 * in memberName and memberId, which a spinner switches between the session user and a picked
 * member. The Show button checks the network and rejects a from date after the to date, then calls
 * the presenter's validateAndLoad. Results come back through showItems, showMessage or
 * showErrorMessage, each of which hides the progress dialog. Sessions with the retailer or
 * api-user role skip the member list and are fixed to their own account.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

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

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.UserAutoCompleteAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.UserInfo;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.MemberReportBaseBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CashCollectionReportActivity extends androidx.appcompat.app.AppCompatActivity implements CashCollectionReportView {
    MemberReportBaseBinding binding;
    CashCollectionReportAdapter reportAdapter;
    LoadingDialog progressHelper;
    CashCollectionReportPresenter presenter;
    /**
     * The from and to months hold 1-based values, unlike Calendar.MONTH and the picker's
     * monthOfYear; the current fields only set the pickers' starting date.
     */
    private int currentDay, currentMonth, currentYear, fromDay, toDay, fromMonth, toMonth, fromYear, toYear;
    AlertHelper alertHelper;
    ArrayAdapter<String> spinnerAdapter;
    /**
     * Empty until a member is picked or the own option fills it with the session user.
     */
    String memberId = "";
    String memberName = "";
    TextView balanceText;
    String memberCode;
    Context context = this;
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Sets both ends of the range to today, so Show works without opening a picker.
     */
    private void setCurrentDate() {
        SimpleDateFormat
                sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currDate = sdf.format(new Date());
        String[] currDateArray = currDate.split("/");
        // Rebuilds the same dd/MM/yyyy text from its three parts.
        String txtCurrDate = currDateArray[0] + "/" + currDateArray[1] + "/" + currDateArray[2];
        fromDay = Integer.parseInt(currDateArray[0]);
        toDay = Integer.parseInt(currDateArray[0]);
        fromMonth = Integer.parseInt(currDateArray[1]);
        toMonth = Integer.parseInt(currDateArray[1]);
        fromYear = Integer.parseInt(currDateArray[2]);
        toYear = Integer.parseInt(currDateArray[2]);
        binding.txtToDate.setText(txtCurrDate);
        binding.txtToDate.setError(null);
        binding.txtFromDate.setText(txtCurrDate);
        binding.txtFromDate.setError(null);
    }

    @Override
    public String getMemberName() {
        return memberName;
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserInfo> users) {
        // Adds a leading entry with user id 0 labelled -- All --, changing the passed list in
        // place; picking it sets memberId to "0".
        UserInfo emptyUser = new UserInfo();
        emptyUser.reset("-- All --");
        emptyUser.setMobileNumber("");
        emptyUser.setUserName("-- All --");
        emptyUser.setUserId(0);
        emptyUser.setCurrentBalance(0.0);
        emptyUser.setDmrBalance(0.0);
        emptyUser.setOutstanding(0.0);
        users.add(0, emptyUser);
        users.get(0).setUserName("-- All --");
        ArrayAdapter<UserInfo> arrayAdapter = new UserAutoCompleteAdapter(context, R.layout.adapter_autocomplete_text, users);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(arrayAdapter);
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public void sendReportRequest() {
        // The progress dialog is hidden again by showMessage, showErrorMessage or showItems.
        progressHelper.show();
        presenter.loadReport();
    }

    public String formatTwoDigits(String input) {
        // Left-pads to two characters with zeros: for example, "7" becomes " 7" and then "07",
        // while "12" and longer input stay unchanged.
        return String.format("%2s", input).replace(' ', '0');
    }

    @Override
    public void showMessage(String message) {
        if (progressHelper != null) progressHelper.hide();
        // A message that contains "Data not avai" in any letter case counts as an empty report:
        // the list is cleared and the no-data image is shown instead of an alert.
        if (message.toLowerCase().contains("Data not avai".toLowerCase())) {
            binding.listView.setAdapter(null);
            binding.listView.setVisibility(View.GONE);
            binding.imgDataNotFound.setVisibility(View.VISIBLE);
        } else {
            alertHelper.showError(message);
        }
    }

    @Override
    public String getFromDate() {
        // Returns the displayed dd/MM/yyyy text; setCurrentDate and both pickers keep day and
        // month zero-padded.
        return binding.txtFromDate.getText().toString();
    }

    @Override
    public void showToDateError() {
        // Fills the field name into the shared enter-field message format.
        alertHelper.showError(String.format(Messages.enterFieldFormat, "To Date"));
        binding.txtToDate.requestFocus();
    }

    @Override
    public void showFromDateError() {
        alertHelper.showError(String.format(Messages.enterFieldFormat, "From Date"));
        binding.txtFromDate.requestFocus();
    }

    @Override
    public String getToDate() {
        return binding.txtToDate.getText().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_collection_report);

        progressHelper = new LoadingDialog(this);
        presenter = new CashCollectionReportPresenterImpl(this);
        balanceText = findViewById(R.id.txtToolbarBalance);
        balanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH" + '\n' + "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Cash Collection Report";
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        // Here the span runs to title.length(), so the whole title is drawn white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Cash Collection Report");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setItemAnimator(new DefaultItemAnimator());
        alertHelper = new AlertHelper(this);
        // Runs after the binding is set, because it writes into the date fields.
        setCurrentDate();
        // Without a network at creation, no member list is loaded for this screen.
        if (!networkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
        } else {
            // Retailer and api-user sessions report only on their own account, so they need no
            // member list.
            if (UserSession.userType.equals(UserRoles.retailerRole) || UserSession.userType.equals(UserRoles.apiUserRole)) {

            } else {
                presenter.loadMembers();
            }
        }
        spinnerAdapter = new ArrayAdapter<>(context,
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spCashCollectionType));
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCashCollectionType.setAdapter(spinnerAdapter);
        binding.spCashCollectionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                UserSession.transferType = "";
                // The position from the spCashCollectionType spinner indexes the
                // spBalanceTransferType array, so position i here selects entry i there.
                UserSession.transferType = getResources().getStringArray(R.array.spBalanceTransferType)[i];
                // Position 1 is the own account: the session user becomes the member and the
                // member field is hidden.
                if (i == 1) {
                    memberName = UserSession.userName;
                    memberId = String.valueOf(UserSession.userId);
                    memberCode = String.valueOf(UserSession.userId);
                    binding.editMemberId.setVisibility(View.GONE);
                    binding.txtMemUnderLine.setVisibility(View.GONE);
                } else {
                    // Leaving the own option drops the own account, so a member must be picked.
                    if (binding.editMemberId.getVisibility() == View.GONE) {
                        memberName = "";
                        memberId = "";
                        binding.editMemberId.setText("");
                    }
                    binding.editMemberId.setVisibility(View.VISIBLE);
                    binding.txtMemUnderLine.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if(UserSession.userType.equals(UserRoles.retailerRole) || UserSession.userType.equals(UserRoles.apiUserRole))
        {
            memberName = UserSession.userName;
            memberId = String.valueOf(UserSession.userId);
            binding.layoutMemberId.setVisibility(View.GONE);
            // The listener is already attached, so this selection can also run its position-1
            // branch; transferType is also set to Own directly.
            binding.spCashCollectionType.setSelection(1);
            UserSession.transferType = "Own";
        }
        binding.txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date each time, not on the to date chosen before.
                final Calendar c = Calendar.getInstance();
                currentYear = c.get(Calendar.YEAR);
                currentMonth = c.get(Calendar.MONTH);
                currentDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(CashCollectionReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                toDay = dayOfMonth;
                                // monthOfYear is 0-based, so 1 is added; the dialog also takes the
                                // 0-based Calendar.MONTH as its start month.
                                toMonth = monthOfYear + 1;
                                toYear = year;
                                String date = formatTwoDigits("" + dayOfMonth) + "/" + formatTwoDigits(""
                                        + (monthOfYear + 1)) + "/" + year;
                                binding.txtToDate.setText(date);
                            }
                        }, currentYear, currentMonth, currentDay);
                datePickerDialog.show();
            }
        });

        binding.txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                currentYear = c.get(Calendar.YEAR);
                currentMonth = c.get(Calendar.MONTH);
                currentDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(CashCollectionReportActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                // Works like the to-date picker, but writes the from fields and
                                // the from text.
                                fromDay = dayOfMonth;
                                fromMonth = monthOfYear + 1;
                                fromYear = year;
                                String date = formatTwoDigits("" + dayOfMonth) + "/" + formatTwoDigits("" + (monthOfYear + 1)) + "/" + year;
                                binding.txtFromDate.setText(date);
                            }
                        }, currentYear, currentMonth, currentDay);
                datePickerDialog.show();
            }
        });

        // Picking a suggestion sets the member that getReceiverId returns; the -- All -- entry
        // gives "0".
        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l) {
                UserInfo member = (UserInfo) adapterView.getItemAtPosition(i);
                memberName = String.valueOf(member.getUserName());
                memberId = String.valueOf(member.getUserId().toString());
                memberCode = String.valueOf(member.getMarsId());
            }
        });

        binding.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else {
                    // Compares the year, then the month, then the day. For example, fromDay 5 with
                    // toDay 1 in the same month and year fails the third check, while fromMonth 12
                    // of one year and toMonth 1 of the next passes, because the month check needs
                    // equal years.
                    if (fromYear > toYear) {
                        alertHelper.showError("Please select valid from date");
                    } else if (fromMonth > toMonth && fromYear == toYear) {
                        alertHelper.showError("Please select valid from date");
                    } else if (fromMonth == toMonth && fromYear == toYear && fromDay > toDay) {
                        alertHelper.showError("Please select valid from date");
                    } else {
                        presenter.validateAndLoad();
                        // Removes the previous report's rows from the list.
                        binding.listView.setAdapter(null);
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Goes back with the custom enter and exit animations, and still passes the item to
            // the superclass.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorMessage(String message) {
        if(progressHelper != null) progressHelper.hide();
        // Shown as a toast rather than an alert.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showItems(ArrayList<CashCollectionReportItem> items) {
        if(progressHelper != null) progressHelper.hide();

        // A new adapter is built for each result, and the list and the no-data image swap
        // visibility back after an empty report.
        binding.listView.setAdapter(null);
        binding.listView.setVisibility(View.VISIBLE);
        binding.imgDataNotFound.setVisibility(View.GONE);

        reportAdapter = new CashCollectionReportAdapter(this, context, items);
        binding.listView.setAdapter(reportAdapter);

    }

    @Override
    public String getReceiverId() {
        // Returns the session user id for own reports, "0" for -- All --, or the id of the picked
        // member.
        return memberId;
    }

    @Override
    public void showMemberError() {
        // The format string has no arguments, so the text is shown as written.
        alertHelper.showError(String.format("Please select member from downline"));
        binding.editMemberId.requestFocus();
    }

}

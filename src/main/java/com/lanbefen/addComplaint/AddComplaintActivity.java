/*
 * A screen that collects a complaint (subject, operator, customer number, transaction number and
 * description) and hands submission to ComplaintPresenter. The presenter reads the form back
 * through this class's ComplaintView getters. Choosing a subject stores it, loads a matching
 * operator list from resources and shows or hides the operator-specific fields. The operator
 * spinner's listener stores the chosen operator. Submit checks connectivity and then calls the
 * presenter, which validates and sends the form; the server reply comes back through showSuccess
 * or showFailure, and both clear the form.
 */
package com.lanbefen.addComplaint;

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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.ConnectivityChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

public class AddComplaintActivity extends AppCompatActivity implements ComplaintView {

    ConnectivityChecker networkChecker = new ConnectivityChecker();
    Context context = this;
    TextView toolbarBalance;

    Button submitButton, resetButton;
    AlertHelper messageDisplay;
    ComplaintActions complaintActions;
    EditText descriptionInput, transactionNoInput, customerNumberInput;
    /**
     * subject and operator are set only by spinner selection listeners and stay null until those
     * fire; selectedSubject is read from the spinner in the same event.
     */
    String subject,operator,selectedSubject;

    LinearLayout operatorLayout;
    Spinner subjectSpinner,operatorSpinner;
    TextView operatorLabel,transactionNoLabel,customerNoLabel;
    ArrayAdapter<String> operatorAdapter;

    /**
     * Matches subject case-insensitively against five fixed names, makes the operator section
     * visible and loads that subject's resource array. Any other subject, such as the placeholder,
     * changes nothing, so the section keeps its previous visibility and list.
     */
    private void updateOperatorOptions(){
        if(subject.equalsIgnoreCase("Prepaid Complaint")){
            operatorLayout.setVisibility(View.VISIBLE);
            setOperatorAdapter(operatorAdapter, getResources().getStringArray(R.array.opPrepaid));
        }else if (subject.equalsIgnoreCase("Postpaid Complaint")){
            operatorLayout.setVisibility(View.VISIBLE);
            setOperatorAdapter(operatorAdapter, getResources().getStringArray(R.array.opPostpaid));
        } else if (subject.equalsIgnoreCase("Dth Complaint")){
            operatorLayout.setVisibility(View.VISIBLE);
            setOperatorAdapter(operatorAdapter, getResources().getStringArray(R.array.opDth));
        }else if(subject.equalsIgnoreCase("Electricity Complaint")){
            operatorLayout.setVisibility(View.VISIBLE);
            setOperatorAdapter(operatorAdapter, getResources().getStringArray(R.array.opElectricity));
        }else if (subject.equalsIgnoreCase("Other Complaint")){
            operatorLayout.setVisibility(View.VISIBLE);
            setOperatorAdapter(operatorAdapter, getResources().getStringArray(R.array.operator));
        }
    }

    /**
     * Each call builds a new ArrayAdapter over options and replaces the selection listener. The
     * stored operator is therefore always read from the same array the spinner shows: selecting
     * index 2 stores options[2].
     */
    private void setOperatorAdapter(ArrayAdapter<String> adapter, final String[] options) {
        ArrayAdapter<String> operatorArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, R.id.txt, options);
        operatorSpinner.setAdapter(operatorArrayAdapter);
        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                operator = options[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complaint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        SpannableString s = new SpannableString("Add Complaint");
        // The span runs from 0 to 13, the full length of "Add Complaint", so the whole title is
        // drawn in white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);

        TextView txtHeader = (TextView) findViewById(R.id.txtHeader);
        txtHeader.setText("Add Complaint");

        toolbarBalance = (TextView)findViewById(R.id.txtToolbarBalance);
        // Shows both balances with two decimals on two lines; for example, 1234.5 and 80 become "₹
        // 1234.50 :  RCH" and "₹ 80.00 : DMT".
        toolbarBalance.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        // The presenter keeps this activity as its ComplaintView, so validation messages and
        // server results call back into the methods below.
        complaintActions = new ComplaintPresenter(this);
        messageDisplay = new AlertHelper(AddComplaintActivity.this);

        submitButton = (Button) findViewById(R.id.btnAddComplaint);
        resetButton = (Button) findViewById(R.id.btnReset);
        descriptionInput = (EditText)findViewById(R.id.edtDescription);
        transactionNoInput = (EditText) findViewById(R.id.edtTransactionNo);
        customerNumberInput = (EditText) findViewById(R.id.edtCustomernumber);

        subjectSpinner = (Spinner) findViewById(R.id.spSubject);
        operatorSpinner = (Spinner) findViewById(R.id.spOperatorr);


        transactionNoLabel = (TextView) findViewById(R.id.txttranno);
        operatorLabel = (TextView) findViewById(R.id.txtoperator);
        customerNoLabel = (TextView) findViewById(R.id.txtcustno);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        operatorLayout =(LinearLayout)findViewById(R.id.layoutOperator);
        // Kept hidden until a subject handled by updateOperatorOptions is selected.
        operatorLayout.setVisibility(View.GONE);

        // The spinner shows the same subject resource array that the listener indexes, so position
        // i maps to the same string in both.
        ArrayAdapter<String> subjectAdapter = new ArrayAdapter<>(AddComplaintActivity.this, R.layout.spinner_layout, R.id.txt, getResources().getStringArray(R.array.subject));
                subjectSpinner.setAdapter(subjectAdapter);
                subjectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        subject = getResources().getStringArray(R.array.subject)[i];
                        // Runs before the visibility branch below, which then overrides individual
                        // fields inside the operator section.
                        updateOperatorOptions();

                        selectedSubject = (String) subjectSpinner.getItemAtPosition(i);

                        // For "Other Complaint" the section is visible with the generic operator
                        // list, but the spinner, the transaction and customer inputs and their
                        // labels are hidden; the presenter checks only the description for this
                        // subject.
                        if(selectedSubject.equalsIgnoreCase("Other Complaint")){
                            operatorSpinner.setVisibility(View.GONE);
                            transactionNoInput.setVisibility(View.GONE);
                            operatorLabel.setVisibility(View.GONE);
                            transactionNoLabel.setVisibility(View.GONE);
                            customerNumberInput.setVisibility(View.GONE);
                            customerNoLabel.setVisibility(View.GONE);
                        }else{
                            operatorSpinner.setVisibility(View.VISIBLE);
                            transactionNoInput.setVisibility(View.VISIBLE);
                            operatorLabel.setVisibility(View.VISIBLE);
                            transactionNoLabel.setVisibility(View.VISIBLE);
                            customerNumberInput.setVisibility(View.VISIBLE);
                            customerNoLabel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, only a toast appears and the presenter is never called, so no
                // validation messages show either.
                if (!networkChecker.isConnected(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                complaintActions.submit();
            }
        });

       resetButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               clearForm();
           }
       });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow goes back with custom enter and exit animations; the call then
            // continues to the superclass handler.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Resets both spinners to their first item. If that changes the subject selection, the subject
     * listener runs again and reapplies field visibility.
     */
    private void clearForm(){
        descriptionInput.setText("");
        transactionNoInput.setText("");
        customerNumberInput.setText("");
        subjectSpinner.setSelection(0);
        operatorSpinner.setSelection(0);
    }
    /**
     * The form is cleared only after the message is shown, so the user sees the result first.
     */
    @Override
    public void showSuccess(String message) {
        messageDisplay.showMessage(message);
        clearForm();
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getDescription() {
        return descriptionInput.getText().toString();
    }

    @Override
    public void showDescriptionError() {
        messageDisplay.showMessage("Please enter description");
    }

    /**
     * Also clears the form, so after a server failure the user must enter the complaint again.
     */
    @Override
    public void showFailure(String message) {
        messageDisplay.showError(message);
        clearForm();
    }

    @Override
    public String getCustomerNumber() {
        return customerNumberInput.getText().toString();
    }

    @Override
    public String getOperator() {
        // Returns null until the operator spinner reports a selection; the value comes from the
        // list loaded for the current subject.
        return operator;
    }

    @Override
    public String getTransactionNumber() {
        return  transactionNoInput.getText().toString();
    }

    @Override
    public void showOperatorError() {
        messageDisplay.showMessage("Please select operator");
    }

    @Override
    public void showSubjectError() {
        messageDisplay.showMessage("Please select subject");
    }

    @Override
    public void showTransactionNumberError() {
        messageDisplay.showMessage("Please enter transaction number");
    }

    @Override
    public void showCustomerNumberError() {
        messageDisplay.showMessage("Please enter cunstomer number");
    }
}

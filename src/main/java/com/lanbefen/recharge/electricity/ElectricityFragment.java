/*
 * Drives the electricity bill payment screen. onCreateView inflates the layout, starts a balance
 * request through BalancePresenter, creates an ElectricityPresenter, fills the operator spinner
 * and wires the listeners. Choosing spinner position 1 checks the consumer and mobile numbers and
 * calls presenter.fetchBill. The presenter answers through showBillDetails, which either fills the
 * bill fields or offers manual entry, and then reveals the pay button. Pay calls
 * presenter.submitPayment, which reads the form through this class's getters. showPaymentResult
 * clears the form and refreshes balances. Lifecycle hooks clear field errors, and onResume also
 * empties the form.
 */
package com.lanbefen.recharge.electricity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lanbefen.MainActivity;
import com.lanbefen.adapter.IconTextAdapter;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;
import java.util.Calendar;

import in.co.veldezo.R;

/**
 * Serves as the ElectricityView that ElectricityPresenter reads fields from and reports to, and as
 * the BalanceCallback that receives balances in showBalances.
 */
public class ElectricityFragment extends Fragment implements ElectricityView, BalanceCallback{

    /**
     * The generic getters map onto these fields: getOptional1 reads the billing unit, getOptional2
     * the consumer name, and getOptional3 the billing cycle.
     */
    EditText consumerNoField,amountField,dueDateField,consumerNameField,billingCycleField,billingUnitField,mobileField;
    Spinner operatorSpinner;
    Button payButton,clearButton;
    View rootView;
    com.lanbefen.alert.AlertHelper messageDisplay;
    LoadingDialog loadingDialog;
    ArrayList<OperatorItem> operators = new ArrayList<>();
    ElectricityPresenterContract presenter;
    /**
     * Holds the BalancePresenter created in onCreateView; it is used only to request the available
     * balance.
     */
    BalanceView networkMonitor;
    LinearLayout detailsLayout;

    com.lanbefen.NetworkChecker networkChecker = new com.lanbefen.NetworkChecker();
    /**
     * Reset to today on each due-date click and used as the date picker's starting date.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    /**
     * Setting the spinner back to position 0 fires its listener's else branch when the selection
     * changes. That branch also hides the details layout.
     */
    private void clearFields(){
        consumerNoField.setText("");
        mobileField.setText("");
        operatorSpinner.setSelection(0);
        amountField.setText("");
        billingCycleField.setText("");
        dueDateField.setText("");
        consumerNameField.setText("");
        billingUnitField.setText("");
        consumerNoField.requestFocus();

    }
    private void clearErrors(){
        consumerNoField.setError(null);
        mobileField.setError(null);
        billingUnitField.setError(null);
        consumerNameField.setError(null);
        dueDateField.setError(null);
        billingCycleField.setError(null);
        amountField.setError(null);
    }

   @Override
    public String getServiceId() {
        return "14";
    }

    @Override
    public void onPause() {
        super.onPause();
        clearErrors();
    }

    @Override
    public void showOperatorRequired() {
        messageDisplay.showError(String.format("Please select operator"));
    }

    @Override
    public String getOptional2() {
        return consumerNameField.getText().toString();
    }

    @Override
    public Integer getOperatorPosition() {
        return operatorSpinner.getSelectedItemPosition();
    }


    @Override
    public void showConsumerNumberError() {
        consumerNoField.setError(String.format(Messages.enterFieldFormat, "consumer number"));
        consumerNoField.requestFocus();
    }

    @Override
    public void onResume() {
        // Errors and fields are both cleared on every resume, so returning to this screen always
        // starts with an empty form.
        super.onResume();
        clearErrors();
        clearFields();
    }

    @Override
    public String getOptional3() {
        return billingCycleField.getText().toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        clearErrors();
    }

    @Override
    public void onStop() {
        super.onStop();
        clearErrors();
    }

    @Override
    public String getOperatorId() {
        // Casts the spinner's current item to OperatorItem and returns its code.
        OperatorItem item = (OperatorItem) operatorSpinner.getSelectedItem();
        return item.getCode();
    }

    @Override
    public void showMessage(String message) {
        // Besides showing the error, this reveals the details layout and pay button so the user
        // can enter details and pay anyway.
        messageDisplay.showError(message);
        detailsLayout.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        loadingDialog.hide();
    }

    @Override
    public void onPaymentComplete() {
        loadingDialog.show();
    }


    public String padWithZero(String s) {
        // Right-aligns the text to width 2 and then turns every space into '0'. For example "7"
        // becomes " 7" and then "07"; "12" and longer strings come back unchanged.
        return String.format("%2s", s).replace(' ', '0');
    }

    @Override
    public void showPaymentResult(String result) {
        // On a result, the details and pay button are hidden, Clear is shown, and the bill and
        // consumer fields are emptied. The spinner and due date keep their values.
        messageDisplay.showMessage(result);
        detailsLayout.setVisibility(View.GONE);
        clearButton.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.GONE);
        billingUnitField.setText("");
        billingCycleField.setText("");
        amountField.setText("");
        consumerNameField.setText("");
        mobileField.setText("");
        consumerNoField.setText("");
        // The balance is asked for again now, and MainActivity's labels refresh again after 45
        // seconds, to pick up a balance the server may update later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).updateBalanceLabels();

            }
        }, 45000);
        // Asks for a fresh balance at once, in addition to the delayed label refresh above.
        networkMonitor.checkAvailableBalance();

    }

    @Override
    public void showAmountRequired() {
        amountField.setError(String.format(Messages.enterFieldFormat,"amount"));
        amountField.requestFocus();
    }

    @Override
    public String getOptional1() {
        return billingUnitField.getText().toString();
    }

    @Override
    public String getRechargePin() {
        return "1234";
    }

    @Override
    public String getAmount() {
        return amountField.getText().toString();
    }

    @Override
    @SuppressLint("NewApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Helper objects are created before any view lookups. The balance request is sent only
        // when the network is available; otherwise a toast appears.
        rootView= inflater.inflate(R.layout.activity_electricity, container, false);
        messageDisplay = new com.lanbefen.alert.AlertHelper(getContext());
        loadingDialog = new LoadingDialog(getContext());
        networkMonitor = new BalancePresenter(this);
        if (!networkChecker.isNetworkAvailable(getContext())) {
            Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
        } else {
            networkMonitor.checkAvailableBalance();
        }
        // Created before the listeners are set up, since the spinner and pay listeners call into
        // it.
        presenter = new ElectricityPresenter(this);
        operators = new com.lanbefen.recharge.OperatorLists().getElectricityOperators();

        consumerNoField =(EditText)rootView.findViewById(R.id.editConsumerNo);
        consumerNoField.requestFocus();
        billingUnitField =(EditText)rootView.findViewById(R.id.txtBillingUnit);
        billingCycleField =(EditText)rootView.findViewById(R.id.txtPCycle);
        dueDateField =(EditText)rootView.findViewById(R.id.txtDueDate);
        amountField =(EditText)rootView.findViewById(R.id.edtAmount);
        mobileField =(EditText)rootView.findViewById(R.id.editCustomerMobileNumber);
        consumerNameField =(EditText)rootView.findViewById(R.id.txtConsName);
        clearButton = (Button) rootView.findViewById(R.id.btnClear);
        payButton = (Button) rootView.findViewById(R.id.btnPay);
        // Pay and the details section stay hidden until a bill is shown or manual entry is chosen.
        payButton.setVisibility(View.GONE);
        LinearLayout linearLayout =(LinearLayout) rootView.findViewById(R.id.LayView);

        detailsLayout = (LinearLayout) rootView.findViewById(R.id.LayViewdetails);
        detailsLayout.setVisibility(View.GONE);

        String android_id = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        operatorSpinner =(Spinner) rootView.findViewById(R.id.spSelectOp);
        IconTextAdapter mobileSpinnerAdapter = new IconTextAdapter(getActivity(),R.layout.spinner_layout,R.id.txt,operators);
        operatorSpinner.setAdapter(mobileSpinnerAdapter);
        
        operatorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String items = parent.getItemAtPosition(position).toString();

                // position 1 fetches the bill for the entered consumer
                if (position ==1) {
                    // The consumer number needs at least 8 trimmed characters. The mobile needs
                    // exactly 10, so "98765" or an 11-digit entry triggers the mobile error. A
                    // failed check returns with the spinner left on position 1.
                    if(getConsumerNo().trim().isEmpty() || getConsumerNo().trim().length() < 8){
                        showConsumerNumberError();
                        return;
                    }
                    if(getCustomerMobile().trim().isEmpty() || getCustomerMobile().trim().length() != 10){
                        showInvalidMobile();
                        return;
                    }
                    if (!networkChecker.isNetworkAvailable(getContext())) {
                        Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Clear is hidden and the loader shown while the bill is fetched.
                    // showBillDetails hides the loader when it fills the fields.
                    clearButton.setVisibility(View.GONE);
                    loadingDialog.show();
                    presenter.fetchBill();

                } else {

                    if (position != 1) {
                        detailsLayout.setVisibility(View.GONE);
                        billingUnitField.setText("");
                        billingCycleField.setText("");
                        amountField.setText("");
                        consumerNameField.setText("");

                        // Any other selection drops fetched bill data and makes the input fields
                        // editable again.
                        consumerNoField.setFocusable(true);
                        consumerNoField.setClickable(true);
                        mobileField.setFocusable(true);
                        mobileField.setClickable(true);
                        amountField.setFocusable(true);
                        amountField.setClickable(true);
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields();

            }
        });
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment is not attempted offline; otherwise the presenter reads the form through
                // this fragment's getters.
                if (!networkChecker.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.submitPayment();

            }
        });
        dueDateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                selectedYear = c.get(Calendar.YEAR);
                selectedMonth = c.get(Calendar.MONTH);
                selectedDay = c.get(Calendar.DAY_OF_MONTH);


                // shows the picked date as dd/MM/yyyy
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear from the picker counts from 0, hence the +1. For example day
                        // 5, month 0 gives "05/01/" followed by the year.
                        String strDate = padWithZero(""+dayOfMonth) + "/" + padWithZero("" + (monthOfYear + 1)) + "/" + year;
                        dueDateField.setText(strDate);
                    }
                }, selectedYear, selectedMonth, selectedDay);

                dpd.show();

            }
        });
        return rootView;
    }


    @Override
    public void showBalances(ArrayList<BalanceSummary> balances) {
        // Each entry overwrites the balances in UserSession, so with several entries the last one
        // wins. Every entry also triggers a refresh of the host activity.
        for (BalanceSummary balance: balances)
        {
            try {
                balance.getCurrentBalance();
                balance.getDmrBalance();
                UserSession.currentBalance = balance.getCurrentBalance();
                UserSession.dmrBalance = balance.getDmrBalance();
                // The host decides the refresh: MainActivity refreshes its labels, and
                // NewFragmentRechargeActivity receives the whole list.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateBalanceLabels();
                } else if (getActivity() instanceof NewFragmentRechargeActivity) {
                    ((NewFragmentRechargeActivity) getActivity()).showBalances(balances);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getConsumerNo() {
        return consumerNoField.getText().toString();
    }

    @Override
    public void showInvalidMobile() {

        mobileField.setError("Please enter valid mobile number");
        mobileField.requestFocus();
    }

    @Override
    public void showBillDetails(final ElectricityBill bill) {

        // An empty amount means no bill was found. A dialog with no cancel option then lets the
        // user choose manual entry, which reveals the editable detail fields and the pay button.
        if (bill.getAmount().equals("")) {

            final Dialog dialog = new Dialog(getActivity(), R.style.transparentBackground);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog);
            TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
            text.setText("Please check consumer Number or Fill Details Manually");

            Button btn = (Button) dialog.findViewById(R.id.btn_dialog);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    detailsLayout.setVisibility(View.VISIBLE);
                    consumerNameField.setFocusable(true);

                    consumerNameField.setClickable(true);
                    billingUnitField.setFocusable(true);
                    billingUnitField.setClickable(true);

                    dueDateField.setFocusable(true);
                    dueDateField.setClickable(true);
                    billingCycleField.setFocusable(true);
                    billingCycleField.setClickable(true);
                    payButton.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);
                    dialog.dismiss();
                }
            });

            dialog.show();


        } else {
            // With an amount but an empty processing cycle, the data counts as unusable and
            // showMessage is used instead. The loading dialog is hidden only in the branch that
            // fills the fields.
            if (!bill.getProcessingCycle().equals("")) {
                loadingDialog.hide();
                detailsLayout.setVisibility(View.VISIBLE);
                consumerNameField.setText(bill.getConsumerName());

                billingUnitField.setText(bill.getBillingUnit());
                amountField.setText(String.valueOf(bill.getAmount()));

                billingCycleField.setText(bill.getProcessingCycle());
                dueDateField.setText(bill.getToDate());
                consumerNameField.setFocusable(true);
                consumerNameField.setClickable(true);
                billingUnitField.setFocusable(true);
                billingUnitField.setClickable(true);

                dueDateField.setFocusable(true);
                dueDateField.setClickable(true);
                billingCycleField.setFocusable(true);
                billingCycleField.setClickable(true);
                payButton.setVisibility(View.VISIBLE);
                clearButton.setVisibility(View.GONE);


            } else {
                showMessage(Messages.somethingWrongMessage);
            }
        }

    }


    @Override
    public String getCustomerMobile() {
        // Trims the text, unlike getConsumerNo, which returns the field text as typed.
        return mobileField.getText().toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        clearErrors();
        // For the home item this only sets the transition animations; the superclass handles the
        // selection itself.
        if (item.getItemId() == android.R.id.home) {
            clearErrors();

            getActivity().overridePendingTransition(R.anim.enter,R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

}

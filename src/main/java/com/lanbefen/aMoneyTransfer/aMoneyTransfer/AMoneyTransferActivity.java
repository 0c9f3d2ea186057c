/*
 * Screen for sending money to the beneficiary held in SenderSession: it shows sender and
 * beneficiary details and both balances, takes an amount and an IMPS or NEFT choice, and drives
 * TransferPresenter. Control runs from the transfer button through a connectivity check,
 * validateAmount and a confirm dialog to submitTransfer, and ends in a result dialog whose OK
 * clears the beneficiary fields in SenderSession and finishes with result code 3. The getters
 * answer TransferPresenter's reads, mostly straight from SenderSession, with the amount taken from
 * the input field and the type from the spinner. The transfer button is hidden while a
 * confirmation is pending and shown again when the user backs out.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.ConnectivityChecker;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.SenderSession;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.TransferBinding;

public class AMoneyTransferActivity extends AppCompatActivity implements TransferView {

    Context context = this;

    TransferBinding binding;
    ArrayAdapter<String> typeAdapter;
    /**
     * Set by the spinner listener and stays null until the spinner reports a selection.
     */
    String transferType;

    TransferActions presenter;
    LoadingDialog progressDialog;

    /**
     * Spinner positions index this array directly, so position 0 is IMPS and 1 is NEFT.
     */
    public static String[] TRANSFER_TYPES = {"IMPS","NEFT"};
    ConnectivityChecker connectivity = new ConnectivityChecker();

    /**
     * Result dialog used by showError and showTransferResult; it cannot be cancelled, so OK is the
     * only way out, and OK ends the screen.
     */
    private void showDialogMessage(String msg){

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        ((TextView)dialog.findViewById(R.id.text_dialog)).setText(msg);
        Button dialogOK = dialog.findViewById(R.id.btn_dialog);
        dialogOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the chosen beneficiary from the shared SenderSession so it does not carry
                // over; the sender fields are kept.
                SenderSession.beneficiaryAccountNo = "";
                SenderSession.ifscCode = "";
                SenderSession.beneficiaryId = "";
                SenderSession.beneficiaryName = "";
                SenderSession.bankName = "";
                SenderSession.beneficiaryCode = "";

                // The launching intent is reused as the result data with the sender mobile number
                // added, and the result code 3 matches the one that onBackPressed and the home
                // button set.
                Intent back = getIntent();
                back.putExtra("SenderMobileNumber", SenderSession.senderMobileNumber);

                setResult(3, back);
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();

    }


    /**
     * Hides the soft keyboard for whichever view has focus; with no focused view it does nothing,
     * and any exception is only printed.
     */
    private void hideKeyboard() {

        try {
            View v = getCurrentFocus();
            if (v != null) {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        0);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getTransferType() {
        return transferType;
    }

    @Override
    public String getBankName() {
        return SenderSession.bankName;
    }

    @Override
    public String getBeneficiaryCode() {
        return SenderSession.beneficiaryCode;
    }

    @Override
    public String getSenderName() {
        return SenderSession.senderName;
    }

    /**
     * Unlike showDialogMessage, OK here only dismisses, so the user stays on the screen;
     * TransferPresenter uses it for the amount-range and balance messages.
     */
    @Override
    public void showMessage(String msg) {

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        ((TextView)dialog.findViewById(R.id.text_dialog)).setText(msg);
        Button dialogOK = dialog.findViewById(R.id.btn_dialog);
        dialogOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }



    @Override
    public void hideProgress() {
        progressDialog.hideLoading();
    }

    /**
     * The loading dialog shown during the transfer request is hidden first, then the screen-ending
     * result dialog appears.
     */
    @Override
    public void showError(String error) {
        progressDialog.hideLoading();
        showDialogMessage(error);
    }

    /**
     * Shows the transfer button again so the user can retry after fixing the amount.
     */
    @Override
    public void showAmountError() {
        binding.amountInput.setError(String.format(Messages.enterFieldFormat, "amount"));
        binding.amountInput.requestFocus();
        binding.transferButton.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the decrypted server reply from TransferPresenter.showSuccess and shows it
     * unchanged.
     */
    @Override
    public void showTransferResult(String msg) {
        progressDialog.hideLoading();
        showDialogMessage(msg);

    }

    @Override
    public void showConfirmDialog() {

        // Hidden while the dialog is open so a second tap cannot start another confirmation; close
        // and No restore it, and Yes leaves it hidden.
        binding.transferButton.setVisibility(View.GONE);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_confirmtrans);
        dialog.setCancelable(false);
        ((TextView)dialog.findViewById(R.id.a)).setText("Confirm Transfer");

        TextView txtName = dialog.findViewById(R.id.txtName);
        TextView txtAmount = dialog.findViewById(R.id.txtAmount);
        TextView txtAccNo = dialog.findViewById(R.id.txtAccNo);
        TextView txtType = dialog.findViewById(R.id.txtType);
        TextView txtBank = dialog.findViewById(R.id.txtBank);
        Button btnYes = dialog.findViewById(R.id.btnYes);
        Button btnNo = dialog.findViewById(R.id.btnNo);

        ImageView close = dialog.findViewById(R.id.btnClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.transferButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        // The dialog shows values read through this activity's getters, the same ones
        // submitTransfer sends, so what the user confirms matches the request.
        txtName.setText(getBeneficiaryName());
        txtAmount.setText(getAmount());
        txtAccNo.setText(getBeneficiaryAccountNo());
        txtType.setText(getTransferType());
        txtBank.setText(SenderSession.bankName);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at confirmation; when offline, the dialog stays
                // open and showErrorToast restores the transfer button behind it.
                if (!connectivity.isConnected(context)){
                    showErrorToast();
                } else {
                    // submitTransfer returns once the request is started, so the loading dialog
                    // covers the wait until showError or showTransferResult hides it.
                    presenter.submitTransfer();
                    progressDialog.showLoading();
                    dialog.dismiss();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.transferButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public String getSenderMobile() {
        return SenderSession.senderMobileNumber;
    }

    @Override
    public String getAmount() {
        // Trimmed, so surrounding spaces never reach parseDouble or the request.
        return binding.amountInput.getText().toString().trim();
    }

    @Override
    public String getBeneficiaryAccountNo() {
        return SenderSession.beneficiaryAccountNo;
    }

    @Override
    public String getSenderId() {
        return SenderSession.senderId;
    }

    @Override
    public String getBeneficiaryName() {

        return SenderSession.beneficiaryName;
    }

    @Override
    public String getIfscCode() {

        return SenderSession.ifscCode;
    }

    @Override
    public String getBeneficiaryId() {
        return SenderSession.beneficiaryId;
    }

    /**
     * The result is set before super.onBackPressed() finishes the activity, as finish hands the
     * result to the caller.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        Intent back = getIntent();
        back.putExtra("SenderMobileNumber", SenderSession.senderMobileNumber);
        setResult(3, back);
        super.onBackPressed();
        // Applies the enter and exit animations to this finish.
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and gives typed access to its views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_admr);
        // The presenter keeps this activity as its TransferView for both reads and callbacks.
        presenter = new TransferPresenter(this);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("DMT");

        // The title is set again as a span so it renders in the white colour resource.
        SpannableString s = new SpannableString("DMT");
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        getSupportActionBar().setTitle(s);
        //get drawable
        Drawable mDrawable =  getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(mDrawable);

        ((TextView)findViewById(R.id.txtHeader)).setText("DMT");
        // Both balances use two decimals; e.g. currentBalance 1500.5 and dmrBalance 200 give ₹
        // 1500.50 :  RCH on the first line and ₹ 200.00 : DMT on the second.
        String amt = "\u20B9 "+String.format("%.2f", UserSession.currentBalance)+" :  RCH\n";
        amt = amt + "\u20B9 "+String.format("%.2f", UserSession.dmrBalance)+" : DMT";
        ((TextView)findViewById(R.id.txtToolbarBalance)).setText(amt);

        progressDialog = new LoadingDialog(this);


        // Beneficiary details are read from SenderSession once, here, and are not refreshed while
        // the screen stays open.
        binding.senderNameText.setText(SenderSession.senderName);
        binding.beneficiaryNameText.setText(SenderSession.beneficiaryName);
        binding.accountNumberText.setText(SenderSession.beneficiaryAccountNo);
        binding.bankNameText.setText(SenderSession.bankName);
        binding.ifscText.setText(SenderSession.ifscCode);



        typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, TRANSFER_TYPES);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.accountTypeSpinner.setAdapter(typeAdapter);

        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only a toast is shown and validation does not run.
                if (!connectivity.isConnected(context)){
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else {
                    presenter.validateAmount();
                }

            }
        });

        binding.accountTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes TRANSFER_TYPES directly because the adapter was built from that
                // array.
                transferType = TRANSFER_TYPES[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, the type falls back to IMPS.
                transferType = "IMPS";
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow returns the same result as onBackPressed, but it calls the
        // superclass method directly, so this class's override and its hideKeyboard are skipped.
        if (id == android.R.id.home) {

            Intent back = getIntent();
            back.putExtra("SenderMobileNumber", SenderSession.senderMobileNumber);
            setResult(3, back);
            super.onBackPressed();
            overridePendingTransition(R.anim.enter,R.anim.exit);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called from the confirm dialog when offline: it restores the transfer button and shows the
     * no-internet toast.
     */
    public void showErrorToast(){
        binding.transferButton.setVisibility(View.VISIBLE);
        Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
    }
}

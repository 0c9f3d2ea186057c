/*
 * Form screen that registers either a new sender together with a beneficiary, or a beneficiary for
 * an existing sender, chosen by the "Type" intent extra. It is the view for
 * AddBeneficiaryPresenter. The add button asks the presenter to validate; failures come back as
 * the show...Required/Error methods, and success as onValidationPassed, which starts registration.
 * showBeneficiaryDetails then opens an OTP dialog whose submit calls verifyOtp. Field getters also
 * copy values into the static SenderSession, which other screens share, and readIntentExtras must
 * run in onCreate before type and title are used.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import in.co.veldezo.R;
import in.co.veldezo.databinding.BeneficiaryFormBaseBinding;

import com.lanbefen.NetworkChecker;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BankIfsc;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model.BeneficiaryData;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.SenderSession;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;

public class AAddSenderBeneficiaryActivity extends AppCompatActivity implements AddBeneficiaryView {
    AlertHelper alerts;
    LoadingDialog loader;
    AddBeneficiaryPresenter presenter;
    BeneficiaryFormBaseBinding binding;
    /**
     * Compared against "AddSender" and "AddBeneficiary". onCreate calls equals on it, so the
     * intent must carry a "Type" extra.
     */
    String type;
    /**
     * Static; set to 1 for a sender submit and 2 for a beneficiary submit each time the add button
     * is pressed while online.
     */
    public static int submitType;
    /**
     * Static flag that starts at 0 and becomes 1 once account verification is requested.
     */
    public static int refreshFlag=0;
    String title;
    /**
     * The activity itself, used inside listeners for toasts, dialogs and the network check.
     */
    Context context = this;
    /**
     * Copy of the "SenderMobileNumber" extra. It is put back into the result intent on back and
     * passed to resendOtp.
     */
    String senderMobile;
    /**
     * Both ids are set when the OTP dialog opens and then passed to verifyOtp.
     */
    String senderId,beneficiaryId;
    NetworkChecker networkChecker = new NetworkChecker();
    DebugLogger logger = new DebugLogger();

    /**
     * Empties every form field except the sender mobile number and focuses the first field of the
     * visible section. Values already copied into SenderSession are left as they were.
     */
    private void clearForm() {
        binding.editSenderName.setText("");
        binding.editSenderLastName.setText("");
        binding.editSenderPinCode.setText("");
        binding.editBenifName.setText("");
        binding.editBenifLastName.setText("");
        binding.editBankName.setText("");
        binding.editAccNo.setText("");
        binding.editIFSC.setText("");
        if(type.equals("AddBeneficiary")) {
            binding.editBenifName.requestFocus();
        } else {
            binding.editSenderName.requestFocus();
        }
    }

    /**
     * Stores the sender and beneficiary ids both here and in SenderSession, so the verify and
     * resend calls below and later screens use the same pair.
     */
    private void showOtpDialog(BeneficiaryData data) {
        // toString is called on both ids, so the data must carry a sender and a beneficiary id.
        senderId = data.getSenderId().toString();
        SenderSession.senderId = senderId;
        beneficiaryId = data.getBeneficiaryId().toString();
        SenderSession.beneficiaryId = beneficiaryId;
        final Dialog dialog = new Dialog(context, R.style.ThemeWithCorners);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_otp);
        // Not cancelable, so the dialog closes only through Cancel or a successful submit.
        dialog.setCancelable(false);

        final EditText otpInput = dialog.findViewById(R.id.editOTP);
        // Forces the keyboard visible for OTP entry; the later setSoftInputMode call replaces this
        // mode before the dialog is shown.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Button button = dialog.findViewById(R.id.btnSubmit);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty entry keeps the dialog open and marks the field with an error.
                if (otpInput.getText().toString().equals("")){
                    otpInput.setError(String.format(Messages.enterFieldFormat, "OTP"));
                    otpInput.requestFocus();
                    return;
                }
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context,
                            Messages.noInternetMessage,
                            Toast.LENGTH_LONG)
                            .show();
                    return;
                }
                // The trimmed OTP and both ids go to the presenter; then the dialog is dismissed
                // and the loader shown.
                presenter.verifyOtp(otpInput.getText().toString().trim(),senderId,beneficiaryId);
                dialog.dismiss();
                loader.show();
            }
        });
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        final Button btnResend = dialog.findViewById(R.id.btnResend);
        // Resend starts hidden; the 30-second timer below shows it in place of Cancel.
        btnResend.setVisibility(View.GONE);
        btnResend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Resending needs a sender number in SenderSession; an empty one shows an alert
                // instead.
                if (!SenderSession.senderMobileNumber.equals("")){
                    if (!networkChecker.isNetworkAvailable(context)) {
                        Toast.makeText(context,
                                Messages.noInternetMessage,
                                Toast.LENGTH_LONG)
                                .show();
                        return;
                    }
                    // Resend asks the server for a fresh OTP for this sender and beneficiary.
                    presenter.resendOtp(senderMobile, SenderSession.beneficiaryId);
                    // After a resend, Resend hides and Cancel returns. No new timer is started, so
                    // Resend stays hidden for the rest of this dialog.
                    btnResend.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                    loader.show();
                }else{
                    alerts.showAlert("Something Wrong");
                }
            }
        });

        try {
            // Counts 30000 ms in 1000 ms ticks without using the ticks. At the end it shows Resend
            // and hides Cancel, even if the dialog was closed in the meantime.
            new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    btnResend.setVisibility(View.VISIBLE);
                    btnCancel.setVisibility(View.GONE);
                }
            }.start();
        }catch(Exception e){
            e.printStackTrace();
        }

        // 512 (0x200) is no defined soft input state or adjust value.
        this.getWindow().setSoftInputMode(512);
        dialog.show();
    }

    /**
     * Requires the intent to carry extras. The sender number goes both into SenderSession and into
     * senderMobile.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        SenderSession.senderMobileNumber = bundle.getString("SenderMobileNumber");
        senderMobile=bundle.getString("SenderMobileNumber");
        type = bundle.getString("Type");
        // getString returns null rather than throwing on a missing key, so the fallback title is
        // its default.
        try {
            title = bundle.getString("Title", "Add Beneficiary");
        } catch (Exception ex) {
            title = "Add Beneficiary";
        }
    }

    /**
     * Each show...Required/Error method marks one field with a message built from
     * Messages.enterFieldFormat and moves focus there, so the last one called holds the focus.
     */
    @Override
    public void showAccountNumberRequired() {
        binding.editAccNo.setError(String.format(Messages.enterFieldFormat, "account number"));
        binding.editAccNo.requestFocus();
    }

    @Override
    public void showOtpInput() {
        // Only shows the loader when online; with no network it shows a toast and does nothing
        // else.
        if (!networkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context,
                    Messages.noInternetMessage,
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }
        loader.show();
    }

    @Override
    public String getPinCode() {
        // Returned untrimmed, unlike the account number and beneficiary name.
        return binding.editSenderPinCode.getText().toString();
    }

    @Override
    public void showPinCodeError() {
        binding.editSenderPinCode.setError(String.format(Messages.enterFieldFormat, "valid pincode"));
        binding.editSenderPinCode.requestFocus();
    }

    @Override
    public String getAccountNumber() {
        // As a side effect, the trimmed account number is stored in SenderSession before the same
        // text is returned.
        SenderSession.beneficiaryAccountNo = binding.editAccNo.getText().toString().trim();
        return binding.editAccNo.getText().toString().trim();
    }

    @Override
    public void showResponseMessage(String message) {
        // Hides the loader started by a submit or OTP request before showing the toast.
        loader.hide();
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNameRequired() {
        binding.editSenderName.setError(String.format(Messages.enterFieldFormat, "sender name"));
        binding.editSenderName.requestFocus();
    }

    @Override
    public void showBeneficiaryNameRequired() {
        binding.editBenifName.setError(String.format(Messages.enterFieldFormat, "first name"));
        binding.editBenifName.requestFocus();
    }

    /**
     * Called by the presenter after field checks; "AddSender" maps to registerSenderAndBeneficiary
     * and "AddBeneficiary" to registerBeneficiary.
     */
    @Override
    public void onValidationPassed() {
        if (!networkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context,
                    Messages.noInternetMessage,
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (type.equals("AddSender")) {
            presenter.registerSenderAndBeneficiary();
        } else if (type.equals("AddBeneficiary")) {
            presenter.registerBeneficiary();
        }
        loader.show();
    }

    @Override
    public void showServerError() {
        // loader is created only in onCreate; this check lets the method run before then without
        // throwing.
        if (loader != null) {
            loader.hide();
        }
        alerts.showAlert("Unable to send/receive data!");
    }

    @Override
    public void showError(String error) {
        loader.hide();
        alerts.showMessage(error);
    }

    @Override
    public String getBeneficiaryName() {
        // The length check runs before trimming, so " a" (length 2) stores "a". A single character
        // is still returned but leaves the previous session value in place.
        if (binding.editBenifName.getText().toString().length()>1)
            SenderSession.beneficiaryName = binding.editBenifName.getText().toString().trim();
        return binding.editBenifName.getText().toString().trim();
    }

    @Override
    public String getName() {
        // Copied into SenderSession and returned without trimming.
        SenderSession.senderName = binding.editSenderName.getText().toString();
        return binding.editSenderName.getText().toString();
    }

    @Override
    public void showIfscError() {
        binding.editIFSC.setError(String.format(Messages.enterFieldFormat, "IFSC"));
        binding.editIFSC.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Hands back the launching intent with the sender number as a RESULT_OK result, whether or
        // not anything was added.
        Intent returnIntent = getIntent();
        returnIntent.putExtra("SenderMobileNumber", senderMobile);
        setResult(Activity.RESULT_OK,returnIntent);
        super.onBackPressed();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_admr_add_beneficiary);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before the type and title are used below.
        readIntentExtras();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        // The span ends at title.length(), so a title of any length is fully white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView header = findViewById(R.id.txtHeader);
        header.setText(title);

        TextView balanceText = findViewById(R.id.txtToolbarBalance);
        // Balances here use default double-to-string output, not the two-decimal format used in
        // HelpActivity.
        balanceText.setText("RCH : \u20B9 " + UserSession.currentBalance + "\n" +
                "DMR : \u20B9 " + UserSession.dmrBalance);

        alerts = new AlertHelper(this);
        loader = new LoadingDialog(this);

        presenter = new AddBeneficiaryPresenterImpl(this);

        // Adding a beneficiary hides the sender section. Adding a sender shows the session's
        // mobile number as a non-focusable field.
        if (type.equals("AddBeneficiary")) {
            binding.laySender.setVisibility(View.GONE);
        } else {
            String mobile = SenderSession.senderMobileNumber;
            binding.editSenderMobileNumber.setText(mobile);
            binding.editSenderMobileNumber.setFocusable(false);
        }
        findViewById(R.id.txtVerifiedAccount).setVisibility(View.GONE);
        // Bank names are requested once at start; showBankNames later attaches them to the
        // autocomplete field.
        presenter.fetchBankNames();
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });

        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context,
                            Messages.noInternetMessage,
                            Toast.LENGTH_LONG)
                            .show();
                    return;
                }

                // For the beneficiary path only, the typed bank name is stored in SenderSession
                // before validation; the sender path leaves it untouched.
                if(type.equals("AddSender")) {
                    submitType = 1;
                    presenter.continueIfSenderValid();
                } else if(type.equals("AddBeneficiary")) {
                    submitType = 2;
                    SenderSession.bankName = binding.editBankName.getText().toString().trim();
                    presenter.continueIfValid();
                }
                logger.log("cc","click");
            }
        });

        binding.editBankName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a suggestion stores its bank name and IFSC in SenderSession, and fills
                // the IFSC field when the code is non-null. Typing a name without picking keeps
                // any earlier IFSC.
                BankIfsc bank = (BankIfsc) parent.getItemAtPosition(position);
                SenderSession.bankName = bank.getBankName();
                SenderSession.ifscCode = bank.getIfscCode();
                if (SenderSession.ifscCode!= null)
                    binding.editIFSC.setText(SenderSession.ifscCode);
            }
        });
        binding.editAccNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.txtVerifyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the static flag, hides the verify link for the rest of this screen, and
                // asks the presenter for an OTP.
                refreshFlag = 1;
                binding.txtVerifyAccount.setVisibility(View.GONE);
                presenter.requestOtp();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId()) {
            case android.R.id.home:
                // Same result handling as onBackPressed: the sender number is returned with
                // RESULT_OK before going back.
                Intent returnIntent = getIntent();
                returnIntent.putExtra("SenderMobileNumber", senderMobile);
                setResult(Activity.RESULT_OK,returnIntent);
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showBankNames(ArrayList<BankIfsc> list) {
        BankNameAdapter adapter = new BankNameAdapter(this, R.layout.adapter_autocomplete_text, list);
        // A threshold of 1 lists bank suggestions after the first typed character.
        binding.editBankName.setThreshold(1);
        binding.editBankName.setAdapter(adapter);
    }

    @Override
    public String getMobileNumber() {
        return SenderSession.senderMobileNumber;
    }

    @Override
    public String getIfsc() {
        if (SenderSession.ifscCode.isEmpty() ||
                SenderSession.ifscCode.contains("") || SenderSession.ifscCode.length() < 4)
         {
            SenderSession.ifscCode = binding.editIFSC.getText().toString().trim();
        }
        return  SenderSession.ifscCode;
    }

    @Override
    public String getBankName() {
        return binding.editBankName.getText().toString();
    }

    @Override
    public void showBankNameRequired() {
        binding.editBankName.setError(String.format(Messages.enterFieldFormat, "bank name"));
        binding.editBankName.requestFocus();
    }

    @Override
    public void showBeneficiaryDetails(BeneficiaryData response) {
        // Hides the loader, then opens the OTP dialog for the ids carried in the response.
        loader.hide();
        showOtpDialog(response);
    }
}

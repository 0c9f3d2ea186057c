/*
 * Builds the balance request screen. The toolbar shows the title and the user's two balances. Each
 * of the three spinners writes its chosen text into a field, or "" for the placeholder at position
 * 0, and the pay mode spinner also shows or hides the bank fields. On tap, the network check comes
 * first, then validateFields, then submitRequest, which encrypts the form as JSON and sends it
 * through a RequestDispatcher with this activity registered for the reply. A success reply clears
 * the form through clearFields, while a failure keeps it.
 */
package com.lanbefen.balanceRequest.balanceRequest;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.api.RequestDispatcher;
import com.lanbefen.crypto.AesCipher;
import com.lanbefen.crypto.EncryptedPayloadBuilder;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.InputValidator;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.RequestBalanceBinding;

import org.json.JSONObject;

/**
 * Asks the parent for balance: amount, balance type, pay mode with bank details, UTR number and
 * remark go to BalanceRequest.asmx/BalRequest through the dispatcher key "BalanceRequest".
 */
public class BalanceRequestActivity extends AppCompatActivity implements BalanceRequestPresenter {

    /**
     * Index 0 is the placeholder; a cash request needs no bank details.
     */
    static final String[] payModes = {"Select Pay Mode", "Cash", "Bank Deposit", "NEFT/IMPS", "UPI"};
    /**
     * Position 0 is the placeholder and maps to an empty bankName.
     */
    static final String[] bankNames = {"Select Bank", "SBI", "HDFC Bank", "ICICI Bank", "Axis Bank"};

    RequestBalanceBinding binding;
    /**
     * The field initialiser runs at construction, so this context is the activity itself, used by
     * the adapters and toasts.
     */
    Context context = this;
    LoadingDialog progressHelper;
    AlertHelper messageHelper;
    NetworkChecker networkChecker = new NetworkChecker();
    /**
     * These hold the chosen spinner text, with "" meaning the placeholder is selected.
     * validateFields and submitRequest read these fields rather than the spinners.
     */
    String balanceType = "";
    String payMode = "";
    String bankName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_request);
        progressHelper = new LoadingDialog(this);
        messageHelper = new AlertHelper(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the line above is what makes getSupportActionBar non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Balance Request";
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        // The white span covers the whole title, and setting the spanned title below replaces the
        // plain one set just before.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView header = findViewById(R.id.txtHeader);
        header.setText(title);
        TextView balanceText = findViewById(R.id.txtToolbarBalance);
        // %.2f rounds to two decimals in the default locale. For example, a currentBalance of 1500
        // shows "₹ 1500.00 :  RCH", with the DMT balance on the next line.
        balanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        // The request goes to the parent the login reply named.
        binding.txtRequestTo.setText("Request to : " + UserSession.parentName);

        // final so the listener can read it. Whatever sits at index 0 of this array is never sent,
        // because position 0 maps to "".
        final String[] balanceTypes = getResources().getStringArray(R.array.spBalanceTransferType);
        binding.spRequestBalanceType.setAdapter(spinnerAdapter(balanceTypes));
        binding.spRequestBalanceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 2 stores balanceTypes[2]; going back to position 0 resets
                // the field to "".
                balanceType = position == 0 ? "" : balanceTypes[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.spPayMode.setAdapter(spinnerAdapter(payModes));
        binding.spPayMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                payMode = position == 0 ? "" : payModes[position];
                // Bank details are asked for every mode except cash.
                int bankVisibility = position > 1 ? View.VISIBLE : View.GONE;
                binding.editBankName.setVisibility(bankVisibility);
                binding.layoutBankDetails.setVisibility(bankVisibility);
                binding.editUTRNumber.setVisibility(bankVisibility);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.editBankName.setAdapter(spinnerAdapter(bankNames));
        binding.editBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                bankName = position == 0 ? "" : bankNames[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else if (validateFields()) {
                    submitRequest();
                }
            }
        });
    }

    /**
     * All three spinners share these standard platform layouts for the closed item and the
     * drop-down.
     */
    private ArrayAdapter<String> spinnerAdapter(String[] items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Checks the form in screen order and stops at the first empty field.
     */
    private boolean validateFields() {
        InputValidator inputValidator = new InputValidator();
        String amount = binding.editAmonut.getText().toString().trim();
        // The || short-circuits, so parseDouble runs only on text that isValid accepts. "0" and
        // "-5" both parse and then fail the > 0 test.
        if (!inputValidator.isValid(amount) || Double.parseDouble(amount) <= 0) {
            binding.editAmonut.setError(String.format(Messages.enterFieldFormat, "amount"));
            binding.editAmonut.requestFocus();
            return false;
        }
        if (!inputValidator.isValid(balanceType)) {
            messageHelper.showAlert(String.format(Messages.selectFieldFormat, "balance type"));
            return false;
        }
        if (!inputValidator.isValid(payMode)) {
            messageHelper.showAlert(String.format(Messages.selectFieldFormat, "pay mode"));
            return false;
        }
        // Uses the same position > 1 rule as the visibility switch, so bank and UTR are required
        // only when those fields are on screen.
        if (binding.spPayMode.getSelectedItemPosition() > 1) {
            if (!inputValidator.isValid(bankName)) {
                messageHelper.showAlert(String.format(Messages.selectFieldFormat, "bank"));
                return false;
            }
            if (!inputValidator.isValid(binding.editUTRNumber.getText().toString().trim())) {
                binding.editUTRNumber.setError(String.format(Messages.enterFieldFormat, "UTR number"));
                binding.editUTRNumber.requestFocus();
                return false;
            }
        }
        // A remark is required for every pay mode.
        if (!inputValidator.isValid(binding.editRemark.getText().toString().trim())) {
            binding.editRemark.setError(String.format(Messages.enterFieldFormat, "remark"));
            binding.editRemark.requestFocus();
            return false;
        }
        return true;
    }

    private void submitRequest() {
        String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject request = new JSONObject();
        try {
            // SenderID and ParentID both carry the parent's id and ReceiverID carries the
            // signed-in user's id.
            request.put("SenderID", String.valueOf(UserSession.parentId));
            request.put("ReceiverID", String.valueOf(UserSession.userId));
            request.put("Amount", binding.editAmonut.getText().toString().trim());
            request.put("Type", "REQUEST");
            request.put("BalanceType", balanceType);
            request.put("PayMode", payMode);
            // bankName and the UTR text go in as they stand whatever the pay mode, so a cash
            // request carries whatever was left there before.
            request.put("BankName", bankName);
            request.put("BankDetails", binding.txtBankDetails.getText().toString().trim());
            request.put("UTRNumber", binding.editUTRNumber.getText().toString().trim());
            request.put("Remark", binding.editRemark.getText().toString().trim());
            request.put("ParentID", String.valueOf(UserSession.parentId));
            request.put("RequestID", "0");
            String encrypted = aesCipher.encrypt(request.toString());
            // An empty encrypt result shows an alert and sends nothing; the spinner stays closed.
            if (encrypted.equals("")) {
                messageHelper.showAlert("Unable to fetch/receive data");
                return;
            }
            RequestDispatcher requestDispatcher = new RequestDispatcher();
            // The activity must be registered before sendRequest so the dispatcher can deliver the
            // reply to it.
            requestDispatcher.balanceRequestScreen = this;
            requestDispatcher.sendRequest(encrypted, keydata, "BalanceRequest");
            // The spinner opens after the request is handed off and closes in hideProgress or
            // showError.
            progressHelper.show();
        } catch (Exception e) {
            // A JSON or encrypt exception is only printed, with no message to the user.
            e.printStackTrace();
        }
    }

    private void clearFields() {
        binding.editAmonut.setText("");
        binding.txtBankDetails.setText("");
        binding.editUTRNumber.setText("");
        binding.editRemark.setText("");
        // setSelection(0) on a spinner that was elsewhere fires its listener, which resets the
        // field to "" and, for pay mode, hides the bank fields again.
        binding.spRequestBalanceType.setSelection(0);
        binding.spPayMode.setSelection(0);
        binding.editBankName.setSelection(0);
    }

    @Override
    public void hideProgress() {
        // Closes the loading dialog if it is showing, otherwise does nothing.
        progressHelper.hide();
    }

    @Override
    public void showError(String message) {
        progressHelper.hide();
        messageHelper.showAlert(message);
    }

    // FAILURE body: the decrypted reason is shown and the form is kept.
    @Override
    public void onFailureResponse(String encryptedData) {
        try {
            // showError also closes the spinner before the alert. A decrypt exception is only
            // printed.
            showError(new AesCipher().decrypt(encryptedData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // SUCCESS body: the decrypted message is shown and the form is cleared.
    @Override
    public void onSuccessResponse(String encryptedData) {
        try {
            String message = new AesCipher().decrypt(encryptedData);
            // The form is cleared before the success dialog opens, so it is empty behind it.
            clearFields();
            messageHelper.showSuccess(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back, using the custom enter and exit transition. The
        // superclass handler still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Runs the balance reverse screen, where the user picks a downline member, a balance type, an
 * amount and a remark, and a BalanceReverseRequestPresenter reads those values through this
 * activity's getters. The member and type listeners store the chosen member's ids, name, type and
 * opening balance in fields that the presenter checks and sends. The reverse button checks the
 * network, then asks the presenter to validate, which leads to showConfirmDialog. Confirming calls
 * submitReverse and shows the loading dialog. The result callbacks hide that dialog and show the
 * outcome; success and message results also reset the form, and success refetches balances.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.UserAutoCompleteAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.UserInfo;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.SpinnerFormBaseBinding;

import java.util.ArrayList;

public class BalanceReverseRequestActivity extends AppCompatActivity implements BalanceReverseRequestView, BalanceCallback {
    /**
     * Empty until a member is picked; validateInputs treats an empty value as no member chosen and
     * shows the member error.
     */
    String senderId = "";
    /**
     * String form of the selected member's current balance, sent as SenderOpeningBalance.
     */
    String openingBalance;
    /**
     * Used only in the analytics description; clearFields does not reset it, so it keeps the last
     * member's type.
     */
    String receiverType;
    TextView balanceText;
    BalanceReverseRequestPresenter presenter;
    BalanceView balanceFetcher;
    LoadingDialog progressHelper;
    AlertHelper messageHelper;
    ArrayAdapter<String> typeAdapter;
    SpinnerFormBaseBinding binding;
    /**
     * Set together with senderId by both member listeners, and read by submitReverse and the
     * confirm dialog.
     */
    String receiverId;
    String receiverName = "";
    Context context = this;
    String receiverCode;
    /**
     * Holds the text of the chosen type entry rather than its position, and is sent as
     * BalanceType.
     */
    String balanceType = "";
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Resets the member selection and the inputs after a reverse result, so the next request
     * starts from an empty form with the type spinner on its first entry.
     */
    private void clearFields() {
        senderId = "";
        receiverId = "";
        receiverName = "";
        balanceType = "";
        binding.spType.setSelection(0);
        binding.editMemberId.setText("");
        binding.editAmount.setText("");
        binding.editRemark.setText("");
    }

    /**
     * Sends an Answers custom event named Balance Reverse, with the amount and description as
     * string attributes.
     */
    private void logReverseEvent(String amount, String description) {
        Answers answers = Answers.getInstance();
        CustomEvent event=new CustomEvent("Balance Reverse");
        event.putCustomAttribute("Amount", amount);
        event.putCustomAttribute("Description", description);
        answers.logCustom(event);
    }


    /**
     * Used both for an empty or "0" amount and for text that does not parse as a number.
     */
    @Override
    public void showAmountError() {
        messageHelper.showAlert(String.format(Messages.enterFieldFormat, "amount"));
        binding.editAmount.requestFocus();
    }

    @Override
    public void showTypeError() {
        messageHelper.showAlert(String.format(Messages.selectFieldFormat, "type"));
        binding.spType.requestFocus();
    }

    @Override
    public String getAmount() {
        // Trimmed, so an amount made only of spaces reads as empty and fails validation.
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public String getSenderId() {
        return senderId;
    }

    @Override
    public String getReceiverId() {
        return receiverId;
    }

    @Override
    public String getBalanceType() {
        return balanceType;
    }

    @Override
    public String getOpeningBalance() {
        return openingBalance;
    }

    @Override
    public String getRemark() {
        return binding.editRemark.getText().toString().trim();
    }

    @Override
    public void showRemarkError() {
        // Unlike the other errors, which use an alert, the remark error is shown inline on the
        // field.
        binding.editRemark.setError("Please enter remark");
        binding.editRemark.requestFocus();
    }

    @Override
    public void showMemberError() {
        messageHelper.showAlert(String.format("Please select member from downline"));
    }

    @Override
    public void onReverseSuccess(String result) {
        // Built and logged before clearFields, because getAmount reads the amount field that
        // clearFields empties.
        String description = "txFromType : " + UserSession.userType + ", txToType" + receiverType;
        logReverseEvent(getAmount(), description);
        clearFields();
        if (progressHelper != null) {
            progressHelper.hide();
        }
        // Asks the balance presenter to fetch balances again now that the reverse has gone
        // through.
        balanceFetcher.checkAvailableBalance();
        messageHelper.showSuccess(result);
    }


    @Override
    public void showMessage(String message) {
        if (progressHelper != null) {
            progressHelper.hide();
        }
        messageHelper.showAlert(message);
        // The form is cleared after a server message, so the user must pick the member again.
        clearFields();
    }

    @Override
    public void showError(String message) {
        if (progressHelper != null) {
            progressHelper.hide();
        }
        // Leaves the inputs as they are so the user can retry without retyping.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Because the dialog is not cancelable, back presses and outside touches do not close it;
        // only the close icon, the cancel button or confirm dismiss it.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.warning_dialog);
        TextView confirmTitle = dialog.findViewById(R.id.text_dialog);
        // For example, name "demo", member id 42 and amount 500 give three lines: Name : demo,
        // Member ID: 42, Amount: 500.
        final String message = String.format("Name : %s\nMember ID: %s\nAmount: %s", receiverName, getReceiverId(), getAmount());
        confirmTitle.setText(message);
        Button confirmButton = dialog.findViewById(R.id.btn_dialog);
        Button cancelButton = dialog.findViewById(R.id.btnNo);
        ImageView closeIcon = dialog.findViewById(R.id.btnClose);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is submitted only here, after the user confirms; submitReverse
                // checks the receiver id again and can return early with a member error.
                presenter.submitReverse();
                progressHelper.show();
                dialog.dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserInfo> results) {

        // A single adapter feeds both the autocomplete field and the member spinner, so both list
        // the same members.
        ArrayAdapter<UserInfo> adapter = new UserAutoCompleteAdapter(context, R.layout.adapter_autocomplete_text, results);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(adapter);
        // With a threshold of 1, suggestions appear after the first typed character.
        binding.editMemberId.setThreshold(1);
        binding.spMemberId.setAdapter(adapter);

    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> summary) {
        // Each summary overwrites the same text and UserSession.currentBalance, so the last entry
        // is the one that remains; an empty list leaves the text set in onCreate.
        for (BalanceSummary summary1 : summary) {
            try {
                UserSession.currentBalance = summary1.getCurrentBalance();
                // For example, a current balance of 1500.5 and a DMT balance of 20 show as 1500.50
                // : RCH and 20.00 : DMT on two lines, each after the currency sign.
                balanceText.setText("\u20b9 "+String.format("%.2f",summary1.getCurrentBalance()) + " :  RCH\n\u20b9 "+String.format("%.2f",summary1.getDmrBalance()) + " : DMT");

            } catch (Exception ex) {
                // An exception while updating one entry is printed, and the loop moves on to the
                // next entry.
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything else, because the getters and all the listeners
        // below read views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reverse_request);
        progressHelper = new LoadingDialog(this);
       messageHelper = new AlertHelper(this);
        presenter = new BalanceReverseRequestPresenterImpl(this);
        presenter.loadDownline();
        balanceText = findViewById(R.id.txtToolbarBalance);

        // Shows the balances cached in UserSession right away, before the fetch further down runs.
        balanceText.setText("\u20b9 "+String.format("%.2f",UserSession.currentBalance) + " :  RCH\n\u20b9 "+String.format("%.2f",UserSession.dmrBalance) + " : DMT");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Balance Reverse Request");
        SpannableString s1 = new SpannableString("Balance Reverse Request");
        // The end index 23 is the exact length of "Balance Reverse Request"; if the title changes
        // but the index does not, setSpan throws IndexOutOfBoundsException once the end passes the
        // text length.
        s1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s1);
        Drawable d1 = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(d1);
        TextView header = findViewById(R.id.txtHeader);
        header.setText("Balance Reverse Request");
        balanceFetcher = new BalancePresenter(this);
        balanceFetcher.checkAvailableBalance();
        // Opens the soft keyboard as the screen appears.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Both receiverName and receiverCode come from the user name, and the member's
                // parent id becomes the sender id that is sent as SenderID and ParentID.
                UserInfo info = (UserInfo) adapterView.getItemAtPosition(position);
                receiverType = String.valueOf(info.getUserType());
                receiverCode = String.valueOf(info.getUserName());
                receiverName = String.valueOf(info.getUserName());
                senderId = String.valueOf(info.getParentId().toString());
                receiverId = String.valueOf(info.getUserId());
                openingBalance = String.valueOf(info.getCurrentBalance());
            }
        });

        binding.btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, a toast is shown and the presenter is never called, so no
                // validation or dialog follows.
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.validateAndSubmit();
            }
        });

        // The same string array is read again in the type listener, so a spinner position maps
        // directly to its text.
        typeAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);

        // Mirrors the autocomplete listener, so choosing from either control fills the same
        // fields.
        binding.spMemberId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                UserInfo info = (UserInfo) adapterView.getItemAtPosition(i);
                receiverType = String.valueOf(info.getUserType());
                receiverCode = String.valueOf(info.getUserName());
                receiverName = String.valueOf(info.getUserName());
                senderId = String.valueOf(info.getParentId().toString());
                receiverId = String.valueOf(info.getUserId());
                openingBalance = String.valueOf(info.getCurrentBalance());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                balanceType = "";
                // Position i indexes the array the adapter was built from; an entry reading
                // "Select Type" in any case is rejected later by validateInputs.
                balanceType = getResources().getStringArray(R.array.spBalanceTransferType)[i];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts like back, with the enter and exit animations; every item still
        // falls through to super.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

}

/*
 * Screen for sending wallet balance to another user found by mobile number. The user types a
 * number and taps Verify; after a length check the presenter looks the user up, and
 * showMemberSuggestions stores contactId, locks the number field and reveals the details and
 * confirm sections. Proceed checks that an amount was typed, then a confirmation dialog calls
 * confirmTransfer. In parallel, the BalancePresenter delivers the current balance through
 * showBalances into senderBalance and the on-screen label.
 */
package com.lanbefen.balanceTransfer;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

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
import in.co.veldezo.databinding.WalletTransferBinding;

import java.util.ArrayList;

/**
 * Implements both callback interfaces so the transfer presenter and the balance presenter can both
 * report to this activity.
 */
public class WalletToWalletTransferActivity extends AppCompatActivity implements BalanceTransferView, BalanceCallback {

    WalletTransferBinding binding;
    Context context=this;
    AlertHelper messageHelper;
    LoadingDialog progressHelper;
    BalanceView walletHelper;
    BalanceTransferPresenter presenter;
    String senderBalance;
    /**
     * Stays empty until a lookup returns a contact other than the user, and is what getReceiverId
     * returns.
     */
    String contactId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_wallet_to_wallet_transfer);
        messageHelper = new AlertHelper(this);
        progressHelper = new LoadingDialog(this);
        walletHelper = new BalancePresenter(this);
        // The balance fetch starts before the transfer presenter is built; senderBalance is null
        // until showBalances runs.
        walletHelper.checkAvailableBalance();
        presenter=new BalanceTransferPresenterImpl(this);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar( toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Wallet Transfer";
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        // The details and confirm sections stay hidden until showMemberSuggestions accepts a
        // contact.
        binding.layoutDetails.setVisibility(View.GONE);
        binding.layoutConfirm.setVisibility(View.GONE);
        binding.btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked: "98765" fails with 5 characters, while any text of
                // 10 or more characters goes to the lookup.
                if(binding.contactNo.getText().toString().equals("") || binding.contactNo.getText().toString().length()<10 ){
                    binding.contactNo.setError(String.format(Messages.enterFieldFormat,"Contact No"));
                }
                else
                {
                    presenter.lookupUserByMobile();
                }
            }
        });
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, and the text is not trimmed, so "0" or spaces still
                // open the dialog.
                if(getAmount().isEmpty()){
                    showAmountError();
                }
                else {
                    showConfirmation();
                }
            }
        });
    }

    @Override
    public String getConfirmAmount() {
        return null;
    }

    @Override
    public void startCashCollection() {

    }

    @Override
    public String getTransferRemark() {
        return null;
    }

    @Override
    public void showRemarkError() {

    }

    @Override
    public void showResult(String message) {
        // Unlike the reverse screen, the form is not cleared here.
        messageHelper.showMessage(message);
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public String getSecondaryBalance() {
        return null;
    }

    @Override
    public void showLoader() {
        progressHelper.show();
    }

    @Override
    public void showConfirmDialog(String message) {
        // Only shows the success text; it neither resets the form nor fetches balances again.
        messageHelper.showSuccess(message);
    }

    @Override
    public String getParentId() {
        return null;
    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError(String.format(Messages.enterFieldFormat,"Amount"));
        binding.editAmount.requestFocus();
    }

    @Override
    public void showConfirmation() {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog cannot be cancelled, and only the Confirm and Cancel buttons close it;
        // Confirm sends without checking the network.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textBody = dialog.findViewById(R.id.text_dialog);
        // getReceiverId gives contactId, so the MemberId line shows the id of the looked-up user.
        String info=String.format("MemberId: %s\nAmount: %s",getReceiverId(),getAmount());
        textBody.setText(info);
        Button btnConfirm= dialog.findViewById(R.id.btn_dialog);
        Button btnCancel=dialog.findViewById(R.id.btnNo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmTransfer();
                dialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onMessage(String message) {

    }

    @Override
    public String getAmount() {
        return binding.editAmount.getText().toString();
    }

    @Override
    public String getCollectionRemark() {
        return null;
    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balances) {
        // Each summary overwrites senderBalance and the label, so the last entry wins; an
        // exception in one entry is logged and the rest still run.
        for (BalanceSummary summary:balances){
            try {
                senderBalance=String.valueOf(summary.getCurrentBalance());
                binding.textBalance.setText(String.valueOf(summary.getCurrentBalance()));
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserInfo> contacts) {
        // Every contact in the list is handled in turn, and a later accepted contact overwrites an
        // earlier one. A list holding only the user's own number shows the message and leaves the
        // sections hidden.
        for (UserInfo contact : contacts) {
            // The logged-in user's own number cannot be the receiver
            if(!UserSession.mobileNumber.equals(contact.getMobileNumber())) {
                // Fills in the number as returned by the lookup and disables the field, so the
                // receiver cannot change after verification.
                binding.contactNo.setText(contact.getMobileNumber());
                contactId = String.valueOf(contact.getUserId());
                binding.contactNo.setEnabled(false);
                binding.textMemberLabel.setText(contact.getUserName()+"-("+contact.getUserId()+")");
                binding.layoutDetails.setVisibility(View.VISIBLE);
                binding.layoutConfirm.setVisibility(View.VISIBLE);
                binding.layoutVerify.setVisibility(View.GONE);
            }
            else
            {
                showResult(Messages.userDifferentMessage);
            }
        }
    }

    @Override
    public String getReceiverId() {
        return contactId;
    }

    @Override
    public String getSenderId() {
        // The sender id comes from the session, not from the looked-up contact.
        return String.valueOf(UserSession.senderId);
    }

    @Override
    public void showCollectionAmountError() {

    }

    @Override
    public String getCollectionAmount() {
        return null;
    }

    @Override
    public void showCollectionRemarkError() {

    }

    @Override
    public String getMobileNumber() {
       // The typed mobile number.
       return binding.contactNo.getText().toString();
    }

    @Override
    public Integer getTransferTypePosition() {
        return null;
    }

    @Override
    public String getInsufficientBalanceMessage() {
        return null;
    }

    @Override
    public void showTypeError() {

    }

    @Override
    public void showConfirmAmountError() {

    }

    @Override
    public void showAmountMismatch() {

    }

    @Override
    public void showMemberError() {

    }

    @Override
    public String getTransferType() {
        // The transfer type and the action name both use "W".
        return "W";
    }

    @Override
    public String getActionName() {
        return "W";
    }

    @Override
    public String getSenderBalance() {
        return senderBalance;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back with the custom transition, then still falls through to the
        // superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showError(String message) {

    }
}

/*
 * Screen where the user picks a downline member and an amount, then asks for a balance reverse. A
 * BalanceTransferPresenter validates and submits it, and a BalancePresenter supplies wallet
 * balances. The activity is the view for both presenters: the transfer presenter reads form values
 * through the getters and reports back through the show methods, and the balance presenter calls
 * showBalances. Choosing a member from the autocomplete stores memberName, memberUserId and
 * parentId. The Reverse button calls validateReverse, the confirmation dialog calls
 * confirmReverse, and a success reply clears the form and fetches balances again.
 */
package com.lanbefen.balanceTransfer;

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

import com.lanbefen.MainActivity;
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
import in.co.veldezo.databinding.ReverseFormBaseBinding;

import java.util.ArrayList;

/**
 * Implements both callback interfaces so that each presenter built with this activity can call
 * back into it.
 */
public class BalanceReverseActivity extends AppCompatActivity implements BalanceTransferView, BalanceCallback {

    ReverseFormBaseBinding binding;
    Context context=this;
    LoadingDialog progressHelper;
    AlertHelper messageHelper;
    BalanceView walletHelper;
    BalanceTransferPresenter transferPresenter;
    ArrayAdapter<String> typeAdapter;
    TextView balanceText;
    /**
     * Holds an empty string until a member is picked; resetFields sets it back to empty.
     */
    String memberUserId="";
    String dmrBalance;
    String parentId;
    String memberName="";
    /**
     * transferType starts as a single space and is replaced with the spinner's label whenever an
     * item is selected.
     */
    String currentBalance,transferType=" ";
    /**
     * One checker serves both the Reverse button and the confirm button in the dialog.
     */
    NetworkChecker networkChecker = new NetworkChecker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_reverse);
        progressHelper = new LoadingDialog(this);
        messageHelper = new AlertHelper(this);
        transferPresenter = new BalanceTransferPresenterImpl(this);
        // Asks for the downline list. showMemberSuggestions is the method that takes a member list
        // and installs it on the member field.
        transferPresenter.loadDownline();

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Balance Reverse";
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The title is set a second time as a span so it is drawn in the white colour resource.
        getSupportActionBar().setTitle(s);
        // Replaces the default up arrow with the app's own icon.
        Drawable newArrow =getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(newArrow);
        TextView textTitle = findViewById(R.id.txtHeader);
        textTitle.setText("Balance Reverse");
        walletHelper = new BalancePresenter(this);
        // Starts the balance fetch. The result arrives later through showBalances, which fills
        // currentBalance and dmrBalance. Until then, getSenderBalance and getSecondaryBalance
        // return null.
        walletHelper.checkAvailableBalance();
        // Opens the soft keyboard when the screen appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast holds because showMemberSuggestions installs an adapter of UserInfo
                // items.
                UserInfo memberInfo= (UserInfo)parent.getItemAtPosition(position);
                // The showConfirmation dialog prints memberName under "Name". parentId is what
                // getReceiverId and getParentId return.
                memberName=String.valueOf(memberInfo.getUserName());
                memberUserId= String.valueOf(memberInfo.getUserId().toString());
                parentId=String.valueOf(memberInfo.getParentId());
            }
        });

        binding.btnReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the network before asking the presenter to validate the reverse. With
                // no network, only a toast is shown and nothing is sent.
                if(networkChecker.isNetworkAvailable(context)){
                    transferPresenter.validateReverse();
                }
                else {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The same string array is read again in onItemSelected, so a spinner position maps
        // directly to its label.
        typeAdapter = new ArrayAdapter<>(context,android.R.layout.simple_spinner_item,getResources().getStringArray(R.array.spBalanceTransferType));
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spType.setAdapter(typeAdapter);
        binding.spType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                transferType = "";
                // Example: selecting position 0 stores the first entry of spBalanceTransferType.
                transferType = getResources().getStringArray(R.array.spBalanceTransferType)[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Shows the balances stored in UserSession at creation time, with two decimals; for
        // example, 1234.5 is shown as "₹ 1234.50 :  RCH". The later refresh in showBalances
        // updates this label only when context is a MainActivity.
        balanceText.setText("₹ "+ String.format("%.2f", UserSession.currentBalance)+" :  RCH\n₹ "+String.format("%.2f", UserSession.dmrBalance)+" : DMT");

    }
    /**
     * Clears the chosen member and the form, and sets the spinner back to its first entry. Both
     * showResult and showConfirmDialog call it, so the next reverse starts from a blank form.
     */
    private void resetFields(){
        memberUserId="";
        parentId="";
        memberName="";
        binding.editMemberId.setText("");
        binding.editAmount.setText("");
        binding.spType.setSelection(0);
    }
    @Override
    public Integer getTransferTypePosition() {
        return binding.spType.getSelectedItemPosition();
    }

    @Override
    public String getInsufficientBalanceMessage() {
        // Supplies the text for the insufficient-balance case.
        return "Insufficient balance to reverse amount";
    }

    @Override
    public void showTypeError() {
        messageHelper.showMessage("Please select Type");
        binding.spType.requestFocus();
    }

    @Override
    public void showConfirmAmountError() {

    }


    @Override
    public void showMemberError() {
        binding.editMemberId.setError(String.format("Please select member from downline"));
        binding.editMemberId.requestFocus();
    }

    @Override
    public void showAmountMismatch() {

    }

    @Override
    public String getTransferType() {
        return transferType;
    }

    @Override
    public String getActionName() {
        // Fixed action code for this screen.
        return "RE";
    }

    @Override
    public String getSenderBalance() {
        return currentBalance;
    }

    @Override
    public String getReceiverId() {
        return parentId;
    }

    @Override
    public String getTransferRemark() {
        return null;
    }


    @Override
    public void showRemarkError() {

    }

    /**
     * Clears the form before showing the message, so the message is not tied to field values still
     * on screen.
     */
    @Override
    public void showResult(String message) {
        resetFields();
        messageHelper.showMessage(message);
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public String getSecondaryBalance() {
        return dmrBalance;
    }

    @Override
    public void showLoader() {
        progressHelper.show();
    }

    @Override
    public void startCashCollection() {

    }

    /**
     * Runs in this order: stop the loader, clear the form, then fetch balances again so that
     * getSenderBalance and getSecondaryBalance pick up the new amounts. The success message comes
     * last.
     */
    @Override
    public void showConfirmDialog(String message) {
        hideProgress();
        resetFields();
        walletHelper.checkAvailableBalance();
        messageHelper.showSuccess(message);
    }

    @Override
    public String getParentId() {
        return parentId;
    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError("Please enter amount");
        binding.editAmount.requestFocus();

    }

    @Override
    public String getConfirmAmount() {
        return null;
    }


    /**
     * The dialog cannot be cancelled, so it closes only through the close icon, the Cancel button
     * or a confirm made while the network is up.
     */
    @Override
    public void showConfirmation() {
        final Dialog dialog=new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textBody = dialog.findViewById(R.id.text_dialog);
        // The Member ID line shows getReceiverId, which is parentId, not memberUserId. For
        // example, member "Ravi" with parent 12 and amount "500" gives "Name : Ravi\nMember ID:
        // 12\nAmount: 500".
        String info=String.format("Name : %s\nMember ID: %s\nAmount: %s",memberName,getReceiverId(),getAmount());
        textBody.setText(info);
        Button btnConfirm= dialog.findViewById(R.id.btn_dialog);
        Button btnCancel=dialog.findViewById(R.id.btnNo);
        ImageView btnClose=dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline the dialog stays open, so the user can retry once the connection is
                // back.
                if (networkChecker.isNetworkAvailable(context)) {
                    transferPresenter.confirmReverse();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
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
        // Matches case-insensitively on a substring; only matching messages show a long toast, and
        // all others are ignored.
        if (message.toLowerCase().contains("Data not avaialble".toLowerCase())) {

            Toast.makeText(context,
                message,
                Toast.LENGTH_LONG
            ).show();
        }
    }

    @Override
    public String getAmount() {
        // Trimmed, so an entry such as " 50 " is passed on as "50".
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public String getCollectionRemark() {
        return null;
    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balanceSummaries) {
        // Each summary overwrites the fields, so the last entry in the list wins. An exception is
        // logged for its own entry and the loop goes on.
        for (BalanceSummary summary:balanceSummaries){
            try {
                currentBalance=String.valueOf(summary.getCurrentBalance());
                dmrBalance=String.valueOf(summary.getDmrBalance());
                UserSession.currentBalance=summary.getCurrentBalance();
                UserSession.dmrBalance=summary.getDmrBalance();
                if (context instanceof MainActivity) ((MainActivity)context).updateBalanceLabels();

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserInfo> memberInfoList) {

        ArrayAdapter<UserInfo> autoAdapter=new UserAutoCompleteAdapter(context,R.layout.adapter_autocomplete_text,memberInfoList);
        autoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(autoAdapter);
        // A threshold of 1 shows suggestions after the first typed character.
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public String getSenderId() {
        // The chosen member's user id as text.
        return memberUserId;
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
        return null;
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

/*
 * Runs the cash collection form: the user picks a member from an autocomplete list, enters an
 * amount and a remark, confirms in a dialog, and the presenter then submits the collection. The
 * activity keeps the picked member's name and id in fields set by the list's item click. The
 * presenter reads these fields and the trimmed text fields through the view getters. The collect
 * button checks the network first and then calls validateAndConfirm, which calls back
 * showConfirmDialog only when every check passes. Confirming calls submitCollection and shows a
 * progress dialog; each result method hides that dialog, and onTransferSuccess also clears the
 * form.
 */
package com.lanbefen.cashCollection.cashCollection;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.UserAutoCompleteAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.UserInfo;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.InputFormBaseBinding;

import java.util.ArrayList;

public class CashCollectionActivity extends androidx.appcompat.app.AppCompatActivity implements CashCollectionView {
    CashCollectionActions presenter;
    AlertHelper alertHelper;
    LoadingDialog progressHelper;
    InputFormBaseBinding binding;
    /**
     * Set from the picked member's getMarsId, together with the name and the id.
     */
    String memberCode;
    Context context = this;
    /**
     * Stays empty until a suggestion is picked; typing text in the member field alone never sets
     * it.
     */
    String memberId = "";
    String memberName = "";
    TextView balanceText;
    NetworkChecker networkChecker = new NetworkChecker();

    /**
     * Resets the text fields and the picked member, so the next submission needs a fresh pick from
     * the list.
     */
    private void clearInputs() {
        memberId="";
        memberName="";
        binding.editMemberId.setText("");
        binding.editAmount.setText("");
        binding.editRemark.setText("");
    }

    @Override
    public String getMemberName() {
        return memberName;
    }

    @Override
    public void showMemberSuggestions(ArrayList<UserInfo> members) {
        ArrayAdapter<UserInfo> arrayAdapter = new UserAutoCompleteAdapter(context, R.layout.adapter_autocomplete_text, members);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.editMemberId.setAdapter(arrayAdapter);
        // A threshold of 1 makes suggestions appear after the first typed character.
        binding.editMemberId.setThreshold(1);
    }

    @Override
    public String getAmount() {
        // Trimmed, so surrounding spaces never reach validation or the request body.
        return binding.editAmount.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        return binding.editRemark.getText().toString().trim();
    }

    @Override
    public void showMessage(String message) {
        // Hides the progress shown on confirm before the error alert appears.
        if(progressHelper != null) progressHelper.hide();
        alertHelper.showError(message);
    }

    @Override
    public void onTransferSuccess(String message) {
        if(progressHelper != null ) progressHelper.hide();
        // Clears the form before the success alert, so the next collection starts empty.
        clearInputs();
        alertHelper.showSuccess(message);
    }

    @Override
    public void showAmountError() {
        binding.editAmount.setError("Please enter amount");
        binding.editAmount.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so only the confirm and cancel buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView confirmMessage = dialog.findViewById(R.id.text_dialog);
        final String message = "Name : %s\nMember ID: %s\nAmount: %s";
        // Shows the values that submitCollection will read from the same getters.
        confirmMessage.setText(String.format(message, getMemberName(), getMemberId(), getAmount()));
        Button btnConfirm = dialog.findViewById(R.id.btn_dialog);
        Button btnCancel = dialog.findViewById(R.id.btnNo);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a network the dialog stays open, so the user can press confirm again.
                if (!networkChecker.isNetworkAvailable(context)) {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else {
                    // The request starts before the progress dialog is shown; the result callbacks
                    // hide it.
                    presenter.submitCollection();
                    progressHelper.show();
                    dialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_collection);
        progressHelper = new LoadingDialog(this);
        alertHelper = new AlertHelper(this);
        presenter = new CashCollectionPresenter(this);

        // Members load only if a network is present when the screen is created; otherwise no
        // suggestion list is set.
        if (!networkChecker.isNetworkAvailable(context)) {
            Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_LONG).show();
        } else {
            presenter.loadMembers();
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        String title = "Cash Collection";
        getSupportActionBar().setTitle(title);
        SpannableString s = new SpannableString(title);
        // The span end of 15 equals the length of the 15-character title, so the whole title is
        // drawn white.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Cash Collection");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Apart from clearInputs, picking a suggestion is the only thing that sets memberName,
        // memberId and memberCode; editing the text afterwards keeps the last pick.
        binding.editMemberId.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View v, int i, long l)
            {
                UserInfo member = (UserInfo) adapterView.getItemAtPosition(i);
                memberName = String.valueOf(member.getUserName());
                memberId = String.valueOf(member.getUserId().toString());
                memberCode = String.valueOf(member.getMarsId());
            }
        });
        binding.btnCollectCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The network is checked before validation, so an offline tap shows only the
                // toast.
                if(!networkChecker.isNetworkAvailable(context)){
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }else{
                    presenter.validateAndConfirm();
                }
            }
        });
        balanceText = findViewById(R.id.txtToolbarBalance);
        // Both session balances are formatted to two decimals, one per line; for example, 1234.5
        // shows as ₹ 1234.50.
        balanceText.setText("₹ "+String.format("%.2f", UserSession.currentBalance)+" :  RCH"+'\n'+"₹ "+String.format("%.2f", UserSession.dmrBalance)+" : DMT");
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
    public void showToast(String message) {
        if(progressHelper != null) progressHelper.hide();
        // Uses a toast rather than an alert, as for the raw reply when the member list does not
        // parse.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRemarkError() {
        binding.editRemark.setError("Please enter remark");
        binding.editRemark.requestFocus();
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void showMemberError() {
        // The format string has no arguments, so the text is shown as written.
        alertHelper.showError(String.format("Please select member ID"));
        binding.editMemberId.requestFocus();
    }
}

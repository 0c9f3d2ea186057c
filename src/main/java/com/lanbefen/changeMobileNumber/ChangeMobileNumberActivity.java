/*
 * Screen for replacing the signed-in user's mobile number. onCreate fills the toolbar, the balance
 * line and the read-only old number from UserSession, and the button checks connectivity before
 * handing off to the presenter. The presenter reads the three fields through the getters and
 * reports problems through the per-field error methods. On valid input it calls showConfirmDialog,
 * and only the Yes button there calls submitChange. showMessage and showSuccess both show an alert
 * and clear the new and confirm fields, leaving the old number in place.
 */
package com.lanbefen.changeMobileNumber;

import android.app.Dialog;
import android.content.Context;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

public class ChangeMobileNumberActivity extends AppCompatActivity implements ChangeMobileNumberView {
    Button btn_commit;
    TextView balanceText;
    EditText confirmMobileEditText;
    /**
     * Alias for this activity, used by the anonymous listeners as their Context.
     */
    Context context = this;
    LoadingDialog dialogHelper;
    EditText newMobileEditText;
    NetworkChecker networkChecker = new NetworkChecker();
    EditText oldMobileEditText;
    ChangeMobileNumberPresenter presenter;
    /**
     * Despite its name, this shows both error and success alerts through AlertHelper.
     */
    AlertHelper toastHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_mobile_number);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SpannableString spannableString = new SpannableString("Change Mobile Number");
        // End index 20 equals the title length, so the colour covers the whole string.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(spannableString);
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        ((TextView) findViewById(R.id.txtHeader)).setText("Change Mobile Number");
        this.balanceText = findViewById(R.id.txtToolbarBalance);
        // Both balances print with two decimals on two lines, so 1500.5 and 20.25 give "₹ 1500.50
        // :  RCH" and then "₹ 20.25 : DMT".
        this.balanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        this.oldMobileEditText = findViewById(R.id.editOldMobilNo);
        // Not focusable, so the old number shown from the session cannot be typed over; the
        // presenter still reads it back through getOldMobileNumber.
        this.oldMobileEditText.setFocusable(false);
        this.oldMobileEditText.setText(UserSession.mobileNumber);
        this.newMobileEditText = findViewById(R.id.editNewMobilNo);
        this.newMobileEditText.requestFocus();
        this.confirmMobileEditText = findViewById(R.id.editConfirmMobilNo);
        this.btn_commit = findViewById(R.id.btnChange);
        this.toastHelper = new AlertHelper(this);
        this.dialogHelper = new LoadingDialog(this);
        // The presenter is created after all views are looked up, because its calls reach straight
        // back into these fields.
        this.presenter = new ChangeMobileNumberPresenterImpl(this);
        this.newMobileEditText.requestFocus();
        // Opens the keyboard with focus on the new-number field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        this.btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network only a toast appears, and nothing is validated or sent.
                if (!ChangeMobileNumberActivity.this.networkChecker.isNetworkAvailable(ChangeMobileNumberActivity.this.context)) {
                    Toast.makeText(ChangeMobileNumberActivity.this.context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else {
                    ChangeMobileNumberActivity.this.presenter.validateAndSubmit();
                }
            }
        });
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showOldNumberError() {
        // Fills the shared field-prompt format with this field's label and moves focus back to
        // that field.
        this.toastHelper.showError(String.format(Messages.enterFieldFormat, "valid old mobile number"));
        this.oldMobileEditText.requestFocus();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showConfirmError() {
        this.toastHelper.showError(String.format(Messages.enterFieldFormat, "valid confirm mobile number"));
        this.confirmMobileEditText.requestFocus();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showNewNumberError() {
        this.toastHelper.showError(String.format(Messages.enterFieldFormat, "valid new mobile number"));
        this.newMobileEditText.requestFocus();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showMessage(String message) {
        // Used both for server failures and for the new/confirm mismatch; both cases clear the new
        // and confirm fields, so the user must retype them.
        this.toastHelper.showError(message);
        clearInputs();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showSuccess(String message) {
        this.toastHelper.showSuccess(message);
        clearInputs();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showConfirmDialog() {
        // Yes-or-no gate between validation and the actual request; nothing is sent until Yes is
        // pressed.
        final Dialog dialog = new Dialog(this.context);
        // This must come before setContentView or Dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the back key or an outside tap cannot dismiss it; only the close
        // icon, No or Yes can.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        ((TextView) dialog.findViewById(R.id.text_dialog)).setText("Please confirm you want\nto change mobile number?");
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        ((ImageView) dialog.findViewById(R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keeps the keyboard up after dismissing.
                ChangeMobileNumberActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits first and then dismisses; submitChange reads the new number from its
                // field at this moment.
                ChangeMobileNumberActivity.this.presenter.submitChange();
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChangeMobileNumberActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Clears only the new and confirm fields; the old number stays as loaded from the session.
     */
    private void clearInputs() {
        this.newMobileEditText.setText("");
        this.confirmMobileEditText.setText("");
        this.newMobileEditText.requestFocus();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void showLoading() {
        this.dialogHelper.show();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public void hideLoading() {
        // Guards against a call made before onCreate has created the dialog.
        if (this.dialogHelper != null) {
            this.dialogHelper.hide();
        }
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public String getOldMobileNumber() {
        return this.oldMobileEditText.getText().toString().trim();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public String getNewMobileNumber() {
        return this.newMobileEditText.getText().toString().trim();
    }

    @Override // com.lanbefen.changeMobileNumber.ChangeMobileNumberView
    public String getConfirmMobileNumber() {
        // Unlike the other two getters, this one is not trimmed, so the presenter's length and
        // equality checks see any spaces as typed. For example, "9876543210 " does not match a
        // trimmed new number of 9876543210.
        return this.confirmMobileEditText.getText().toString();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts as back, using the enter and exit animations, and the event
        // still reaches super afterwards.
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}

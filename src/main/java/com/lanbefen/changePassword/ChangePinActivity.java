/*
 * Runs the change-PIN screen using the same ChangePasswordPresenterImpl and ChangePasswordView
 * contract as the password screens. Its own validateInputs checks the three fields and then calls
 * the presenter's submitPin directly, so the presenter's validateAndSubmit and the view's confirm
 * and error methods stay empty here. A forgot-PIN link opens a dialog that asks for a mobile
 * number and passes it to requestPinReset. A successful result is shown through the alert helper
 * and clears all three fields.
 */
package com.lanbefen.changePassword;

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
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.Messages;

import in.co.veldezo.R;
import in.co.veldezo.databinding.ChangePinBinding;

/**
 * Activity for changing the user's PIN.
 * <p>
 * Displays fields for old PIN, new PIN, and confirmation PIN, and
 * provides a forgot-PIN option that asks for the registered mobile number.
 */
public class ChangePinActivity extends AppCompatActivity implements ChangePasswordView {

    Context context = this;
    /**
     * Replaced by a new dialog on every tap of the forgot-PIN link.
     */
    Dialog resetPinDialog;
    AlertHelper messageHelper;
    ChangePinBinding binding;
    ChangePasswordPresenter presenter;
    LoadingDialog progressHelper;

    /**
     * Validates that all three PIN fields are filled.
     */
    private boolean validateInputs() {


        // Exact-empty checks in the order old, new, confirm; text is not trimmed, so a single
        // space counts as filled.
        if (binding.editOldPassword.getText().toString().equals("")) {
            binding.editOldPassword.setError(String.format(Messages.enterFieldFormat, "Old Pin"));
            binding.editOldPassword.requestFocus();
            return false;
        }
        if (binding.editNewPassword.getText().toString().equals("")) {
            binding.editNewPassword.setError(String.format(Messages.enterFieldFormat, "New Pin"));
            binding.editNewPassword.requestFocus();
            return false;
        }
        if (binding.editConfirmPassword.getText().toString().equals("")) {
            binding.editConfirmPassword.setError(String.format(Messages.enterFieldFormat, "Confirm Pin"));
            binding.editConfirmPassword.requestFocus();

            return false;
        }

        // Reached only when all three fields are non-empty.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_pin);
        progressHelper = new LoadingDialog(this);
        messageHelper = new AlertHelper(this);
        // The presenter keeps this activity as its view; response handling calls back into
        // showResultDialog or showMessage.
        presenter = new ChangePasswordPresenterImpl(this);


        Toolbar toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Change Pin");
        SpannableString s = new SpannableString("Change Pin");
        // The span from 0 to 10 covers the whole 10-character "Change Pin"; a different title
        // needs a matching end index.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);
        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A false result has already marked and focused the first empty field, so nothing
                // is sent.
                if (validateInputs())
                    presenter.submitPin();
            }
        });

        binding.txtForgotPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap, so the mobile number field starts empty every
                // time.
                resetPinDialog = new Dialog(context, R.style.ThemeWithCorners);
                // Window features must be requested before setContentView, otherwise Android
                // throws when the feature is added.
                resetPinDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                resetPinDialog.setContentView(R.layout.dialog_forgot_pin);
                // The left icon can only be set because FEATURE_LEFT_ICON was requested above.
                resetPinDialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.mipmap.ic_launcher);
                resetPinDialog.setTitle("Reset Pin");

                Button btnForget = resetPinDialog.findViewById(R.id.btn_forget);

                final EditText editMobileNo = resetPinDialog.findViewById(R.id.editMobileNo);
                getWindow().setSoftInputMode(512);

                resetPinDialog.show();

                btnForget.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An exact-empty check with an inline error; otherwise the trimmed number
                        // goes to the presenter.
                        if (editMobileNo.getText().toString().equals("")) {

                            editMobileNo.setError("Please Enter Register No");
                            editMobileNo.requestFocus();

                        } else {
                            presenter.requestPinReset(editMobileNo.getText().toString().trim());
                        }

                    }

                });
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow acts as back, with the enter/exit animations.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty: this screen reports field errors in validateInputs and does not call
     * validateAndSubmit.
     */
    @Override
    public void showNewPasswordError() {

    }

    @Override
    public void showOldPasswordError() {

    }

    @Override
    public String getNewPassword() {
        return binding.editNewPassword.getText().toString();
    }

    @Override
    public String getOldPassword() {
        return binding.editOldPassword.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        messageHelper.showAlert(message);
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void showResultDialog(String message) {
        // After the message is shown, all three fields are cleared so a new change starts from
        // blank input.
        messageHelper.showDialog(message);
        binding.editOldPassword.setText("");
        binding.editNewPassword.setText("");
        binding.editConfirmPassword.setText("");
    }

    @Override
    public String getConfirmPassword() {
        return binding.editConfirmPassword.getText().toString();
    }

    @Override
    public void showConfirmPasswordError() {

    }

    /**
     * Empty: the change button submits directly, with no confirmation step on this screen.
     */
    @Override
    public void showConfirmDialog() {

    }

    /**
     * Empty: a successful PIN change keeps the user on this screen.
     */
    @Override
    public void openLogin() {
    }
}

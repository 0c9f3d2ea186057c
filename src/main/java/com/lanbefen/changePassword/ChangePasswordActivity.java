/*
 * Runs the regular change-password screen: old, new and confirm password fields, each with a
 * press-and-hold reveal button, plus a balance header and a toolbar with an up arrow. The change
 * button checks for a network connection and then calls the presenter's validateAndSubmit. The
 * presenter reads the fields through the getters here and reports problems through the show
 * methods. Those methods mark the empty field inline, show a confirmation dialog, then show a
 * result dialog whose button ends on the login screen. Progress is shown and hidden through a
 * LoadingDialog at the presenter's request.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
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
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.login.LoginActivity;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.ChangePasswordBinding;

/**
 * Activity for changing the user password.
 * <p>
 * Displays old, new, and confirm password fields and a button to submit the change.
 */
public class ChangePasswordActivity extends AppCompatActivity implements ChangePasswordView {


    TextView balanceText;
    AlertHelper messageHelper;
    /**
     * Activity reference for anonymous listeners, where `this` would mean the listener.
     */
    Context context = this;

    EditText etNewPassword, etConfirmPassword;
    ChangePasswordBinding binding;
    NetworkChecker networkChecker = new NetworkChecker();
    ChangePasswordPresenter presenter;
    LoadingDialog progressHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; the reveal buttons, the change button and the fields
        // used for errors are reached through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        progressHelper = new LoadingDialog(this);
        // The presenter holds this activity as its view for the whole flow.
        presenter = new ChangePasswordPresenterImpl(this);
        messageHelper = new AlertHelper(this);
        etNewPassword = findViewById(R.id.editNewPassword);
        EditText etOldPassword = findViewById(R.id.editOldPassword);

        etConfirmPassword = findViewById(R.id.editConfirmPassword);

        balanceText = findViewById(R.id.txtToolbarBalance);

        // Balances are formatted to two decimals in the default locale, so 1234.5 becomes "₹
        // 1234.50".
        balanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" +
                "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        balanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" +
                "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
        // Asks for the soft keyboard to be visible when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Press-and-hold reveal: ACTION_DOWN switches the field to plain text and ACTION_UP
        // restores the password variation, so the text is readable only while the finger is down.
        binding.btnShowOld.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        binding.editOldPassword.setInputType(InputType.TYPE_CLASS_TEXT);

                        break;

                    case MotionEvent.ACTION_UP:

                        binding.editOldPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);


                        break;
                }
                // Returning true consumes the gesture; a view must consume ACTION_DOWN to receive
                // the later ACTION_UP, so returning false would leave the password visible.
                return true;
            }
        });
        // Same press-and-hold reveal, applied to the new password field.
        binding.btnShowNew.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT);

                        break;

                    case MotionEvent.ACTION_UP:
                        binding.editNewPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        break;
                }
                return true;
            }
        });
        // Same press-and-hold reveal, applied to the confirm password field.
        binding.btnShowConfirm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT);

                        break;

                    case MotionEvent.ACTION_UP:

                        binding.editConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                                InputType.TYPE_TEXT_VARIATION_PASSWORD);

                        break;
                }
                return true;
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Toolbar setup runs only when an action bar exists; txtHeader is also set inside this
        // block.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Change Password");
            SpannableString s = new SpannableString("Change Password");
            // The span from 0 to 15 covers the whole 15-character "Change Password". A shorter
            // title needs a new end index, because setSpan throws when the end passes the text
            // length.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getSupportActionBar().setTitle(s);
            // Replaces the default up arrow with the app's own drawable.
            Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);


            TextView title = findViewById(R.id.txtHeader);
            title.setText("Change Password");
        }

        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before validation; without a network the presenter is
                // not called.
                if (networkChecker.isNetworkAvailable(context)) {
                    presenter.validateAndSubmit();
                } else {
                    // The no-internet case is a short toast here, while presenter messages use the
                    // alert helper.
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back, with the enter/exit animations applied, and the
        // call still falls through to the superclass result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getNewPassword() {
        // Trimmed here, so leading or trailing spaces are not part of the new password sent to the
        // server.
        return etNewPassword.getText().toString().trim();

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
        // Non-cancelable, so the only way out is its button, which dismisses it and routes to
        // login through the presenter.
        final Dialog dialog = new Dialog(this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);
        TextView textDialog = dialog.findViewById(R.id.text_dialog);
        textDialog.setText(message);
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                presenter.goToLogin();
            }
        });
        dialog.show();
    }

    @Override
    public String getConfirmPassword() {
        return etConfirmPassword.getText().toString();
    }

    @Override
    public void showConfirmPasswordError() {

        // Errors are shown inline: setError marks the field and requestFocus moves the cursor
        // there, so only the first blank field found by the presenter is highlighted.
        binding.editConfirmPassword.setError(String.format(Messages.enterFieldFormat, "confirm password"));
        binding.editConfirmPassword.requestFocus();

    }

    @Override
    public void showNewPasswordError() {

        // Reached when the old password is filled but the new one is blank after trimming.
        binding.editNewPassword.setError(String.format(Messages.enterFieldFormat, "new password"));
        binding.editNewPassword.requestFocus();

    }

    @Override
    public void showOldPasswordError() {

        // The presenter checks this field first, so its error takes priority over the others.
        binding.editOldPassword.setError(String.format(Messages.enterFieldFormat, "old password"));
        binding.editOldPassword.requestFocus();

    }

    @Override
    public void showConfirmDialog() {
        // Hides the keyboard while the confirmation is up; both cancel paths set it back to
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textDialog = dialog.findViewById(R.id.text_dialog);
        textDialog.setText("Please confirm you want\nto change password...");
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        // The close icon behaves exactly like the No button.
        ImageView btnClose = dialog.findViewById(R.id.btnClose);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Confirm
                presenter.submitPassword();
                // The request is started before the dialog closes; the presenter shows progress
                // after sending.
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cancel
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                // Cancelling leaves all fields as typed, so the user can edit and press change
                // again.
                dialog.dismiss();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cancel
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void openLogin() {

        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen from the back stack, so back from the login screen does
        // not return here.
        finish();
    }
}

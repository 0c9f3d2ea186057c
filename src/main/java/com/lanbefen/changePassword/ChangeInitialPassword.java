/*
 * Runs the screen where the user replaces an initial password, showing old, new and confirm fields
 * and a two-line balance header. The change button checks for a network connection and then passes
 * control to a ChangePasswordPresenterImpl. That presenter calls back into this activity's getters
 * and show methods to validate the input, ask for confirmation, submit the change and show the
 * result. Field errors appear as alerts rather than on the fields. Pressing back twice within two
 * seconds sends the user to the launcher instead of a previous screen.
 */
package com.lanbefen.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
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
 * Screen that allows the user to change their initial/default password.
 */
public class ChangeInitialPassword extends AppCompatActivity implements ChangePasswordView {

    /**
     * Activity reference for the anonymous listeners below, where `this` would mean the listener
     * itself.
     */
    Context context = this;
    /**
     * Created in onCreate with this activity as its view; all validation and submission go through
     * it.
     */
    ChangePasswordPresenter presenter;
    EditText etNewPassword, etConfirmPassword;
    NetworkChecker networkChecker = new NetworkChecker();
    TextView balanceText;
    AlertHelper messageHelper;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; onBackPressed
     * exits only while it is still true.
     */
    boolean backPressedOnce = false;
    ChangePasswordBinding binding;

    LoadingDialog progressHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout; btnChange and editOldPassword are reached through the
        // binding, while the other fields come from findViewById on the same layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        progressHelper = new LoadingDialog(this);
        // The presenter keeps this activity as its ChangePasswordView and calls back into the
        // methods below.
        presenter = new ChangePasswordPresenterImpl(this);
        messageHelper = new AlertHelper(this);
        etNewPassword = findViewById(R.id.editNewPassword);
        EditText etOldPassword = findViewById(R.id.editOldPassword);

        etConfirmPassword = findViewById(R.id.editConfirmPassword);

        balanceText = findViewById(R.id.txtToolbarBalance);

        // Both UserSession balances are formatted to two decimals in the default locale, so 1234.5
        // shows as "₹ 1234.50"; the text is set once and not refreshed while the screen is open.
        balanceText.setText("₹ " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "₹ " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar returns null when the theme supplies no action bar, so the title is
        // only set when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Change Password");
            SpannableString s = new SpannableString("Change Password");
            getSupportActionBar().setTitle(s);
        }

        binding.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked before any validation; without a network only the
                // no-internet alert appears and the presenter is never called.
                if (networkChecker.isNetworkAvailable(context)) {
                    presenter.validateAndSubmit();
                } else {
                    messageHelper.showAlert(String.format(Messages.noInternetMessage));
                }
            }
        });
    }

    @Override
    public String getNewPassword() {
        return etNewPassword.getText().toString().trim();

    }

    @Override
    public String getOldPassword() {
        // Not trimmed here; validateAndSubmit trims it before its emptiness check.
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
        // Non-cancelable, so its button is the only way out, and that button always leads to
        // login.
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
                // Routed through the presenter, which calls openLogin on this activity.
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
        // Errors appear as alert dialogs here, while ChangePasswordActivity marks the field
        // itself.
        messageHelper.showAlert(String.format(Messages.enterFieldFormat, "Confirm password"));


    }

    @Override
    public void showNewPasswordError() {
        messageHelper.showAlert(String.format(Messages.enterFieldFormat, "New password"));

    }

    @Override
    public void showOldPasswordError() {
        messageHelper.showAlert(String.format(Messages.enterFieldFormat, "OldPassword"));

    }

    @Override
    public void showConfirmDialog() {
        // Hides the keyboard while the confirmation is shown; the No button restores the visible
        // state.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView textDialog = dialog.findViewById(R.id.text_dialog);
        textDialog.setText("Please confirm you want\nto change password...");
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        Button btnNo = dialog.findViewById(R.id.btnNo);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Confirm
                presenter.submitPassword();
                // Submission starts before the dialog closes; submitPassword shows the progress
                // dialog once the request is sent.
                dialog.dismiss();
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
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
        // Finishing removes this screen, so back from the login screen does not return here.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Second press within the window: the default back handling runs, then a HOME intent
        // brings the launcher forward and this activity finishes.
        if (backPressedOnce) {
            super.onBackPressed();
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
            finish();
            return;
        }
        // The first press only arms the flag. Presses at 0 s and 1.5 s exit. Presses at 0 s and
        // 2.5 s show the toast twice, because the flag was cleared at 2 s.
        this.backPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // A no-argument Handler uses the calling thread's looper, here the main thread, so the
        // reset runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000);
    }
}

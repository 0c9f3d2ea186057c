/*
 * Login screen that collects credentials, can remember them in shared preferences, and passes
 * every action to a LoginPresenterImpl, which calls back through the LoginView methods here.
 * onCreate wires the views, restores saved credentials when the remember flag is set, records the
 * app version in UserSession, and creates the presenter, loader and permission helper. Sign-in and
 * forgot-password clicks check connectivity first. The presenter then drives the OTP,
 * reset-password and update dialogs, and on success onLoginSuccess fills UserSession and opens
 * HomeActivity.
 */
package com.lanbefen.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.NetworkChecker;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.device.DevicePermissionHelper;
import com.lanbefen.home.HomeActivity;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.LoginProfile;
import com.lanbefen.userContent.ApiUrls;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.LoginBinding;

import java.util.ArrayList;

public class LoginActivity extends AppCompatActivity implements LoginView, CompoundButton.OnCheckedChangeListener {

    /**
     * These are static so saveLoginDetails and clearSavedLogin reach the same file and editor.
     * Both are assigned in onCreate, so those methods need onCreate to have run.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor preferencesEditor;
    /**
     * Read from the saveLogin preference in onCreate; when true, the input fields are pre-filled.
     */
    public Boolean rememberMe = false;
    /**
     * Snapshot of the password field taken in onCreate and copied to UserSession.password; later
     * edits to the field do not update it.
     */
    String savedPassword;
    Dialog popupDialog;
    /**
     * A new dialog is built by each showOtpDialog call; onLoginSuccess dismisses it when it
     * exists.
     */
    Dialog otpDialog;
    LoadingDialog loadingDialog;

    NetworkChecker connectivityChecker = new NetworkChecker();
    /**
     * The field initialiser runs during construction, so this is the activity itself, used by
     * listeners for dialogs and toasts.
     */
    Context context = this;

    AlertHelper messageDisplay;
    LoginPresenter loginPresenter;

    /**
     * Bound only when the forgot-password dialog is built, so getMobileNo and showMobileNoError
     * need showForgotPasswordDialog to have run first.
     */
    EditText mobileNoField;
    EditText otpField;
    DevicePermissionHelper permissionHelper;
    LoginBinding binding;

    /**
     * True for two seconds after a first back press; a second press within that window exits.
     */
    Boolean backPressedOnce = false;
    /**
     * This class never reassigns it, so every login request sends this user type.
     */
    String userType = "Partner";


    @Override
    public String getUsername() {
        return binding.userNameInput.getText().toString().trim();
    }

    @Override
    public void showMobileNoError() {
        messageDisplay.showMessage(String.format(Messages.enterFieldFormat, "Mobile No"));
        mobileNoField.requestFocus();

    }

    @Override
    public String getUserType() {
        return userType;
    }

    @Override
    public String getPassword() {
        return binding.passwordInput.getText().toString();
    }

    @Override
    public void showOtpDialog() {
        // Each call builds a new non-cancellable dialog, so the user leaves it only through the
        // cancel button or a successful login.
        otpDialog = new Dialog(this);
        otpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        otpDialog.setCancelable(false);
        otpDialog.setContentView(R.layout.login_otp_screen);

        otpField = otpDialog.findViewById(R.id.edtOTP);

        Button btn_dialog = otpDialog.findViewById(R.id.btn_dialog);
        Button btnCancel = otpDialog.findViewById(R.id.btnNo);

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OTP text goes to the presenter untrimmed; an empty value shows the
                // OTP-required message instead of sending a request.
                loginPresenter.verifyOtp(otpField.getText().toString());
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                otpDialog.dismiss();
            }
        });
        otpDialog.show();
    }

    @Override
    public void onLoginSuccess(ArrayList<LoginProfile> userProfileArrayList) {
        // Null on a password-only login that never opened the OTP dialog.
        if (otpDialog != null)
            otpDialog.dismiss();

        // Each profile copies its fields into UserSession and then starts HomeActivity; an empty
        // list leaves the session untouched and stays on this screen.
        for (LoginProfile userProfile : userProfileArrayList) {
            UserSession.userName = userProfile.getUserName();
            UserSession.userType = userProfile.getUserType();
            UserSession.parentName = userProfile.getParentName();
            UserSession.currentBalance = userProfile.getCurrentBalance();
            UserSession.emailId = userProfile.getEmailId();
            UserSession.token = userProfile.getToken();
            UserSession.mobileNumber = userProfile.getMobileNumber();
            UserSession.userId = userProfile.getUserId();
            UserSession.parentId = userProfile.getParentId();
            UserSession.dmrBalance = userProfile.getDmrBalance();
            UserSession.outstanding = userProfile.getOutstanding();
            // Approval rights are granted only when the user type equals UserRoles.ADMIN, ignoring
            // case; this line runs outside the try, so a null type throws here.
            UserSession.acceptRejectAccess = UserSession.userType.equalsIgnoreCase(UserRoles.ADMIN) ? 1 : 0;

            try {

                Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                // The attached bundle is empty, so session data reaches later screens only through
                // UserSession's static fields.
                Bundle userDetail = new Bundle();
                intent.putExtras(userDetail);
                startActivity(intent);
                // finish removes the login screen from the back stack, so pressing back on the
                // next screen does not return here.
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showUpdateDialog() {
        // Reached when the presenter sees an update-required version reply. The confirm button
        // opens ApiUrls.playStoreUrl with a view intent and leaves the dialog open.
        popupDialog = new Dialog(context, R.style.transparentBackground);
        popupDialog.setContentView(R.layout.confirm_dialog);
        Button btn_dialog = popupDialog.findViewById(R.id.btn_dialog);
        Button btnCancel = popupDialog.findViewById(R.id.btncancel);
        TextView tvtitle = popupDialog.findViewById(R.id.a);
        TextView text_dialog = popupDialog.findViewById(R.id.text_dialog);
        text_dialog.setText("    Please Update latest version app   ");
        getWindow().setSoftInputMode(512);
        popupDialog.show();

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUrls.playStoreUrl));
                startActivity(intent);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        });
    }


    @Override
    public void showLoader() {
        // Unlike hideLoader, this has no null check and relies on onCreate having created the
        // dialog.
        loadingDialog.show();
    }

    @Override
    public void showError(String message) {
        hideLoader();
        // Only a message exactly equal to Invalid User wrapped in literal double quotes is
        // replaced by the standard invalid-login text; any other message is shown as given.
        if (message.equals("\"Invalid User\"")) {
            messageDisplay.showMessage(Messages.invalidLoginMessage);
        } else {
            messageDisplay.showMessage(message);
        }

    }

    @Override
    public void hideLoader() {
        if (loadingDialog != null)
            loadingDialog.hide();
    }

    @Override
    public void showErrorDialog(String message) {
        hideLoader();
        // Used for the decrypted forgot-password reply, shown in the alert helper's error style.
        messageDisplay.showErrorMessage(message);
    }


    @Override
    public void showUsernameError() {
        binding.userNameInput.setError(String.format(Messages.enterFieldFormat, "username"));
        binding.userNameInput.requestFocus();

    }

    @Override
    public void showResetPasswordDialog() {
        // Declared final so the click listeners can dismiss it; the presenter shows it only after
        // accepting the mobile number.
        final Dialog dialog = new Dialog(LoginActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.warning_dialog);
        TextView text_dialog = dialog.findViewById(R.id.text_dialog);
        text_dialog.setText(String.format("Are you sure to reset password?"));

        Button btn_dialog = dialog.findViewById(R.id.btn_dialog);
        Button btnCancel = dialog.findViewById(R.id.btnNo);
        ImageView close = dialog.findViewById(R.id.btnClose);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset request is sent before the loader appears; the presenter hides the
                // loader when it handles the forgot-password reply.
                loginPresenter.resetPassword();
                dialog.dismiss();
                showLoader();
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
    public void showPasswordError() {
        binding.passwordInput.setError(String.format(Messages.enterFieldFormat, "password"));
        binding.passwordInput.requestFocus();

    }


    /*
        On back button pressed event.
     */
    @Override
    public void onBackPressed() {
        // The first press sets the flag, shows a toast and schedules a task that clears the flag
        // after 2000 ms; a second press before then exits.
        if (backPressedOnce) {
            super.onBackPressed();

            // After the default back handling, a home-category intent sends the user to the
            // launcher.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Checked means masked: the password variation hides characters, and plain text shows
        // them.
        if (isChecked) {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // Private preferences file shared through the static fields; rememberMe comes from the
        // saveLogin flag that saveLoginDetails writes.
        LoginActivity.preferences = this.getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        this.rememberMe = LoginActivity.preferences.getBoolean("saveLogin", false);
        LoginActivity.preferences.getBoolean("logoutStatus", false);
        LoginActivity.preferencesEditor = LoginActivity.preferences.edit();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Press-and-hold reveal: ACTION_DOWN shows the password as plain text and ACTION_UP masks
        // it again. Returning true consumes the touch, so no click is delivered.
        binding.showPasswordButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case MotionEvent.ACTION_UP:
                        binding.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                return true;
            }
        });

        messageDisplay = new AlertHelper(this);

        // UserSession.password first gets whatever the field holds; when rememberMe is set, it is
        // overwritten below from the restored text.
        savedPassword = binding.passwordInput.getText().toString();
        UserSession.password = this.savedPassword;
        if (this.rememberMe) {
            binding.userNameInput.setText(LoginActivity.preferences.getString("username", ""));
            binding.passwordInput.setText(LoginActivity.preferences.getString("password", ""));
            // Put on the shared editor without a commit, so it is stored only by a later commit on
            // that editor.
            LoginActivity.preferencesEditor.putBoolean("logoutStatus", true);

            binding.rememberCheckBox.setChecked(true);
            savedPassword = binding.passwordInput.getText().toString();

            UserSession.password = savedPassword;
            // With credentials restored, the keyboard starts hidden instead of visible.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        binding.userNameInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.userNameInput.requestFocus();
            }
        });
        binding.passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.passwordInput.requestFocus();
            }
        });


        try {
            // The version name goes into UserSession.appVersion, which sendLoginRequest puts in
            // the login body; if the lookup throws, the value stays unchanged.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;

            UserSession.appVersion = version;
            binding.appVersionText.setText("VeldeZo Version : " + version);

        } catch (Exception e) {
            e.printStackTrace();
        }


        loginPresenter = new LoginPresenterImpl(this);
        loadingDialog = new LoadingDialog(this);
        permissionHelper = new DevicePermissionHelper(this);
        // Permission checks start when the activity is created; loadDeviceId runs again on each
        // sign-in tap.
        permissionHelper.checkPermissions();

        binding.signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The remember choice is saved or cleared on every tap, before the connectivity
                // check, so it is stored even when offline or when field validation later fails.
                permissionHelper.loadDeviceId();
                if (binding.rememberCheckBox.isChecked()) {
                    saveLoginDetails();
                } else {
                    // Clearing removes every key in loginPrefs, including saveLogin, so the next
                    // launch starts with empty fields.
                    clearSavedLogin();
                }
                if(!connectivityChecker.isNetworkAvailable(context))
                {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
                else {
                    loginPresenter.login();
                }

            }
        });
        binding.forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!connectivityChecker.isNetworkAvailable(context))
                {
                    Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                }
                else {
                    showForgotPasswordDialog();
                }

            }
        });
    }



    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public String getMobileNo() {
        return mobileNoField.getText().toString().trim();
    }

    @Override
    public void showOtpRequired() {

        messageDisplay.showMessage("Please enter OTP here");

    }


    public void clearSavedLogin() {
        LoginActivity.preferencesEditor.clear();
        LoginActivity.preferencesEditor.commit();
    }

    public void saveLoginDetails() {
        LoginActivity.preferencesEditor.putBoolean("saveLogin", true);
        LoginActivity.preferencesEditor.putString("username", binding.userNameInput.getText().toString());
        // Stores the raw field text with saveLogin set to true; commit writes synchronously.
        LoginActivity.preferencesEditor.putString("password", binding.passwordInput.getText().toString());
        LoginActivity.preferencesEditor.commit();
    }


    public void showForgotPasswordDialog() {

        popupDialog = new Dialog(context);
        popupDialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
        Window window = popupDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupDialog.setContentView(R.layout.custome_forgot_popup);
        TextView title = popupDialog.findViewById(R.id.a);
        title.setText("FORGOT PASSWORD");
        Button btn_submit = popupDialog.findViewById(R.id.btn_forget);
        ImageView btnCancel = popupDialog.findViewById(R.id.btnClose);
        Button btnClose = popupDialog.findViewById(R.id.btn_cancel);
        // Rebound on every call; getMobileNo and showMobileNoError read this field.
        mobileNoField = popupDialog.findViewById(R.id.editMobileNo);

        mobileNoField.requestFocus();
        popupDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon also clears the field, while the cancel button below only
                // dismisses the dialog.
                mobileNoField.setText("");
                popupDialog.dismiss();
            }
        });

        popupDialog.show();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input under five characters is rejected here. Anything longer goes to the
                // presenter for its stricter length check, and the dialog closes either way.
                if (mobileNoField.getText().toString().length() < 5) {
                    mobileNoField.setError("Please enter valid mobile number");
                    mobileNoField.requestFocus();

                } else {
                    loginPresenter.submitForgotPassword();
                    popupDialog.dismiss();
                }

            }

        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();

            }
        });
    }
}

/*
 * Drives a form for adding a member. On submit, the network check runs first, then field
 * validation, then the form is sent. Sending turns the fields into JSON, encrypts it with
 * AesCipher, and hands it to a RequestDispatcher along with fresh key data. This fragment is
 * registered as the dispatcher's screen so the reply can come back through hideProgress, showError
 * or onResponse. The binding, the loading dialog and the alert helper are created in onCreateView,
 * and every handler relies on them.
 */
package com.lanbefen.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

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
import in.co.veldezo.databinding.MerchantFormBinding;

import org.json.JSONObject;

/**
 * Adds a member under the signed-in user: name, proprietor name, address, mobile number and the
 * services to enable go to UserActivation.asmx/UserRegistration through the dispatcher key
 * "UserActivation".
 */
public class ActivationFragment extends Fragment implements ActivationPresenter {

    MerchantFormBinding binding;
    LoadingDialog progressHelper;
    AlertHelper messageHelper;
    NetworkChecker networkChecker = new NetworkChecker();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToRoot false because the fragment returns its root as
        // the view and lets the container attach it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_activation, container, false);
        progressHelper = new LoadingDialog(getContext());
        messageHelper = new AlertHelper(getContext());

        // "All" ticks or clears every service box.
        binding.chkAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // chkAll is not in serviceBoxes, so ticking the boxes here never re-triggers this
                // listener.
                for (CheckBox box : serviceBoxes()) {
                    box.setChecked(isChecked);
                }
            }
        });
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no network only a short toast appears; no validation runs and nothing is
                // sent.
                if (!networkChecker.isNetworkAvailable(getContext())) {
                    Toast.makeText(getContext(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                } else if (validateForm()) {
                    submitForm();
                }
            }
        });
        return binding.getRoot();
    }

    /**
     * A new array is built on each call, and its order fixes the order of names in
     * selectedServices.
     */
    private CheckBox[] serviceBoxes() {
        return new CheckBox[]{binding.chkMobile, binding.chkDth, binding.chkDataCard, binding.chkPostpaid,
                binding.chkElectricity, binding.chkMobileNew, binding.chkInsurance};
    }

    /**
     * The services ticked, by their box text, joined with commas, e.g. "Mobile,DTH".
     */
    private String selectedServices() {
        StringBuilder services = new StringBuilder();
        for (CheckBox box : serviceBoxes()) {
            if (box.isChecked()) {
                // The comma goes only before the second and later names, so the result has no
                // leading or trailing comma. If no box is ticked, the result is "".
                if (services.length() > 0) {
                    services.append(",");
                }
                services.append(box.getText().toString());
            }
        }
        return services.toString();
    }

    /**
     * Fields are checked in the order name, address, mobile number, services, and checking stops
     * at the first failure. Text fields get an inline error and focus, while a missing service
     * gets an alert. The proprietor name is not checked.
     */
    private boolean validateForm() {
        InputValidator inputValidator = new InputValidator();
        if (!inputValidator.isValid(binding.editName.getText().toString().trim())) {
            binding.editName.setError(String.format(Messages.enterFieldFormat, "name"));
            binding.editName.requestFocus();
            return false;
        }
        if (!inputValidator.isValid(binding.editAddress.getText().toString().trim())) {
            binding.editAddress.setError(String.format(Messages.enterFieldFormat, "address"));
            binding.editAddress.requestFocus();
            return false;
        }
        // Only the trimmed length is tested: exactly 10 characters passes, so "123456789" (9)
        // fails and "1234567890" passes.
        if (binding.editMobileNo.getText().toString().trim().length() != 10) {
            binding.editMobileNo.setError(String.format(Messages.enterFieldFormat, "10 digit mobile number"));
            binding.editMobileNo.requestFocus();
            return false;
        }
        // When no box is ticked, selectedServices gives "", and that value is what reaches isValid
        // here.
        if (!inputValidator.isValid(selectedServices())) {
            messageHelper.showAlert(String.format(Messages.selectFieldFormat, "service"));
            return false;
        }
        return true;
    }

    private void submitForm() {
        // Fresh key data is built for each request and sent alongside the encrypted body.
        String keydata = new EncryptedPayloadBuilder().buildEncryptedPayload();
        AesCipher aesCipher = new AesCipher();
        JSONObject request = new JSONObject();
        try {
            request.put("Name", binding.editName.getText().toString().trim());
            request.put("ProprietorName", binding.editProprietorName.getText().toString().trim());
            request.put("Address", binding.editAddress.getText().toString().trim());
            request.put("MobileNumber", binding.editMobileNo.getText().toString().trim());
            request.put("Services", selectedServices());
            // The signed-in user's id goes in as ParentID, so the new member is recorded under
            // that user.
            request.put("ParentID", String.valueOf(UserSession.userId));
            String encrypted = aesCipher.encrypt(request.toString());
            // An empty result from encrypt is treated as failure: an alert is shown, nothing is
            // sent and the spinner never appears.
            if (encrypted.equals("")) {
                messageHelper.showAlert("Unable to fetch/receive data");
                return;
            }
            RequestDispatcher requestDispatcher = new RequestDispatcher();
            // The screen must be set before sendRequest so the dispatcher has somewhere to deliver
            // the reply.
            requestDispatcher.userActivationScreen = this;
            requestDispatcher.sendRequest(encrypted, keydata, "UserActivation");
            // The spinner opens only after the request is handed off. hideProgress and showError
            // close it.
            progressHelper.show();
        } catch (Exception e) {
            // Any exception from building the JSON or encrypting is only printed, with no message
            // to the user.
            e.printStackTrace();
        }
    }

    private void clearForm() {
        binding.editName.setText("");
        binding.editProprietorName.setText("");
        binding.editAddress.setText("");
        binding.editMobileNo.setText("");
        // Clearing chkAll fires its listener and clears every box, but only if it was ticked. The
        // loop below clears the boxes when chkAll was already unticked and so fired nothing.
        binding.chkAll.setChecked(false);
        for (CheckBox box : serviceBoxes()) {
            box.setChecked(false);
        }
    }

    // Any reply ends the wait.
    @Override
    public void hideProgress() {
        // Closes the loading dialog if it is showing; calling this when it is not open does
        // nothing.
        progressHelper.hide();
    }

    @Override
    public void showError(String message) {
        // The spinner closes before the alert so the alert is not left behind it.
        progressHelper.hide();
        messageHelper.showAlert(message);
    }

    // The decrypted reply is shown; the form is kept, and Clear empties it for the next member.
    @Override
    public void onResponse(String encryptedData) {
        try {
            // The decrypted text is shown as an alert whatever it says. A decrypt failure is only
            // printed.
            String message = new AesCipher().decrypt(encryptedData);
            messageHelper.showAlert(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

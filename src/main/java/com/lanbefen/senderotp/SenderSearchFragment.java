/*
 * Screen where a user types a sender's mobile number, with hooks for OTP entry, adding a
 * beneficiary and balance refresh. onCreateView inflates the data-binding layout, creates the
 * helpers, starts a balance fetch through BalancePresenter and creates SenderOtpPresenter with
 * this fragment as its view. The number field hides the sender sections while its length isn't 10.
 * The add-beneficiary button opens AAddSenderBeneficiaryActivity, whose result can write the
 * number back. onResume clears the form unless onActivityResult set skipReload just before.
 */
package com.lanbefen.senderotp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanbefen.ConnectivityChecker;
import com.lanbefen.MainActivity;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.AAddSenderBeneficiaryActivity;
import com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.presenter.BeneficiaryView;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.SenderSession;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.ActivitySearchNumberAmoneyTransferBinding;

import java.util.ArrayList;

public class SenderSearchFragment extends Fragment implements SenderOtpView, BeneficiaryView, BalanceCallback {

    View rootView;

    ActivitySearchNumberAmoneyTransferBinding binding;

    /**
     * SenderOtpPresenter built in onCreateView; showOtpDialog sends the entered code through it.
     */
    SenderOtpService otpPresenter;

    /**
     * BalancePresenter created in onCreateView with this fragment as its callback; its results
     * arrive in showBalances.
     */
    BalanceView balanceFetcher;

    LoadingDialog loadingHelper;
    AlertHelper alertHelper;

    /**
     * Set to 1 by onActivityResult so the next onResume call keeps the entered number instead of
     * resetting the form.
     */
    int skipReload=0;

    /**
     * Checked before the OTP submit and before opening the add-beneficiary screen; when offline,
     * both only show a toast.
     */
    ConnectivityChecker connectivityChecker=new ConnectivityChecker();

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if(skipReload==1){
            // Resetting to 0 first means only the single resume after a result is skipped; later
            // resumes clear the form again.
            skipReload=0;
            return;
        }
        if (loadingHelper != null)
            loadingHelper.hide();
        binding.resultList.setAdapter(null);
        // Clearing the text also fires the number watcher with length 0, which hides the same
        // sections.
        binding.mobileNumberInput.setText("");
        binding.senderDetailsLayout.setVisibility(View.GONE);
        binding.senderNumberLayout.setVisibility(View.GONE);
        binding.addBeneficiaryButton.setVisibility(View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    private void showOtpDialog() {

        // Not cancelable, so it closes only through Submit after a send or through Cancel.
        final Dialog alertDialog = new Dialog(getActivity(), R.style.ThemeWithCorners);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_otp);
        alertDialog.setCancelable(false);

        EditText editOTP=alertDialog.findViewById(R.id.editOTP);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        Button btnResend = alertDialog.findViewById(R.id.btnResend);
        // The resend button is hidden, so this dialog can't request a new code.
        btnResend.setVisibility(View.GONE);

        Button btnSubmit = alertDialog.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code shows a field error from Messages.enterFieldFormat with "OTP"
                // filled in, and the dialog stays open.
                if(editOTP.getText().toString().equals("")){
                    editOTP.setError(String.format(Messages.enterFieldFormat,"OTP"));
                    editOTP.requestFocus();
                } else {
                    // When offline, a toast appears and the dialog stays open for another try.
                    if(!connectivityChecker.isConnected(getActivity())){
                        Toast.makeText(getActivity(), Messages.noInternetMessage,Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The sender and beneficiary ids come from SenderSession, so they must be set
                    // before the user submits. The dialog then closes and loading stays up until a
                    // view method that hides it runs.
                    otpPresenter.submitOtp(editOTP.getText().toString(), SenderSession.senderId,SenderSession.beneficiaryId);
                    alertDialog.dismiss();
                    loadingHelper.show();
                }
            }
        });
        Button btnCancel =alertDialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        getActivity().getWindow().setSoftInputMode(512);
        alertDialog.show();
    }

    @Override
    public void showOtpResponse(String status) {
        // Hides loading and shows the message, then reopens the OTP dialog so a code can be
        // entered.
        loadingHelper.hide();
        Toast.makeText(getActivity(),status,Toast.LENGTH_LONG).show();
        showOtpDialog();
    }

    @Override
    public void hideProgress() {
        // Guards against a call before onCreateView has created the loading dialog.
        if (loadingHelper != null)
         loadingHelper.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            super.onActivityResult(requestCode, resultCode, data);
            // Set before anything else, so the coming onResume keeps the form even if reading the
            // result fails.
            skipReload=1;
            // The number is read when the result is RESULT_OK, or for request code 3 whatever the
            // result. A null intent there throws and is only printed.
            if(resultCode==Activity.RESULT_OK || requestCode==3)
            {
                String senderMobileNumber=data.getStringExtra("SenderMobileNumber");
                if(senderMobileNumber!=null) {
                    SenderSession.senderMobileNumber = senderMobileNumber;
                    // Setting the text runs the number watcher, so a 10-digit number shows the
                    // coming-soon toast.
                    binding.mobileNumberInput.setText(senderMobileNumber);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        loadingHelper.hide();
        alertHelper.showError(message);
    }

    @Override
    public void showOtpVerified(String status) {

    }

    public String getSenderMobile(){
        // Reads the shared SenderSession number, which onActivityResult updates; it is passed as
        // an extra to the add-beneficiary screen.
        return SenderSession.senderMobileNumber;
    }

    @Override
    public void showOtpResent(String status) {
        loadingHelper.hide();
        Toast.makeText(getActivity(),status,Toast.LENGTH_LONG).show();
        showOtpDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything that uses binding depends on this view being created first, onResume included.
        binding=DataBindingUtil.inflate(inflater, R.layout.activity_search_number_amoney_transfer, container, false);
        rootView=binding.getRoot();
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        binding.resultList.setLayoutManager(llm);
        binding.resultList.setItemAnimator(new DefaultItemAnimator());
        alertHelper=new AlertHelper(getActivity());
        loadingHelper=new LoadingDialog(getActivity());
        balanceFetcher=new BalancePresenter(this);
        balanceFetcher.checkAvailableBalance();
        otpPresenter=new SenderOtpPresenter(this);
        binding.senderDetailsLayout.setVisibility(View.GONE);
        binding.senderNumberLayout.setVisibility(View.GONE);
        binding.addBeneficiaryButton.setVisibility(View.GONE);
        binding.mobileNumberInput.requestFocus();
        binding.mobileNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any length other than exactly 10 characters hides the sender sections and
                // empties the result list. For example, 9 digits hide them, and reaching 10 only
                // shows a "Coming Soon" toast.
                if(binding.mobileNumberInput.getText().toString().length()!=10){
                    binding.senderDetailsLayout.setVisibility(View.GONE);
                    binding.senderNumberLayout.setVisibility(View.GONE);
                    binding.addBeneficiaryButton.setVisibility(View.GONE);
                    binding.resultList.setAdapter(null);
                    return;
                }
                else
                {
                    Toast.makeText(getContext(),"!!.. Coming Soon ..!!",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.addBeneficiaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!connectivityChecker.isConnected(getActivity())){
                    Toast.makeText(getActivity(), Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(getActivity(), AAddSenderBeneficiaryActivity.class);
                intent.putExtra("SenderMobileNumber", getSenderMobile());
                intent.putExtra("Type", "AddBeneficiary");
                intent.putExtra("Title","Add Beneficiary");
                // Request code 2 is used here, so onActivityResult accepts this reply only when
                // the result is RESULT_OK, unlike code 3.
                startActivityForResult(intent,2);
            }
        });
        return rootView;
    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balances) {
        // Each entry overwrites the shared UserSession balances and refreshes MainActivity's
        // labels, so with several entries the last one wins. An empty list changes nothing.
        for(BalanceSummary balance:balances){
            try{
                double currentBalance=balance.getCurrentBalance();
                double dmrBalance=balance.getDmrBalance();
                // The session balances are written before the cast to MainActivity, so they stay
                // updated even if that cast fails and is only printed.
                UserSession.currentBalance=balance.getCurrentBalance();
                UserSession.dmrBalance=balance.getDmrBalance();
                ((MainActivity) getActivity()).updateBalanceLabels();
            }catch (Exception e){ e.printStackTrace();}
        }
    }

    @Override
    public void showOtpResendFailure(String message) {
        // A resend failure only hides loading and shows a toast; the OTP dialog isn't reopened.
        loadingHelper.hide();
        Toast.makeText(getActivity(),message,Toast.LENGTH_LONG).show();
    }

    @Override
    public void showOtpVerifyFailure(String message) {

    }
}

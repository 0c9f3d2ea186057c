/*
 * Runs the DTH recharge screen. It reads the subscriber number, amount and operator from the bound
 * layout and passes validation and network work to a RechargePresenter built with this fragment as
 * its RechargeView. Balance results arrive through BalanceCallback: they are written into
 * UserSession and forwarded to the host activity. Last-transaction results fill a list inside a
 * dialog. onCreateView must run first, because it creates the binding, the presenters, the alert
 * helper and the loading dialog that every other method uses. Plan browsing opens a separate
 * activity with request code 3, and onActivityResult writes the chosen amount and description back
 * into the form.
 */
package com.lanbefen.recharge.dth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbefen.MainActivity;
import com.lanbefen.adapter.IconTextAdapter;
import com.lanbefen.adapter.TransactionListAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.ConnectivityChecker;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.SubscriberListResponse;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.FragmentDthBinding;

import java.util.ArrayList;
import java.util.List;

public class DthFragment extends Fragment implements RechargeView, BalanceCallback, LastTransactionView{

    /**
     * Root of the inflated binding; onCreateView returns it as the fragment's view.
     */
    View rootView;
    RechargePresenter presenter;
    AlertHelper messageHelper;
    LoadingDialog progressHelper;
    LastTransactionPresenterImpl lastTransactionPresenter;

    FragmentDthBinding binding;
    /**
     * Assigned only when the last-transaction dialog is built, so it stays null until the first
     * tap on that button; showPlans checks historyVisible before touching it.
     */
    RecyclerView historyList;
    TransactionListAdapter historyAdapter;
    /**
     * Captured in onCreateView and used later for dialogs that click listeners and
     * showRechargeResult build.
     */
    Context context;
    BalanceView balancePresenter;
    /**
     * Replaced in onCreateView by the DTH operator list that backs the spinner; the recharge
     * button treats spinner position 0 as no operator chosen.
     */
    ArrayList<OperatorItem> operators=new ArrayList<>();
    /**
     * 0 means the plan name in the customer info dialog is hidden, 1 means it is shown. It is a
     * field, so it outlives a single dialog.
     */
    int expandState=0;
    ConnectivityChecker networkChecker=new ConnectivityChecker();
    /**
     * True only while the last-transaction dialog is open; showPlans drops results when it is
     * false.
     */
    Boolean historyVisible=false;

    /**
     * Sends an Answers custom event named "DTH recharge" with the amount and operator as
     * attributes.
     */
    private void logRechargeEvent(String amount, String operator) {
        Answers  log=Answers.getInstance();
        CustomEvent rechargeEvent=new CustomEvent("DTH recharge");
        rechargeEvent.putCustomAttribute("Amount",amount);
        rechargeEvent.putCustomAttribute("Operator",operator);
        log.logCustom(rechargeEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the error markers on both inputs so they are gone when the screen comes back.
        binding.etDthNumber.setError(null);
        binding.etAmount.setError(null);
    }


    /**
     * Shows the "select operator" alert used by the recharge button check.
     */
    @Override
    public void showSelectOperator() {
        String message=String.format("Please select operator");
        messageHelper.showAlert(message);
        binding.spinnerOperator.requestFocus();
    }

    @Override
    public Integer getOperatorIndex() {
        // Same spinner position that getSelectedPosition returns.
        return binding.spinnerOperator.getSelectedItemPosition();
    }

    @Override
    public String getMobileNumber() {
        // Trimmed, so a number typed with surrounding spaces still passes length checks.
        return binding.etDthNumber.getText().toString().trim();
    }

    /**
     * Always returns "2", the DTH service id.
     */
    @Override
    public String getServiceId() {
        return "2";
    }

    /**
     * Parses the customer info response as a list and reads only its first entry and that entry's
     * first record. An empty or missing list or records count as an invalid number.
     */
    @Override
    public void showCustomerInfo(String res) {
        // Hides the loader that loadCustomerInfo showed before the request.
        if(progressHelper !=null){
            progressHelper.hide();
        }
        Gson result=new Gson();
        // The response is parsed as a JSON array; a null result is handled by the next check.
        List<SubscriberListResponse> customerInfo=result.fromJson(res,new TypeToken<ArrayList<SubscriberListResponse>>(){
        }.getType());

        // records is null when the list is null or empty, so everything below only ever looks at
        // entry 0.
        List<SubscriberListResponse.SubscriberRecord> records=customerInfo == null || customerInfo.isEmpty() ? null : customerInfo.get(0).getRecords();

        // The number is treated as invalid when the response has no records, no operator and
        // status 0, or when the first record has no customer name and no status.
        boolean noCustomerInfo = records == null || records.isEmpty() || (customerInfo.get(0).getOperator() == null && customerInfo.get(0).getStatus() == 0);
        // noCustomerInfo comes first in the OR, so records.get(0) is reached only when records is
        // non-empty. Example: a first record with name "" and status null makes the number
        // invalid.
        boolean invalidNumber = noCustomerInfo || ((records.get(0).getCustomerName() == null || records.get(0).getCustomerName().equals("")) && records.get(0).getStatus() == null);
        if (noCustomerInfo || invalidNumber) {
            String message="Please check DTH number";
            messageHelper.showAlert(message);
        } else {
            records.toString();
            // Not cancellable, so the OK button is the only way to close it.
            final Dialog dialog = new Dialog(getContext(), R.style.transparentBackgroundDialog);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.custominfo_dialog);

            final TextView txtCustomerName = (TextView) dialog.findViewById(R.id.txtCustomerName);
            final TextView txtStatus = (TextView) dialog.findViewById(R.id.txtStatus);
            final TextView txtPlanName = (TextView) dialog.findViewById(R.id.txtPlanName);
            final TextView txtBalance = (TextView) dialog.findViewById(R.id.txtBalance);
            final TextView txtMonthlyRecharge = (TextView) dialog.findViewById(R.id.txtMonthlyRechargePack);
            final TextView txtNextRechargeDate = (TextView) dialog.findViewById(R.id.txtNextRechargeDate);

            TextView txtIconClickMe = (TextView) dialog.findViewById(R.id.txtIconClickMe);

            Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
            txtIconClickMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each tap flips the state: 0 to 1 shows the plan name, 1 to 0 hides it again.
                    if (expandState == 0) {
                        expandState = 1;
                        txtPlanName.setVisibility(View.VISIBLE);
                    } else {

                        expandState = 0;
                        txtPlanName.setVisibility(View.GONE);
                    }
                }
            });

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resetting the shared flag makes the next dialog's first tap take the show
                    // branch.
                    expandState = 0;
                    dialog.dismiss();
                }
            });
            // The dialog is shown before its texts are filled. An exception in the try block
            // prints a trace and leaves the later fields unfilled, but the dialog stays open.
            dialog.show();
            try {
                txtCustomerName.setText(records.get(0).getCustomerName());
                txtBalance.setText(records.get(0).getBalance());
                txtNextRechargeDate.setText(records.get(0).getNextRechargeDate());
                txtPlanName.setText(records.get(0).getPlanName());
                txtStatus.setText(records.get(0).getPlanName());
                txtMonthlyRecharge.setText(records.get(0).getMonthlyRecharge());
                txtStatus.setText(records.get(0).getStatus());

                records.get(0).getStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPlans(ArrayList<TransactionDetail> historyList) {
        // Transaction details that arrive after the dialog has closed are ignored, because
        // historyList may belong to a dismissed dialog or be null.
        if(!historyVisible){
            return;
        }
        // A new adapter is built on every delivery, so a refresh replaces the list instead of
        // appending to it.
        historyAdapter=new TransactionListAdapter(getContext(),historyList);
        this.historyList.setAdapter(historyAdapter);
    }

    @Override
    public String getAmount() {
        return binding.etAmount.getText().toString().trim();
    }

    /**
     * Resets the inputs, moves the spinner back to its placeholder position 0, focuses the number
     * field and hides the plan area and its description.
     */
    public void clearForm(){
        binding.etDthNumber.setText("");
        binding.etAmount.setText("");
        binding.spinnerOperator.setSelection(0);
        binding.etDthNumber.requestFocus();
        binding.layoutPlan.setVisibility(View.GONE);
        binding.txtPlanDescription.setText("");
    }

    @Override
    public Integer getSelectedPosition() {
        return binding.spinnerOperator.getSelectedItemPosition();
    }

    public void refreshOperators(String type) {

    }

    /**
     * Shows the plan area and the loader, then starts the DTH plans request.
     */
    @Override
    public void loadPlans() {
        binding.layoutPlan.setVisibility(View.VISIBLE);
        progressHelper.show();
        presenter.fetchDthPlans();
    }

    @Override
    public String getOperatorId() {
        // Casts the selected spinner item to OperatorItem, which holds because the spinner adapter
        // is built from the operators list.
        return ((OperatorItem)binding.spinnerOperator.getSelectedItem()).getCode();
    }

    @Override
    public void showInvalidNumber() {
        binding.etDthNumber.setError("Please enter valid DTH number");
        binding.etDthNumber.requestFocus();
    }

    @Override
    public void showOperatorRequired() {
        String message="Please select operator";
        messageHelper.showAlert(message);
        binding.spinnerOperator.requestFocus();
    }

    @Override
    public void showError(String message) {
        // The loader is hidden first so the alert is not shown under the spinner.
        hideProgress();
        messageHelper.showAlert(message);
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    /**
     * Builds the confirm dialog; Yes starts the recharge and then shows the
     * loader, Cancel clears the form.
     */
    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.text_dialog);
        // Example: number "123456" and amount "250" show "Number: 123456" and "Amount: 250" on two
        // lines.
        String cardMobile =String.format("Number: %s\nAmount: %s", getMobileNumber(), getAmount());

        txtMessage.setText(cardMobile);
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        Button btnCancel = dialog.findViewById(R.id.btnNo);
        ImageView imgBtnClose = (ImageView) dialog.findViewById(R.id.btnClose);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recharge request starts, the dialog closes, then the loader is shown;
                // hideProgress or showError later hides it.
                presenter.requestRecharge();
                dialog.dismiss();
                showProgress();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel wipes the form, while the close icon below only dismisses and keeps the
                // typed values.
                clearForm();
                dialog.dismiss();
            }
        });

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnPlan) {
        super.onActivityResult(requestCode, resultCode, returnPlan);
        // A cancelled result is ignored; request code 3 matches the plan browser
        // started in showPlanList.
        if (resultCode == Activity.RESULT_CANCELED) {

        } else if (requestCode == 3) {

            // Example: extras amount "299" and desc "Monthly" put "299" in the amount field and
            // "Plan: Monthly" in the description.
            if (!returnPlan.equals(null)) {
                String amount = returnPlan.getStringExtra("amount");
                String desc = returnPlan.getStringExtra("desc");
                binding.etAmount.setText(amount);
                binding.txtPlanDescription.setText("Plan: " + desc);
            }
        }
    }

    @Override
    public void showProgress() {
        progressHelper.show();
    }

    @Override
    public void showRechargeResult(String message) {
        // The event has to be logged before clearForm, because clearForm empties the amount that
        // getAmount reads.
        logRechargeEvent(getAmount(),binding.spinnerOperator.getSelectedItem().toString());
        binding.layoutPlan.setVisibility(View.GONE);
        clearForm();
        // Uses the context captured in onCreateView rather than getContext().
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView txtMessage = (TextView) dialog.findViewById(R.id.text_dialog);
        txtMessage.setText(message);

        ImageView imgBtnClose =  dialog.findViewById(R.id.btnClose);
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Both the close icon and the OK button refresh the balance, whose result comes
                // back through showBalances.
                balancePresenter.checkAvailableBalance();
            }
        });
        Button btnYes = dialog.findViewById(R.id.btn_dialog);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                balancePresenter.checkAvailableBalance();
            }
        });

        dialog.show();
    }

    @Override
    public void closeScreen() {

    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balanceResponse) {
       // Each entry overwrites the UserSession balances, so with several entries the last one wins
       // and the host activity is notified once per entry. Hosts other than the two checked get
       // only the session update.
       for(BalanceSummary items:balanceResponse){
            try {
                Double merchantBalance = items.getCurrentBalance();
                Double dmrBalance = items.getDmrBalance();
                UserSession.currentBalance = items.getCurrentBalance();
                UserSession.dmrBalance = items.getDmrBalance();
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateBalanceLabels();
                } else if (getActivity() instanceof NewFragmentRechargeActivity) {
                    ((NewFragmentRechargeActivity) getActivity()).showBalances(balanceResponse);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showPlanList(String res) {
        if(progressHelper !=null){
            progressHelper.hide();
        }
        // Passes the raw plans response and the "DTH" marker to the plan browser; request code 3
        // is the value onActivityResult checks.
        final Intent browsePlanIntent=new Intent(getContext(),BrowsePlansActivity.class);
        Bundle dataBundle=new Bundle();
        dataBundle.putString("plansResponse",res);
        dataBundle.putString("btnClick","DTH");
        browsePlanIntent.putExtras(dataBundle);
        startActivityForResult(browsePlanIntent,3);
    }


    @Override
    public String getOperatorName() {
        OperatorItem selectedItem=(OperatorItem)binding.spinnerOperator.getSelectedItem();
        // "Videocon D2H" is stored and returned as "Videocon", and every other name is kept as is.
        // Calling this also writes UserSession.operatorName.
        UserSession.operatorName=selectedItem.getName().equals("Videocon D2H")?"Videocon":selectedItem.getName();
        return UserSession.operatorName ;
    }

    @Override
    public void showInvalidAmount() {
        binding.etAmount.setError("Please enter valid amount");
        binding.etAmount.requestFocus();
    }

    @Override
    public void showROffers(String message) {
    }

    @Override
    public void showOperatorList(ArrayList<Object> recentList) {
        // Stores the received list in the static OperatorLists.cachedOperators, shared with
        // whatever else reads it.
        OperatorLists.cachedOperators=recentList;
        refreshOperators("Dth");
    }

    @Override
    public void loadCustomerInfo() {
        // The loader shown here is hidden in showCustomerInfo or through showError.
        progressHelper.show();
        presenter.fetchCustomerInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first because every listener and view method below reads it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dth, container, false);
        rootView = binding.getRoot();

        presenter=new RechargePresenter(this);

        lastTransactionPresenter=new LastTransactionPresenterImpl(this);
        messageHelper=new AlertHelper(getContext());

        balancePresenter=new BalancePresenter(this);
        balancePresenter.checkAvailableBalance();
        binding.layoutPlan.setVisibility(View.GONE);
        // The operator list has to be loaded before the spinner adapter is built from it.
        operators =new OperatorLists().getDthOperators();
        progressHelper=new LoadingDialog(getContext());
        context=getContext();

        final IconTextAdapter adapter = new IconTextAdapter(getActivity(), R.layout.dth_spinner_layout, R.id.txt, operators);

        binding.spinnerOperator.setAdapter(adapter);

        binding.btnBrowsePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each network button checks connectivity first and shows a short toast instead of
                // calling the presenter when offline.
                if(!networkChecker.isConnected(getActivity())){
                    Toast.makeText(getActivity(), Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
                }else{
                    presenter.validateConsumerForPlan();
                }
            }
        });

        binding.btnCustomerInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!networkChecker.isConnected(getActivity())){
                    Toast.makeText(getActivity(), Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
                }else{
                    // The customer info lookup goes through the presenter, which gets the number
                    // through getMobileNumber.
                    presenter.onConsumerNoEntered();
                }
            }
        });

        binding.btnLastTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so historyList is repointed at the new
                // dialog's RecyclerView.
                final Dialog dialog = new Dialog(context,R.style.transparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_lastten_history);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                TextView txtCloseClick = dialog.findViewById(R.id.txtClose);
                final SwipeRefreshLayout refreshLayout=dialog.findViewById(R.id.swipeRefresh);

                refreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW,
                        Color.GREEN, Color.BLUE);
                historyList=dialog.findViewById(R.id.listView);
                // Set before the fetch so that showPlans fills this dialog's list.
                historyVisible=true;
                LinearLayoutManager layoutManagerOfrecyclerView =new LinearLayoutManager(context);
                historyList.setLayoutManager(layoutManagerOfrecyclerView);
                historyList.setItemAnimator(new DefaultItemAnimator());

                refreshLayout.setOnRefreshListener(
                        new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                // The refresh spinner is turned on at once, while the reload
                                // itself waits 3000 ms.
                                refreshLayout.setRefreshing(true);
                                // Reload the last transactions after a short delay
                                Handler handler=new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The spinner stops before the fetch, and the new rows
                                        // arrive through showPlans.
                                        refreshLayout.setRefreshing(false);
                                        lastTransactionPresenter.fetchTransactions();
                                    }
                                },3000);

                            }
                        }
                );

                txtCloseClick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared before dismissing, so late results are dropped in showPlans.
                        historyVisible=false;
                        dialog.dismiss();
                    }
                });
                // First load when the dialog opens, before any swipe.
                lastTransactionPresenter.fetchTransactions();
                dialog.show();
            }
        });
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if(!networkChecker.isConnected(getActivity())){
                        Toast.makeText(getActivity(), Messages.noInternetMessage,Toast.LENGTH_SHORT).show();
                    }else{


                    // Checks run in order and only the first failure is reported: a trimmed number
                    // of at least 3 characters, then an operator position other than 0, then a
                    // non-empty amount. Example: number "12" calls showInvalidNumber even when the
                    // amount is also empty.
                    if(!( !binding.etDthNumber.getText().toString().trim().isEmpty()
                            && binding.etDthNumber.getText().toString().trim().length()>=3)){
                        showInvalidNumber();
                    }else if(binding.spinnerOperator.getSelectedItemPosition()==0){
                        showSelectOperator();
                    } else if(!(!binding.etAmount.getText().toString().trim().isEmpty()
                            && binding.etAmount.getText().toString().trim().length()>0)){
                        showInvalidAmount();
                    }else{
                        // Only reached once all three local checks have passed.
                        presenter.validateAndRecharge();
                    }
                }
            }
        });

        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });

        return rootView;
    }
}

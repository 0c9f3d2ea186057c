/*
 * Drives the prepaid mobile recharge screen. It inflates the form, wires its buttons and acts as
 * the view that RechargePresenter, BalancePresenter and LastTransactionPresenterImpl call back
 * into. Button handlers check connectivity or the number length, then hand off to the presenter.
 * The presenter reads the form through getters such as getMobileNumber, getAmount and
 * getOperatorId, and answers through showConfirmDialog, showRechargeResult, showError,
 * showPlanList or showROffers. The plan browser, the offer screen and the contact picker are
 * started for a result, and their choices come back through onActivityResult into the form fields.
 */
package com.lanbefen.recharge.dth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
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
import com.lanbefen.ConnectivityChecker;
import com.lanbefen.MainActivity;
import com.lanbefen.adapter.IconTextAdapter;
import com.lanbefen.adapter.TransactionListAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.browsPlan.BrowsePlansActivity;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.rOfferViewPlan.RofferActivity;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.databinding.RechargeBaseBinding;

import java.util.ArrayList;

public class PrepaidRechargeFragment extends Fragment implements RechargeView, BalanceCallback, LastTransactionView {

    /**
     * Set in onCreateView; every view method reaches its widgets through it, so none of them may
     * run before the view is inflated.
     */
    RechargeBaseBinding binding;
    RechargePresenter presenter;
    View rootView;
    AlertHelper messenger;
    BalanceView balancePresenter;
    RecyclerView historyList;
    LastTransactionPresenterImpl lastTransactionPresenter;
    TransactionListAdapter historyAdapter;
    /**
     * One loader shared by the recharge, plan and offer requests. It is created in onCreateView,
     * shown by showProgress and closeScreen, and dismissed by hideProgress, showPlanList and
     * showROffers.
     */
    LoadingDialog loader;

    /**
     * The empty list is only a starting value; onCreateView replaces it with the prepaid list
     * before the spinner adapter is built.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    ConnectivityChecker connectivity = new ConnectivityChecker();
    /**
     * Holds the last label worked out by getOperatorName; that method also copies it into
     * UserSession.
     */
    String operatorName = "";
    /**
     * True only while the last-ten dialog is open; showPlans drops any transaction result that
     * arrives while it is false.
     */
    Boolean historyOpen = false;
    /**
     * Sends one custom analytics event through Crashlytics Answers, with the amount and the
     * operator text as attributes.
     */
    private void logRechargeEvent(String amount, String operator) {
        Answers.getInstance().logCustom(new CustomEvent("Prepaid recharge")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Operator", operator)
        );
    }

    public void onBalanceError() {

    }

    public void onProductSelected(String product) {

    }

    @Override
    public void showOperatorList(ArrayList<Object> operators) {
        // Stores the received list in the static cache on OperatorLists so it outlives this
        // fragment, then passes "Mobile" to onPlanTypeSelected, whose body is empty here.
        OperatorLists.cachedOperators = operators;
        this.onPlanTypeSelected("Mobile");
    }

    public void onPlanTypeSelected(String planType) {

    }

    /**
     * The presenter calls this once onConsumerNoLookup passes (View Plan button). The plan
     * description area is shown before fetching, so the text set in onActivityResult is visible
     * when the plan screen returns.
     */
    @Override
    public void closeScreen() {
        binding.layoutPlanDesc.setVisibility(View.VISIBLE);
        loader.show();
        presenter.fetchViewPlanByMobile();
    }

    // The presenter calls this once validateConsumerForPlan passes (R-Offer button); the loader
    // is shown by showProgress once the request is sent.
    @Override
    public void loadPlans() {
        binding.layoutPlanDesc.setVisibility(View.VISIBLE);
        presenter.fetchROffer();
    }

    @Override
    public String getOperatorId() {
        // Casts the selected spinner item, so the adapter must hold OperatorItem objects. The
        // value returned is the item's code, not its display name.
        OperatorItem item = (OperatorItem) binding.spOperator.getSelectedItem();
        return item.getCode();
    }

    @Override
    public String getOperatorName() {
        // Folds pairs of spinner names into one shared label, so a top-up entry and its
        // special-tariff entry for the same network give the same result. Any name that matches
        // none of the branches is returned unchanged.
        OperatorItem operatorItem = (OperatorItem) binding.spOperator.getSelectedItem();

        String spinnervalue = binding.spOperator.getSelectedItem().toString();
        {

            if (operatorItem.getName().equals("BSNL STV") || operatorItem.getName().equals("BSNL TOPUP"))
                operatorName = "BSNL";

            else if (operatorItem.getName().equals("TATA DOCOMO") || operatorItem.getName().equals("DOCOMO SPECIAL"))
                operatorName = "Tata Docomo";

            else if (operatorItem.getName().equals("TELENOR TOPUP") || operatorItem.getName().equals("TELENOR STV"))
                operatorName = "Telenor";

            else if (operatorItem.getName().equals("INDICOM/VIRGIN/T24") || operatorItem.getName().equals("MTNL MUMBAI"))
                operatorName = "Tata Indicome";

            else if (operatorItem.getName().equals("VODAFONE"))
                operatorName = "Vodafone";

            else if (operatorItem.getName().equals("AIRTEL"))
                operatorName = "Airtel";

            else if (operatorItem.getName().equals("IDEA"))
                operatorName = "Idea";

            else
                operatorName = operatorItem.getName();
        }

        // Saved into the static UserSession as well as returned, so the label stays available
        // after this call.
        UserSession.operatorName = operatorName;
        return operatorName;
    }

    @Override
    public String getMobileNumber() {
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public String getAmount() {
        return binding.editAmonut.getText().toString().trim();
    }

    @Override
    public Integer getOperatorIndex() {
        // getOperatorIndex and getSelectedPosition both return the spinner position, which
        // clearForm resets to 0.
        return binding.spOperator.getSelectedItemPosition();
    }

    @Override
    public Integer getSelectedPosition() {
        return binding.spOperator.getSelectedItemPosition();
    }

    @Override
    public String getServiceId() {
        // Fixed service id that this screen reports to the presenter.
        return "1";
    }

    @Override
    public void showInvalidNumber() {
        // Sets an inline error and moves focus to the field; onPause clears the error again.
        binding.editNumber.setError("Please enter valid mobile number");
        binding.editNumber.requestFocus();
    }

    @Override
    public void showInvalidAmount() {
        binding.editAmonut.setError("Please enter valid amount");
        binding.editAmonut.requestFocus();
    }

    @Override
    public void showSelectOperator() {
        messenger.showAlert(String.format("Please select operator"));
    }

    @Override
    public void showRechargeResult(String message) {

        // This must run before clearForm() below, because getAmount() reads the amount field and
        // the reset clears it.
        logRechargeEvent(getAmount(), binding.spOperator.getSelectedItem().toString());

        // The plan text is hidden and the fields are reset before the dialog opens, so the form
        // behind the dialog is already empty.
        binding.layoutPlanDesc.setVisibility(View.GONE);
        clearForm();
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Not cancellable, so only the close icon or the button can dismiss it. Both also request
        // the balance again, which comes back through showBalances.
        dialog.setCancelable(false);
        dialog.setContentView(in.co.veldezo.R.layout.custome_pops);
        TextView msz = (TextView) dialog.findViewById(in.co.veldezo.R.id.text_dialog);
        msz.setText(message);

        ((ImageView) dialog.findViewById(in.co.veldezo.R.id.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                balancePresenter.checkAvailableBalance();
            }
        });

        ((Button) dialog.findViewById(in.co.veldezo.R.id.btn_dialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                balancePresenter.checkAvailableBalance();
            }
        });

        dialog.show();
    }

    @Override
    public void showError(String message) {
        // Dismisses the loader before the alert, so a failed request does not leave the spinner on
        // screen.
        hideProgress();
        messenger.showAlert(message);
    }

    @Override
    public void showOperatorRequired() {
        messenger.showAlert("Please select operator");
        binding.spOperator.requestFocus();
    }

    @Override
    public void showConfirmDialog() {
        final Dialog dialog = new Dialog(getContext(), in.co.veldezo.R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(false);
        dialog.setContentView(in.co.veldezo.R.layout.warning_dialog);

        TextView msz = (TextView) dialog.findViewById(in.co.veldezo.R.id.text_dialog);

        // The text is built from the form at the moment the dialog opens. For example,
        // "9000000000" and "199" give "Number: 9000000000" on one line and "Amount: 199" on the
        // next.
        msz.setText(String.format("Number: %s\nAmount: %s", getMobileNumber(), getAmount()));

        Button btn = (Button) dialog.findViewById(in.co.veldezo.R.id.btn_dialog);
        Button btnNo = (Button) dialog.findViewById(in.co.veldezo.R.id.btnNo);
        ImageView imgClose = (ImageView) dialog.findViewById(in.co.veldezo.R.id.btnClose);
        // Confirming starts the recharge and shows the loader. The result then comes back through
        // showRechargeResult or showError, and showError hides the loader.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The request is sent first, then the dialog is closed and the loader shown, so
                // the loader covers the wait for the presenter's answer.
                presenter.requestRecharge();
                dialog.dismiss();
                showProgress();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Declining clears the whole form, while the close icon below only dismisses the
                // dialog and keeps what was typed.
                clearForm();
                dialog.dismiss();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void hideProgress() {
        loader.dismiss();
    }

    @Override
    public void showProgress() {
        loader.show();
    }

    @Override
    public void showPlanList(String response) {
        // Reads the field into a local and null-checks it before dismissing.
        LoadingDialog loader = this.loader;
        if (loader != null) {
            loader.dismiss();
        }
        // Hands the raw response string and the "Mobile" tag to the plan browser. Request code 2
        // routes the chosen plan to onActivityResult, which fills in the amount and the plan text.
        Intent intent = new Intent(getContext(), BrowsePlansActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("plansResponse", response);
        bundle.putString("btnClick", "Mobile");
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    @Override
    public void showROffers(String response) {
        LoadingDialog loader = this.loader;
        if (loader != null) {
            loader.dismiss();
        }
        // Uses the same request code 2 as the plan browser, so both screens return through one
        // branch and must send the "amount" and "desc" extras.
        Intent intent = new Intent(getContext(), RofferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("rofferPojos", response);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    // DTH-only steps of the shared view contract (customer info lookup); nothing to do here.
    @Override
    public void showCustomerInfo(String message) {
    }

    @Override
    public void loadCustomerInfo() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment returns the root view and the
        // container attaches it.
        binding = DataBindingUtil.inflate(inflater, in.co.veldezo.R.layout.fragment_prepaid, container, false);
        rootView = binding.getRoot();
        messenger = new AlertHelper(getActivity());
        // The presenter gets this fragment as its view, so its callbacks land in the methods
        // above.
        presenter = new RechargePresenter(this);
        messenger = new AlertHelper(getContext());
        balancePresenter = new BalancePresenter(this);
        // The balance is requested as soon as the view is built; the answer arrives in
        // showBalances or onBalanceError.
        balancePresenter.checkAvailableBalance();
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        loader = new LoadingDialog(getContext());


        // The spinner is filled from the prepaid list. Position 0 is the item restored by
        // clearForm().
        operators = OperatorLists.getPrepaidOperators();

        binding.layoutPlanDesc.setVisibility(View.GONE);
        // Position 0 of this adapter is the item that clearForm restores.
        IconTextAdapter adapter = new IconTextAdapter(getActivity(), in.co.veldezo.R.layout.spinner_layout, in.co.veldezo.R.id.txt, operators);
        binding.spOperator.setAdapter(adapter);
        binding.btnROffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps stop here with a toast, so the presenter's validation and request
                // only run with a connection.
                if (!connectivity.isConnected(getActivity())) {
                    Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Validation runs in the presenter; nothing changes on screen until it calls back.
                presenter.validateConsumerForPlan();
            }
        });

        binding.btnViewPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!connectivity.isConnected(getActivity())) {
                    Toast.makeText(getActivity(), Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.onConsumerNoLookup();
            }
        });

        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the raw length is checked here, and it must be exactly 10 characters. For
                // example, a 9-character entry goes straight to showInvalidNumber. Any further
                // checks happen inside validateAndRecharge.
                if (binding.editNumber.getText().toString().length() == 10)
                    presenter.validateAndRecharge();
                else
                    showInvalidNumber();
            }

        });

        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearForm();
            }
        });




        binding.phnBook.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View arg0) {

                // Opens the system contact picker on phone entries. Request code 1 sends the pick
                // to onActivityResult, and any failure to start the picker is shown as a toast.
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    startActivityForResult(intent, 1);
                } catch (Exception ex) {
                    Toast.makeText(getActivity(), "Number is not format" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

        });

        binding.btnLast10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap. historyList is pointed at its RecyclerView
                // and historyOpen is set, so showPlans fills this dialog's list.
                final Dialog dialog = new Dialog(getContext(), in.co.veldezo.R.style.transparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                dialog.setCancelable(false);
                dialog.setContentView(in.co.veldezo.R.layout.dialog_lastten_history);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView txtClose = (TextView) dialog.findViewById(in.co.veldezo.R.id.txtClose);
                final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) dialog.findViewById(in.co.veldezo.R.id.swipeRefresh);
                refreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
                historyList = (RecyclerView) dialog.findViewById(in.co.veldezo.R.id.listView);
                historyOpen = true;
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                historyList.setLayoutManager(manager);
                historyList.setItemAnimator(new DefaultItemAnimator());

                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshLayout.setRefreshing(true);
                        // After 3000 ms the refresh indicator stops and the list is fetched again.
                        // The delay is posted through a Handler on the thread that runs the
                        // listener.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.setRefreshing(false);
                                lastTransactionPresenter.fetchTransactions();
                            }
                        }, 3000);
                    }
                });

                txtClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is cleared before the dialog is dismissed, so a result that
                        // arrives late is ignored rather than written to the closed dialog's list.
                        historyOpen = false;
                        dialog.dismiss();
                    }
                });

                // This first fetch fills the list; its result arrives through showPlans.
                lastTransactionPresenter.fetchTransactions();
                dialog.show();
            }
        });
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the inline errors so they do not show again when the screen comes back.
        binding.editNumber.setError(null);
        binding.editAmonut.setError(null);
    }

    @Override
    public void showPlans(ArrayList<TransactionDetail> transactions) {
        if (historyOpen == false)
            return;

        // A new adapter is built for each result and replaces the previous list.
        historyAdapter = new TransactionListAdapter(getContext(), transactions);
        historyList.setAdapter(historyAdapter);
    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balances) {
        // Each entry overwrites the UserSession balances and refreshes the host, so with several
        // entries the last one wins, and an empty list changes nothing. MainActivity relabels from
        // UserSession, while NewFragmentRechargeActivity receives the full list.
        for (BalanceSummary bal : balances) {
            try {
                bal.getCurrentBalance();
                bal.getDmrBalance();
                UserSession.currentBalance = bal.getCurrentBalance();
                UserSession.dmrBalance = bal.getDmrBalance();
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateBalanceLabels();
                } else if (getActivity() instanceof NewFragmentRechargeActivity) {
                    ((NewFragmentRechargeActivity) getActivity()).showBalances(balances);
                }
            } catch (Exception ex) {
                // An exception from a getter or a host update is printed, and the loop goes on to
                // the next entry.
                ex.printStackTrace();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the picker or a plan screen leaves the form unchanged.
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        if (requestCode == 1) {
            Uri uri;
            Cursor cursor1;
            int phoneIndex;
            // Request 1 is the contact picker started from the phone book button. Cancellation
            // has already returned above.
            if (resultCode == Activity.RESULT_OK) {
                uri = data.getData();
                // managedQuery leaves the cursor's lifecycle to the activity, so it is not closed
                // here. Only the first row is read.
                cursor1 = getActivity().managedQuery(uri, null, null,
                        null, null);

                if (cursor1.moveToFirst()) {

                    phoneIndex = cursor1
                            .getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String num = cursor1.getString(phoneIndex);
                    // Worked example: "+91 98765-43210" is stripped to "919876543210", which has
                    // 12 digits, so the last ten give "9876543210".
                    num = stripNumber(num);
                    // Keep only the last ten digits of the picked number; a shorter one is kept whole
                    String newNumber = num.length() > 10 ? num.substring((num.length() - 10)) : num;
                    binding.editNumber.setText(newNumber);
                }
            }
        }
        else if (requestCode == 2) {
            if (data.equals(null))
                return;
            // The plan and offer screens return the price as "amount" and the description as
            // "desc". Both overwrite what is in the form.
            String amt = data.getStringExtra("amount");
            String plan = data.getStringExtra("desc");

            binding.editAmonut.setText(amt);
            binding.layoutPlanDesc.setVisibility(View.VISIBLE);
            // The plan area is made visible again here, so the description shows even if the area
            // had been hidden since the request.
            binding.txtPlanDesc.setText("Plan: " + plan);
        }
    }
    /**
     * Removes brackets, hyphens, spaces and plus signs, and keeps every other character. For
     * example, "(022) 555-0100" becomes "0225550100". An exception is printed and the value
     * reached so far is returned.
     */
    private String stripNumber(String num) {
        try {
            num = num.replace("(", "");
            num = num.replace(")", "");
            num = num.replace("-", "");

            num = num.replace(" ", "");
            num = num.replace("+", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return num;
    }

    /**
     * Empties the number and amount, puts the spinner back to position 0, hides and clears the
     * plan description, and moves focus to the number field.
     */
    public void clearForm(){

        binding.editNumber.setText("");
        binding.editAmonut.setText("");
        binding.spOperator.setSelection(0);
        binding.editNumber.requestFocus();
        binding.layoutPlanDesc.setVisibility(View.GONE);
        binding.txtPlanDesc.setText("");
    }

}

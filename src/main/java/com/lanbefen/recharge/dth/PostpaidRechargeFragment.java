/*
 * Runs the postpaid bill-payment screen: the user enters a number and an amount and picks an
 * operator, and RechargePresenter validates the input and then asks back through the RechargeView
 * callbacks. The flow goes from the payment button to the presenter, then to showConfirmDialog,
 * requestRecharge and closeScreen, and ends in showRechargeResult or showError. The result popup
 * asks BalancePresenter for the balance again, and showBalances writes it into UserSession and the
 * host activity. A separate dialog lists recent transactions from LastTransactionPresenterImpl,
 * and the showHistory flag and historyList field decide whether showPlans fills that list.
 * onCreateView creates the binding, presenters, helpers and context, so every other callback
 * depends on it having run.
 */
package com.lanbefen.recharge.dth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lanbefen.MainActivity;
import com.lanbefen.adapter.IconTextAdapter;
import com.lanbefen.adapter.TransactionListAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.recharge.OperatorItem;
import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.recharge.RechargePresenter;
import com.lanbefen.recharge.RechargeView;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.RechargeBaseBinding;

import java.util.ArrayList;

public class PostpaidRechargeFragment extends Fragment implements RechargeView, BalanceCallback, LastTransactionView {

    AlertHelper messageHelper;
    LoadingDialog progressHelper;
    RechargeBaseBinding binding;
    View rootView;
    /**
     * Filled in onCreateView with the postpaid operator list, which also backs the spinner
     * adapter.
     */
    ArrayList<OperatorItem> operators = new ArrayList<>();
    RechargePresenter rechargePresenter;
    BalanceView balancePresenter;
    LastTransactionPresenterImpl lastTransactionPresenter;
    TransactionListAdapter historyAdapter;
    /**
     * Points at the list inside the currently open history dialog and is reassigned each time that
     * dialog opens.
     */
    RecyclerView historyList;
    /**
     * True only while the history dialog is open, so showPlans ignores transaction lists that
     * arrive at other times.
     */
    Boolean showHistory = false;
    /**
     * Captured in onCreateView and used later by the result popup and the history dialog.
     */
    Context context;


    /**
     * Sends one custom Answers event per finished payment, with the amount text and operator label
     * as attributes.
     */
    private void logRechargeEvent(String amount, String operator) {
        Answers.getInstance().logCustom(new CustomEvent("Postpaid recharge")
                .putCustomAttribute("Amount", amount)
                .putCustomAttribute("Operator", operator));

    }

    /**
     * Clearing the field errors on pause keeps an old error marker from showing when the fragment
     * is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.editNumber.setError(null);
        binding.editAmonut.setError(null);

    }

    @Override
    public void showSelectOperator() {
        // String.format with no arguments returns the text unchanged.
        messageHelper.showMessage(String.format("Please select operator"));
        binding.spOperator.requestFocus();

    }

    @Override
    public Integer getOperatorIndex() {
        // Spinner gives -1 when nothing is selected, otherwise the zero-based row of the operator
        // list.
        int position = binding.spOperator.getSelectedItemPosition();
        return position;
    }

    @Override
    public String getMobileNumber() {
        return binding.editNumber.getText().toString().trim();
    }

    @Override
    public String getServiceId() {
        // The same service id is sent with every request from this screen.
        return "4";
    }

    /**
     * No customer lookup exists for this screen, so the result is ignored.
     */
    @Override
    public void showCustomerInfo(String response) {

    }

    @Override
    public void showPlans(ArrayList<TransactionDetail> list) {
        // Lists arriving after the history dialog closes are dropped here.
        if (!showHistory) return;
        // A new adapter is built for each list, so a pull-to-refresh replaces the rows rather than
        // appending to them.
        historyAdapter = new TransactionListAdapter(getContext(),  list);
        historyList.setAdapter(historyAdapter);
    }

    @Override
    public String getAmount() {
        return binding.editAmonut.getText().toString().trim();
    }


    /**
     * Resets the number, the amount and the operator to the first spinner row, then puts the
     * cursor back in the number field.
     */
    public void clearForm() {
        binding.editNumber.setText("");
        binding.editAmonut.setText("");
        binding.spOperator.setSelection(0);
        binding.editNumber.requestFocus();
    }

    @Override
    public Integer getSelectedPosition() {
        // This screen has no plan selection, so callers get null rather than a position.
        return null;
    }

    /**
     * Ignores its argument; showOperatorList calls it with "Postpaid".
     */
    public void setRechargeType(String rechargeType) {

    }


    @Override
    public void loadPlans() {

    }


    @Override
    public String getOperatorId() {
        // The cast assumes the spinner adapter holds OperatorItem entries.
        OperatorItem item = (OperatorItem) binding.spOperator.getSelectedItem();
        return item.getCode();
    }

    @Override
    public void showInvalidNumber() {
        binding.editNumber.setError("Please enter valid mobile number");
        binding.editNumber.requestFocus();

    }

    @Override
    public void showOperatorRequired() {
        messageHelper.showMessage("Please select operator");
        binding.spOperator.requestFocus();
    }

    @Override
    public void showError(String message) {
        // Hides the loading dialog that closeScreen showed before displaying the message, so the
        // message is not left behind the spinner.
        hideProgress();
        messageHelper.showMessage(message);
    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    @Override
    public void showConfirmDialog() {

        // Builds a modal confirmation with three exits: confirm sends the payment, No clears the
        // form, and the close icon only dismisses and keeps the input.
        final Dialog dialog = new Dialog(getContext(), R.style.transparentBackground);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back and outside touches cannot dismiss it, so one of the three buttons must be pressed.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.warning_dialog);

        TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
        // The confirmation shows the text from the amount field, which getAmount returns, next to
        // the number.
        text.setText(String.format("Number: %s\nAmount: %s", getMobileNumber(), getAmount()));
        Button dialogButton = (Button) dialog.findViewById(R.id.btn_dialog);
        Button dialogButtonNo = (Button) dialog.findViewById(R.id.btnNo);
        ImageView dialogButtonClose = (ImageView) dialog.findViewById(R.id.btnClose);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming starts the request and then calls closeScreen, which shows the
                // progress dialog. hideProgress and showError are the paths that hide it again.
                rechargePresenter.requestRecharge();

                dialog.dismiss();
                closeScreen();
            }
        });
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining also wipes the entered number and amount, unlike the close icon below.
                clearForm();
                dialog.dismiss();
            }
        });
        dialogButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();


    }

    @Override
    public void closeScreen() {
        // Shows the loading dialog and leaves the screen in place; it stays up until hideProgress
        // or showError runs.
        progressHelper.show();
    }

    @Override
    public void showRechargeResult(String messagePopup) {

        // Log before clearForm, because the reset empties the amount field and moves the operator
        // back to position 0.
        logRechargeEvent(getAmount(), binding.spOperator.getSelectedItem().toString());
        clearForm();

        // Uses the context stored in onCreateView rather than asking the fragment again.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);

        TextView text = dialog.findViewById(R.id.text_dialog);
        // The server message is shown as given.
        text.setText(messagePopup);
        ImageView dialogButtonok = dialog.findViewById(R.id.btnClose);
        dialogButtonok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissing either button re-requests the balance, which reaches showBalances and
                // updates the shown balance after the payment.
                balancePresenter.checkAvailableBalance();

            }
        });
        Button dialogButtonClose = dialog.findViewById(R.id.btn_dialog);
        dialogButtonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                balancePresenter.checkAvailableBalance();

            }
        });
        dialog.show();

    }

    @Override
    public void showPlanList(String plansResponse) {

    }

    @Override
    public String getOperatorName() {
        // Returns the spinner item's toString, the same label that is logged for the event.
        return binding.spOperator.getSelectedItem().toString();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showInvalidAmount() {
        binding.editAmonut.setError("Please enter valid amount");
        binding.editAmonut.requestFocus();
    }

    @Override
    public void showROffers(String response) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the prepaid layout and hides the plan, offer and plan-description parts that
        // postpaid does not use.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prepaid, container, false);
        rootView = binding.getRoot();
        rechargePresenter = new RechargePresenter(this);
        binding.btnROffer.setVisibility(View.GONE);
        binding.btnViewPlan.setVisibility(View.GONE);

        messageHelper = new AlertHelper(getContext());
        balancePresenter = new BalancePresenter(this);
        lastTransactionPresenter = new LastTransactionPresenterImpl(this);
        // The balance request starts as soon as the view is created, before the user does
        // anything.
        balancePresenter.checkAvailableBalance();
        operators = new OperatorLists().getPostpaidOperators();

        IconTextAdapter operatorAdapter = new IconTextAdapter(getActivity(),
                R.layout.spinner_layout, R.id.txt, operators);
        binding.spOperator.setAdapter(operatorAdapter);

        context = getContext();
        progressHelper = new LoadingDialog(getContext());
        binding.btnROffer.setVisibility(View.GONE);
        binding.btnViewPlan.setVisibility(View.GONE);
        binding.layoutPlanDesc.setVisibility(View.GONE);
        // The shared layout's recharge button is relabelled for a bill payment.
        binding.btnRecharge.setText(R.string.payment);

        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only exactly ten characters of raw text reach the presenter; 9 or 11 characters
                // show the number error instead.
                if (binding.editNumber.getText().toString().length() == 10)
                    rechargePresenter.validateAndRecharge();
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
        binding.editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Typing the tenth character moves focus to the amount, and so does a contact pick
                // that fills in ten digits.
                if (binding.editNumber.getText().toString().length() == 10)
                    binding.editAmonut.requestFocus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        binding.phnBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    // Request code 1 matches the check in onActivityResult.
                    startActivityForResult(intent, 1);
                } catch (Exception ex) {
                    // A failure to start the picker, such as no contacts app, is reported in a
                    // toast.
                    Toast.makeText(getActivity(), "Number is not format" + ex.getMessage(), Toast.LENGTH_SHORT).show();

                }
            }
        });


        binding.btnLast10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens a modal list of recent transactions that can only be closed with its close
                // text.
                final android.app.Dialog dialog = new android.app.Dialog(context, R.style.transparentBackground);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_lastten_history);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView textAlertClose = dialog.findViewById(R.id.txtClose);
                final SwipeRefreshLayout refreshLayout = dialog.findViewById(R.id.swipeRefresh);
                refreshLayout.setColorSchemeColors( Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
                // historyList and showHistory are set before the first fetch so that its result,
                // which arrives in showPlans, fills this dialog.
                historyList = dialog.findViewById(R.id.listView);
                showHistory = true;
                final LinearLayoutManager linearLayout = new LinearLayoutManager(context);
                historyList.setLayoutManager(linearLayout);
                historyList.setItemAnimator(new DefaultItemAnimator());

                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Keeps the spinner visible for 3000 ms, then hides it and fetches again;
                        // the new rows come back through showPlans.
                        refreshLayout.setRefreshing(true);
                        (new Handler()).postDelayed(new Runnable() {
                            public void run() {
                                refreshLayout.setRefreshing(false);

                                lastTransactionPresenter.fetchTransactions();


                            }
                        }, 3000L);
                    }
                });


                textAlertClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing the flag before dismissing makes any fetch still in flight land
                        // in showPlans and be ignored.
                        showHistory = false;
                        dialog.dismiss();
                    }
                });
                // The first fetch runs before the dialog is shown; the list fills in when the
                // result arrives.
                lastTransactionPresenter.fetchTransactions();
                dialog.show();
            }
        });
        return rootView;
    }


    @Override
    public void showBalances(ArrayList<BalanceSummary> history) {
        // Each summary overwrites the UserSession balances and refreshes the host, so with several
        // entries the last one is what stays shown.
        for (BalanceSummary summary : history) {
            try {
                summary.getCurrentBalance();
                summary.getDmrBalance();

                UserSession.currentBalance = summary.getCurrentBalance();
                UserSession.dmrBalance = summary.getDmrBalance();
                // Hosts other than these two activities get only the UserSession update.
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).updateBalanceLabels();
                } else if (getActivity() instanceof NewFragmentRechargeActivity) {
                    ((NewFragmentRechargeActivity) getActivity()).showBalances(history);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void loadCustomerInfo() {
    }

    @Override
    public void showOperatorList(ArrayList<Object> lastList) {
        // Stores the received list in the shared static cache on OperatorLists.
        OperatorLists.cachedOperators = lastList;
        setRechargeType("Postpaid");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the contact picker started from the phone book button.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // managedQuery ties the cursor to the activity's lifecycle, so it is not closed here.
            Cursor cursor1 = getActivity().managedQuery(data.getData(), null, null, null, null);
            // An empty result leaves the number field unchanged.
            if (cursor1.moveToFirst()) {
                // Drop brackets, dashes, spaces and plus signs, then keep the last ten digits
                String num = cursor1.getString(cursor1.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)).replaceAll("[()\\- +]", "");
                // Example: "+91 (98765) 43210" becomes "919876543210", twelve digits, and the
                // field receives "9876543210"; a number of ten or fewer digits is kept whole.
                binding.editNumber.setText(num.length() > 10 ? num.substring(num.length() - 10) : num);
            }
        }
    }
}

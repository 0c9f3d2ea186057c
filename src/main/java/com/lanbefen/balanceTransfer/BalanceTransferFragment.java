/*
 * Runs the balance transfer screen as the view for a presenter, which it hands itself to. It
 * collects the transfer type, receiver, amount and optional cash collection, and shows derived
 * labels such as amounts in words and the sender's closing balance. onCreateView builds the
 * presenters, requests balances (stored by showBalances) and, if the network is available, the
 * downline, which comes back through showMemberSuggestions. The getters read widgets or static
 * UserSession fields, which the spinner and member pick write and resetForm clears. The transfer
 * button starts validateTransfer; the confirmation dialog calls confirmTransfer; the result dialog
 * may go on to submitCashCollection.
 */
package com.lanbefen.balanceTransfer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.lanbefen.MainActivity;
import com.lanbefen.NetworkChecker;
import com.lanbefen.adapter.DownlineAdapter;
import com.lanbefen.adapter.UserAutoCompleteAdapter;
import com.lanbefen.alert.AlertHelper;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.UserAccount;
import com.lanbefen.model.UserInfo;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.NumberToWords;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.BalanceTransferBaseBinding;

import java.util.ArrayList;

public class BalanceTransferFragment extends Fragment implements
        BalanceTransferView, BalanceCallback {
    /**
     * Data binding for the inflated layout; it is null until onCreateView runs, so every method
     * that touches a widget needs the view to exist.
     */
    BalanceTransferBaseBinding binding;
    NetworkChecker connectionChecker = new NetworkChecker();
    /**
     * Fetches the available balances and reports them back through this fragment's showBalances.
     */
    BalancePresenter balancePresenter;
    View rootView;

    /**
     * Feeds the type spinner from the spBalanceTransferType string array, whose entry order fixes
     * the meaning of positions 0 to 2 used throughout this class.
     */
    ArrayAdapter<String> typeAdapter;

    /**
     * Created in onCreateView with this fragment as its view, so it must not be used before then.
     */
    BalanceTransferPresenter presenter;

    EditText searchField;
    /**
     * Full downline list behind the search; showMemberSuggestions clears and refills it, and
     * filterMembers reads it as the unfiltered source on every query.
     */
    ArrayList<UserAccount> allMembers = new ArrayList<>();
    DownlineAdapter memberListAdapter;
    /**
     * Created in onCreateView; only showError checks it for null, and the other loader methods
     * assume it exists.
     */
    LoadingDialog progressHelper;
    AlertHelper alertHelper;

    /**
     * Clears both the static UserSession selection and every form widget back to its placeholder
     * text, so a later validation sees no receiver, sender or type. Spinner position 0 is the
     * placeholder type. When called after the listeners are attached, the setText calls fire the
     * amount and cash watchers with empty text, which only restore the "in words" placeholders.
     */
    private void resetForm() {
        UserSession.receiverUserId = "";
        UserSession.receiverName = "";
        UserSession.receiverMemberId = "";
        UserSession.senderId = "";
        UserSession.transferType = "";


        binding.senderNameView.setText("Sender Name");
        binding.senderOpeningBalanceView.setText("Sender Opening Balance");
        binding.memberIdField.setText("");

        binding.receiverNameView.setText("Receiver Name");
        binding.receiverOpeningBalanceView.setText("Receiver Opening Balance");
        binding.receiverOsAmountView.setText("Receiver OS Amount");

        binding.amountField.setText("");
        binding.balanceInWordsView.setText("Amount in words");
        binding.confirmAmountField.setText("");

        binding.senderClosingBalanceView.setText("Sender Closing Balance");
        binding.balanceRemarkField.setText("");
        binding.cashCollectedField.setText("");
        binding.cashInWordsView.setText("Cash collected amount in words");
        binding.cashCollectionRemarkField.setText("");
        binding.typeSpinner.setSelection(0);
        binding.memberIdField.requestFocus();
    }

    /**
     * May be reached before onCreateView has made the loader, hence the null check before hiding
     * it.
     */
    @Override
    public void showError(String msg) {
        if (progressHelper != null)
            progressHelper.hide();
        Toast.makeText(getContext(), msg, Toast.LENGTH_LONG).show();

    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void showLoader() {
        progressHelper.show();

    }

    @Override
    public void hideProgress() {
        progressHelper.hide();
    }

    /**
     * The request is started before the loader is shown; if the presenter reports back
     * synchronously, that report can land before the loader appears.
     */
    @Override
    public void startCashCollection() {
        presenter.requestCashCollection();
        progressHelper.show();
    }

    /**
     * Must run after onCreateView has created memberListAdapter. With a threshold of 1, the
     * autocomplete offers matches after one typed character.
     */
    @Override
    @SuppressLint("NewApi")
    public void showMemberSuggestions(ArrayList<UserInfo> memberList) {
        progressHelper.hide();
        // This loop builds a string that is discarded; it has no effect except that any null
        // member ID or name throws here before the adapter is set.
        for (UserInfo user : memberList) {
            String temp = String.valueOf(user.getMarsId())
                    + user.getUserId().toString()
                    + user.getUserName().toString();
        }
        ArrayAdapter<UserInfo> dAdapter = new UserAutoCompleteAdapter(getActivity(),
                R.layout.adapter_autocomplete_text, memberList);
        dAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.memberIdField.setAdapter(dAdapter);
        binding.memberIdField.setThreshold(1);
        // The same members fill the downline list that the search box filters.
        allMembers.clear();
        // The round trip through JSON copies each UserInfo into a UserAccount by matching field
        // names. Gson skips JSON fields the target lacks and leaves target fields that have no
        // JSON default.
        allMembers.addAll(new Gson().fromJson(new Gson().toJson(memberList),
                new TypeToken<ArrayList<UserAccount>>() {}.getType()));
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRemarkError() {
        binding.balanceRemarkField.setError("Please enter balance transfer remark");
        binding.balanceRemarkField.requestFocus();

    }

    @Override
    public void showCollectionAmountError() {
        binding.cashCollectedField.setError("Please enter cash collection amount");
        binding.cashCollectedField.requestFocus();

    }

    @Override
    public void showCollectionRemarkError() {
        binding.cashCollectionRemarkField.setError("Please enter cash collection remark");
        binding.cashCollectionRemarkField.requestFocus();

    }

    @Override
    public void showAmountError() {
        binding.amountField.setError("Please enter valid amount");
        binding.amountField.requestFocus();

    }

    @Override
    public void showConfirmAmountError() {
        binding.confirmAmountField.setError("Please enter confirm amount");
        binding.confirmAmountField.requestFocus();

    }

    /**
     * Clears both amount fields instead of keeping one, so the user must type the amount twice
     * again.
     */
    @Override
    public void showAmountMismatch() {
        alertHelper.showAlert("Amount and confirm amount must be same");
        binding.amountField.setText("");
        binding.confirmAmountField.setText("");
        binding.amountField.requestFocus();

    }

    @Override
    public void showMemberError() {
        binding.memberIdField.setError(String.format("Please select member from downline"));
        binding.memberIdField.requestFocus();

    }

    @Override
    public void showTypeError() {
        alertHelper.showAlert("Please select type");

        binding.typeSpinner.requestFocus();
    }

    /**
     * Position 0 is the placeholder entry, so a presenter can treat 0 as no type chosen.
     */
    @Override
    public Integer getTransferTypePosition() {
        return binding.typeSpinner.getSelectedItemPosition();
    }

    /**
     * Set by the spinner listener to the array entry at the chosen position, and emptied by
     * resetForm.
     */
    @Override
    public String getTransferType() {
        return UserSession.transferType;
    }

    @Override
    public String getActionName() {
        return "TRANSFER";
    }

    /**
     * The string form of the main balance that showBalances last stored.
     */
    @Override
    public String getSenderBalance() {
        return String.valueOf(UserSession.currentBalance);
    }

    /**
     * The string form of the DMR balance that showBalances last stored; it is the balance shown
     * for spinner position 2.
     */
    @Override
    public String getSecondaryBalance() {
        return String.valueOf(UserSession.dmrBalance);
    }

    @Override
    public String getInsufficientBalanceMessage() {
        return "Insufficient balance to transfer amount";
    }

    @Override
    public String getParentId() {
        // The view always reports no parent id and getMobileNumber always returns null.
        return "";
    }


    /**
     * Refreshes the activity's balance display before showing the result, but only when hosted by
     * MainActivity.
     */
    @Override
    public void showConfirmDialog(String str) {
        hideProgress();
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).refreshBalances();
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps do nothing, so the dialog closes only through the close icon or
        // the button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custome_pops);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(str);

        ImageView dialogImage = dialog.findViewById(R.id.btnClose);
        dialogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        btnDialog.setOnClickListener(new View.OnClickListener() {
            // Example: collection "500" calls submitCashCollection and leaves the form filled, so
            // its values stay readable through the getters. "0" or "0.00" parses to zero and
            // resets the form. Empty text skips the parse because of the checks before it.
            @Override
            public void onClick(View v) {
                // A non-zero cash collection continues with the collection step
                if (getCollectionAmount() != null && !getCollectionAmount().trim().isEmpty() && getCollectionAmount().trim().length() > 0
                        && Double.parseDouble(getCollectionAmount()) != 0)
                    presenter.submitCashCollection();
                else {
                    resetForm();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows receiver name, member id and the raw amount text for a final check. Only the confirm
     * button proceeds; the No button and the close icon both reset the form, discarding the
     * selection.
     */
    @Override
    public void showConfirmation() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.warning_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        String msg = String.format("Name : %s\nMember ID: %s\nAmount: %s", getReceiverName(),
                getReceiverId(), getAmount());
        text.setText(msg);
        Button btnDialog = dialog.findViewById(R.id.btn_dialog);
        ImageView dialogImage = dialog.findViewById(R.id.btnClose);
        Button btnNo = dialog.findViewById(R.id.btnNo);

        btnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.confirmTransfer();
                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();
                dialog.dismiss();
            }
        });


        dialogImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Not part of BalanceTransferView; it is used here to build the confirmation text.
     */
    public String getReceiverName() {
        return UserSession.receiverName;
    }

    @Override
    public String getReceiverId() {
        return UserSession.receiverMemberId;
    }

    /**
     * Resetting before the alert means the form is already empty when the user reads the result.
     */
    @Override
    public void showResult(String str) {
        hideProgress();
        resetForm();
        alertHelper.showAlert(str);
    }

    /**
     * Clears the error popups so they are not still shown when the fragment returns; onStop does
     * the same.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.memberIdField.setError(null);
        binding.amountField.setError(null);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.memberIdField.setError(null);
        binding.amountField.setError(null);
    }

    /**
     * Unlike the other field getters, this returns the text untrimmed.
     */
    @Override
    public String getAmount() {
        return binding.amountField.getText().toString();
    }

    @Override
    public String getSenderId() {
        return UserSession.senderId;
    }

    @Override
    public String getConfirmAmount() {
        return binding.confirmAmountField.getText().toString().trim();
    }

    @Override
    public String getTransferRemark() {
        return binding.balanceRemarkField.getText().toString().trim();
    }

    @Override
    public String getCollectionAmount() {
        return binding.cashCollectedField.getText().toString().trim();
    }

    @Override
    public String getCollectionRemark() {
        return binding.cashCollectionRemarkField.getText().toString().trim();
    }

    /**
     * Order matters here: the loader, alert helper and presenters are built before any call that
     * may report back to the view. The listeners are attached after resetForm, so that first reset
     * fires no watcher. The downline adapter is created last, after the load request.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.activity_balance_transfer, container, false);
        rootView = binding.getRoot();
        // Replaced a few lines later by SOFT_INPUT_STATE_ALWAYS_VISIBLE.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressHelper = new LoadingDialog(getContext());
        alertHelper = new AlertHelper(getContext());
        presenter = new BalanceTransferPresenterImpl(this);
        balancePresenter = new BalancePresenter(this);
        // Runs whether or not the network check passes; only the downline load is gated on it.
        balancePresenter.checkAvailableBalance();
        if (!connectionChecker.isNetworkAvailable(getContext())) {
            Toast.makeText(getActivity(), Messages.noInternetMessage,
                    Toast.LENGTH_SHORT).show();
        } else {
            presenter.loadDownline();
        }
        resetForm();
        binding.memberIdField.requestFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        //set adapter on type spinner
        typeAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, getResources()
                .getStringArray(R.array.spBalanceTransferType));
        typeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.typeSpinner.setAdapter(typeAdapter);
        // Position 0 restores the placeholders. Position 1 shows the main balance and position 2
        // the DMR balance, both with the logged-in user's name, id and mobile. Changing the type
        // does not recompute the closing balance or the receiver's opening balance; those update
        // only on the next amount edit or member pick.
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                String senderBalanceLabel = "";
                UserSession.transferType = "";
                // Cleared first so that an out-of-range lookup, which throws, leaves the type
                // empty rather than stale.
                UserSession.transferType = getResources()
                        .getStringArray(R.array.spBalanceTransferType)[position];
                if (position == 0) {
                    binding.senderNameView.setText("Sender Name");
                    senderBalanceLabel = "Sender Opening Balance";
                }
                if (position == 1) {
                    senderBalanceLabel = "Sender Op. Bal : " + UserSession.currentBalance;
                    binding.senderNameView
                            .setText(UserSession.userName + " - " + UserSession.userId + " - " + UserSession.mobileNumber);
                }
                if (position == 2) {
                    senderBalanceLabel = "Sender Op. Bal : " + UserSession.dmrBalance;
                    binding.senderNameView
                            .setText(UserSession.userName + " - " + UserSession.userId + " - " + UserSession.mobileNumber);
                }
                binding.senderOpeningBalanceView.setText(senderBalanceLabel);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Recomputes the amount in words and the sender's closing balance on each edit.
        binding.amountField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.balanceInWordsView.setText(
                            "Amount in words");
                    return;

                } else {
                    // Only whole amounts up to 2147483647 can be written in words; other input
                    // shows the amount error.
                    try {
                        String resultInWords = NumberToWords.toWords(Integer.parseInt(s.toString()));
                        binding.balanceInWordsView.setText(resultInWords + " Only");
                    } catch (NumberFormatException e) {
                        showAmountError();
                        return;
                    }
                }
                // Used for any position other than 0 to 2.
                String closingBalance = "Sender Cl Bal : 0.0";
                if (binding.typeSpinner.getSelectedItemPosition() == 0) {
                    closingBalance = "Sender Closing Balance";
                }
                if (binding.typeSpinner.getSelectedItemPosition() == 1) {
                    // Example: current balance 1000 and amount "250" give 1000 − 250.0, shown as
                    // "Sender Cl Bal : 750.0"; a negative result is displayed as is.
                    closingBalance = "Sender Cl Bal : "
                            + ((UserSession.currentBalance) - (Double.parseDouble(s.toString())));
                }
                if (binding.typeSpinner.getSelectedItemPosition() == 2) {
                    closingBalance = "Sender Cl Bal : "
                            + ((UserSession.dmrBalance) - (Double.parseDouble(s.toString())));
                }
                if (s.length() == 0) {
                    closingBalance = "Sender Closing Balance";
                }
                binding.senderClosingBalanceView.setText(closingBalance);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Only updates the words label; the cash amount does not affect the closing balance.
        binding.cashCollectedField.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    binding.cashInWordsView.setText(
                            "Cash collected amount in words");

                } else {
                    try {
                        // Text that is not a whole number, or is above 2147483647, shows the
                        // collection amount error instead.
                        String resultInWords = NumberToWords
                                .toWords(Integer.parseInt(s.toString()));
                        binding.cashInWordsView
                                .setText(resultInWords + " Only");
                    } catch (NumberFormatException e) {
                        showCollectionAmountError();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        TextView txtBalance = (TextView) rootView.findViewById(R.id.txtToolbarBalance);

        // Picking a suggestion sets the receiver in UserSession and fills the receiver labels;
        // both receiverUserId and receiverMemberId take the member's user id.
        binding.memberIdField.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        //set receiver name
                        UserInfo temp = (UserInfo) parent.getItemAtPosition(position);
                        UserSession.receiverUserId = String.valueOf(temp.getUserId());
                        UserSession.receiverName = String.valueOf(temp.getUserName());
                        // The sender id is the logged-in user's id, sent as SenderID, not a value
                        // of the selected member.
                        UserSession.senderId = String.valueOf(UserSession.userId);
                        UserSession.receiverMemberId = String.valueOf(temp.getUserId());
                        String receiverName = temp.getUserName() + " - " + temp.getMobileNumber();
                        binding.receiverNameView.setText(receiverName);
                        //set receiver opening balance
                        String openingBalance = "";
                        // Uses the type selected at pick time; a later type change does not
                        // refresh this label.
                        if (binding.typeSpinner.getSelectedItemPosition() == 0) {
                            openingBalance = "Receiver Opening Balance";
                        }
                        if (binding.typeSpinner.getSelectedItemPosition() == 1) {
                            openingBalance = "Receiver Op Bal : " + temp.getCurrentBalance();
                        }
                        if (binding.typeSpinner.getSelectedItemPosition() == 2) {
                            openingBalance = "Receiver Op Bal : " + temp.getDmrBalance();
                        }
                        binding.receiverOpeningBalanceView.setText(openingBalance);
                        //set Os amount
                        String osAmount = "Receiver OS Amt : " + temp.getOutstanding();
                        // The outstanding amount is shown whatever type is selected.
                        binding.receiverOsAmountView.setText(osAmount);
                    }
                });

        // Checks connectivity on each press; without a network, validation is never started.
        binding.transferButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!connectionChecker.isNetworkAvailable(getActivity())) {
                    Toast.makeText(getActivity(), Messages.noInternetMessage,
                            Toast.LENGTH_SHORT).show();
                } else {
                    presenter.validateTransfer();
                }


            }

        });

        // Search field filters the downline members
        searchField = rootView.findViewById(R.id.editSearch);
        RecyclerView memberList = rootView.findViewById(R.id.listView);
        memberList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Given allMembers, which showMemberSuggestions refills in place before notifying this
        // adapter.
        memberListAdapter = new DownlineAdapter(getContext(), memberList, allMembers);
        memberList.setAdapter(memberListAdapter);

        setupSearch();

        return rootView;
    }


    /**
     * Both change callbacks filter, so each edit runs filterMembers twice with the same text; the
     * second run gives the same list.
     */
    private void setupSearch() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                filterMembers(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterMembers(s.toString());
            }
        });

    }

    /**
     * Matches on mobile as typed and on name case-insensitively; an empty query matches every
     * member. allMembers holds the members of the suggestion list.
     */
    void filterMembers(String query) {
        // Always filters from the full allMembers, so deleting characters widens the result again.
        // Example: "98" keeps members whose mobile contains "98"; "ra" also keeps the name "Ravi".
        ArrayList<UserAccount> filtered = new ArrayList<>();
        for (UserAccount m : allMembers) {
            if (m.getMobileNumber().contains(query) || m.getUserName().toLowerCase().contains(query.toLowerCase())) {
                filtered.add(m);
            }
        }
        // Hands the adapter a new list each time; allMembers itself is never narrowed.
        memberListAdapter.setItems(filtered);
    }
    /**
     * For the home button, sets the enter and exit animations, then leaves the handling to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each summary overwrites the cached balances, so with several entries the last one wins; an
     * empty list leaves them unchanged. An exception is printed and the loop moves on to the next
     * summary. The activity's labels refresh only under MainActivity.
     */
    @Override
    public void showBalances(ArrayList<BalanceSummary> balance) {
        for (BalanceSummary summary : balance) {
            try {
                UserSession.currentBalance = summary.getCurrentBalance();
                UserSession.dmrBalance = summary.getDmrBalance();
                if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).updateBalanceLabels();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public String getMobileNumber() {
        return null;
    }
}

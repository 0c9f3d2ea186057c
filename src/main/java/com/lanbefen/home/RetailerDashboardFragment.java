/*
 * Builds the retailer dashboard from a data-bound layout and wires each button to a screen. The
 * prepaid, DTH, postpaid and electricity buttons all open NewFragmentRechargeActivity and tell it
 * which one was pressed through a btnPress string in the extras. The other buttons open their own
 * activity with no extras, and one shows a coming-soon toast instead. Every navigation click
 * follows startActivity with the same enter and exit animation pair.
 */
package com.lanbefen.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.co.veldezo.R;
import in.co.veldezo.databinding.DashboardBinding;

/**
 * Holds no state beyond the inflated views; all the work happens in onCreateView.
 */
public class RetailerDashboardFragment extends Fragment {

    /**
     * Root of the binding, returned from onCreateView.
     */
    View rootView;


    /**
     * Generated binding for fragment_dashboard; it gives typed access to each button by its id.
     */
    DashboardBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_dashboard, container, false);
        // The layout was inflated with attachToRoot false, so the root is returned unattached and
        // the fragment machinery adds it to the container.
        rootView = binding.getRoot();

        // The LoadingDialog is built with the host activity but not stored, so nothing in this
        // class can later show or hide it.
        new LoadingDialog(getActivity());

        binding.prepaidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra under btnPress selects the recharge kind: PrepaidMobile here, and DTH,
                // PostpaidRecharge and TNEB for the other three recharge buttons.
                Intent i = new Intent(getContext(), NewFragmentRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("btnPress","PrepaidMobile");
                i.putExtras(bundle);
                startActivity(i);
                // overridePendingTransition applies to the transition just started, so it must
                // come right after startActivity. getActivity() is null once the fragment is
                // detached, so this relies on the click arriving while the fragment is attached.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.dthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), NewFragmentRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("btnPress","DTH");
                i.putExtras(bundle);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.comingSoonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button only shows a long toast and starts no activity.
                Toast toast = Toast.makeText(getContext(), "Coming Soon.....!!!!!!!", Toast.LENGTH_LONG);
                // Gravity.CENTER with zero x and y offsets places the toast in the middle of the
                // screen.
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        binding.postpaidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), NewFragmentRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("btnPress","PostpaidRecharge");
                i.putExtras(bundle);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.electricityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), NewFragmentRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("btnPress","TNEB");
                i.putExtras(bundle);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.balanceRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Balance request opens without extras, unlike the recharge buttons.
                Intent i = new Intent(getContext(), BalanceRequestActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.commissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each report button from here on opens its activity the same way, with no extras
                // and the same animation pair.
                Intent i = new Intent(getContext(), ComissionStructure.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.dayReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), DayReportActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // The full statement button opens the same DayReportActivity as the day report button,
        // with no extras.
        binding.fullStatementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), DayReportActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.moneyTransferReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), MoneyTransferReportActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), SearchNumberActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getContext(), AddComplaintActivity.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        // Returns the binding's root, so the listeners set above stay on the views that are
        // displayed.
        return rootView;
    }
}

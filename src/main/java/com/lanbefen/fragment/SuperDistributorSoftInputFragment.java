/*
 * Builds the super distributor menu from the shared data-bound layout, forces the host window to
 * keep the keyboard hidden, and wires ten buttons so each one starts a single activity through an
 * explicit Intent without extras. All setup happens in onCreateView, and the listeners are the
 * only code that runs afterwards.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.co.veldezo.R;
import in.co.veldezo.databinding.SuperDistributorMenuBinding;

/**
 * Same menu as SuperDistributorFragment, plus hiding the soft keyboard and launching the
 * commission structure screen from btnCommiStructure.
 */
public class SuperDistributorSoftInputFragment extends Fragment {


    View rootView;
    /**
     * This is the same binding class as in SuperDistributorFragment, so both fragments depend on
     * the buttons declared in fragment_super_distributor.
     */
    SuperDistributorMenuBinding binding;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_super_distributor, container, false);
        rootView=binding.getRoot();
        // The mode is set on the activity's window, not on this fragment's view. It therefore
        // stays in effect for the whole activity after this fragment is replaced, and it is
        // reapplied each time the view is recreated. getActivity() is non-null here because
        // onCreateView runs only while the fragment is attached.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Listeners read getContext() at tap time, while the view is attached and the fragment has
        // a context.
        binding.btnBalanceRequest.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceRequestActivity.class);
            startActivity(intent);
        });

        binding.btnBalanceReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceReportActivity.class);
            startActivity(intent);
        });

        // In SuperDistributorFragment, btnCommiStructure gets no listener, so there this view
        // does nothing when tapped.
        binding.btnCommiStructure.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), ComissionStructure.class);
            startActivity(intent);
        });

        // btnStockReport opens the balance request report, the same target it has in
        // SuperDistributorFragment.
        binding.btnStockReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceRequestReportActivity.class);
            startActivity(intent);
        });

        binding.btnSearchNumber.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), SearchNumberActivity.class);
            startActivity(intent);
        });
        binding.btnDownlineList.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), DownlineListActivity.class);
            startActivity(intent);
        });

        binding.btnBalanceReverseRequest.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceReverseRequestActivity.class);
            startActivity(intent);
        });

        binding.btnBalanceReverseRequestReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalReverseRequestReportActivity.class);
            startActivity(intent);
        });

        binding.btnCashCollection.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), CashCollectionActivity.class);
            startActivity(intent);
        });

        binding.btnCashCollectionReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), CashCollectionReportActivity.class);
            startActivity(intent);
        });
        // Each call builds a new binding and listener set, so nothing carries over when the view
        // is recreated.
        return rootView;
    }
}

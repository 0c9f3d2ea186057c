/*
 * Shows the super distributor menu and sends each of its nine wired buttons to one screen: balance
 * requests, reverse requests, cash collection, number search, the downline list, or their reports.
 * onCreateView inflates the data-bound layout, attaches one listener per button and returns the
 * root. Each listener starts its activity through an explicit Intent without extras.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.co.veldezo.R;
import in.co.veldezo.databinding.SuperDistributorMenuBinding;

public class SuperDistributorFragment extends Fragment {


    View rootView;
    /**
     * This binding class belongs to fragment_super_distributor and is also used by
     * SuperDistributorSoftInputFragment, so renaming or removing a button in that layout breaks
     * both files.
     */
    SuperDistributorMenuBinding binding;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_super_distributor, container, false);
        rootView=binding.getRoot();

        // Listeners read getContext() only when tapped, which happens while the view is attached,
        // so the context is available then.
        binding.btnBalanceRequest.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceRequestActivity.class);
            startActivity(intent);
        });

        binding.btnBalanceReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceReportActivity.class);
            startActivity(intent);
        });

        // btnStockReport opens the balance request report, so stock and balance requests share one
        // report screen here.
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

        // The reverse request flow has a form and a report, wired to two separate buttons; cash
        // collection below follows the same pairing.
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
        // Each call builds a fresh binding and listener set, so nothing carries over when the view
        // is recreated.
        return rootView;
    }
}

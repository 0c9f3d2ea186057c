/*
 * Shows the retailer menu and wires each of its buttons to open one report or request screen.
 * onCreateView inflates the data-bound layout, then attaches a click listener to each button.
 * Every listener builds an explicit Intent for its target activity with no extras and starts it,
 * so the menu passes no state to those screens. Once the view is returned, the listeners are the
 * only code that runs.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.addComplaint.AddComplaintActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportActivity;
import com.lanbefen.report.salesSummaryReport.SalesSummaryReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;

import in.co.veldezo.R;
import in.co.veldezo.databinding.ReportsMenuBinding;

public class RetailerFragment extends Fragment {

    View rootView;
    /**
     * Kept as a field so the listeners and the returned root come from the same inflated layout;
     * it is reassigned each time the view is recreated.
     */
    ReportsMenuBinding binding;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, container, false);
        rootView=binding.getRoot();

        // getContext() is read when the tap happens, not when the listener is set. Taps arrive
        // only while the view is attached, when the fragment has a context.
        binding.btnMoneyTransferReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), MoneyTransferReportActivity.class);
            startActivity(intent);
    });

        binding.btnBalanceReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceReportActivity.class);
            startActivity(intent);
        });

        binding.btnComplaint.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), AddComplaintActivity.class);
            startActivity(intent);
        });

        binding.btnSearchNumber.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), SearchNumberActivity.class);
            startActivity(intent);
        });
        // Despite its name, this button opens the balance request screen, the same target that
        // SuperDistributorFragment gives btnBalanceRequest.
        binding.btnStockRequest.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceRequestActivity.class);
            startActivity(intent);
        });
        binding.btnSalesSummaryReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), SalesSummaryReportActivity.class);
            startActivity(intent);
        });

        binding.btnCashCollectionReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), CashCollectionReportActivity.class);
            startActivity(intent);
        });


        // The target is the class named ComissionStructure, spelled as it stands, and
        // startActivity needs it to be an activity declared in the manifest.
        binding.btnCommiStructure.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), ComissionStructure.class);
            startActivity(intent);
        });

        binding.btnDayReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), DayReportActivity.class);
            startActivity(intent);
        });
        // setOnClickListener keeps only the last listener, so this one replaces the listener set
        // on btnBalanceReport earlier; both open the same activity, so a tap behaves the same
        // either way.
        binding.btnBalanceReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceReportActivity.class);
            startActivity(intent);
        });
        binding.btnBalanceRequestReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalanceRequestReportActivity.class);
            startActivity(intent);
        });
        binding.btnBalanceReverseRequestReport.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), BalReverseRequestReportActivity.class);
            startActivity(intent);
        });
        // Opens the complaint report list, which is separate from btnComplaint above; that button
        // opens the screen for adding a complaint.
        binding.btnViewCompliant.setOnClickListener(v -> {
            Intent intent=new Intent(getContext(), ComplaintReportActivity.class);
            startActivity(intent);
        });

        // The root comes from the binding, so the layout is inflated once and the returned view
        // holds the buttons wired above.
        return rootView;
    }
}

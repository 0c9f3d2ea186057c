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

/**
 * Reports menu: each view in the binding opens one report or request activity, with no data passed
 * along.
 */
public class RetailerFragment extends Fragment {

    View rootView;
    ReportsMenuBinding binding;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; passing true would attach it twice.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_retailer, container, false);
        rootView=binding.getRoot();

        // Every listener starts its activity with a plain explicit Intent and no extras, so each
        // target screen has to fetch its own data.
        binding.x.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), MoneyTransferReportActivity.class);
            startActivity(intent);
    });

        binding.q.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), BalanceReportActivity.class);
            startActivity(intent);
        });

        binding.v.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), AddComplaintActivity.class);
            startActivity(intent);
        });

        binding.z.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), SearchNumberActivity.class);
            startActivity(intent);
        });
        binding.A.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), BalanceRequestActivity.class);
            startActivity(intent);
        });
        binding.y.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), SalesSummaryReportActivity.class);
            startActivity(intent);
        });

        binding.t.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), CashCollectionReportActivity.class);
            startActivity(intent);
        });


        binding.u.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), ComissionStructure.class);
            startActivity(intent);
        });

        binding.w.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), DayReportActivity.class);
            startActivity(intent);
        });
        // setOnClickListener keeps only the last listener, so this one replaces the listener set
        // on q earlier; both open the same activity, so a tap behaves the same either way.
        binding.q.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), BalanceReportActivity.class);
            startActivity(intent);
        });
        binding.r.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), BalanceRequestReportActivity.class);
            startActivity(intent);
        });
        binding.s.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), BalReverseRequestReportActivity.class);
            startActivity(intent);
        });
        // Views A and B are separate generated fields from a and b, since binding field names are
        // case sensitive.
        binding.B.setOnClickListener(v -> {
            Intent intent=new Intent(g0(), ComplaintReportActivity.class);
            startActivity(intent);
        });

        // Returns the binding's root so the listeners above stay bound to the view actually shown.
        return rootView;
    }
}

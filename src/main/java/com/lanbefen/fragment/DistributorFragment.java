/*
 * Builds a menu screen from the fragment_distributor data-binding layout, where each button opens
 * one activity. The targets include reports, balance requests and reverses, cash collection, the
 * commission structure, number search, help, password change and the downline list. Visibility
 * depends on the static UserSession.userType: the distributor role loses the balance reverse and
 * complaint buttons, and the admin role loses the balance request and balance reverse request
 * buttons. Other roles see every button. The choice is made only when the view is created, so a
 * role change shows only once the view is recreated.
 */
package com.lanbefen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanbefen.HelpActivity;
import com.lanbefen.balanceRequest.balanceRequest.BalanceRequestActivity;
import com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequest.BalanceReverseRequestActivity;
import com.lanbefen.balanceReverseRequest.balanceReverseRequestReport.BalReverseRequestReportActivity;
import com.lanbefen.balanceTransfer.BalanceReverseActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.DistributorBinding;

public class DistributorFragment extends Fragment {
    View rootView;
    DistributorBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DataBindingUtil.inflate returns the generated DistributorBinding, whose fields are the
        // layout's views that have ids. Renaming an id in fragment_distributor renames the field
        // used here.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_distributor,container,false);
        rootView=binding.getRoot();
        // Throws if userType is null. Distributors do not see balance reverse or complaints.
        if(UserSession.userType.equalsIgnoreCase(UserRoles.distributorRole))
        {
            binding.balanceReverseButton.setVisibility(View.GONE);
            binding.complaintButton.setVisibility(View.GONE);
        }
        // Tested independently of the distributor check above. Admins keep the balance reverse and
        // complaint buttons, and they keep the report buttons for the requests they cannot create.
        if(UserSession.userType.equalsIgnoreCase(UserRoles.adminRole))
        {
            binding.balanceRequestButton.setVisibility(View.GONE);
            binding.balanceReverseRequestButton.setVisibility(View.GONE);
        }
        // Hidden for distributors. A GONE button keeps its listener but cannot be tapped.
        binding.complaintButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getContext() is non-null while the fragment is attached, which holds whenever
                // its visible buttons can be tapped.
                Intent intent=new Intent(getContext(),ComplaintReportActivity.class);
                startActivity(intent);
            }
        });
        binding.balanceRequestReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalanceRequestReportActivity.class);
                startActivity(intent);
            }
        });
        // Shown to every role except admin.
        binding.balanceRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalanceRequestActivity.class);
                startActivity(intent);
            }
        });
        // Hidden for distributors, so from this screen only other roles reach
        // BalanceReverseActivity.
        binding.balanceReverseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalanceReverseActivity.class);
                startActivity(intent);
            }
        });
        binding.balanceReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalanceReportActivity.class);
                startActivity(intent);
            }
        });
        binding.cashCollectionReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), CashCollectionReportActivity.class);
                startActivity(intent);
            }
        });
        binding.commissionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), ComissionStructure.class);
                startActivity(intent);
            }
        });
        binding.balanceRequestReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalanceRequestReportActivity.class);
                startActivity(intent);
            }
        });
        binding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), SearchNumberActivity.class);
                startActivity(intent);
            }
        });
        binding.helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), HelpActivity.class);
                startActivity(intent);
            }
        });
        binding.changePasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        // The report stays visible to admins, although the matching request button below is hidden
        // for them.
        binding.balanceReverseRequestReportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalReverseRequestReportActivity.class);
                startActivity(intent);
            }
        });
        binding.downlineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), DownlineListActivity.class);
                startActivity(intent);
            }
        });
        // Hidden for admins.
        binding.balanceReverseRequestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), BalanceReverseRequestActivity.class);
                startActivity(intent);
            }
        });
        binding.cashCollectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), CashCollectionActivity.class);
                startActivity(intent);
            }
        });


        // The binding's root view is returned as this fragment's view. The binding itself stays in
        // a field.
        return rootView;
    }
}

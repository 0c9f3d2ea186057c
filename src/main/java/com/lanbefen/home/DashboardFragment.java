/*
 * Builds the dashboard page that HomeActivity puts in its pager for admin and distributor-level
 * users. It inflates a data-bound grid of tiles and hides some of them depending on the role in
 * UserSession. It then wires every tile to start its own screen. The role check runs only while
 * the view is being created, so a role change shows up only when the view is recreated. Each click
 * starts an activity and then applies the same enter/exit animation on the host activity. The
 * user-activation and balance-transfer tiles open the same activity and differ only in a
 * "btnPress" extra.
 */
package com.lanbefen.home;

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
import com.lanbefen.balanceTransfer.BalanceReverseActivity;
import com.lanbefen.cashCollection.cashCollection.CashCollectionActivity;
import com.lanbefen.cashCollection.cashCollectionReport.CashCollectionReportActivity;
import com.lanbefen.downlinelist.DownlineListActivity;
import com.lanbefen.recharge.NewFragmentRechargeActivity;
import com.lanbefen.report.balanceReport.BalanceReportActivity;
import com.lanbefen.report.commissionStructure.ComissionStructure;
import com.lanbefen.report.complaintReport.ComplaintReportActivity;
import com.lanbefen.report.dayreport.DayReportActivity;
import com.lanbefen.report.searchMobile.SearchNumberActivity;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.DistributorAdminDashboardBinding;

public class DashboardFragment extends Fragment {

    /**
     * Replaced on each onCreateView; it holds the views of the most recent inflation only.
     */
    DistributorAdminDashboardBinding binding;
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself; passing true would attach it a second time.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_distributor_admin_dashboard,
                container, false);
        rootView = binding.getRoot();

        // Uses a case-sensitive match on the role. For admins only the balance-request tile is
        // hidden, and INVISIBLE keeps the space it takes in the layout.
        if(UserSession.userType.equals(UserRoles.ADMIN)){
            binding.layoutBalanceRequest.setVisibility(View.INVISIBLE);

        }else{
            // For every other role, the complaint-report and balance-reverse tiles are GONE and
            // free their space, while the admin tool groups stay INVISIBLE and keep theirs.
            // Listeners are still attached to these views below, but a view that is not visible
            // does not receive clicks.
            binding.layoutComplaintReport.setVisibility(View.GONE);
            binding.layoutBalanceReverse.setVisibility(View.GONE);
            binding.layoutAdminTools.setVisibility(View.INVISIBLE);
            binding.layoutAdminExtras.setVisibility(View.INVISIBLE);
        }

        binding.layoutUserActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "btnPress" extra says which tile was pressed. The balance-transfer tile
                // sends the same key with the value "BalanceTransfer" to this same activity.
                Intent intent = new Intent(getContext(), NewFragmentRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("btnPress", "UserActivation");
                intent.putExtras(bundle);
                startActivity(intent);
                // overridePendingTransition has to follow startActivity directly to apply to that
                // launch. It is called on the host activity because a fragment has no such method.
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutBalanceRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceRequestActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutBalanceRequestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceRequestReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutBalanceReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceReverseActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutBalanceReverseRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceReverseRequestActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutBalanceTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same target as the user-activation tile; only the "btnPress" value differs.
                Intent intent = new Intent(getContext(), NewFragmentRechargeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("btnPress", "BalanceTransfer");
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        binding.layoutCashCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CashCollectionActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutCashCollectionReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CashCollectionReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutCommissionStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class name is spelled as declared; it opens the commission screen with no
                // extras.
                Intent intent = new Intent(getContext(), ComissionStructure.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        binding.layoutDayReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DayReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        binding.layoutBalanceReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), BalanceReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        binding.layoutComplaintReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ComplaintReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            }
        });

        binding.layoutSearchNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SearchNumberActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutAccountReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same BalanceReportActivity as the balance-report tile, also with no
                // extras, so both tiles lead to the same screen.
                Intent intent = new Intent(getContext(), BalanceReportActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });

        binding.layoutDownlineList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), DownlineListActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        });
        // The fragment manager attaches this root. The binding field keeps references to these
        // views until the next inflation.
        return rootView;
    }
}

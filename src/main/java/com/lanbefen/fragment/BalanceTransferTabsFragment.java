/*
 * Shows two tabs, Balance Transfer and Add User, over a ViewPager backed by
 * BalanceTransferFragment and ActivationFragment through TabPagerAdapter. onCreateView has to set
 * the adapter and link the TabLayout before addCustomTabs runs. The tabs it decorates only exist
 * once setupWithViewPager has built them from the adapter's pages.
 */
package com.lanbefen.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.adapter.TabPagerAdapter;
import com.lanbefen.balanceTransfer.BalanceTransferFragment;
import com.lanbefen.activation.ActivationFragment;

import in.co.veldezo.R;

public class BalanceTransferTabsFragment extends Fragment {
    TabLayout tabLayout;
    View rootView;
    Typeface typeface;
    ViewPager viewPager;

    /**
     * getTabAt returns null for an index with no tab, so this depends on the adapter having pages
     * at positions 0 and 1. Each custom view replaces the default tab label with blue 12sp text in
     * the Muli typeface.
     */
    private void addCustomTabs() {
        TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabView.setText("Balance Transfer");
        tabView.setTypeface(typeface);
        tabView.setTextColor(getResources().getColor(R.color.blue));
        tabView.setTextSize(12);
        tabLayout.getTabAt(0).setCustomView(tabView);

        TextView tabView1 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
        tabView1.setText("Add User");
        tabView1.setTypeface(typeface);
        tabView1.setTextColor(getResources().getColor(R.color.blue));
        tabView1.setTextSize(12);
        tabLayout.getTabAt(1).setCustomView(tabView1);

    }

    private void setupViewPager(ViewPager viewPager) {
        // Using the child fragment manager ties the page fragments to this fragment rather than to
        // the hosting activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new BalanceTransferFragment(), "Balance Transfer");
        adapter.addFragment(new ActivationFragment(), "Add User");

        viewPager.setAdapter(adapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        // font/Muli.ttf must exist in the app's assets, or createFromAsset throws.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Muli.ttf");
        viewPager = rootView.findViewById(R.id.viewpagerrecharge);
        setupViewPager(viewPager);
        // Requests that the soft keyboard be shown when this window gets focus.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        tabLayout = rootView.findViewById(R.id.tabs_recharge);
        tabLayout.setupWithViewPager(viewPager);
        addCustomTabs();
        BalanceTransferFragment fragment = new BalanceTransferFragment();


        return rootView;
    }
}

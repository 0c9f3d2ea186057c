/*
 * Builds a three-page swipeable recharge screen. onCreateView inflates the layout, loads a font,
 * fills a ViewPager with prepaid, DTH and postpaid recharge pages, binds a TabLayout to it, and
 * then swaps each tab's default view for a styled TextView. These steps must run in that order:
 * the tabs exist only after the pager is bound, and the tab styling reads the loaded font.
 */
package com.lanbefen.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanbefen.adapter.TabPagerAdapter;
import com.lanbefen.recharge.dth.DthFragment;
import com.lanbefen.recharge.dth.PostpaidRechargeFragment;
import com.lanbefen.recharge.dth.PrepaidRechargeFragment;

import in.co.veldezo.R;

public class RechargeTabsFragment extends Fragment {
    View rootView;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Loaded in onCreateView before setupCustomTabs runs, which applies it to every tab label; it
     * stays null until then.
     */
    Typeface typeface;

    /**
     * Indexes 0 to 2 follow the order in which setupViewPager adds pages. getTabAt returns null
     * for a tab that does not exist, so this must run after setupWithViewPager has created the
     * tabs. The label text is fixed here rather than read from the adapter.
     */
    private void setupCustomTabs() {


        TextView tabOne1 = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabOne1.setText("Prepaid");
        tabOne1.setTypeface(typeface);
        tabOne1.setTextColor(getResources().getColor(R.color.blue));
        // setTextSize with a single float uses scaled pixels, so 12 follows the user's font size
        // setting.
        tabOne1.setTextSize(12);
        tabLayout.getTabAt(0).setCustomView(tabOne1);


        TextView tabOne = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabOne.setText("DTH");
        tabOne.setTypeface(typeface);
        tabOne.setTextColor(getResources().getColor(R.color.blue));
        tabOne.setTextSize(12);
        tabLayout.getTabAt(1).setCustomView(tabOne);


        TextView tabTwo = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
        tabTwo.setText("Postpaid");
        tabTwo.setTypeface(typeface);
        tabTwo.setTextColor(getResources().getColor(R.color.blue));
        tabTwo.setTextSize(12);
        tabLayout.getTabAt(2).setCustomView(tabTwo);
    }


    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager is used because the pages are fragments nested inside this
        // one, so their lifecycle follows this fragment's.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // Add order fixes the page positions: prepaid is 0, DTH is 1 and postpaid is 2, which
        // setupCustomTabs relies on.
        adapter.addFragment(new PrepaidRechargeFragment(), "Mobile");
        adapter.addFragment(new DthFragment(), "Dth");
        adapter.addFragment(new PostpaidRechargeFragment(), "Postpaid");
        viewPager.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/Muli.ttf");
        viewPager = rootView.findViewById(R.id.viewpagerrecharge);
        setupViewPager(viewPager);
        tabLayout = rootView.findViewById(R.id.tabs_recharge);
        // setupWithViewPager creates one tab per adapter page, so the adapter must be set first
        // (in setupViewPager) and the custom tabs styled only afterwards.
        tabLayout.setupWithViewPager(viewPager);
        setupCustomTabs();

        return rootView;
    }
}

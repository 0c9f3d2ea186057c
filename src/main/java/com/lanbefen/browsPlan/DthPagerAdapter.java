/*
 * Provides the two DTH plan pages, each a new PlansFragment whose "plans" argument, "Add-On Pack"
 * or "Plans", picks the list it shows; positions follow the activity's tab order.
 */
package com.lanbefen.browsPlan;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class DthPagerAdapter extends FragmentPagerAdapter {

    public DthPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return 2;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed and rebuild it when the data
        // set is reported changed.
        return POSITION_NONE;
    }
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PlansFragment();
        Bundle args = new Bundle();
        String type="";
        switch (position){
            case 0:
                type="Add-On Pack";
                break;
            case 1:
                type="Plans";
                break;
            default:
                return fragment;
        }
        args.putString("plans", type);
        fragment.setArguments(args);
        return fragment;
    }

}

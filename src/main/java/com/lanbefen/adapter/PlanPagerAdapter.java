/*
 * Supplies the pages of a plan browser, one new PlansFragment per position, each told its category
 * through a "plans" string argument. Positions 0 to 8 map in order to full, top, 2g, 3g,
 * RATECUTTER, SMS, Romaing, COMBO and FRC. The category strings are passed exactly as written,
 * including their mixed case.
 */
package com.lanbefen.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lanbefen.browsPlan.PlansFragment;

public class PlanPagerAdapter extends FragmentPagerAdapter {


    public PlanPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem; any other position gets a fragment with no
        // arguments.
        return 9;
    }

    @Override
    public int getItemPosition(Object object) {
        // no fixed position, so pages are rebuilt on every data change
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for that
        // position, so a new fragment is built here each time.
        Fragment planFragment = new PlansFragment();

        // The key "plans" and each value must match what PlansFragment reads; position 6, for
        // example, sends "Romaing" spelled as written.
        Bundle args=new Bundle();
        switch (position) {
            case 0: {
                args.putString("plans", "full");

                break;
            }
            case 1: {
                args.putString("plans", "top");
                break;
            }
            case 2: {
                args.putString("plans", "2g");
                break;
            }
            case 3: {
                args.putString("plans", "3g");
                break;
            }
            case 4: {
                args.putString("plans", "RATECUTTER");
                break;
            }
            case 5: {
                args.putString("plans", "SMS");
                break;
            }
            case 6: {
                args.putString("plans", "Romaing");
                break;
            }
            case 7: {
                args.putString("plans", "COMBO");
                break;
            }
            case 8: {
                args.putString("plans", "FRC");
                break;
            }
            default: {
                return planFragment;
            }
        }
        // Arguments are set before the fragment is returned, so they are in place before the pager
        // adds it.
        planFragment.setArguments(args);
        return planFragment;
    }


}

package com.lanbefen.browsPlan;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Placeholder content for the plan tabs: the ViewPager draws the pages, so each tab gets an empty
 * view.
 */
public class ActivityTabContent implements TabHost.TabContentFactory {
    private final Context context;

    public ActivityTabContent(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        // A zero minimum size keeps this empty placeholder from taking space, since the ViewPager
        // shows the actual page.
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}

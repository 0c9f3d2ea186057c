/*
 * Shows an operator's plans in a ViewPager, with a TabHost kept in step with it. The "btnClick"
 * intent extra picks the mobile set (PlanPagerAdapter with nine tabs) or the DTH set
 * (DthPagerAdapter with two tabs). A tab change moves the pager to the same index, and page
 * scrolling selects the matching tab and recolours the titles. The toolbar shows the operator name
 * and the RCH and DMT balances from UserSession.
 */
package com.lanbefen.browsPlan;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.lanbefen.adapter.PlanPagerAdapter;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

public class BrowsePlansActivity extends AppCompatActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    TextView balanceText;
    private TabHost tabHost;
    String selectedType;
    private ViewPager viewPager;
    private PlanPagerAdapter mobilePagerAdapter;
    private DthPagerAdapter dthPagerAdapter;
    /**
     * A tab spec needs its content set before addTab. Each tab gets a new ActivityTabContent built
     * on this activity.
     */
    private static void addTabWithContent(BrowsePlansActivity activity,
                                          TabHost tabHost,
                                          TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new ActivityTabContent(activity));

        tabHost.addTab(tabSpec);
    }

    /**
     * The tab order must match DthPagerAdapter's positions (0 is Add-On Pack, 1 is Plans), because
     * tab and page indexes are passed to each other unchanged.
     */
    private void setupDthTabs() {
        tabHost = findViewById(android.R.id.tabhost);
        // A TabHost found through findViewById must have setup() called before any tab is added.
        tabHost.setup();
        addTabWithContent(this, tabHost, tabHost.newTabSpec("Add-On Pack").setIndicator("Add-On Pack"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("Plans").setIndicator("Plans"));

        tabHost.setOnTabChangedListener(this);
    }
    /**
     * The nine tabs are added in the order whose indexes the pager receives as page numbers.
     */
    private void setupMobileTabs() {
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();
        addTabWithContent(this, tabHost, tabHost.newTabSpec("Full").setIndicator("Full"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("TalkTime").setIndicator("TalkTime"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("2G").setIndicator("2G"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("3G/4G").setIndicator("3G/4G"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("RATECUTTER").setIndicator("RATECUTTER"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("SMS").setIndicator("SMS"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("Romaing").setIndicator("Romaing"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("COMBO").setIndicator("COMBO"));
        addTabWithContent(this, tabHost, tabHost.newTabSpec("FRC").setIndicator("FRC"));
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plans);
        // The launching intent must carry extras with "btnClick". Its value "Mobile" or "DTH"
        // decides the adapter and the tabs below.
        selectedType = getIntent().getExtras().getString("btnClick");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        String title = UserSession.operatorName +" Plans";
        balanceText = findViewById(R.id.txtToolbarBalance);
        // For example, a currentBalance of 1500.5 and a dmrBalance of 20 give "₹ 1500.50 :  RCH"
        // on the first line and "₹ 20.00 : DMT" on the second.
        balanceText.setText("\u20B9 "+String.format("%.2f",UserSession.currentBalance)+" :  RCH\n\u20B9 "+String.format("%.2f",UserSession.dmrBalance)+" : DMT");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);

        SpannableString s = new SpannableString(title);

        Drawable backArrow = getResources().getDrawable(R.mipmap.ic_arroww);

// Update toolbar
        getSupportActionBar().setHomeAsUpIndicator(backArrow);
        // The span colours the whole title white, and the spanned title then replaces the plain
        // one set earlier.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        TextView header = findViewById(R.id.txtHeader);
        header.setText(title);
        viewPager = findViewById(R.id.viewpager);
        // Any value other than "Mobile" or "DTH" sets neither an adapter nor tabs.
        if(selectedType.equals("Mobile")) {
            mobilePagerAdapter = new PlanPagerAdapter(
                    getSupportFragmentManager());
            viewPager.setAdapter(mobilePagerAdapter);
            setupMobileTabs();
        }else if(selectedType.equals("DTH")) {
            dthPagerAdapter = new DthPagerAdapter(
                    getSupportFragmentManager());
            viewPager.setAdapter(dthPagerAdapter);
            setupDthTabs();
        }


        viewPager.setOnPageChangeListener(this);
    }
    @Override
    public void onBackPressed() {
        // Hardware back is ignored; the toolbar home button navigates back
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home calls the superclass onBackPressed directly, going around the empty override, then
        // plays the enter/exit animation and still falls through to the superclass handler.
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                this.overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onTabChanged(String tabId) {
        // The current tab index becomes the pager item index.
        int pos = this.tabHost.getCurrentTab();
        this.viewPager.setCurrentItem(pos);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int pos = this.viewPager.getCurrentItem();
        this.tabHost.setCurrentTab(pos);
        for (int j = 0; j < tabHost.getTabWidget().getChildCount(); j++) {
            tabHost.getTabWidget().getChildAt(j)
                    .setBackgroundColor(Color.parseColor("#ffffff"));
            ((TextView) tabHost.getTabWidget().getChildAt(j).findViewById(
                    android.R.id.title)).setTextColor(Color.parseColor("#6e6e6e"));
        }
        tabHost.getTabWidget()
                .getChildAt(tabHost.getCurrentTab())
                .setBackgroundColor(Color.parseColor("#ffffff")); // selected

        ((TextView) tabHost.getCurrentTabView().findViewById(
                android.R.id.title)).setTextColor(Color.parseColor("#ed1b24")); // selected

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

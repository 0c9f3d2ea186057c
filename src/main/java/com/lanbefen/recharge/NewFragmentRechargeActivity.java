/*
 * Hosts one service screen, chosen by the required "btnPress" intent extra. onCreate maps that
 * extra to a toolbar title and starts a balance request through BalancePresenter, with this
 * activity as its BalanceCallback. It then fills the ViewPager with a single matching fragment.
 * showBalances copies the returned balances into static UserSession fields and the toolbar text.
 * An unrecognised extra leaves the default title and an empty pager.
 */
package com.lanbefen.recharge;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import in.co.veldezo.R;

import com.lanbefen.activation.ActivationFragment;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.balanceTransfer.BalanceTransferFragment;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.recharge.dth.DthFragment;
import com.lanbefen.recharge.dth.PostpaidRechargeFragment;
import com.lanbefen.recharge.dth.PrepaidRechargeFragment;
import com.lanbefen.recharge.electricity.ElectricityFragment;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;
import java.util.List;

public class NewFragmentRechargeActivity extends androidx.appcompat.app.AppCompatActivity implements BalanceCallback {
    ViewPager viewPager;
    /**
     * Both hold the same extra value; the title chain reads one and setupViewPager reads the
     * other.
     */
    String buttonPress,currentType;
    TextView notificationText, balanceText;

    /**
     * Created in onCreate before balanceText is looked up, so balance results depend on that view
     * already being found.
     */
    BalanceView presenter;

    @Override
    public void showBalances(ArrayList<BalanceSummary> balances) {
        // Each entry overwrites the same UserSession fields and text, so with several summaries
        // the last one is what stays on screen.
        for (BalanceSummary balance : balances) {
            try {
                String loadingBalance = String.valueOf(balance.getCurrentBalance());
                String dmrBalance = String.valueOf(balance.getDmrBalance());
                UserSession.currentBalance = balance.getCurrentBalance();
                UserSession.dmrBalance = balance.getDmrBalance();
                // If this runs before onCreate has assigned balanceText, setText throws a
                // NullPointerException, and the catch only prints it.
                balanceText.setText("RCH : ₹ " + UserSession.currentBalance + "\nDMR : ₹ " + UserSession.dmrBalance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the enter/exit animation pair after the back navigation, the same pair the toolbar
        // home arrow uses.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_fragment_new);

        viewPager = findViewById(R.id.viewpager);
        TextView headerText = findViewById(R.id.txtHeader);
        notificationText = findViewById(R.id.txtNotification);
        // A TextView marquee only scrolls while the view is selected, so this call is what starts
        // the notification ticker.
        notificationText.setSelected(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSingleLine(true);
        notificationText.setText(UserSession.notificationText);


        AnimationUtils.loadAnimation(NewFragmentRechargeActivity.this, R.anim.blinkbutton);

        Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        String screenTitle = "TopupDesk";

        // Null extras or a missing "btnPress" key throw a NullPointerException here or on the next
        // equals call.
        buttonPress = extras.getString("btnPress");
        currentType = buttonPress;
        // Values are compared case-sensitively; for example "dth" matches nothing and keeps the
        // default title.
        if (buttonPress.equals("PrepaidMobile")) {
            screenTitle = "Prepaid Recharge";
        } else if (currentType.equals("DTH")) {
            screenTitle = "DTH Recharge";
        } else if (currentType.equals("PostpaidRecharge")) {
            screenTitle = "Postpaid Recharge";
        } else if (currentType.equals("TNEB")) {
            screenTitle = "Electricity";
        } else if (currentType.equals("BalanceTransfer")) {
            screenTitle = "Balance Transfer";
        }else if (currentType.equals("UserActivation")) {
            screenTitle = "Add Member";
        }

        presenter = new BalancePresenter(this);
        // Sends the balance request before the toolbar and balance view are set up; the reply
        // arrives through showBalances.
        presenter.checkAvailableBalance();


        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(screenTitle);
        SpannableString s = new SpannableString(screenTitle);
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, screenTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Replaces the plain title set above with a white-coloured copy spanning the whole text.
        getSupportActionBar().setTitle(s);

        final Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        // Looks up the same view as headerText, so both references point at one header.
        TextView header = findViewById(R.id.txtHeader);
        header.setText(screenTitle);

        balanceText = findViewById(R.id.txtToolbarBalance);

        // Shows the cached session balances until showBalances brings fresh values.
        balanceText.setText("RCH : ₹ " + UserSession.currentBalance + "\n" + "DMR : ₹ " + UserSession.dmrBalance);

        setupViewPager(viewPager);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow behaves like back, with the same animation; the result still comes from
        // the superclass.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an adapter holding exactly one page; an unknown value leaves opt at -1 and the pager
     * empty.
     */
    private void setupViewPager(ViewPager viewPager) {
        // Despite its name, this is the activity's own fragment manager.
        FragmentManager childFragmentManager = getSupportFragmentManager();
        // a transaction is started here but never used
        childFragmentManager.beginTransaction();

        TabPagerAdapter adapter = new TabPagerAdapter(childFragmentManager);
        // Maps the extra to a page code; for example "TNEB" gives 5, which adds
        // ElectricityFragment. Values with no case keep -1, and no page is added.
        int opt=-1;
        switch(currentType){
            case "PrepaidMobile":
                opt=0;
                break;
            case "DTH":
                opt=1;
                break;
            case "PostpaidRecharge":
                opt=2;
                break;
            case "BalanceTransfer":
                opt=3;
                break;
            case "UserActivation":
                opt=4;
                break;
            case "TNEB":
                opt=5;
                break;
        }

        switch (opt) {

            case 0:
                adapter.addFragment(new PrepaidRechargeFragment(), "Prepaid Recharge");
                break;
            case 1:
                adapter.addFragment(new DthFragment(), "DTH Recharge");
                break;
            case 2:
                adapter.addFragment(new PostpaidRechargeFragment(), "Postpaid Recharge");
                break;
            case 3:
                adapter.addFragment(new BalanceTransferFragment(), "Balance Transfer");
                break;
            case 4:
                adapter.addFragment(new ActivationFragment(), "User Activation");
                break;
            case 5:
                adapter.addFragment(new ElectricityFragment(), "Electricity");
                break;

        }
        // Keeps the pager out of the parent's saved view state, so the single page is not restored
        // from stale hierarchy state when the activity is recreated.
        viewPager.setSaveFromParentEnabled(false);
        // Every addFragment call happens before this line, because the adapter never calls
        // notifyDataSetChanged.
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Keeps fragments and titles as parallel lists, so index i of one always matches index i of
     * the other.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList();
        private final List<String> titles = new ArrayList();


        public TabPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * Returns the stored instance itself instead of building a new fragment per position.
         */
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String _title) {
            fragments.add(fragment);
            titles.add(_title);
        }

        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }
}

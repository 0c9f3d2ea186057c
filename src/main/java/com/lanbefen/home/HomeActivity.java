/*
 * Hosts the main screen after login: a navigation drawer, a toolbar with recharge and DMR
 * balances, a scrolling notification line, and a ViewPager whose single page depends on the role
 * in UserSession. onCreate styles the drawer menu and builds the pager. It then creates
 * BalancePresenter and NotificationFetcher with this activity as their callback and starts both
 * requests before binding the remaining views. Results come back through showBalances and
 * onNotificationsLoaded, which write into those views. Each resume schedules another balance check
 * two seconds later. Back press and the drawer's logout item both ask for confirmation before
 * sending the user to the launcher and finishing.
 */
package com.lanbefen.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.ConnectivityChecker;
import com.lanbefen.CustomTypefaceSpan;
import com.lanbefen.HelpActivity;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.fragment.HomeFragment;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.Notification;
import com.lanbefen.notifications.NotificationFetchCallback;
import com.lanbefen.notifications.NotificationFetcher;
import com.lanbefen.notifications.NotificationListListener;
import com.lanbefen.userContent.BankDetails;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserProfile;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HomeActivity extends AppCompatActivity implements BalanceCallback, NotificationListListener,
        NavigationView.OnNavigationItemSelectedListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Typed by the BalanceView interface; only checkAvailableBalance is used, both in onCreate and
     * in the delayed refresh.
     */
    BalanceView balancePresenter;
    NotificationFetchCallback notificationPresenter;
    Typeface typeface;
    NavigationView navigationView;
    TextView toolbarBalance, headerBalance, toolbarDmrBalance, headerDmrBalance, headerMobNo, headerUsername,
            headerDetails, headerMobileNumber;
    TextView notificationTextView;
    /**
     * Boxed, so they stay null until the first BalanceSummary arrives.
     */
    Double rchBalance, dmrBalance;
    /**
     * Field initialisers run before onCreate, but the reference to this activity is all that is
     * stored, so later use as a Context works.
     */
    Context context = this;
    /**
     * Default text for the scrolling line; onNotificationsLoaded uses a local of the same name, so
     * this field keeps the welcome text.
     */
    String notificationText;
    ConnectivityChecker networkChecker = new ConnectivityChecker();

    /**
     * Adds exactly one page for a recognised role and none for any other role, which leaves the
     * adapter with a count of 0. Titles match the text setupTabIcons puts on tab 0. With
     * save-from-parent disabled, the pager's own state is not saved with the activity, so after
     * recreation it starts from the new adapter.
     */
    private void setupViewPager(ViewPager viewPager) {
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        if (UserSession.userType.equalsIgnoreCase(UserRoles.RETAILER)) {
            adapter.addFragment(new RetailerDashboardFragment(), "Recharge");

        } else if (UserSession.userType.equalsIgnoreCase(UserRoles.ADMIN)
                || UserSession.userType.equalsIgnoreCase(UserRoles.DISTRIBUTOR)) {
            adapter.addFragment(new DashboardFragment(), "Home");

        } else if (UserSession.userType.equalsIgnoreCase(UserRoles.MASTER_DISTRIBUTOR)
                || UserSession.userType.equalsIgnoreCase(UserRoles.SUPER_DISTRIBUTOR)) {
            adapter.addFragment(new DashboardFragment(), "Balance Tx.");
        }
        viewPager.setSaveFromParentEnabled(false);
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists that addFragment fills in step, so index i in both belongs to page
     * i. getItem returns the fragment built beforehand instead of creating a new one. A position
     * outside the lists throws IndexOutOfBoundsException.
     */
    class HomePagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /*Apply the custom font to a navigation menu item*/
    private void applyCustomFont(MenuItem item) {
        // Loads the typeface from assets again on every call, once per menu item. Locale.US makes
        // the path format independent of the device locale.
        Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(),
                String.format(Locale.US, "font/%s", "orkney_regular.ttf"));
        SpannableString mNewTitle = new SpannableString(item.getTitle());
        // The span covers the whole title from 0 to its length. INCLUSIVE_INCLUSIVE means text
        // later inserted at either edge also takes the font.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        item.setTitle(mNewTitle);
    }

    /**
     * The dialog is not cancelable, so only Yes or No closes it. Yes leaves for the device home
     * screen and finishes this activity; UserSession is not changed in this method.
     */
    private void showLogoutDialog() {
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView text = dialog.findViewById(R.id.text_dialog);
        TextView dialogLabel = dialog.findViewById(R.id.a);
        text.setText("                    Are you sure to Logout?                    ");
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setText("Yes");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_MAIN with CATEGORY_HOME resolves to the launcher. FLAG_ACTIVITY_NEW_TASK
                // starts it in its own task.
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        Button cancelDialogButton = dialog.findViewById(R.id.btncancel);
        cancelDialogButton.setText("No");
        cancelDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /*Set a custom view with title and icon on the first tab*/
    private void setupTabIcons() {
        // Must run after tabLayout.setupWithViewPager so that tab 0 exists; with an empty adapter
        // getTabAt(0) would be null.
        LayoutInflater ll = LayoutInflater.from(this);
        // Default top icon; only the master-distributor branch replaces it.
        int icon = R.mipmap.mobile_icon;

        TextView tabOne = null;
        if (UserSession.userType.equalsIgnoreCase(UserRoles.RETAILER)) {
            tabOne = (TextView) ll
                    .inflate(R.layout.custom_tab, null);
            tabOne.setTypeface(typeface);
            tabOne.setText("Recharge");

        } else if (UserSession.userType.equalsIgnoreCase(UserRoles.ADMIN)
                || UserSession.userType.equalsIgnoreCase(UserRoles.DISTRIBUTOR)) {
            tabOne = (TextView) ll
                    .inflate(R.layout.custom_tab, null);
            tabOne.setTypeface(typeface);
            tabOne.setText("Home");

        } else if (UserSession.userType.equalsIgnoreCase(UserRoles.MASTER_DISTRIBUTOR)) {
            tabOne = (TextView) ll
                    .inflate(R.layout.custom_tab, null);
            tabOne.setTypeface(typeface);
            tabOne.setText("Balance Tx.");
            icon = R.mipmap.balance_transfertop;
        } else {
            // Any other role, super distributor included, returns here and leaves tab 0 with the
            // plain title set up by the pager.
            return;
        }

        tabOne.setCompoundDrawablesWithIntrinsicBounds(0,
                icon, 0, 0);
        tabLayout.getTabAt(0).setCustomView(tabOne);
    }

    /**
     * Posts to a Handler created on the calling (main) thread. Connectivity is checked when the
     * Runnable runs, 2000 ms later, not when it is posted. Each call posts a new Runnable, and
     * none are removed on pause.
     */
    public void refreshDataDelayed() {
        Animation rotation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.rotate);

        new Handler().postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        if (networkChecker.isConnected(context)) {
                            balancePresenter.checkAvailableBalance();

                        } else {
                            Toast.makeText(context, Messages.noInternetMessage, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                2000);
    }

    /**
     * Each drawer item starts its screen with the shared animations; logout only opens the
     * confirmation dialog. The drawer closes in every case, and returning true marks the item as
     * handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent mIntent;
        if (id == R.id.nav_home) {
            mIntent = new Intent(context, HomeFragment.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_myProfile) {
            mIntent = new Intent(context, UserProfile.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_bankAccounts) {
            mIntent = new Intent(context, BankDetails.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_changeNumber) {
            mIntent = new Intent(context, ChangeMobileNumberActivity.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_changePassword) {
            mIntent = new Intent(context, ChangePasswordActivity.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_help) {
            mIntent = new Intent(context, HelpActivity.class);
            startActivity(mIntent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_logout) {
            showLogoutDialog();
        }

        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> list) {
        // Each summary overwrites the same four views, so the last element in the list decides
        // what is shown. An empty list leaves the previous text. For example, a current balance of
        // 150.5 shows as "RCH BAL :₹ 150.5".
        for (BalanceSummary summary : list) {
            // The try sits inside the loop, so an exception on one element is printed and the loop
            // goes on to the next.
            try {
                rchBalance = summary.getCurrentBalance();
                dmrBalance = summary.getDmrBalance();
                toolbarBalance.setText("RCH BAL :\u20B9 " + rchBalance);
                headerBalance.setText("RCH BAL :\u20B9 " + rchBalance);
                headerDmrBalance.setText("DMR BAL :\u20B9 " + dmrBalance);
                toolbarDmrBalance.setText("DMR BAL :\u20B9 " + dmrBalance);

                rchBalance.toString();
                dmrBalance.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(HomeActivity.this, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.confirm_dialog);
        TextView text = dialog.findViewById(R.id.text_dialog);
        text.setText(String.format("            Do you want to logout ?             "));
        Button dialogButton = dialog.findViewById(R.id.btn_dialog);
        dialogButton.setText("Yes");
        Button cancelDialogButton = dialog.findViewById(R.id.btncancel);
        cancelDialogButton.setText("No");
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_HOME);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                // Unlike the drawer's logout dialog, this path applies the exit animation and
                // dismisses the dialog only after finish().
                overridePendingTransition(R.anim.enter, R.anim.exit);
                dialog.dismiss();
            }
        });
        cancelDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        //getting navigation view
        navigationView = findViewById(R.id.nav_view);
        // Fonts go to each submenu item and then to its parent; items without a submenu restyle
        // only themselves.
        final Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyCustomFont(subMenuItem);
                }
            }
            applyCustomFont(menuItem);
        }

        notificationText = "Welcome to Novalink Recharge..........!!!!!     ";
        navigationView.setNavigationItemSelectedListener(this);
        View navigationHeader = navigationView.getHeaderView(0);

        //setup view pager and adding fragments to it
        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager below, which builds the tabs from its
        // page titles.
        setupViewPager(viewPager);

        balancePresenter = new BalancePresenter(this);
        notificationPresenter = new NotificationFetcher(HomeActivity.this);

        // Both callbacks write into views that are looked up further down in this method, so they
        // rely on being called after onCreate has finished.
        notificationPresenter.requestNotifications();
        balancePresenter.checkAvailableBalance();

        //setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationTextView = findViewById(R.id.txtNotification);
        // A MARQUEE ellipsize scrolls only on a single-line TextView that is selected, so all
        // three settings are needed together.
        notificationTextView.setSelected(true);
        notificationTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationTextView.setSingleLine(true);
        // The text is doubled so the scrolling line shows it twice per pass. The same string is
        // stored in UserSession.notificationText.
        notificationTextView.setText(notificationText + notificationText);
        UserSession.notificationText = notificationText + notificationText;

        toolbarBalance = findViewById(R.id.txtToolbarBalance);
        toolbarDmrBalance = findViewById(R.id.txtToolbarDMRBalance);
        headerBalance = navigationHeader.findViewById(R.id.txtHeaderBalance);
        headerDmrBalance = navigationHeader.findViewById(R.id.txtHeaderDmrBalance);
        headerMobNo = navigationHeader.findViewById(R.id.txtHeaderMobNo);
        // Concatenating with "" turns the session value into a String whatever its type; null
        // would show as "null".
        headerMobNo.setText("" + UserSession.mobileNumber);
        headerUsername = navigationHeader.findViewById(R.id.txtHeaderUsername);
        headerUsername.setText(UserSession.userName + "(" + UserSession.userType + ")");

        // Found in the activity layout, not in the drawer header, unlike the views just above.
        headerDetails = findViewById(R.id.txtHeaderDetails);
        headerDetails.setText(UserSession.userName + "(" + UserSession.userType + ")");
        headerMobileNumber = findViewById(R.id.txtHeaderMobileNumber);
        headerMobileNumber.setText("" + UserSession.mobileNumber);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);


        //setup tabs and navigation drawer
        setupTabIcons();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // setDrawerListener sets this toggle as the drawer's listener, and syncState shows the
        // menu indicator to match the current drawer state.
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        // A second toggle, added below with addDrawerListener, whose only extra work is hiding the
        // soft keyboard once the drawer has fully closed.
        ActionBarDrawerToggle actionbarToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            /**
             * Called when a drawer has settled in a completely closed state.
             */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // getCurrentFocus can be null, and the token is taken from the focused view, so
                // the check comes first.
                if (getWindow().getCurrentFocus() != null) {
                    InputMethodManager inputMethodManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0);
                }
            }

            /**
             * Called when a drawer has settled in a completely open state.
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionbarToggle);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs on every return to the foreground, first launch included, so at start the balance
        // is requested once in onCreate and again two seconds later.
        refreshDataDelayed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();
    }

    //get the current focus when this method get called and using input methode manger when back from another activity it will not show keyboard automatically
    public void hideKeyboard() {
        // Acts only when some view has focus, because hideSoftInputFromWindow needs the window
        // token of a view.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onNotificationsLoaded(ArrayList<Notification> notificationList) {
        // As with balances, the last notification in the list wins, and an empty list keeps the
        // current text.
        for (Notification notification : notificationList) {
            try {
                // String.valueOf turns a null text into the string "null" instead of throwing. The
                // local shadows the field, which keeps its welcome text.
                String notificationText = String.valueOf(notification.getNotificationText());
                notificationTextView.setText(notificationText + notificationText);
                // Kept in the same doubled form as in onCreate so that other readers of
                // UserSession get what the scrolling line shows.
                UserSession.notificationText = notificationText + notificationText;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Hosts the main screen after login: a role-dependent set of tabbed fragments, a navigation
 * drawer, the recharge and DMT balance labels and a last-transactions dialog. onCreate builds the
 * pager from UserSession.userType, then attaches the tab strip and restyles its tabs, so both
 * depend on the same role branches lining up. Balances arrive from three paths: BalancePresenter
 * calling showBalances, the local "BalanceReceive" broadcast, and the delayed refresh run on every
 * onPostResume. All of them write the labels and copy the parsed amounts into UserSession.
 * Transaction history goes to showPlans only while the dialog has marked historyOpen.
 */
package com.lanbefen;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.lanbefen.adapter.TransactionListAdapter;
import com.lanbefen.balance.BalanceCallback;
import com.lanbefen.balance.BalancePresenter;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.changeMobileNumber.ChangeMobileNumberActivity;
import com.lanbefen.changePassword.ChangePasswordActivity;
import com.lanbefen.senderotp.SenderSearchFragment;
import com.lanbefen.fragment.DistributorFragment;
import com.lanbefen.fragment.HomeFragment;
import com.lanbefen.fragment.BalanceTransferTabsFragment;
import com.lanbefen.fragment.RechargeTabsFragment;
import com.lanbefen.fragment.RetailerFragment;
import com.lanbefen.fragment.SuperDistributorFragment;
import com.lanbefen.fragment.SuperDistributorSoftInputFragment;
import com.lanbefen.model.BalanceSummary;
import com.lanbefen.model.Notification;
import com.lanbefen.model.TransactionDetail;
import com.lanbefen.notifications.NotificationFetchCallback;
import com.lanbefen.notifications.NotificationFetcher;
import com.lanbefen.notifications.NotificationListListener;
import com.lanbefen.recharge.electricity.ElectricityFragment;
import com.lanbefen.report.lasttransaction.LastTransactionPresenterImpl;
import com.lanbefen.report.lasttransaction.LastTransactionView;
import com.lanbefen.userContent.BankDetails;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserProfile;
import com.lanbefen.userContent.UserRoles;
import com.lanbefen.userContent.UserSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import in.co.veldezo.R;

public class MainActivity extends AppCompatActivity implements NotificationListListener,BalanceCallback,LastTransactionView, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Balance labels exist twice, once in the main layout and once in the drawer header (the
     * header* fields), and every balance path writes both pairs.
     */
    TextView  userName,mobileNumber,notificationText,accountBalance,dmrBalance,headerUsername,userType,headerBalance,headerDmrBalance,headerMobileNo;
    ImageView refreshButton,lastTenButton;
    Animation rotateAnimation;
    TransactionListAdapter transactionAdapter;
    private TabLayout tabLayout;
    Typeface typeface;
    Context context=this;
    /**
     * Decides whether refreshBalances and the last-ten button may go to the network; the other
     * balance requests in this class skip that check.
     */
    NetworkChecker networkChecker = new NetworkChecker();
    BalanceView balancePresenter;
    NotificationFetchCallback notificationPresenter;
    LastTransactionPresenterImpl lastTransactionPresenter;
    /**
     * Last amounts taken from showBalances, also copied into UserSession.currentBalance and
     * UserSession.dmrBalance, which updateBalanceLabels reads.
     */
    Double currentBalance,currentDmrBalance;
    ViewPager viewPager;
    /**
     * Set true when the last-ten dialog opens and false when its close button is tapped; showPlans
     * drops results while it is false, so a fetch that finishes after the dialog closed leaves
     * historyList alone.
     */
    Boolean historyOpen =false;
    RecyclerView historyList;
    /**
     * Armed by the first back press and cleared 2000 ms later by a posted runnable; a second press
     * inside that window leaves the app.
     */
    boolean backPressedOnce=false;
    NavigationView navigationView;

    /**
     * Restyles the tabs that tabLayout.setupWithViewPager created from the pager adapter, so it
     * has to run after that call and after typeface is loaded. Each role branch writes exactly the
     * tab indices that setupViewPager filled for the same role: four for a retailer, two for the
     * distributor, super-distributor and admin groups, one for an API user. Any mismatch, such as
     * getTabAt returning null for a missing index, throws and is caught below, leaving the rest of
     * the tabs with their plain titles.
     */
    private void setupTabs() {
        try {
            // UserRoles constants are compared case-insensitively, so "retailer" and "RETAILER"
            // choose the same branch; an unmatched role leaves every tab with its default view.
            if (UserSession.userType.equalsIgnoreCase(UserRoles.RETAILER)) {
                // Inflated with a null parent because the TabLayout sets the view's layout
                // parameters itself once it is given as the custom view.
                TextView txtRecharge = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtRecharge.setText("Mobile");
                txtRecharge.setTypeface(typeface);
                txtRecharge.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.mobile_icon, 0, 0);
                tabLayout.getTabAt(0).setCustomView(txtRecharge);

                TextView txtDmt = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtDmt.setText("DMT");
                txtDmt.setTypeface(typeface);
                txtDmt.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.dmt_icon, 0, 0);
                tabLayout.getTabAt(1).setCustomView(txtDmt);

                TextView txtUtility = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtUtility.setText("Electricity");
                txtUtility.setTypeface(typeface);
                txtUtility.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.utility_icon, 0, 0);
                tabLayout.getTabAt(2).setCustomView(txtUtility);

                TextView txtExtra = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtExtra.setText("Extras");
                txtExtra.setTypeface(typeface);
                txtExtra.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(3).setCustomView(txtExtra);

            } else if (UserSession.userType.equalsIgnoreCase(UserRoles.DISTRIBUTOR) || UserSession.userType.equalsIgnoreCase(UserRoles.MASTER_DISTRIBUTOR)) {
                TextView txtBalTX = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtBalTX.setText("Balance Tx");
                txtBalTX.setTypeface(typeface);
                txtBalTX.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.balance_transfertop, 0, 0);
                tabLayout.getTabAt(0).setCustomView(txtBalTX);

                TextView txtExtra = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtExtra.setText("Extras");
                txtExtra.setTypeface(typeface);
                txtExtra.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(1).setCustomView(txtExtra);

            } else if (UserSession.userType.equalsIgnoreCase(UserRoles.SUPER_DISTRIBUTOR)) {
                TextView txtBalTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtBalTx.setText("Balance Tx.");
                txtBalTx.setTypeface(typeface);
                txtBalTx.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.balance_transfertop, 0, 0);
                tabLayout.getTabAt(0).setCustomView(txtBalTx);

                TextView txtExtras = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtExtras.setText("Extras");
                txtExtras.setTypeface(typeface);
                txtExtras.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(1).setCustomView(txtExtras);
            } else if (UserSession.userType.equalsIgnoreCase(UserRoles.ADMIN) || UserSession.userType.equalsIgnoreCase(UserRoles.SUB_ADMIN) || UserSession.userType.equalsIgnoreCase(UserRoles.WHITE_LABEL)) {
                TextView txtBalTx = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtBalTx.setText("Balance Tx.");
                txtBalTx.setTypeface(typeface);
                txtBalTx.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.balance_transfertop, 0, 0);
                tabLayout.getTabAt(0).setCustomView(txtBalTx);

                TextView txtExtras = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtExtras.setText("Extras");
                txtExtras.setTypeface(typeface);
                txtExtras.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(1).setCustomView(txtExtras);
            }else if (UserSession.userType.equalsIgnoreCase(UserRoles.API_USER)){
                TextView txtExtras = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
                txtExtras.setText("Extras");
                txtExtras.setTypeface(typeface);
                txtExtras.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.extra, 0, 0);
                tabLayout.getTabAt(0).setCustomView(txtExtras);
            }
        }
        catch (Exception e){e.printStackTrace();}
    }

    /**
     * Builds the page list for the current role; page order here sets the tab order that setupTabs
     * expects. UserSession.userType must be non-null before onCreate reaches this call, because
     * the comparisons are outside any try block.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        if(UserSession.userType.equalsIgnoreCase(UserRoles.RETAILER)){
            adapter.addFragment(new RechargeTabsFragment(),"Mobile");
            adapter.addFragment(new SenderSearchFragment(),"DMT");
            adapter.addFragment(new ElectricityFragment(), "Electricity");
            adapter.addFragment(new RetailerFragment(), "Extras");
        }else if(UserSession.userType.equalsIgnoreCase(UserRoles.DISTRIBUTOR) || UserSession.userType.equalsIgnoreCase(UserRoles.MASTER_DISTRIBUTOR)){
            adapter.addFragment(new BalanceTransferTabsFragment(),"Balance Tx.");
            adapter.addFragment(new DistributorFragment(), "Extras");

        }else if(UserSession.userType.equalsIgnoreCase(UserRoles.SUPER_DISTRIBUTOR)) {
            adapter.addFragment(new BalanceTransferTabsFragment(), "Balance Tx.");
            adapter.addFragment(new SuperDistributorSoftInputFragment(), "Extras");
        }else if(UserSession.userType.equalsIgnoreCase(UserRoles.ADMIN)|| UserSession.userType.equalsIgnoreCase(UserRoles.SUB_ADMIN) || UserSession.userType.equalsIgnoreCase(UserRoles.WHITE_LABEL)){
            adapter.addFragment(new BalanceTransferTabsFragment(),"Balance Tx.");
            adapter.addFragment(new SuperDistributorFragment(), "Extras");
        } else if (UserSession.userType.equalsIgnoreCase(UserRoles.API_USER)){
            // An API user gets a single page, the same fragment retailers see under "Extras".
            adapter.addFragment(new RetailerFragment(),"Extras");
        }
        // With saving from the parent turned off, the pager does not restore its own state from
        // the saved bundle, and the adapter built above decides the pages on each onCreate.
        viewPager.setSaveFromParentEnabled(false);
        // Setting the adapter after all addFragment calls means getCount is already final when the
        // pager first asks for pages.
        viewPager.setAdapter(adapter);
    }

   /**
    * Keeps fragments and titles in two parallel lists, filled only through addFragment, so the
    * same index gives a page and its title.
    */
   class MainPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside what addFragment added throws IndexOutOfBoundsException; the
            // pager asks only for positions below getCount.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Call only before the adapter is attached to the pager, since nothing here tells the
         * pager that the data changed.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles supplied here are what setupWithViewPager shows before setupTabs swaps in
            // custom views.
            return titles.get(position);
        }
    }

    /**
     * Opens a non-cancelable, full-screen, transparent dialog holding a list of recent
     * transactions. It sets historyOpen and points historyList at the dialog's RecyclerView before
     * requesting data, so the showPlans callback has somewhere to put the adapter; the dialog is
     * shown right after the request is made.
     */
    private void showLastTenDialog(){
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back presses and outside taps do not close the dialog; only txtClose
        // does, and it also clears historyOpen.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_lastten_history);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final TextView txtClose = dialog.findViewById(R.id.txtClose);
        final SwipeRefreshLayout swipeRefreshLayout= dialog.findViewById(R.id.swipeRefresh);
        swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE);
        historyList=dialog.findViewById(R.id.listView);
        historyOpen=true;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        historyList.setLayoutManager(linearLayoutManager);
        historyList.setItemAnimator(new DefaultItemAnimator());
        // A pull keeps the spinner visible for a fixed 3000 ms, then hides it and starts a new
        // fetch; the refreshed list shows up later through showPlans.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeRefreshLayout.setRefreshing(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                                lastTransactionPresenter.fetchTransactions();
                            }
                        }, 3000);

                    }
                }
        );

        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyOpen=false;
                dialog.dismiss();
            }
        });
        // The first fetch starts before dialog.show(); its result still lands in the list because
        // historyOpen is already true.
        lastTransactionPresenter.fetchTransactions();
        dialog.show();

    }

    /**
     * Reloads the font from assets on each call and spans it over the whole title, for example
     * from 0 to 4 for a title of "Help". SPAN_INCLUSIVE_INCLUSIVE makes the span grow to cover
     * text typed at either edge.
     */
    private void applyMenuFont(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", "sf_pro_display_regular.otf"));
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0 , mNewTitle.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Confirmation dialog that, on "Yes", dismisses itself, brings the home screen to the front
     * with a home-category MAIN intent in a new task, and finishes this activity. "No" only
     * dismisses.
     */
    private void showLogoutDialog(){
        final Dialog dialog = new Dialog(context, R.style.transparentBackground);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtMessage = dialog.findViewById(R.id.text_dialog);
        TextView txtTitle = dialog.findViewById(R.id.a);
        txtTitle.setText("Please confirm");
        txtMessage.setText("                    Are you sure to logout?                    ");
        Button btnCancel = dialog.findViewById(R.id.btn_dialog);
        // The button ids and the labels are crossed: R.id.btn_dialog becomes the "Yes" button and
        // R.id.btncancel becomes "No"; the listeners below follow the labels.
        Button btnOk = dialog.findViewById(R.id.btncancel);
        btnCancel.setText("Yes");
        btnOk.setText("No");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                MainActivity.this.finish();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Redraws both label pairs from UserSession rather than from this activity's fields, so it
     * reflects whichever path last updated the session. "%.2f" rounds to two places, for example
     * 1234.5 becomes "1234.50", using the default locale's decimal mark.
     */
    public void updateBalanceLabels() {
        String Balance = String.format("%.2f", UserSession.currentBalance);
        String DMRBalance = String.format("%.2f",UserSession.dmrBalance);
        accountBalance.setText("\u20B9 " + Balance  + " :  RCH");
        dmrBalance.setText("\u20B9 " + DMRBalance  + " : DMT");
        headerBalance.setText("\u20B9 " + Balance  + " :  RCH");
        headerDmrBalance.setText("\u20B9 " + DMRBalance  + " : DMT");
    }

    /**
     * Shows "__.__" placeholders, spins the refresh icon and after 2000 ms asks the presenter for
     * balances. With no network it shows a toast, and the placeholders stay until some other path
     * sets the labels. Called from onPostResume, so it runs each time the activity comes back to
     * the front.
     */
    public void refreshBalances(){
        accountBalance.setText("\u20B9 __.__ :  RCH");
        dmrBalance.setText("\u20B9 __.__ : DMT");
        rotateAnimation = AnimationUtils.loadAnimation(this,R.anim.rotate);
        refreshButton.startAnimation(rotateAnimation);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (networkChecker.isNetworkAvailable(context)) {
                    balancePresenter.checkAvailableBalance();
                } else {
                    Toast.makeText(context, Messages.NO_INTERNET, Toast.LENGTH_SHORT).show();
                }
            }},2000);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Every drawer entry but logout opens its own activity with the same enter and exit
        // animations; logout opens the confirmation dialog instead.
        Intent intent;
        if (id == R.id.nav_home) {
            intent=new Intent(context,HomeFragment.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        else if (id == R.id.nav_myProfile) {
            intent=new Intent(context,UserProfile.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_bankAccounts) {
            intent=new Intent(context,BankDetails.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }else if (id == R.id.nav_changeNumber) {
            intent=new Intent(context,ChangeMobileNumberActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }else if (id == R.id.nav_changePassword) {
            intent=new Intent(context,ChangePasswordActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_help) {
            intent=new Intent(context,HelpActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else if (id == R.id.nav_logout) {
            showLogoutDialog();
        }

        // The drawer closes for every selection, including ids not matched above, and returning
        // true marks the item as selected.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void showPlans(ArrayList<TransactionDetail> transactionList) {
        if(!historyOpen){
            return;
        }
        transactionAdapter=new TransactionListAdapter(context,transactionList);
        historyList.setAdapter(transactionAdapter);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showBalances(ArrayList<BalanceSummary> balanceSummaryArrayList) {
        for (BalanceSummary balanceSummary : balanceSummaryArrayList) {
            try {
                currentBalance=balanceSummary.getCurrentBalance();
                currentDmrBalance=balanceSummary.getDmrBalance();
                // Saved in the session so that updateBalanceLabels and other screens that read
                // UserSession see the same amounts.
                UserSession.currentBalance=currentBalance;
                UserSession.dmrBalance=currentDmrBalance;
                String Balance = String.format("%.2f", balanceSummary.getCurrentBalance());
                String DMRBalance = String.format("%.2f",balanceSummary.getDmrBalance());
                accountBalance.setText("\u20B9 " + Balance  + " :  RCH");
                dmrBalance.setText("\u20B9 " + DMRBalance  + " : DMT");
                headerBalance.setText("\u20B9 " + Balance  + " :  RCH");
                headerDmrBalance.setText("\u20B9 " + DMRBalance  + " : DMT");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            if (backPressedOnce) {
                super.onBackPressed();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                MainActivity.this.finish();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the pager must have its adapter before tabLayout.setupWithViewPager,
        // typeface must be loaded before setupTabs, and the presenters must exist before their
        // first requests.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navigationView = findViewById(R.id.nav_view);
        Menu m = navigationView.getMenu();
        // Styles each top-level item and, for items that have a submenu, every entry in it, so
        // grouped drawer entries get the font as well.
        for (int i=0;i<m.size();i++) {
            MenuItem mi = m.getItem(i);
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu!=null && subMenu.size() >0 ) {
                for (int j=0; j <subMenu.size();j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyMenuFont(subMenuItem);
                }
            }
            applyMenuFont(mi);
        }
        navigationView.setNavigationItemSelectedListener(this);
        // Header views are looked up in header view 0, not in the activity layout, because the
        // header lives inside the NavigationView.
        View header = navigationView.getHeaderView(0);
        viewPager=findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // Both presenters take this activity as their callback target; the balance check right
        // below reports back through showBalances.
        balancePresenter = new BalancePresenter(this);
        lastTransactionPresenter=new LastTransactionPresenterImpl(this);
        // First balance request, made while the labels still show the layout's initial text;
        // onPostResume then starts another, delayed one.
        balancePresenter.checkAvailableBalance();
        notificationPresenter=new NotificationFetcher(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // Loaded here, before the text views are styled and before setupTabs uses it for the
        // custom tab views.
        typeface=Typeface.createFromAsset(getAssets(), "font/sf_pro_display_regular.otf");
        userName=findViewById(R.id.txtUserName);
        mobileNumber=findViewById(R.id.txtMobileNo);
        accountBalance=findViewById(R.id.txtAccountBalance);
        dmrBalance=findViewById(R.id.txtDMRBalance);
        headerBalance = header.findViewById(R.id.txtHeaderBalance);
        headerDmrBalance=header.findViewById(R.id.txtHeaderDmrBalance);
        userType=findViewById(R.id.txtUserType);
        refreshButton=findViewById(R.id.btnRefresh);
        lastTenButton=findViewById(R.id.btnLast10);
        // Shown as name followed by the role in brackets, for example "Ravi(Retailer)".
        userName.setText(UserSession.userName+"("+UserSession.userType+")");
        headerMobileNo = header.findViewById(R.id.txtHeaderMobNo);
        // Concatenating with "" turns a null mobile number into the text "null" instead of
        // throwing.
        headerMobileNo.setText(UserSession.mobileNumber + "");
        headerUsername = header.findViewById(R.id.txtHeaderUsername);
        headerUsername.setText(UserSession.userName + "(" + UserSession.userType + ")");
        // Marquee scrolling runs only while the view is selected and single-line, which is why all
        // three calls are made for each scrolling label.
        userName.setSelected(true);
        userName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        userName.setSingleLine(true);
        headerUsername.setSelected(true);
        headerUsername.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        headerUsername.setSingleLine(true);
        notificationPresenter=new NotificationFetcher(this);
        notificationText=findViewById(R.id.txtNotification);
        notificationText.setSelected(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSingleLine(true);
        // The result comes back through onNotificationsLoaded, which writes into notificationText,
        // so that view is looked up just before this request.
        notificationPresenter.requestNotifications();
        mobileNumber.setText(UserSession.mobileNumber);
        userType.setText("("+UserSession.userType+")");
        userName.setTypeface(typeface);
        userType.setTypeface(typeface);
        mobileNumber.setTypeface(typeface);
        notificationText=findViewById(R.id.txtNotification);
        notificationText.setSelected(true);
        notificationText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        notificationText.setSelected(true);
        tabLayout =findViewById(R.id.tabs);
        // Creates one tab per adapter page, taking the titles from getPageTitle; setupTabs then
        // replaces their views.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs();

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // This toggle draws the hamburger icon on the toolbar and keeps it in step with the
        // drawer's open state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // A second listener added only to hide the soft keyboard whenever the drawer closes, so a
        // field focused before the drawer opened does not keep the keyboard up.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if(getWindow().getCurrentFocus()!=null ) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.addDrawerListener(mDrawerToggle);
        navigationView.setNavigationItemSelectedListener(this);

        // Tapping either balance label clears both to placeholders and asks for balances right
        // away, with no network check and no delay.
        accountBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalance.setText("\u20B9 __.__ :  RCH");
                dmrBalance.setText("\u20B9 __.__ : DMT");
                balancePresenter.checkAvailableBalance();
            }
        });

        dmrBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                accountBalance.setText("\u20B9 __.__ :  RCH");
                dmrBalance.setText("\u20B9 __.__ : DMT");
                balancePresenter.checkAvailableBalance();
            }
        });
        // The refresh icon empties the labels, spins, and asks for balances after 2000 ms, so the
        // spin stays visible before the new values arrive.
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accountBalance.setText("");
                dmrBalance.setText("");
                Animation rotateAnimation = AnimationUtils.loadAnimation(MainActivity.this,R.anim.rotate);
                refreshButton.startAnimation(rotateAnimation);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        balancePresenter.checkAvailableBalance();
                    }
                },2000);

            }
        });
        lastTenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked before the dialog opens, so with no network the dialog never appears and
                // a long toast is shown instead.
                if(networkChecker.isNetworkAvailable(context)) {
                    showLastTenDialog();
                }else{
                    Toast.makeText(context, Messages.NO_INTERNET, Toast.LENGTH_LONG).show();
                }
            }
        });
        // Registered last in onCreate and removed in onDestroy, so balance broadcasts update this
        // screen for the whole life of the activity, even while it is stopped.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(balanceReceiver,
                        new IntentFilter("BalanceReceive"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the receiver stops writing into views of an
        // activity that is going away.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Runs after the resume is complete, so each return to this screen starts the placeholder,
        // spin and delayed balance fetch.
        refreshBalances();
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

    /**
     * Hides the keyboard only when some view has focus; with nothing focused there is no window
     * token to pass, so the call is skipped.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Listens for local "BalanceReceive" broadcasts that carry both balances as string extras
     * "balance" and "dmrBalance". Both are parsed before any label changes, so a missing extra
     * (parseDouble(null) throws) or text that does not parse leaves every label and the session
     * untouched. Labels written here put the prefix first, for example "RCH : ₹ 250.00", unlike
     * the suffix form used by showBalances.
     */
    private BroadcastReceiver balanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String Balance = intent.getStringExtra("balance");
            String DMTBalance = intent.getStringExtra("dmrBalance");
            intent.getStringExtra("outstandingAmount");
            try{
                Double amountLoad = Double.parseDouble(Balance);
                Double dmrAmount = Double.parseDouble(DMTBalance);
                accountBalance.setText("RCH : \u20B9 " + String.format("%.2f", amountLoad));
                dmrBalance.setText("DMR : \u20B9 " + String.format("%.2f", dmrAmount));
                headerBalance.setText("RCH : \u20B9 " + String.format("%.2f", amountLoad));
                headerDmrBalance.setText("DMR : \u20B9 " + String.format("%.2f", dmrAmount));
                // The session is written only after both parses succeed, so UserSession never
                // holds one new balance next to one old one from this path.
                UserSession.currentBalance=amountLoad;
                UserSession.dmrBalance=dmrAmount;
            }catch (Exception e){e.printStackTrace();}

        }
    };

    @Override
    public void onNotificationsLoaded(ArrayList<Notification> notifications) {
        for (Notification notification : notifications) {
            try {
                String messageText=String.valueOf(notification.getNotificationText());
                notificationText.setText(messageText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MainActivity() {
        new IntentFilter();
    }

}

/*
 * Shows a recharge screen chosen by the required "btnPress" intent extra, compared without regard
 * to case. onCreate sets a white toolbar title for five known values. For "DTH" or "Postpaid" it
 * also replaces R.id.content_recharge with the matching fragment. "Prepaid", "BalanceReport" and
 * "SaleSummary" get only a title here.
 */
package com.lanbefen.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import in.co.veldezo.R;

import com.lanbefen.recharge.dth.DthFragment;
import com.lanbefen.recharge.dth.PostpaidRechargeFragment;

public class RechargeActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * screenTitle stays null for any value outside the five checked, and building the
     * SpannableString from it then throws.
     */
    String pressedButton, screenTitle;
    /**
     * Not assigned anywhere in this class, so both fragments receive null arguments.
     */
    Bundle savedBundle;
    FragmentManager fragmentManager;
    FragmentTransaction transaction;


    /**
     * Needs to run before each use of transaction; every call starts a fresh, uncommitted
     * transaction on the activity's manager.
     */
    private void beginTransaction() {
        this.fragmentManager = getSupportFragmentManager();
        this.transaction = this.fragmentManager.beginTransaction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_recharge);
        Intent intent = getIntent();
        final Bundle extras = intent.getExtras();
        // Null extras or a missing key make the first equalsIgnoreCase call throw.
        pressedButton = extras.getString("btnPress");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is only set when the layout's toolbar provides an action bar.
        if (getSupportActionBar() != null) {
            if (pressedButton.equalsIgnoreCase("Prepaid")) {
                screenTitle = "Prepaid Recharge";
            } else if (pressedButton.equalsIgnoreCase("Postpaid"))
                screenTitle = "Postpaid Recharge";
            else if (pressedButton.equalsIgnoreCase("DTH")) {
                screenTitle = "DTH Recharge";
            } else if (pressedButton.equalsIgnoreCase("BalanceReport")) {
                screenTitle = "Transfer Report";
            } else if (pressedButton.equalsIgnoreCase("SaleSummary")) {
                screenTitle = "SaleSummary Report";
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(screenTitle);
            SpannableString s = new SpannableString(screenTitle);
            // SPAN_PRIORITY is passed as the span flags value.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, screenTitle.length(), Spanned.SPAN_PRIORITY);
            getSupportActionBar().setTitle(s);
        }

        // Matches "dth" in any case; the fragment replaces whatever the container holds and is
        // committed at once.
        if (pressedButton.equalsIgnoreCase("DTH")) {
            Fragment dthFragment = new DthFragment();
            beginTransaction();
            dthFragment.setArguments(savedBundle);
            transaction.replace(R.id.content_recharge, dthFragment);
            transaction.commit();
        }
        if (pressedButton.equalsIgnoreCase("Prepaid")) {


        }
        // Goes through the same steps as the DTH branch, with the postpaid fragment.
        if (pressedButton.equalsIgnoreCase("Postpaid")) {
            Fragment postpaidFragment = new PostpaidRechargeFragment();
            beginTransaction();
            postpaidFragment.setArguments(savedBundle);
            transaction.replace(R.id.content_recharge, postpaidFragment);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow acts as back, with the same animation pair used elsewhere.
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

}

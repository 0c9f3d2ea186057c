/*
 * Support screen that shows the user's two balances in its toolbar and sets a white "Support"
 * title with a custom up arrow. The up button goes back with a custom enter/exit transition.
 */
package com.lanbefen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;

public class HelpActivity extends AppCompatActivity {

    TextView balanceText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        balanceText = findViewById(R.id.txtToolbarBalance);
        // Both balances are formatted to two decimals with the default locale, one per line. For
        // example, a balance of 150.5 shows as "₹ 150.50 :  RCH".
        balanceText.setText("\u20B9 "+ String.format("%.2f", UserSession.currentBalance)+" :  RCH"+"\n"+"\u20B9 "+String.format("%.2f", UserSession.dmrBalance)+" : DMT");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Support");

        SpannableString s = new SpannableString("Support");
        // The span runs from 0 to 7, the full length of "Support", so the whole title is white.
        // Changing the text means changing this end index too.
        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(s);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        ((TextView)findViewById(R.id.txtHeader)).setText("Support");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch ( item.getItemId()) {
            case android.R.id.home:
                // After going back, the method still returns the superclass result for the same
                // item.
                super.onBackPressed();
                overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows one recharge receipt from values passed in the launching intent's extras, and lets the
 * user save the receipt as a screenshot. onCreate sets up the toolbar, fills the fields and wires
 * the save button. That button hides itself and one other view, captures the whole window as a
 * JPEG in external storage, then opens the file in an image viewer. The hidden controls come back
 * either in the failure path or in onResume, when the user returns from the viewer.
 */
package com.lanbefen.report.dayreport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.recharge.OperatorLists;
import com.lanbefen.userContent.Messages;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.RechargeReceiptBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RechargeReceiptActivity extends AppCompatActivity
{
    TextView toolbarBalance;

    RechargeReceiptBinding binding;


    /**
     * Asks an app that views images to open the saved file through a file Uri.
     */
    private void openImageFile(File imageFile)
    {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        Uri imageUri = Uri.fromFile(imageFile);
        intent.setDataAndType(imageUri, "image/*");
        startActivity(intent);

    }

    /**
     * A missing text extra shows N/A. The whole block sits in one try: with no extras at all it
     * stops at the first read and leaves every field as the layout has it. A non-numeric
     * OperatorID stops it after the text fields are already set.
     */
    private void populateReceipt()
    {

        Bundle extra = getIntent().getExtras();

        try
        {

            if (extra.getString("ConsumerNo") == null)
            {
                binding.txtConsumerNo.setText("N/A");
            } else
            {
                binding.txtConsumerNo.setText(extra.getString("ConsumerNo"));
            }

            if (extra.getString("Operator") == null)
            {
                binding.txtOperator.setText("N/A");
            } else
            {
                binding.txtOperator.setText(extra.getString("Operator"));
            }

            if (extra.getString("Amount") == null)
            {
                binding.txtAmount.setText("N/A");
            } else
            {
                binding.txtAmount.setText(extra.getString("Amount"));
            }

            if (extra.getString("Date") == null)
            {
                binding.txtDate.setText("N/A");
            } else
            {
                binding.txtDate.setText(extra.getString("Date"));
            }

            if (extra.getString("TxID") == null)
            {
                binding.txtTxId.setText("N/A");
            } else
            {
                binding.txtTxId.setText(extra.getString("TxID"));
            }

            if (extra.getString("RechargeStatus") == null)
            {
                binding.txtStatus.setText("N/A");
            } else
            {
                binding.txtStatus.setText(extra.getString("RechargeStatus"));
            }


            OperatorLists operatorLists = new OperatorLists();

            if (extra.getString("OperatorID") == null)
            {
                // With no OperatorID, the icon for id 300 is used.
                binding.imgOperator.setImageResource(operatorLists.getOperatorIcon(300));
            } else
            {
                int operatorID = Integer.parseInt(extra.getString("OperatorID"));
                binding.imgOperator.setImageResource(operatorLists.getOperatorIcon(operatorID));
            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void saveReceiptScreenshot()
    {

        // The timestamp is to the second, so two saves in the same second write to the same file
        // name.
        String currentTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());


        try
        {


            String storageDir = Environment.getExternalStorageDirectory().toString();
            String mPath = storageDir + "/RechargeReceipt(" + currentTimeStamp + ").jpg";


            // Captures the root of the whole window, so the toolbar appears in the image too.
            View v1 = getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);

            // Copies the cached bitmap before the cache is turned off, so the image stays usable
            // after the cache is released.
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);


            File imagePath = new File(mPath);
            FileOutputStream fos = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // On success the controls stay hidden; onResume shows them again when the user comes
            // back.
            openImageFile(imagePath);


        } catch (Throwable e)
        {
            // Throwable is caught, so errors such as running out of memory while copying the
            // bitmap also end up here.
            e.printStackTrace();
            // The save failed: the controls come back and the user is told.
            binding.btnSaveReceipt.setVisibility(View.VISIBLE);
            binding.viewHiddenOnSave.setVisibility(View.VISIBLE);
            Toast.makeText(this, Messages.somethingWrongMessage, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Plays the same enter and exit animations as the up arrow.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_report_receipt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Keeps the soft keyboard hidden whenever this window is shown.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        toolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);

        toolbarBalance.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Recharge Receipt");

        SpannableString title = new SpannableString("Recharge Receipt");
        // End index 16 is the length of "Recharge Receipt"; change it together with the text, or
        // setSpan will throw.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);

        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);

        TextView txtHeader = findViewById(R.id.txtHeader);
        txtHeader.setText("Recharge Receipt");

        // Runs after the binding is set, since it writes into the bound views.
        populateReceipt();

        binding.btnSaveReceipt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // hide the controls so they do not appear in the saved image
                binding.btnSaveReceipt.setVisibility(View.INVISIBLE);
                binding.viewHiddenOnSave.setVisibility(View.INVISIBLE);
                saveReceiptScreenshot();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Also runs right after onCreate. After the user returns from the image viewer, it brings
        // back the controls that were hidden for the screenshot.
        binding.btnSaveReceipt.setVisibility(View.VISIBLE);
        binding.viewHiddenOnSave.setVisibility(View.VISIBLE);
        // Reads the balances again, so changes made since onCreate appear.
        toolbarBalance.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");
    }
}

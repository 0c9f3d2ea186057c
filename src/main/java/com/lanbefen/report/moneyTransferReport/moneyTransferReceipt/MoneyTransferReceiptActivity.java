/*
 * Receipt screen for a single money transfer. onCreate sets up the toolbar and balance line, shows
 * a loading dialog and asks MoneyTransferReceiptPresenter for the receipt of the id in the launch
 * intent. The presenter answers through showReceipt or showError, and both hide the dialog. The
 * save button hides itself and one marked view, captures the whole window as a JPEG in external
 * storage and opens it in an image viewer. onResume makes the hidden views visible again.
 */
package com.lanbefen.report.moneyTransferReport.moneyTransferReceipt;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lanbefen.alert.AlertHelper;
import com.lanbefen.loading.LoadingDialog;
import com.lanbefen.report.moneyTransferReport.MoneyTransferReportItem;
import com.lanbefen.userContent.UserSession;

import in.co.veldezo.R;
import in.co.veldezo.databinding.TransactionReceiptBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the receipt of the transaction named by the "TransactionID" extra, fetched from the
 * server, and can save the screen as a JPEG.
 */
public class MoneyTransferReceiptActivity extends AppCompatActivity implements MoneyTransferReceiptView {
    /**
     * Shows both wallet balances; it is filled once in onCreate.
     */
    TextView toolbarBalance;
    TransactionReceiptBinding binding;
    /**
     * Shown before the request and hidden by showReceipt or showError.
     */
    LoadingDialog loader;
    AlertHelper alertHelper;

    /**
     * Asks an app that handles images to show the saved file, addressed by a file URI.
     */
    private void openImageFile(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(imageFile), "image/*");
        startActivity(intent);
    }

    private void saveReceiptScreenshot() {
        // The timestamp gives each save its own file name, down to the second; two saves within
        // one second write the same file.
        String currentTimeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        try {
            String mPath = Environment.getExternalStorageDirectory().toString() + "/MoneyTransferReceipt(" + currentTimeStamp + ").jpg";

            View v1 = getWindow().getDecorView().getRootView();
            // The drawing cache holds the rendered window only while it is enabled, so it is
            // copied to a new bitmap before being switched off.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imagePath = new File(mPath);
            FileOutputStream fos = new FileOutputStream(imagePath);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            openImageFile(imagePath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing value shows "N/A".
     */
    private String valueOf(String value) {
        return value == null ? "N/A" : value;
    }

    @Override
    public void showReceipt(MoneyTransferReportItem receipt) {
        // Every field goes through valueOf, so keys missing from the reply show N/A rather than
        // empty text.
        loader.hide();
        binding.txtTransferType.setText(valueOf(receipt.getTransferType()));
        binding.txtPayDate.setText(valueOf(receipt.getPayDate()));
        binding.txtShopName.setText(valueOf(receipt.getShopName()));
        binding.txtRetailerNumber.setText(valueOf(receipt.getRetailerNumber()));
        binding.txtSenderName.setText(valueOf(receipt.getSenderName()));
        binding.txtSenderMobileNumber.setText(valueOf(receipt.getSenderMobileNumber()));
        binding.txtBeneficiaryName.setText(valueOf(receipt.getBeneficiaryName()));
        binding.txtAccountNumber.setText(valueOf(receipt.getAccountNumber()));
        binding.txtBankName.setText(valueOf(receipt.getBankName()));
        binding.txtOriginalAmount.setText(valueOf(receipt.getOriginalAmount()));
        binding.txtTransactionID.setText(valueOf(receipt.getTransactionId()));
        binding.txtStatus.setText(valueOf(receipt.getStatus()));
        binding.txtTransactionAmount.setText(valueOf(receipt.getTransactionAmount()));
    }

    @Override
    public void showError(String message) {
        loader.hide();
        alertHelper.showError(message);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the app's enter and exit animations on leaving; the toolbar's up arrow applies the
        // same pair.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_receipt);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        toolbarBalance = (TextView) findViewById(R.id.txtToolbarBalance);
        // For example, balances 1234.5 and 50 show as "₹ 1234.50 :  RCH" and "₹ 50.00 : DMT" on
        // two lines.
        toolbarBalance.setText("\u20B9 " + String.format("%.2f", UserSession.currentBalance) + " :  RCH\n" + "\u20B9 " + String.format("%.2f", UserSession.dmrBalance) + " : DMT");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        SpannableString title = new SpannableString("Transaction Receipt");
        // The span colours the whole title white, from index 0 to its length.
        title.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        getSupportActionBar().setTitle(title);
        Drawable upArrow = getResources().getDrawable(R.mipmap.ic_arroww);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        ((TextView) findViewById(R.id.txtHeader)).setText("Transaction Receipt");

        loader = new LoadingDialog(this);
        alertHelper = new AlertHelper(this);
        loader.show();
        // The id comes from the extra set by MoneyTransferReportAdapter's share icon.
        new MoneyTransferReceiptPresenter(this).loadReceipt(getIntent().getStringExtra("TransactionID"));

        binding.btnSaveReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide the controls so they do not appear in the saved image
                binding.btnSaveReceipt.setVisibility(View.INVISIBLE);
                binding.viewHiddenOnSave.setVisibility(View.INVISIBLE);
                saveReceiptScreenshot();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Calls the superclass method directly, so the transition is applied here rather than
            // through the onBackPressed override above.
            super.onBackPressed();
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Brings back the controls hidden for the screenshot when the user returns from the image
        // viewer.
        super.onResume();
        // onResume also runs on the first start, where these calls change nothing.
        binding.btnSaveReceipt.setVisibility(View.VISIBLE);
        binding.viewHiddenOnSave.setVisibility(View.VISIBLE);
    }
}

/*
 * Opens the bank details screen, inflating its layout through data binding and keeping the
 * returned binding in a field for the activity's lifetime.
 */
package com.lanbefen.userContent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import in.co.veldezo.R;
import in.co.veldezo.databinding.BankAccountBinding;

/**
 * Shows the bank account details screen.
 */
public class BankDetails extends AppCompatActivity {

    BankAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil.setContentView also sets the activity's content view, so no separate
        // setContentView call follows.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_details);
    }
}

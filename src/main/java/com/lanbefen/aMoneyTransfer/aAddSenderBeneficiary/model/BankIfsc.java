/*
 * Gson model pairing a bank name with its IFSC code, read from the BankName and IFSCCode keys; it
 * has getters only, so instances come from deserialization.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankIfsc {

    public String getBankName() {
        return bankName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    @SerializedName("BankName")
    @Expose
    private String bankName;

    @Expose
    @SerializedName("IFSCCode")
     private String ifscCode;
}

/*
 * Gson model of a beneficiary record read from the BeneficiaryID, Message and SenderID keys and
 * exposed through getters only.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeneficiaryData {

    public Integer getBeneficiaryId() {
        return beneficiaryId;
    }

    public String getMessage() {
        return message;
    }

    public Integer getSenderId() {
        return senderId;
    }

    /**
     * The IDs are boxed Integers, so a key absent from the JSON leaves them null rather than zero.
     */
    @Expose
    @SerializedName("BeneficiaryID")
    private Integer beneficiaryId;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("SenderID")
    private Integer senderId;
}

/*
 * Read-only record of one recharge: its ID, consumer number, amount, status and DOC, all bound by
 * Gson.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeReceipt {

    @SerializedName("RechargeID")
    @Expose
    private Integer rechargeId;
    @SerializedName("ConsumerNumber")
    @Expose
    private String consumerNumber;
    /**
     * Amount is an Integer here, so a fractional amount such as 9.5 makes parsing throw.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("DOC")
    @Expose
    private String doc;

    public Integer getAmount() { return amount; }
    public String getConsumerNumber() { return consumerNumber; }
    public String getDoc() { return doc; }
    public Integer getRechargeId() { return rechargeId; }
    public String getStatus() { return status; }

}

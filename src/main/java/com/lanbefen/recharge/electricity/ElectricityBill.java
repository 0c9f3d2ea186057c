/*
 * Holds the result of an electricity bill lookup: Gson fills the five fields from the JSON keys
 * ConsumerName, Amount, ProcessingCycle, ToDate and BillingUnit. There are only getters, so the
 * values are read-only after parsing.
 */
package com.lanbefen.recharge.electricity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityBill {
    @Expose
    @SerializedName("ConsumerName")
    private String consumerName;

    /**
     * A Double, so a missing or null JSON Amount leaves it null rather than 0.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("ProcessingCycle")
    private String processingCycle;

    @Expose
    @SerializedName("ToDate")
    private String toDate;

    @Expose
    @SerializedName("BillingUnit")
    private String billingUnit;

    public Double getAmount() {
        return amount;
    }

    public String getBillingUnit() {
        return billingUnit;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getProcessingCycle() {
        return processingCycle;
    }

    public String getToDate() {
        return toDate;
    }

}

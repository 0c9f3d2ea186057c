/*
 * Binds two balance figures from the JSON keys "CurrentBalance" and "DMRBalance". The fields are
 * boxed Doubles that stay null when a key is missing, so callers must check before unboxing.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceSummary {

    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("DMRBalance")
    @Expose
    private Double dmrBalance;

    public Double getCurrentBalance() {
        return currentBalance;
    }

    public Double getDmrBalance() {
        return dmrBalance;
    }
}

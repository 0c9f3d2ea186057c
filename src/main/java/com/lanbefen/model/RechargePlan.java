/*
 * Holds one recharge plan as three strings: a description, a price under the key "rs" and a
 * validity. The price must be parsed before it is used in arithmetic.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargePlan {

    @SerializedName("desc")
    @Expose
    private String description;
    @SerializedName("rs")
    @Expose
    private String rupees;
    @SerializedName("validity")
    @Expose
    private String validity;

    public String getDescription() {
        return description;
    }

    public String getRupees() {
        return rupees;
    }

    public String getValidity() {
        return validity;
    }

}

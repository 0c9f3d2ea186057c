/*
 * Pairs a price from the key "rs" with a description from "desc", both kept as the strings the
 * JSON carries.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceItem {

    @SerializedName("rs")
    @Expose
    private String rupees;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getDesc() {
        return desc;
    }

    public String getRupees() {
        return rupees;
    }

}

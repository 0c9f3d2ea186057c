/*
 * Prices one plan over four terms, from one month to one year, together with its name and
 * description. Each value is kept as the text the JSON sends.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlanPricing {

    @SerializedName("plan_name")
    @Expose
    private String planName;
    /**
     * Keys that start with a digit, such as "1Month", cannot be Java field names, so they are
     * mapped onto oneMonth and its sibling fields.
     */
    @SerializedName("1Month")
    @Expose
    private String oneMonth;
    @SerializedName("3Month")
    @Expose
    private String threeMonth;
    @SerializedName("6Month")
    @Expose
    private String sixMonth;
    @SerializedName("1Year")
    @Expose
    private String oneYear;
    @SerializedName("desc")
    @Expose
    private String desc;

    public String getOneMonth() { return oneMonth; }
    public String getOneYear() { return oneYear; }
    public String getThreeMonth() { return threeMonth; }
    public String getSixMonth() { return sixMonth; }
    public String getDesc() { return desc; }
    public String getPlanName() { return planName; }

}

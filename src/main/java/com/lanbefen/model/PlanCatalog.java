/*
 * Groups recharge plans by category, and each category's list is bound from its own JSON key. A
 * category missing from the payload leaves its list null rather than empty, so callers check each
 * getter's result before iterating.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Plan categories as typed lists.
 */
public class PlanCatalog {

    @SerializedName("FULLTT")
    @Expose
    private List<RechargePlan> fullTt = null;
    @SerializedName("TOPUP")
    @Expose
    private List<RechargePlan> topUp = null;
    /**
     * Keys such as "3G/4G" and "RATE CUTTER" are not valid Java names, so SerializedName maps them
     * onto plain field names. Each key string must match the payload exactly.
     */
    @SerializedName("3G/4G")
    @Expose
    private List<RechargePlan> threeFourG = null;
    @SerializedName("RATE CUTTER")
    @Expose
    private List<RechargePlan> rateCutter = null;
    @SerializedName("2G")
    @Expose
    private List<RechargePlan> twoG = null;
    @SerializedName("SMS")
    @Expose
    private List<RechargePlan> sms = null;
    /**
     * The key is spelled "Romaing" and binds only when the payload uses that same spelling; the
     * field name plays no part in matching.
     */
    @SerializedName("Romaing")
    @Expose
    private List<RechargePlan> roaming = null;
    @SerializedName("COMBO")
    @Expose
    private List<RechargePlan> combo = null;
    @SerializedName("FRC")
    @Expose
    private List<RechargePlan> frc = null;

    public List<RechargePlan> getRoaming() { return roaming; }
    public List<RechargePlan> getTwoG() { return twoG; }
    public List<RechargePlan> getThreeFourG() { return threeFourG; }
    public List<RechargePlan> getCombo() { return combo; }
    public List<RechargePlan> getFrc() { return frc; }
    public List<RechargePlan> getFullTt() { return fullTt; }
    public List<RechargePlan> getRateCutter() { return rateCutter; }
    public List<RechargePlan> getSms() { return sms; }
    public List<RechargePlan> getTopUp() { return topUp; }

}

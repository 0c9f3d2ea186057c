/*
 * Binds a plan reply's message text; either list is null, not empty, when its key is absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Contains Plan pricing and Add-On Pack arrays.
 */
public class PlansResponse {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("Plan")
    @Expose
    private List<PlanPricing> plans = null;
    /**
     * The key contains spaces and a hyphen, so it can bind only through SerializedName.
     */
    @SerializedName("Add-On Pack")
    @Expose
    private List<AddOnPackResult> addOnPacks = null;

    public List<AddOnPackResult> getAddOnPacks() { return addOnPacks; }
    public String getMessage() { return message; }
    public List<PlanPricing> getPlans() { return plans; }

}

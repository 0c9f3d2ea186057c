/*
 * Holds one row of the sales summary report, filled by Gson from the decrypted server reply and
 * read through getters once the presenter hands the list to its view.
 */
package com.lanbefen.report.salesSummaryReport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesSummaryItem {


    public String getName() {
        return name;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getRole() {
        return role;
    }

    public String getUplineName() {
        return uplineName;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getTransferAmount() {
        return transferAmount;
    }

    public Double getReverseAmount() {
        return reverseAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public Double getSalesAmount() {
        return salesAmount;
    }

    public Double getCommissionAmount() {
        return commissionAmount;
    }

    public String getUplineNo() {
        return uplineNo;
    }

    public Integer getUserId() {
        return userId;
    }

    public Double getReceiveAmount() {
        return receiveAmount;
    }

    public Double getDifference() {
        return difference;
    }

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("MobileNo")
    private String mobileNo;

    @Expose
    @SerializedName("Role")
    private String role;

    @Expose
    @SerializedName("UplineName")
    private String uplineName;


    /**
     * Amounts use boxed Double, so a key missing from the reply stays null; callers must check for
     * null before unboxing.
     */
    @Expose
    @SerializedName("OpeningBal")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBal")
    private Double closingBalance;

    @Expose
    @SerializedName("TransferAmount")
    private Double transferAmount;

    @Expose
    @SerializedName("ReverseAmount")
    private Double reverseAmount;

    @Expose
    @SerializedName("RefundAmount")
    private Double refundAmount;

    @Expose
    @SerializedName("SalesAmount")
    private Double salesAmount;

    @Expose
    @SerializedName("CommissionAmount")
    private Double commissionAmount;

    @Expose
    @SerializedName("UplineNo")
    private String uplineNo;

    /**
     * Integer for the same reason: an absent UserID stays null rather than 0.
     */
    @Expose
    @SerializedName("UserID")
    private Integer userId;

    @Expose
    @SerializedName("ReceiveAmount")
    private Double receiveAmount;

    /**
     * Read from the key exactly as spelled, "Differnce"; changing the string would stop this field
     * from being filled.
     */
    @Expose
    @SerializedName("Differnce")
    private Double difference;

}

/*
 * Gson model for one row of the reverse request report, filled from the decrypted response by
 * serialized key and read only through its getters.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalReverseRequestItem {
    public Integer getRequestId() {
        return requestId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getBalanceType() {
        return balanceType;
    }

    public Double getAmount() {
        return amount;
    }

    public String getPayMode() {
        return payMode;
    }

    public String getStatus() {
        return status;
    }

    public String getRequestFrom() {
        return requestFrom;
    }

    /**
     * Kept as a string in the response; the adapter parses it as the sender id when accepting, so
     * a non-numeric value throws there.
     */
    public String getRequestTo() {
        return requestTo;
    }

    public String getParentName() {
        return parentName;
    }

    public String getDoc() {
        return doc;
    }

    @SerializedName("RequestID")
    @Expose
    private Integer requestId;
    @SerializedName("UserID")
    @Expose
    private Integer userId;
    @SerializedName("BalanceType")
    @Expose
    private String balanceType;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("PayMode")
    @Expose
    private String payMode;
    /**
     * The adapter compares this ignoring case against Pending, Accepted and Rejected to choose
     * colours and button visibility.
     */
    @SerializedName("STATUS")
    @Expose
    private String status;
    @SerializedName("RequestFrom")
    @Expose
    private String requestFrom;
    @SerializedName("RequestTo")
    @Expose
    private String requestTo;
    @SerializedName("ParentName")
    @Expose
    private String parentName;
    /**
     * Shown unchanged in the row's date field.
     */
    @SerializedName("DOC")
    @Expose
    private String doc;
    /**
     * Used as the sender's opening balance on accept when the balance type is recharge; DMRBalance
     * is used otherwise.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;

    public Double getDmrBalance() {
        return dmrBalance;
    }

    @SerializedName("DMRBalance")
    @Expose
    private Double dmrBalance;

    public String getRemark() {
        return remark;
    }

    @SerializedName("Remark")
    @Expose
    private String remark;
    public Double getCurrentBalance() {
        return currentBalance;
    }

}

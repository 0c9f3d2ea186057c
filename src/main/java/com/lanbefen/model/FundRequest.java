/*
 * Describes a fund request both as Gson reads it from JSON and as code builds it. Setters cover
 * the ID, user, amount, remark, balance type and target. Pay mode, status, request origin, parent
 * name and DOC have getters only, so their values come from parsed JSON.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FundRequest {

    @SerializedName("RequestID")
    @Expose
    private Integer requestId;
    @SerializedName("UserID")
    @Expose
    private Integer userId;
    @SerializedName("PayMode")
    @Expose
    private String payMode;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("Remark")
    @Expose
    private String remark;
    @SerializedName("BalanceType")
    @Expose
    private String balanceType;
    /**
     * The JSON key is upper-case "STATUS" and Gson matches names exactly, so a payload that uses
     * "Status" leaves this field null.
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
    @SerializedName("DOC")
    @Expose
    private String doc;

    public Double getAmount() { return amount; }
    public String getBalanceType() { return balanceType; }
    public String getDoc() { return doc; }
    public String getParentName() { return parentName; }
    public String getPayMode() { return payMode; }
    public String getRemark() { return remark; }
    public String getRequestFrom() { return requestFrom; }
    public Integer getRequestId() { return requestId; }
    public String getRequestTo() { return requestTo; }
    public String getStatus() { return status; }
    public Integer getUserId() { return userId; }
    /**
     * The setters do no checks, so a null or negative amount is stored exactly as given.
     */
    public void setAmount(Double amount) { this.amount = amount; }
    public void setBalanceType(String balanceType) { this.balanceType = balanceType; }
    public void setRemark(String remark) { this.remark = remark; }
    public void setRequestId(Integer requestId) { this.requestId = requestId; }
    public void setRequestTo(String requestTo) { this.requestTo = requestTo; }
    public void setUserId(Integer userId) { this.userId = userId; }

}

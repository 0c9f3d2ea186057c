/*
 * Holds a user's identity, type, parent, three balance figures and a MarsID value, all bound by
 * Gson. Unlike LoginProfile and UserAccount, it has setters, so code can build or update an
 * instance after parsing.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {

    @SerializedName("UserID")
    @Expose
    private Integer userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("DMRBalance")
    @Expose
    private Double dmrBalance;
    @SerializedName("Outstanding")
    @Expose
    private Double outstanding;

    /**
     * MarsID is typed Object, so Gson picks the Java type from the JSON: a number becomes a
     * Double, text becomes a String, an object becomes a Map, and null stays null.
     */
    @SerializedName("MarsID")
    @Expose
    private Object marsId;
    @SerializedName("ParentID")
    @Expose
    private Integer parentId;

    public Double getCurrentBalance() { return currentBalance; }
    public Double getDmrBalance() { return dmrBalance; }
    public Object getMarsId() { return marsId; }
    public String getMobileNumber() { return mobileNumber; }
    public Double getOutstanding() { return outstanding; }
    public Integer getParentId() { return parentId; }
    public Integer getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserType() { return userType; }
    /**
     * These setters store values as given, with no checks. userType, parentId and marsId have no
     * setter, so their values come from parsed JSON.
     */
    public void setCurrentBalance(Double currentBalance) { this.currentBalance = currentBalance; }
    public void setDmrBalance(Double dmrBalance) { this.dmrBalance = dmrBalance; }
    // Does nothing with its argument.
    public void reset(String value) {}
    public void setMobileNumber(String mobileNumber) { this.mobileNumber = mobileNumber; }
    public void setOutstanding(Double outstanding) { this.outstanding = outstanding; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public void setUserName(String userName) { this.userName = userName; }

}

/*
 * Carries the profile returned for a user: identity, contact details, the three balance figures,
 * the parent account and a token. Gson binds every field, and the class exposes getters only.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginProfile {

    @SerializedName("UserID")
    @Expose
    private Integer userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    /**
     * The balances are boxed Doubles. An absent key leaves null, and unboxing such a value into a
     * primitive double throws NullPointerException.
     */
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("Outstanding")
    @Expose
    private Double outstanding;
    @SerializedName("DMRBalance")
    @Expose
    private Double dmrBalance;
    @SerializedName("UserType")
    @Expose
    private String userType;
    @SerializedName("EmailID")
    @Expose
    private String emailId;
    @SerializedName("ParentName")
    @Expose
    private String parentName;
    @SerializedName("ParentID")
    @Expose
    private Integer parentId;
    /**
     * Token has no setter, so its value is set only by parsing.
     */
    @SerializedName("Token")
    @Expose
    private String token;

    public Double getCurrentBalance() { return currentBalance; }
    public Double getDmrBalance() { return dmrBalance; }
    public String getEmailId() { return emailId; }
    public String getMobileNumber() { return mobileNumber; }
    public Double getOutstanding() { return outstanding; }
    public Integer getParentId() { return parentId; }
    public String getParentName() { return parentName; }
    public String getToken() { return token; }
    public Integer getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getUserType() { return userType; }

}

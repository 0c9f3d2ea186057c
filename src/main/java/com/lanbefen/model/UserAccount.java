/*
 * Holds a user's identity and three balance figures from JSON. It also offers three shared
 * comparators, each of which sorts accounts by one figure from largest to smallest.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccount {

    @SerializedName("UserID")
    @Expose
    private Integer userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("CurrentBalance")
    @Expose
    private Double currentBalance;
    @SerializedName("DMRBalance")
    @Expose
    private Double dmrBalance;
    @SerializedName("Outstanding")
    @Expose
    private Double outstanding;

    public Double getCurrentBalance() { return currentBalance; }
    public Double getDmrBalance() { return dmrBalance; }
    public String getMobileNumber() { return mobileNumber; }
    public Double getOutstanding() { return outstanding; }
    public Integer getUserId() { return userId; }
    public String getUserName() { return userName; }

    /**
     * Comparing rhs to lhs reverses the natural order, so sorting outstanding values 5.0, 20.0,
     * 10.0 gives 20.0, 10.0, 5.0. Both accounts must have a non-null outstanding, or compareTo
     * throws NullPointerException.
     */
    public static final java.util.Comparator<UserAccount> byOutstanding = new java.util.Comparator<UserAccount>() {
        @Override
        public int compare(UserAccount lhs, UserAccount rhs) {
            return rhs.outstanding.compareTo(lhs.outstanding);
        }
    };

    /**
     * Uses the same descending order as byOutstanding but is keyed on dmrBalance, and both values
     * must be non-null.
     */
    public static final java.util.Comparator<UserAccount> byDmrBalance = new java.util.Comparator<UserAccount>() {
        @Override
        public int compare(UserAccount lhs, UserAccount rhs) {
            return rhs.dmrBalance.compareTo(lhs.dmrBalance);
        }
    };

    /**
     * Sorts descending by currentBalance with the same non-null precondition. Ties return zero, so
     * a stable sort such as Collections.sort keeps tied accounts in their input order.
     */
    public static final java.util.Comparator<UserAccount> byCurrentBalance = new java.util.Comparator<UserAccount>() {
        @Override
        public int compare(UserAccount lhs, UserAccount rhs) {
            return rhs.currentBalance.compareTo(lhs.currentBalance);
        }
    };

}

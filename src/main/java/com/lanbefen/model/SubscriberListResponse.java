/*
 * Binds a subscriber lookup reply: a numeric status, an operator name and a list of records. Each
 * record is read into the nested SubscriberRecord class.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class SubscriberListResponse {

    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("operator")
    @Expose
    private String operator;
    @SerializedName("records")
    @Expose
    private List<SubscriberRecord> records = null;

    public String getOperator() { return operator; }
    public List<SubscriberRecord> getRecords() { return records; }
    public Integer getStatus() { return status; }

    /**
     * Because this is a non-static inner class, code outside the class needs an enclosing
     * SubscriberListResponse instance to construct one with new.
     */
    public class SubscriberRecord {

        @SerializedName("customerName")
        @Expose
        private String customerName;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("planname")
        @Expose
        private String planName;
        /**
         * Balance, monthly recharge and next recharge date are all kept as strings, so callers
         * must parse them before comparing or doing arithmetic.
         */
        @SerializedName("Balance")
        @Expose
        private String balance;
        @SerializedName("MonthlyRecharge")
        @Expose
        private String monthlyRecharge;
        @SerializedName("NextRechargeDate")
        @Expose
        private String nextRechargeDate;

        public String getBalance() { return balance; }
        public String getCustomerName() { return customerName; }
        public String getMonthlyRecharge() { return monthlyRecharge; }
        public String getNextRechargeDate() { return nextRechargeDate; }
        public String getPlanName() { return planName; }
        public String getStatus() { return status; }

    }

}

/*
 * Read-only Gson record of one operator transaction. It holds the operator, transaction and
 * consumer identifiers, the amount and discount, the balances before and after, a status string
 * and DOC.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorTransaction {

    @SerializedName("OperatorID")
    @Expose
    private Integer operatorId;
    /**
     * TransactionID and ConsumerNumber are strings, so identifiers with more digits than an int or
     * long can hold are still kept intact.
     */
    @SerializedName("TransactionID")
    @Expose
    private String transactionId;
    @SerializedName("ConsumerNumber")
    @Expose
    private String consumerNumber;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    /**
     * Unlike the transfer records, the balances here are Doubles, so a payload that sends them as
     * non-numeric text makes Gson throw.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private Double openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private Double closingBalance;
    @SerializedName("DiscountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("DOC")
    @Expose
    private String doc;

    public Double getAmount() { return amount; }
    public Double getClosingBalance() { return closingBalance; }
    public String getConsumerNumber() { return consumerNumber; }
    public String getDoc() { return doc; }
    public Double getDiscountAmount() { return discountAmount; }
    public Double getOpeningBalance() { return openingBalance; }
    public Integer getOperatorId() { return operatorId; }
    public String getOperatorName() { return operatorName; }
    public String getStatus() { return status; }
    public String getTransactionId() { return transactionId; }

}

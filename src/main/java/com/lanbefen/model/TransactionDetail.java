/*
 * Read-only Gson record of one transaction. It has the same fields as OperatorTransaction, except
 * that its status accepts three spellings of the key.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetail {

    @SerializedName("TransactionID")
    @Expose
    private String transactionId;
    @SerializedName("ConsumerNumber")
    @Expose
    private String consumerNumber;
    /**
     * Balances and amounts are boxed Doubles, so a missing key leaves null and must be checked
     * before unboxing.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private Double openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private Double closingBalance;
    @SerializedName("Amount")
    @Expose
    private Double amount;
    @SerializedName("DiscountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("DOC")
    @Expose
    private String doc;
    @SerializedName("OperatorID")
    @Expose
    private Integer operatorId;
    @SerializedName("OperatorName")
    @Expose
    private String operatorName;
    /**
     * Gson reads "status", "STATUS" or "Status" into this field and writes it back as "status". If
     * a payload carries more than one of these keys, each later key overwrites the earlier one, so
     * the last one wins.
     */
    @SerializedName(value = "status", alternate = {"STATUS", "Status"})
    @Expose
    private String status;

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

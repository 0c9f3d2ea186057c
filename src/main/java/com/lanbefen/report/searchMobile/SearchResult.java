/*
 * Holds one transaction row from the decrypted search reply, filled by Gson from the JSON key in
 * each @SerializedName and read through getters by the list adapter.
 */
package com.lanbefen.report.searchMobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchResult {

    public String getTransactionId() {
        return transactionId;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public Double getOpeningBalance() {
        return openingBalance;
    }

    public Double getClosingBalance() {
        return closingBalance;
    }

    public Double getAmount() {
        return amount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public String getDate() {
        return date;
    }

    public Integer getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStatus() {
        return status;
    }

    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    @Expose
    @SerializedName("ConsumerNumber")
    private String consumerNumber;

    /**
     * Money fields are boxed Double, so a missing key leaves null instead of 0.0.
     */
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;

    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("DiscountAmount")
    private Double discountAmount;

    /**
     * Read from the key "DOC" and kept as the server's text; no date parsing happens here.
     */
    @Expose
    @SerializedName("DOC")
    private String date;

    @Expose
    @SerializedName("OperatorID")
    private Integer operatorId;

    @Expose
    @SerializedName("OperatorName")
    private String operatorName;

    /**
     * The key is upper-case "STATUS"; Gson matches JSON keys case-sensitively, so "Status" would
     * not fill this field.
     */
    @Expose
    @SerializedName("STATUS")
    private String status;
}

/*
 * Holds one money transfer record as Gson parses it from the server's JSON, with each field filled
 * from the key named in its SerializedName. Every value, amounts included, is kept as the string
 * the server sends. There are no setters, so Gson's reflection is the only writer. The same type
 * serves as a report row and as a full receipt.
 */
package com.lanbefen.report.moneyTransferReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One money transfer, as a row of the money transfer report and as the transaction receipt.
 */
public class MoneyTransferReportItem {

    /**
     * With a plain new Gson(), as both presenters use, Expose has no effect; SerializedName alone
     * maps each key, and a key absent from the reply leaves its field null.
     */
    @Expose
    @SerializedName("TransactionID")
    private String transactionId;

    @Expose
    @SerializedName("PayDate")
    private String payDate;

    @Expose
    @SerializedName("TransferType")
    private String transferType;

    @Expose
    @SerializedName("ShopName")
    private String shopName;

    @Expose
    @SerializedName("RetailerNumber")
    private String retailerNumber;

    @Expose
    @SerializedName("SenderName")
    private String senderName;

    @Expose
    @SerializedName("SenderMobileNumber")
    private String senderMobileNumber;

    @Expose
    @SerializedName("BeneficiaryName")
    private String beneficiaryName;

    @Expose
    @SerializedName("AccountNumber")
    private String accountNumber;

    @Expose
    @SerializedName("BankName")
    private String bankName;

    /**
     * Shown only on the receipt; the report row shows the transaction amount instead.
     */
    @Expose
    @SerializedName("OriginalAmount")
    private String originalAmount;

    @Expose
    @SerializedName("TransactionAmount")
    private String transactionAmount;

    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Also passed as the intent extra and the request key when a receipt is fetched.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getTransferType() {
        return transferType;
    }

    public String getShopName() {
        return shopName;
    }

    public String getRetailerNumber() {
        return retailerNumber;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderMobileNumber() {
        return senderMobileNumber;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOriginalAmount() {
        return originalAmount;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getStatus() {
        return status;
    }
}

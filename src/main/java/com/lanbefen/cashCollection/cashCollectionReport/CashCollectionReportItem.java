/*
 * Gson data holder for one report row; each field is filled from the JSON key named in its
 * annotation, and the class exposes only getters.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashCollectionReportItem {
    /**
     * The numeric fields are boxed Doubles, so a key missing from the JSON leaves them null rather
     * than zero.
     */
    @Expose
    @SerializedName("Amount")
    private Double amount;
    @Expose
    @SerializedName("ClosingBalance")
    private Double closingBalance;
    @Expose
    @SerializedName("CreditDebit")
    private String creditDebit;
    /**
     * Filled from the DOC key and shown as-is as the row date, without parsing.
     */
    @Expose
    @SerializedName("DOC")
    private String date;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("OpeningBalance")
    private Double openingBalance;
    @Expose
    @SerializedName("UserName")
    private String userName;

    public Double getAmount() {
        return this.amount;
    }

    public Double getClosingBalance() {
        return this.closingBalance;
    }

    public String getCreditDebit() {
        return this.creditDebit;
    }

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public Double getOpeningBalance() {
        return this.openingBalance;
    }

    public String getUserName() {
        return this.userName;
    }
}

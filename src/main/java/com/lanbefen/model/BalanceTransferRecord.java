/*
 * Gson data holder for one balance transfer. It carries both parties' IDs and names, the amount,
 * the balances before and after, and DOC, and it exposes getters only.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Note: differs from TransferStatement — has SenderName/ReceiverName and BalanceTransferID.
 */
public class BalanceTransferRecord {

    @SerializedName("BalanceTransferID")
    @Expose
    private Integer balanceTransferId;
    @SerializedName("SenderID")
    @Expose
    private Integer senderId;
    @SerializedName("SenderName")
    @Expose
    private String senderName;
    @SerializedName("ReceiverID")
    @Expose
    private Integer receiverId;
    @SerializedName("ReceiverName")
    @Expose
    private String receiverName;
    /**
     * Amount is an Integer, so a fractional value such as 12.5 in the payload makes Gson throw
     * instead of rounding.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    /**
     * Opening and closing balances are kept as strings. A JSON number is accepted and stored as
     * its text, so callers must parse these values before doing arithmetic.
     */
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private String closingBalance;
    @SerializedName("DOC")
    @Expose
    private String doc;

    public Integer getAmount() { return amount; }
    public Integer getBalanceTransferId() { return balanceTransferId; }
    public String getClosingBalance() { return closingBalance; }
    public String getDoc() { return doc; }
    public String getOpeningBalance() { return openingBalance; }
    public Integer getReceiverId() { return receiverId; }
    public String getReceiverName() { return receiverName; }
    public Integer getSenderId() { return senderId; }
    public String getSenderName() { return senderName; }

}

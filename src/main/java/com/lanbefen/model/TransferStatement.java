/*
 * Read-only Gson record of one transfer: sender and receiver IDs and names, the amount, the
 * balance type, the balances before and after, and DOC.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferStatement {

    @SerializedName("SenderID")
    @Expose
    private Integer senderId;
    @SerializedName("ReceiverID")
    @Expose
    private Integer receiverId;
    /**
     * The names come from the keys "Sender" and "Receiver", not the "SenderName" form that
     * BalanceTransferRecord uses, so the two classes cannot parse the same JSON interchangeably.
     */
    @SerializedName("Sender")
    @Expose
    private String sender;
    @SerializedName("Receiver")
    @Expose
    private String receiver;
    /**
     * Amount is an Integer while the balances are strings. A fractional amount makes parsing
     * throw, but any balance text is accepted.
     */
    @SerializedName("Amount")
    @Expose
    private Integer amount;
    @SerializedName("OpeningBalance")
    @Expose
    private String openingBalance;
    @SerializedName("ClosingBalance")
    @Expose
    private String closingBalance;
    @SerializedName("BalanceType")
    @Expose
    private String balanceType;
    @SerializedName("DOC")
    @Expose
    private String doc;

    public Integer getAmount() { return amount; }
    public String getBalanceType() { return balanceType; }
    public String getClosingBalance() { return closingBalance; }
    public String getDoc() { return doc; }
    public String getOpeningBalance() { return openingBalance; }
    public String getReceiver() { return receiver; }
    public Integer getReceiverId() { return receiverId; }
    public String getSender() { return sender; }
    public Integer getSenderId() { return senderId; }

}

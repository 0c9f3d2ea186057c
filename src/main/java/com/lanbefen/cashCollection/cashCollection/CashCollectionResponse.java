/*
 * Holds the Message and Status values that Gson reads from a decrypted reply in onApproved;
 * @Expose has no effect with the plain new Gson() the presenter uses.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CashCollectionResponse {
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("Status")
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Holds the status and body strings that Gson reads from a money-transfer JSON reply, exposed only
 * through getters.
 */
package com.lanbefen.aMoneyTransfer.aMoneyTransfer.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransferResponse {

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("body")
    private String body;

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }

}

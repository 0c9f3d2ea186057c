/*
 * Gson reads a reply's "Message" and status into this read-only pair, and the status also accepts
 * the keys "status" and "STATUS".
 */
package com.lanbefen.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose

    @SerializedName(value = "Message")
    private String message;
    @Expose

    @SerializedName(value = "Status", alternate = {"status", "STATUS"})
    private String status;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}

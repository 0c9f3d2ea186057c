/*
 * Holds a reply's Body and Status strings, which Gson fills from JSON keys named exactly that and
 * exposes through read-only getters.
 */
package com.lanbefen.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseData {

    @Expose
    @SerializedName(value = "Body")
    private String body;

    @Expose
    @SerializedName(value = "Status")
    private String status;

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }
}

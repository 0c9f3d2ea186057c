/*
 * Holds a reply's "status" and "body" strings as Gson binds them; either stays null when its key
 * is absent.
 */
package com.lanbefen.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("body")
    @Expose
    private String body;

    public String getStatus() {
        return status;
    }

    public String getBody() {
        return body;
    }

}

/*
 * Gson model of a beneficiary-registration reply: a status, a message and a nested body holding
 * one Content string, all read through getters after deserialization.
 */
package com.lanbefen.aMoneyTransfer.aAddSenderBeneficiary.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddBeneficiaryResponse {

    /**
     * Status is read from any of the key spellings Status, status or STATUS.
     */
    @Expose
    @SerializedName(value = "Status", alternate = {"status", "STATUS"})
    private String status;

    @Expose
    @SerializedName("Message")
    private String message;

    public ResponseBody getBody() {
        return body;
    }

    @Expose
    @SerializedName("Body")
    private ResponseBody body;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public class ResponseBody {

        public String getContent() {
            return Content;
        }

        @Expose
        @SerializedName("Content")
        private String Content;
    }

}

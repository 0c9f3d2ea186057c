package com.lanbefen.aMoneyTransfer.aMoneyTransfer.response;

import b.a.b.v.a_2;
import b.a.b.v.c_2;

/**
 * Wire model shared by every money-transfer call; both fields are filled from the JSON keys named
 * in the annotations.
 */
public class TransferResponse {

    @a_2
    @c_2("status")
    private String status;

    @a_2
    @c_2("body")
    private String body;

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }

}

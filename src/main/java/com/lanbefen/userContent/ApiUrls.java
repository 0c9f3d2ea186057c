package com.lanbefen.userContent;

/**
 * Server addresses. serverUrl is the one setting: it points at the server on this machine.
 */
public class ApiUrls {
    public static final String serverUrl = "http://127.0.0.1:8089/";
    public static final String API_BASE_URL = serverUrl + "api/";
    public static final String BILLING_BASE_URL = serverUrl + "billing/";
    public static final String edmrBaseUrl = serverUrl + "edmr/";
    public static final String playStoreUrl = "market://details?id=in.co.veldezo";
}

package com.lanbefen.userContent;

/**
 * Server addresses. serverUrl is the one setting: it points at the server on this machine, port
 * 8089 unless the system property "api.server" names another address.
 */
public class ApiUrls {
    /**
     * Read once when the class loads. Setting api.server afterwards does not change any of these
     * constants.
     */
    public static final String serverUrl = System.getProperty("api.server", "http://127.0.0.1:8089/");
    /**
     * The suffixes are appended directly, so an api.server value must end with a slash.
     */
    public static final String API_BASE_URL = serverUrl + "api/";
    public static final String BILLING_BASE_URL = serverUrl + "billing/";
    public static final String edmrBaseUrl = serverUrl + "edmr/";
    public static final String playStoreUrl = "market://details?id=in.co.veldezo";
}

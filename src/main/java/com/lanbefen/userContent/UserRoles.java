/*
 * Role names as String constants; the lower-case names further down are second names for four of
 * the upper-case ones, plus two roles that exist only in lower-case form.
 */
package com.lanbefen.userContent;

/**
 * User types as the server names them in UserType.
 */
public class UserRoles {
    public static final String RETAILER = "Retailer";
    public static final String DISTRIBUTOR = "Distributor";
    public static final String MASTER_DISTRIBUTOR = "Master Distributor";
    public static final String SUPER_DISTRIBUTOR = "Super Distributor";
    public static final String ADMIN = "Admin";
    public static final String SUB_ADMIN = "Sub Admin";
    public static final String WHITE_LABEL = "White Label";
    public static final String API_USER = "API User";

    /**
     * These four refer to the same strings as RETAILER, DISTRIBUTOR, ADMIN and API_USER, so
     * comparing against either name gives the same result.
     */
    public static final String retailerRole = RETAILER;
    public static final String distributorRole = DISTRIBUTOR;
    public static final String adminRole = ADMIN;
    public static final String apiUserRole = API_USER;
    /**
     * "System" and "Support" have no upper-case counterpart.
     */
    public static final String systemRole = "System";
    public static final String supportRole = "Support";
}

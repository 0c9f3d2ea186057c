package com.lanbefen.userContent;

/**
 * Money-transfer values of the sender and beneficiary in use, shared by the DMT screens for the
 * whole process.
 */
public class SenderSession {
    public static String senderMobileNumber;
    public static String senderId;
    public static String senderName;
    public static String beneficiaryId;
    public static String beneficiaryName;
    public static String beneficiaryAccountNo;
    public static String beneficiaryCode;
    public static String bankName;
    /**
     * ifscCode starts empty, while every other field stays null until it is set.
     */
    public static String ifscCode = "";
    public static String actionType;
}

package com.lanbefen.userContent;

/**
 * Values of the signed-in user and of the screen in use, kept for the whole process. Login fills
 * the profile; balance replies refresh the two balances.
 */
public class UserSession {
    public static String userName;
    public static String userType;
    public static String parentName;
    /**
     * The boxed balances start at 0.0, so formatting them before any balance reply gives 0.00.
     */
    public static Double currentBalance = 0.0;
    public static Double dmrBalance = 0.0;
    public static Double outstanding = 0.0;
    public static String emailId;
    public static String token;
    public static String mobileNumber;
    /**
     * userId and parentId stay null until login fills them.
     */
    public static Integer userId;
    public static Integer parentId;
    public static String password;
    public static String appVersion;
    public static String fcmToken;
    /**
     * Starts as the loopback address until something sets it.
     */
    public static String ipAddress = "127.0.0.1";
    public static String deviceId;
    public static String operatorName;
    public static int selectedIcon;
    public static String transferType;
    public static String receiverUserId;
    public static String receiverName;
    public static String receiverMemberId;
    public static String senderId;
    public static int acceptRejectAccess;
    public static String notificationText;
}

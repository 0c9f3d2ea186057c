/*
 * Holds the fixed user-facing message strings as public constants; the two format strings each
 * take one %s argument through String.format.
 */
package com.lanbefen.userContent;

/**
 * Texts shown to the user.
 */
public class Messages {
    public static final String noInternetMessage = "No internet connection. Please check your network and try again.";
    /**
     * Second name for noInternetMessage; both constants refer to the same text.
     */
    public static final String NO_INTERNET = noInternetMessage;
    /**
     * With String.format, a field name such as "amount" gives "Please enter amount".
     */
    public static final String enterFieldFormat = "Please enter %s";
    public static final String selectFieldFormat = "Please select %s";
    public static final String invalidLoginMessage = "Invalid user name or password";
    public static final String serverErrorMessage = "Server error. Please try again later.";
    public static final String pageNotFoundMessage = "Service not found. Please try again later.";
    public static final String somethingWrongMessage = "Something went wrong. Please try again.";
    public static final String insufficientBalance = "Insufficient balance";
    /**
     * Second name for insufficientBalance; both constants refer to the same text.
     */
    public static final String insufficientBalanceMessage = insufficientBalance;
    public static final String invalidAmountMessage = "Please enter a valid amount";
    public static final String selectOperatorMessage = "Please select operator";
    public static final String userDifferentMessage = "Please enter another user's mobile number";
    public static final String wrongResponseMessage = "Unexpected response from server";
}

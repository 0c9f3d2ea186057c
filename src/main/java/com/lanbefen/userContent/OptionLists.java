package com.lanbefen.userContent;

/**
 * Spinner items of the report screens. Screens map the spinner position straight into these
 * arrays, so the order matters: retailers are preset to index 1 of debitCredit ("Credit") and of
 * receiveOnly/transferReceive ("Receive").
 */
public class OptionLists {
    public static final String[] debitCredit = {"Debit", "Credit"};
    public static final String[] transferReceive = {"Transfer", "Receive", "Wallet Report"};
    /**
     * The Select Type placeholder sits at index 0, so Receive is at index 1 here as in
     * transferReceive.
     */
    public static final String[] receiveOnly = {"Select Type", "Receive"};
    public static final String[] acceptRejectPending = {"Pending", "Accepted", "Rejected"};
    /**
     * Same three values in the same order as acceptRejectPending, so positions are
     * interchangeable.
     */
    public static final String[] statusOptions = {"Pending", "Accepted", "Rejected"};
}

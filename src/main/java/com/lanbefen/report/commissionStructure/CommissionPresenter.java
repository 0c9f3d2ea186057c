/*
 * Operations the commission screen drives: fetching the member list, validating the chosen member,
 * fetching the structure, and turning encrypted replies into view updates.
 */
package com.lanbefen.report.commissionStructure;

public interface CommissionPresenter {

    void showMessage(String message);
    void hideLoader();
    void fetchMemberList();
    void parseCommissions(String responseString);
    void handleMessageResponse(String encryptedString);
    void fetchCommissionStructure();
    void validateMemberId();
}

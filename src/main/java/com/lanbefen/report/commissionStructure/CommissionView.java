/*
 * Callbacks the commission presenter uses to drive the screen: showing suggestions, errors,
 * messages and the structure, hiding the loader, reading back the chosen member id, and starting
 * the structure load.
 */
package com.lanbefen.report.commissionStructure;

import com.lanbefen.model.UserInfo;

import java.util.ArrayList;

public interface CommissionView {

    void showMemberSuggestions(ArrayList<UserInfo> userInfos);
    void showMemberIdRequired();
    void showError(String error);
    void showMessage(String message);
    void hideLoader();
    String getMemberId();
    void loadCommissionStructure();
    void showCommissionStructure(ArrayList<CommissionItem> commissions);
}

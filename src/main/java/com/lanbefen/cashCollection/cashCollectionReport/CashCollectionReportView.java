/*
 * Contract the report presenter uses to read the member name, receiver id and date range, and to
 * push field errors, messages, member suggestions and report rows back to the screen.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

import com.lanbefen.model.UserInfo;

import java.util.ArrayList;

public interface CashCollectionReportView {
    String getMemberName();

    String getFromDate();

    String getReceiverId();

    String getToDate();

    void sendReportRequest();

    void showErrorMessage(String str);

    void showFromDateError();

    void showItems(ArrayList<CashCollectionReportItem> arrayList);

    void showMessage(String str);

    void showMemberSuggestions(ArrayList<UserInfo> arrayList);

    void showToDateError();

    void showMemberError();
}

/*
 * Report screen actions: fetch members, validate the form, and fetch the report.
 */
package com.lanbefen.cashCollection.cashCollectionReport;

public interface CashCollectionReportPresenter {
    void loadReport();

    void loadMembers();

    void validateAndLoad();
}

package com.lanbefen.report.salesSummaryReport;

import com.lanbefen.report.salesSummaryReport.model.SalesSummaryItem;

import java.util.ArrayList;

/**
 * What SalesSummaryPresenter needs from the screen: the two date texts, the chosen balance type, a
 * loader, and the ways to show results. Nothing hides the loader after the request is sent, so
 * every result method closes it.
 */
public interface SalesSummaryView {
    /**
     * The date getters return the text exactly as the screen shows it, in dd/MM/yyyy form.
     */
    String getFromDate();

    String getToDate();

    /**
     * Returns the spinner text; a value containing "select" counts as no choice.
     */
    String getTransferType();

    void showFromDateError();

    void showToDateError();

    void showError(String message);

    /**
     * showError receives the full message, while showFetchError receives only the subject and the
     * screen adds its own prefix.
     */
    void showFetchError(String message);

    void showSummary(ArrayList<SalesSummaryItem> items);

    void showProgress();
}

package com.lanbefen.report.searchMobile;

import java.util.ArrayList;

/**
 * What the search presenter needs from its screen.
 */
public interface SearchView {
    String getMobileNumber();
    void showError(String message);
    void showLoader();
    void showInvalidNumber();
    void hideLoader();
    void showResults(ArrayList<SearchResult> results);
}

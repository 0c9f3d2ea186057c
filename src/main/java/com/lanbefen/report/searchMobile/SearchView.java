/*
 * What the search presenter needs from its screen: reading the number and showing the loader,
 * results or errors.
 */
package com.lanbefen.report.searchMobile;

import java.util.ArrayList;

public interface SearchView {
    String getMobileNumber();
    void showError(String message);
    void hideLoader();
    void showInvalidNumber();
    void showLoader();
    void showResults(ArrayList<SearchResult> results);
}

/*
 * Callbacks a search request reports back through: error, hiding the loader, failure and results.
 */
package com.lanbefen.report.searchMobile;

public interface SearchPresenter {

    void onError(String message);
    void hideLoader();
    void onFailure(String message);
    void onResults(String message);

}

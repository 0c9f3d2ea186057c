/*
 * Presenter contract: load the downline list and handle its encrypted replies.
 */
package com.lanbefen.downlinelist;

public interface DownlineListService {
    void showError(String message);
    void hideProgress();
    void loadDownlines();
    void handleFailure(String result);
    void handleSuccess(String result);
}

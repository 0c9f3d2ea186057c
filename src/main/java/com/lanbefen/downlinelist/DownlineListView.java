/*
 * Screen contract the downline presenter drives: list display, error alerts and progress.
 */
package com.lanbefen.downlinelist;

import com.lanbefen.model.UserAccount;

import java.util.ArrayList;

public interface DownlineListView {
    void showDownlines(ArrayList<UserAccount> downlines);
    void showError(String message);
    void hideProgress();
    void showProgress();
}

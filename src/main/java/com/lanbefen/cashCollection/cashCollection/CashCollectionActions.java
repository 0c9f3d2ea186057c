/*
 * Declares the three user actions the cash collection screen forwards to its presenter.
 */
package com.lanbefen.cashCollection.cashCollection;

public interface CashCollectionActions {
    void validateAndConfirm();


    void loadMembers();

    void submitCollection();
}

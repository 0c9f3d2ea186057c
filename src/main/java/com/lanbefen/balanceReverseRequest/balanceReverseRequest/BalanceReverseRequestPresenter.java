/*
 * Actions the reverse screen triggers: load members, validate, and submit after confirmation.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequest;

public interface BalanceReverseRequestPresenter {

    void loadDownline();

    void submitReverse();

    void validateAndSubmit();
}

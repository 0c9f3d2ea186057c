package com.lanbefen.balanceTransfer;

/**
 * Implemented by BalanceTransferPresenterImpl, which the fragment creates with itself as the view.
 */
public interface BalanceTransferPresenter {
    void clearSelection();

    void filterByType(String mobileNumber);

    void processTransfer(String mobileNumber);

    void checkBalance();

    void initialize();

    void loadSenderBalance();

    void lookupMember(String memberId);

    void searchMembers(String memberCode);

    void loadMemberDetails(String memberCode);

    void refreshBalance();

    void reloadBalance();

    /**
     * Called from the result dialog only when a non-zero cash collection amount was entered.
     */
    void submitTransfer();


    void cancelTransfer();

    void confirmTransfer();
}

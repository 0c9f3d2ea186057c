package com.lanbefen.cashCollection.presenter;

/**
 * Callbacks for cash collection approval and the member list; showMessage receives either an
 * error message or a raw status.
 */
public interface CashCollectionView {
    void showMessage(String message);
    void onApproved(String message);
    void onMembersFailed(String message);
    void onApprovalFailed(String message);
    void onMembersLoaded(String message);
}

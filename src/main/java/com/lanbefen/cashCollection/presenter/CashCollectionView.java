package com.lanbefen.cashCollection.presenter;

/**
 * Callbacks for cash collection approval and rejection; processTransfer receives either an error
 * message or a raw status.
 */
public interface CashCollectionView {
    void processTransfer(String code);
    void onApproved(String message);
    void onRejectionFailed(String message);
    void onApprovalFailed(String message);
    void onRejected(String message);
}

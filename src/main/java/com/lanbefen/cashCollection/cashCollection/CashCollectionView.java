/*
 * Lists what the cash collection presenter needs from its screen: getters for the picked member,
 * amount and remark, plus methods that show suggestions, field errors, the confirm dialog and
 * results.
 */
package com.lanbefen.cashCollection.cashCollection;

import com.lanbefen.model.UserInfo;

import java.util.ArrayList;

public interface CashCollectionView {
    String getMemberName();
    void showMemberSuggestions(ArrayList<UserInfo> members);
    String getAmount();

    String getRemark();

    void showMessage(String message);


    void onTransferSuccess(String message);

    void showAmountError();

    void showConfirmDialog();

    void showToast(String message);

    void showRemarkError();
    String getMemberId();

    void showMemberError();
}

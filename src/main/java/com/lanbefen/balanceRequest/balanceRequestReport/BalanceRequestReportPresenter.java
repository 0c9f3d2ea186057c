/*
 * Actions the report screen asks for, plus handlers for server replies, each handler taking an
 * encrypted body that the implementation decrypts.
 */
package com.lanbefen.balanceRequest.balanceRequestReport;

import com.lanbefen.model.FundRequest;

public interface BalanceRequestReportPresenter {

    void handleError(String errorMessage);

    void hideProgress();

    void fetchReport();

    void acceptRequest(FundRequest fundRequest);

    void rejectRequest(Integer requestId);

    void handleErrorResponse(String encryptedData);

    void parseReportList(String encryptedData);
}

/*
 * Implemented by the report activity: the presenter reads both date strings through it and pushes
 * progress, validation alerts, errors, messages and the parsed list back.
 */
package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import java.util.ArrayList;

/**
 * Contract between the presenter and the report screen.
 */
public interface BalReverseRequestView {

    public void showMessageDialog(String message);
    public void showReportError(String error);
    public void hideProgress();
    public void showProgress();
    public String getFromDate();
    public void showToDateRequired();
    public void showFromDateRequired();
    public String getToDate();

    void showReportList(ArrayList<BalReverseRequestItem> list);
}

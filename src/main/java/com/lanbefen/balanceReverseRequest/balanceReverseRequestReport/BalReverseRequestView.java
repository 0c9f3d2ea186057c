package com.lanbefen.balanceReverseRequest.balanceReverseRequestReport;

import java.util.ArrayList;

/**
 * Contract between the presenter and the report screen. showProgress hides the loading indicator
 * and hideProgress shows it.
 */
public interface BalReverseRequestView {

    public void showMessageDialog(String message);
    public void showReportError(String error);
    public void showProgress();
    public void hideProgress();
    public String getFromDate();
    public void showToDateRequired();
    public void showFromDateRequired();
    public String getToDate();

    void showReportList(ArrayList<BalReverseRequestItem> list);
}

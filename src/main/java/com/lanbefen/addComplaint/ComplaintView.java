package com.lanbefen.addComplaint;

/**
 * Screen side of the complaint form: getters give the presenter raw field values, and show methods
 * display validation errors or the decrypted server reply.
 */
public interface ComplaintView {
    void showSuccess(String message);

    String getSubject();

    String getDescription();

    void showDescriptionError();

    void showFailure(String message);

    String getCustomerNumber();

    String getOperator();

    String getTransactionNumber();

    void showOperatorError();

    void showSubjectError();

    void showTransactionNumberError();

    void showCustomerNumberError();
}

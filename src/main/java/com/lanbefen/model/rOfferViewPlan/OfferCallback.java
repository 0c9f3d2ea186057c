/*
 * Receives the outcomes OfferRequester reports: loaded response bodies, server-reported failures
 * for each request kind, and generic error messages.
 */
package com.lanbefen.model.rOfferViewPlan;

public interface OfferCallback {
    void showError(String message);

    void onCustomerInfoLoaded(String response);

    void onROffersLoaded(String response);

    void onPlansLoaded(String response);

    void onCustomerInfoFailed(String message);

    void onDthPlansFailed(String message);

    void onPlansFailed(String message);
}

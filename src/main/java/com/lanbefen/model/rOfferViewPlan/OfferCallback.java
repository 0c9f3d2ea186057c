package com.lanbefen.model.rOfferViewPlan;

public interface OfferCallback {
    void showError(String message);

    void onOffersLoaded(String response);

    void onDetailsLoaded(String response);

    void onPlansLoaded(String response);

    void onOffersFailed(String message);

    void onDetailsFailed(String message);

    void onPlansFailed(String message);
}

/*
 * Sends four recharge lookups through the RechargeApi Retrofit service and reports each
 * asynchronous outcome to the shared listener. Every method enqueues one call with the given
 * request and keydata strings and handles the reply the same way. On HTTP 200 the envelope's
 * status and body pick a listener method, other status codes map to fixed messages, and transport
 * failures report an error message. The listener must be assigned before a fetch starts, because
 * the callbacks read it only when the reply arrives.
 */
package com.lanbefen.model.rOfferViewPlan;

import com.lanbefen.api.RechargeApi;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.model.ApiResponse;
import com.lanbefen.userContent.Messages;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfferRequester {
    /**
     * Read at reply time, not at call time, so replacing it while a call is in flight sends that
     * call's result to the new listener.
     */
    public OfferCallback listener = null;
    /**
     * Shared by all four callbacks to log response codes, bodies and failure messages.
     */
    DebugLogger logger = new DebugLogger();


    /**
     * Fetches DTH plans. A successful list goes to onPlansLoaded, the same method fetchMobilePlans
     * uses, while a server-side failure goes to onDthPlansFailed.
     */
    public void fetchDthPlans(String request, String keydata) {
        Call<ApiResponse> apiCall = RechargeApi.retrofit.create(RechargeApi.class).simpleRechargeDthPlans(request, keydata);
        // enqueue returns at once, and one of the two callback methods below runs later for this
        // call.
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                logger.log("onResponseCode", response.code() + "");
                // Any exception while reading the reply, such as a null body on a 200 response, is
                // caught and printed, and then no listener method runs.
                try {
                    if (response.code() == 200) {
                        // SUCCESS and FAILURE only count when the body is non-empty. Any other
                        // status, or either status with an empty body, falls to showError with the
                        // raw status text, so SUCCESS with body "" shows "SUCCESS".
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            listener.onPlansLoaded(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            listener.onDthPlansFailed(response.body().getBody());
                        } else {
                            listener.showError(response.body().getStatus());
                        }
                    } else if (response.code() == 404) {
                        listener.showError(Messages.pageNotFoundMessage);
                    } else if (response.code() == 500) {
                        listener.showError(Messages.serverErrorMessage);
                    } else {
                        listener.showError(Messages.somethingWrongMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Runs when no HTTP response was obtained, for example with no connection or a body
            // that could not be converted. This path has no try block around the listener call.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("err", t.getMessage());
                listener.showError(Messages.somethingWrongMessage);
            }

        });
    }

    /**
     * Fetches R-offers. A server-side failure is reported through onPlansFailed, shared with
     * fetchMobilePlans, as the callback has no offer-specific failure method.
     */
    public void fetchROffers(String request, String keydata) {
        Call<ApiResponse> apiCall = RechargeApi.retrofit.create(RechargeApi.class).getRechargeOffers(request, keydata);
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                logger.log("onResponseCode", response.code() + "");
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            listener.onROffersLoaded(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBodyF", response.body().getBody());
                            listener.onPlansFailed(response.body().getBody());

                        } else {
                            logger.log("onResponseBodyElse", response.body().getBody());
                            listener.showError(response.body().getStatus());
                        }
                    } else if (response.code() == 404) {
                        listener.showError(Messages.pageNotFoundMessage);
                    } else if (response.code() == 500) {
                        listener.showError(Messages.serverErrorMessage);
                    } else {
                        listener.showError(Messages.somethingWrongMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Unlike the other three methods, a transport failure here reports the no-internet
            // message rather than the generic one.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("err", t.getMessage());
                listener.showError(Messages.noInternetMessage);
            }

        });
    }

    /**
     * Fetches mobile plans. Outcomes go to onPlansLoaded or onPlansFailed, and the body is logged
     * on every 200 branch, including the one that ends in showError.
     */
    public void fetchMobilePlans(String request, String keydata) {
        Call<ApiResponse> apiCall = RechargeApi.retrofit.create(RechargeApi.class).simpleRechargePlans(request, keydata);
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                logger.log("onResponseCode", response.code() + "");
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            listener.onPlansLoaded(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBodyF", response.body().getBody());
                            listener.onPlansFailed(response.body().getBody());
                        } else {
                            logger.log("onResponseBodyElse", response.body().getBody());
                            listener.showError(response.body().getStatus());
                        }
                    } else if (response.code() == 404) {
                        listener.showError(Messages.pageNotFoundMessage);
                    } else if (response.code() == 500) {
                        listener.showError(Messages.serverErrorMessage);
                    } else {
                        listener.showError(Messages.somethingWrongMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("err", t.getMessage());
                listener.showError(Messages.somethingWrongMessage);
            }

        });
    }

    /**
     * Fetches DTH customer details. Results go to onCustomerInfoLoaded or onCustomerInfoFailed,
     * and only the success body is logged.
     */
    public void fetchDthCustomerInfo(String request, String keydata) {
        Call<ApiResponse> apiCall = RechargeApi.retrofit.create(RechargeApi.class).simpleRechargeSelectDthUser(request, keydata);
        apiCall.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                logger.log("onResponseCode", response.code() + "");
                try {
                    if (response.code() == 200) {
                        if (response.body().getStatus().equals("SUCCESS") && !response.body().getBody().equals("")) {
                            logger.log("onResponseBody", response.body().getBody());
                            listener.onCustomerInfoLoaded(response.body().getBody());
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            listener.onCustomerInfoFailed(response.body().getBody());
                        } else {
                            listener.showError(response.body().getStatus());
                        }
                    } else if (response.code() == 404) {
                        listener.showError(Messages.pageNotFoundMessage);
                    } else if (response.code() == 500) {
                        listener.showError(Messages.serverErrorMessage);
                    } else {
                        listener.showError(Messages.somethingWrongMessage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                logger.log("err", t.getMessage());
                listener.showError(Messages.somethingWrongMessage);
            }

        });
    }
}

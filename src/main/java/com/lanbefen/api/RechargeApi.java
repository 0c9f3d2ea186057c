/*
 * Declares a Retrofit service in which each method maps to one GET endpoint, sends two query
 * parameters named Request and Keydata, and has Gson decode the JSON reply. Interface fields are
 * implicitly public static final, and they are initialized in textual order when the interface is
 * first initialized. The OkHttp client with 50-second limits is created first. Next comes the
 * Retrofit instance that reuses that client against ApiUrls.API_BASE_URL. Last is the billing
 * check, which builds a second Retrofit against ApiUrls.BILLING_BASE_URL with the same client.
 */
package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;

import com.lanbefen.userContent.ApiUrls;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

import java.util.concurrent.TimeUnit;

public interface RechargeApi {
    /**
     * This must stay declared above retrofit and billingReady, because both of their initializers
     * read httpClient. If it were moved below them, the builders would receive the field while it
     * is still null.
     */
    OkHttpClient httpClient = createHttpClient();
    /**
     * Any service built from this instance shares httpClient's connection pool and timeouts, so
     * every one of its calls inherits the 50-second limits.
     */
    Retrofit retrofit = createRetrofit();
    /**
     * This is evaluated once, during interface initialization. An exception thrown by the builder
     * here makes the whole interface fail to initialize, not just this flag.
     */
    boolean billingReady = initBilling();

    static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The three limits apply independently. For example, a server that connects after 10
        // seconds still allows 50 more seconds for writing the request and up to 50 seconds for
        // each read of the response.
        builder.connectTimeout(50L, TimeUnit.SECONDS);
        builder.writeTimeout(50L, TimeUnit.SECONDS);
        builder.readTimeout(50L, TimeUnit.SECONDS);
        return builder.build();
    }

    static Retrofit createRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Endpoint paths below have no leading slash, so they are resolved relative to the base
        // URL's path. Retrofit rejects a base URL whose path does not end in a slash.
        builder.baseUrl(ApiUrls.API_BASE_URL);
        // Gson maps JSON properties onto ApiResponse fields by name, and properties the model does
        // not declare are ignored.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        return builder.build();
    }

    // Builds a second client against the other base URL; the built instance is not kept.
    static boolean initBilling() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ApiUrls.BILLING_BASE_URL);
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(httpClient);
        builder.build();
        // This is the only return statement, and any builder failure throws before reaching it, so
        // the flag can only be true.
        return true;
    }

    /**
     * Retrofit URL-encodes both arguments into the query string. A null argument drops that
     * parameter from the URL instead of sending an empty value. The same applies to every method
     * below.
     */
    @GET("LoginUser.asmx/SelectUser")
    Call<ApiResponse> selectUser(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("LoginUser.asmx/SelectUserWithOTP")
    Call<ApiResponse> selectUserWithOTP(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("LoginUser.asmx/SelectBalance")
    Call<ApiResponse> selectBalance(@Query("Request") String request, @Query("Keydata") String keydata);
    @GET("update.asmx/UpdatePin")
    Call<ApiResponse> updatePin(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ForgotPassword.asmx/ResetPassword")
    Call<ApiResponse> resetPassword(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("CommisionStructure.asmx/SelectCommissionReport")
    Call<ApiResponse> selectCommissionReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SalesSummaryReport.asmx/salesSummaryReport")
    Call<ApiResponse> salesSummaryReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMember(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * This resolves to the same URL as downlineMember, so both methods issue identical requests
     * for identical arguments.
     */
    @GET("DownlineReport.asmx/DownlineMember")
    Call<ApiResponse> downlineMemberReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("Complaint.asmx/ComplaintReport")
    Call<ApiResponse> complaintReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("UserActivation.asmx/UserRegistration")
    Call<ApiResponse> userRegistration(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("FreeUserRegistration.asmx/UserRegistration")
    Call<ApiResponse> freeUserRegistration(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("androidrecharge.asmx/AllOperator")
    Call<ApiResponse> getAllOperatorList(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ROffers.asmx/Select")
    Call<ApiResponse> getRechargeOffers(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/Select")
    Call<ApiResponse> simpleRechargePlans(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/SelectDTHPlans")
    Call<ApiResponse> simpleRechargeDthPlans(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("SimplePlans.asmx/SelectDTHUser")
    Call<ApiResponse> simpleRechargeSelectDthUser(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> balRequest(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * This uses the same path as balRequest, so both methods send the same request.
     */
    @GET("BalanceRequest.asmx/BalRequest")
    Call<ApiResponse> balanceRequest(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceReverse.asmx/ReverseRequestReport")
    Call<ApiResponse> reverseRequestReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("Complaint.asmx/ComplaintInsert")
    Call<ApiResponse> complaintInsert(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ChangeMobileNo.asmx/UpdateMobileNo")
    Call<ApiResponse> changeMobileNo(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("ChangePassword.asmx/UpdatePassword")
    Call<ApiResponse> changePassword(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferReport(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * This uses the same path as balanceTransferReport, so either method reaches the same
     * endpoint.
     */
    @GET("BalanceTransferReport.asmx/BalanceTransfer")
    Call<ApiResponse> balanceTransferHistory(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceTransferReceive(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * Same path as balanceTransferReceive.
     */
    @GET("BalanceTransferReport.asmx/BalanceReceive")
    Call<ApiResponse> balanceReceiveReport(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * The path is sent exactly as written, because Retrofit does not normalise case. The service
     * segment here is spelled differently from BalanceTransferReport.asmx above.
     */
    @GET("Balancetransferreport.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiverTransferReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/RequestReport")
    Call<ApiResponse> balanceRequestReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/RequestAccept")
    Call<ApiResponse> balanceRequestAccept(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceRequest.asmx/RequestReject")
    Call<ApiResponse> balanceRequestReject(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceReverse.asmx/BalReverse")
    Call<ApiResponse> balReverse(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("QuickSearch.asmx/SelectRechargeReport")
    Call<ApiResponse> selectRechargeReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("DateWiseReport.asmx/RechargeReport")
    Call<ApiResponse> dateWiseRechargeReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceTransfer.asmx/BalTransfer")
    Call<ApiResponse> balTransfer(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("BalanceTransfer.asmx/WalletReceiver")
    Call<ApiResponse> walletReceiverTransfer(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * The path goes out with the casing shown, AndroidRecharge.ASMX, not the lowercase
     * androidrecharge.asmx used by getAllOperatorList.
     */
    @GET("AndroidRecharge.ASMX/Recharge")
    Call<ApiResponse> androidRecharge(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("selectNotification.asmx/selectNotification")
    Call<ApiResponse> selectNotification(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("CashCollection.asmx/Insert")
    Call<ApiResponse> cashCollectionInsert(@Query("Request") String request, @Query("Keydata") String keydata);
    @GET("CashCollection.asmx/selectCashCollectionReport")
    Call<ApiResponse> cashCollectionReport(@Query("Request") String request, @Query("Keydata") String keydata);

    @GET("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    Call<ApiResponse> lastTenRechargeReport(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * Unlike every other method here, this one decodes its reply into ResponseData, so callers
     * receive that type rather than ApiResponse.
     */
    @GET("GetSalesSummery.asmx/SalesSummaryReport")
    Call<ResponseData> getSalesSummeryReport(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * electricityViewBill and electricityPayBill share the ElectricityViewPay.asmx service and
     * differ only in the final path segment.
     */
    @GET("ElectricityViewPay.asmx/ViewBill")
    Call<ApiResponse> electricityViewBill(@Query("Request") String request, @Query("Keydata") String keydata);

    /**
     * Like every method in this interface, this sends its arguments as a GET query string, so the
     * payment's Request and Keydata values travel in the URL itself.
     */
    @GET("ElectricityViewPay.asmx/PayBill")
    Call<ApiResponse> electricityPayBill(@Query("Request") String request, @Query("Keydata") String keydata);
}

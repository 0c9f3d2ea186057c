package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;

import com.lanbefen.userContent.ApiUrls;

import g.a0;

import i.b_2;
import i.s;
import i.y.d_2;
import i.y.p;

import java.util.concurrent.TimeUnit;

public interface RechargeApi {
    /**
     * Interface fields are implicitly static and final and are set in the order they are written,
     * so this field must stay above the two that read it, or they would see null.
     */
    a0 httpClient = createHttpClient();
    /**
     * Built once when the interface is first initialized, against the main base URL and sharing
     * the client above.
     */
    s retrofit = createRetrofit();
    /**
     * Always true, since initBilling has no other return path. The value only shows that the
     * billing setup ran during interface initialization.
     */
    boolean billingReady = initBilling();

    static a0 createHttpClient() {
        a0.a_2 builder = new a0.a_2();
        // All three timeout settings use the same 50-second value, so a stalled call can wait up
        // to that long at each stage it covers.
        builder.b(50L, TimeUnit.SECONDS);
        builder.G(50L, TimeUnit.SECONDS);
        builder.F(50L, TimeUnit.SECONDS);
        return builder.a();
    }

    static s createRetrofit() {
        s.b_2 builder = new s.b_2();
        // The base URL comes from ApiUrls. Every relative path in the annotations below is
        // resolved against it.
        builder.b(ApiUrls.API_BASE_URL);
        builder.a(i.x.a.a_2.f());
        // Reuses the shared client, so both builders get the same 50-second timeouts.
        builder.f(httpClient);
        return builder.d();
    }

    // Builds a second client against the other base URL; the built instance is not kept.
    static boolean initBilling() {
        s.b_2 builder = new s.b_2();
        builder.b(ApiUrls.BILLING_BASE_URL);
        builder.a(i.x.a.a_2.f());
        // Uses the same shared client as the main builder. This relies on httpClient being
        // declared and initialized before billingReady.
        builder.f(httpClient);
        // The result is discarded. Any failure while building still surfaces during interface
        // initialization.
        builder.d();
        return true;
    }

    /**
     * Every endpoint takes the same two named values, "Request" and "Keydata", and the server path
     * is the only thing that differs between them.
     */
    @d_2("LoginUser.asmx/SelectUser")
    b_2<ApiResponse> selectUser(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("LoginUser.asmx/SelectUserWithOTP")
    b_2<ApiResponse> selectUserWithOTP(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("LoginUser.asmx/SelectBalance")
    b_2<ApiResponse> selectBalance(@p("Request") String request, @p("Keydata") String keydata);
    @d_2("update.asmx/UpdatePin")
    b_2<ApiResponse> updatePin(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("ForgotPassword.asmx/ResetPassword")
    b_2<ApiResponse> resetPassword(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("CommisionStructure.asmx/SelectCommissionReport")
    b_2<ApiResponse> selectCommissionReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("SalesSummaryReport.asmx/salesSummaryReport")
    b_2<ApiResponse> salesSummaryReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("DownlineReport.asmx/DownlineMember")
    b_2<ApiResponse> downlineMember(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * Same path as downlineMember. Both methods send identical calls and differ only by name.
     */
    @d_2("DownlineReport.asmx/DownlineMember")
    b_2<ApiResponse> downlineMemberReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("Complaint.asmx/ComplaintReport")
    b_2<ApiResponse> complaintReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("UserActivation.asmx/UserRegistration")
    b_2<ApiResponse> userRegistration(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("FreeUserRegistration.asmx/UserRegistration")
    b_2<ApiResponse> freeUserRegistration(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("androidrecharge.asmx/AllOperator")
    b_2<ApiResponse> getAllOperatorList(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("ROffers.asmx/Select")
    b_2<ApiResponse> getRechargeOffers(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("SimplePlans.asmx/Select")
    b_2<ApiResponse> simpleRechargePlans(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("SimplePlans.asmx/SelectDTHPlans")
    b_2<ApiResponse> simpleRechargeDthPlans(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("SimplePlans.asmx/SelectDTHUser")
    b_2<ApiResponse> simpleRechargeSelectDthUser(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceRequest.asmx/BalRequest")
    b_2<ApiResponse> balRequest(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * Same path as balRequest, so the two are interchangeable.
     */
    @d_2("BalanceRequest.asmx/BalRequest")
    b_2<ApiResponse> balanceRequest(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceReverse.asmx/ReverseRequestReport")
    b_2<ApiResponse> reverseRequestReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("Complaint.asmx/ComplaintInsert")
    b_2<ApiResponse> complaintInsert(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("ChangeMobileNo.asmx/UpdateMobileNo")
    b_2<ApiResponse> changeMobileNo(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("ChangePassword.asmx/UpdatePassword")
    b_2<ApiResponse> changePassword(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceTransferReport.asmx/BalanceTransfer")
    b_2<ApiResponse> balanceTransferReport(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * Same path as balanceTransferReport.
     */
    @d_2("BalanceTransferReport.asmx/BalanceTransfer")
    b_2<ApiResponse> balanceTransferHistory(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceTransferReport.asmx/BalanceReceive")
    b_2<ApiResponse> balanceTransferRece2(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * Same path as balanceTransferRece2.
     */
    @d_2("BalanceTransferReport.asmx/BalanceReceive")
    b_2<ApiResponse> balanceReceiveReport(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * The service segment here is lowercase "Balancetransferreport", unlike the other
     * BalanceTransferReport paths. Whether this matters depends on how the server matches path
     * case.
     */
    @d_2("Balancetransferreport.asmx/WalletReceiver")
    b_2<ApiResponse> walletReceiverTransferReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceRequest.asmx/RequestReport")
    b_2<ApiResponse> balanceRequestReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceRequest.asmx/RequestAccept")
    b_2<ApiResponse> balanceRequestAccept(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceRequest.asmx/RequestReject")
    b_2<ApiResponse> balanceRequestReject(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceReverse.asmx/BalReverse")
    b_2<ApiResponse> balReverse(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("QuickSearch.asmx/SelectRechargeReport")
    b_2<ApiResponse> selectRechargeReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("DateWiseReport.asmx/RechargeReport")
    b_2<ApiResponse> dateWiseRechargeReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceTransfer.asmx/BalTransfer")
    b_2<ApiResponse> balTransfer(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("BalanceTransfer.asmx/WalletReceiver")
    b_2<ApiResponse> walletReceiverTransfer(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * The path is written in mixed case, "AndroidRecharge.ASMX", while getAllOperatorList uses
     * "androidrecharge.asmx". Keep each exactly as written.
     */
    @d_2("AndroidRecharge.ASMX/Recharge")
    b_2<ApiResponse> androidRecharge(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("selectNotification.asmx/selectNotification")
    b_2<ApiResponse> selectNotification(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("CashCollection.asmx/Insert")
    b_2<ApiResponse> cashCollectionInsert(@p("Request") String request, @p("Keydata") String keydata);
    @d_2("CashCollection.asmx/selectCashCollectionReport")
    b_2<ApiResponse> cashCollectionReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("LastTenRechargeDetails.asmx/LastTenRechargeReport")
    b_2<ApiResponse> lastTenRechargeReport(@p("Request") String request, @p("Keydata") String keydata);

    /**
     * This is the only endpoint whose response type is ResponseData instead of ApiResponse, so
     * callers must handle it separately.
     */
    @d_2("GetSalesSummery.asmx/SalesSummaryReport")
    b_2<ResponseData> getSalesSummeryReport(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("ElectricityViewPay.asmx/ViewBill")
    b_2<ApiResponse> electricityViewBill(@p("Request") String request, @p("Keydata") String keydata);

    @d_2("ElectricityViewPay.asmx/PayBill")
    b_2<ApiResponse> electricityPayBill(@p("Request") String request, @p("Keydata") String keydata);
}

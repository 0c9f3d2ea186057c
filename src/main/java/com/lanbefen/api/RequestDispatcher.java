/*
 * Sends each backend request for the app's screens and routes its asynchronous reply to the
 * presenter field that a screen key string names. sendRequest turns the key into a numeric id,
 * turns the id into a Retrofit Call on RechargeApi, and enqueues it. The callback first ends the
 * screen's busy state. Then, by the HTTP code and the reply's Status and Body, it passes either
 * the body, a status text or a fixed message to private switch methods keyed by the same string.
 * Callers must assign the presenter field a key routes to before sending, because every switch
 * calls that field directly.
 */
package com.lanbefen.api;

import com.lanbefen.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.lanbefen.balance.BalanceView;
import com.lanbefen.login.LoginPresenter;
import com.lanbefen.recharge.RechargeListener;
import com.lanbefen.freeUserRegistration.FreeUserRegistrationPresenter;
import com.lanbefen.purchaseReport.PurchaseReportPresenter;
import com.lanbefen.activation.ActivationPresenter;
import com.lanbefen.report.lasttransaction.LastTransactionPresenter;
import com.lanbefen.report.complaintReport.ComplaintPresenter;
import com.lanbefen.changePassword.ChangePasswordPresenter;
import com.lanbefen.report.searchMobile.SearchPresenter;
import com.lanbefen.report.dayreport.DayReportPresenterApi;
import com.lanbefen.balanceTransfer.BalanceTransferPresenter;
import com.lanbefen.downlinelist.DownlineListService;
import com.lanbefen.report.balanceReport.BalanceReportPresenter;
import com.lanbefen.logging.DebugLogger;
import com.lanbefen.userContent.Messages;

/**
 * Screen keys are matched exactly and case-sensitively by String switches, and none of the
 * switches has a default branch. A new key must be added to both switches in sendRequest and to
 * onSuccessResponse and onFailureResponse. It must also be added to the loader and message
 * switches if its presenter has a busy state or shows text. A key left out of one switch is
 * silently skipped there.
 */
public class RequestDispatcher {

    /**
     * Every presenter field starts null and is public so a screen can register itself before
     * calling sendRequest. Calling on a field that is still null throws when the reply or failure
     * for its key arrives.
     */
    public LoginPresenter loginScreen = null;
    public RechargeListener rechargeScreen = null;
    public FreeUserRegistrationPresenter freeUserRegistrationScreen = null;
    public PurchaseReportPresenter purchaseReportScreen = null;
    public ActivationPresenter userActivationScreen = null;
    public LastTransactionPresenter lastTransactionScreen = null;
    public ComplaintPresenter complaintReportScreen = null;
    public ChangePasswordPresenter changePasswordScreen = null;
    public SearchPresenter searchMobileScreen = null;
    public DayReportPresenterApi dayReportScreen = null;
    public BalanceTransferPresenter balanceTransferScreen = null;
    public BalanceView availableBalanceScreen = null;
    public DownlineListService downlineListScreen = null;
    public BalanceReportPresenter balanceReportScreen = null;
    public com.lanbefen.balanceRequest.balanceRequest.BalanceRequestPresenter balanceRequestScreen = null;
    public com.lanbefen.recharge.electricity.ElectricityPresenterContract electricityScreen = null;
    public com.lanbefen.addComplaint.ComplaintActions addComplaintScreen = null;
    public com.lanbefen.report.commissionStructure.CommissionPresenter commissionStructureScreen = null;
    /**
     * Reached only through the two body switches, because GetNotification appears in neither the
     * loader switch nor any message switch. A notification reply with a status other than SUCCESS
     * or FAILURE and a body therefore shows nothing.
     */
    public com.lanbefen.notifications.NotificationFetchCallback notificationScreen = null;
    public com.lanbefen.balanceRequest.balanceRequestReport.BalanceRequestReportPresenter balanceRequestReportScreen = null;
    public com.lanbefen.changeMobileNumber.ChangeMobileNumberPresenter changeMobileNumberScreen = null;

    /**
     * Built once per dispatcher from the Retrofit instance held by RechargeApi. Each of its
     * methods only builds a Call, and nothing is sent until enqueue.
     */
    RechargeApi apiService = RechargeApi.retrofit.create(RechargeApi.class);

    /**
     * Holds the most recently built request and is overwritten by each sendRequest. The callback
     * receives its own Call parameter, so the field matters only between building and enqueueing.
     */
    Call<ApiResponse> call;

    /**
     * Records response codes, statuses, bodies and failure causes under fixed tags.
     */
    DebugLogger logger = new DebugLogger();

    /**
     * Runs first on every reply or failure to end the screen's busy state. Keys not listed here,
     * such as GetNotification and LastTransactionInRecharge, fall through with no action.
     */
    private void hideLoader(String screen) {

        switch (screen) {
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
                loginScreen.hideLoader();
                break;

            case "Operator":
            case "Recharge":
                rechargeScreen.hideProgress();
                break;

            case "FreeUserRegistration":
                freeUserRegistrationScreen.hideProgress();
                break;

            case "UserActivation":
                userActivationScreen.hideProgress();
                break;


            case "LastTransaction":
                lastTransactionScreen.hideProgress();
                break;

            case "DayReport":
                dayReportScreen.hideLoader();
                break;

            case "PurchaseReportCredit":
            case "PurchaseReport":
                purchaseReportScreen.hideLoader();
                break;

            case "ChangePassword":
            case "ChangePin":
                changePasswordScreen.hideProgress();
                break;

            // These four keys share the balance transfer presenter, which also loads the member
            // lists used by ViewUser and DownLineForDropDown.
            case "BalanceReverse":
            case "BalanceTransfer":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.hideProgress();
                break;

            case "CheckAvailableBalance":
                availableBalanceScreen.hideLoader();
                break;

            case "DownLineList":
                downlineListScreen.hideProgress();
                break;

            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.hideProgress();
                break;

            case "BalanceRequest":
                balanceRequestScreen.hideProgress();
                break;

            case "BalanceRequestReport":
                balanceRequestReportScreen.hideProgress();
                break;

            case "SearchNumber":
                searchMobileScreen.hideLoader();
                break;


            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.hideLoader();
                break;

            case "CommmissionStructure":
                commissionStructureScreen.hideLoader();
                break;

            case "AddComplaint":
                addComplaintScreen.hideLoader();
                break;

            case "ViewComplaint":
                complaintReportScreen.hideLoader();
                break;

            case "ChangeMobileNo":
                changeMobileNumberScreen.hideLoading();
                break;
        }
    }

    /**
     * Shows text for a reply that carries no body to hand on. On a 200 reply whose status is
     * neither SUCCESS nor FAILURE, or whose body is empty, the message is the status string
     * itself. On a 500 or 404 reply it is a fixed text. Each presenter receives the text through
     * its own method name. GetNotification and LastTransactionInRecharge are absent, so those keys
     * get no message here.
     */
    private void showStatusMessage(String screen, String message) {

        switch (screen) {
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
                loginScreen.showError(message);
                break;

            case "Operator":
            case "Recharge":
                rechargeScreen.showMessage(message);
                break;

            case "FreeUserRegistration":
                freeUserRegistrationScreen.showErrorMessage(message);
                break;

            case "UserActivation":
                userActivationScreen.showError(message);
                break;

            case "LastTransaction":
                lastTransactionScreen.showMessage(message);
                break;

            case "DayReport":
                dayReportScreen.showError(message);
                break;

            case "ChangePassword":
            case "ChangePin":
                changePasswordScreen.showMessage(message);
                break;

            case "PurchaseReportCredit":
            case "PurchaseReport":
                purchaseReportScreen.showMessage(message);
                break;

            case "BalanceReverse":
            case "BalanceTransfer":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.showMessage(message);
                break;

            case "CheckAvailableBalance":
                availableBalanceScreen.showError(message);
                break;

            case "DownLineList":
                downlineListScreen.showError(message);
                break;

            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.showMessage(message);
                break;

            case "BalanceRequest":
                balanceRequestScreen.showError(message);
                break;

            case "BalanceRequestReport":
                balanceRequestReportScreen.handleError(message);
                break;

            case "SearchNumber":
                searchMobileScreen.onError(message);
                break;

            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.showMessage(message);
                break;

            case "CommmissionStructure":
                commissionStructureScreen.showMessage(message);
                break;

            case "AddComplaint":
                addComplaintScreen.onMessage(message);
                break;

            case "ViewComplaint":
                complaintReportScreen.showMessage(message);
                break;

            case "ChangeMobileNo":
                changeMobileNumberScreen.showMessage(message);
                break;

        }

    }

    /**
     * Called only from onFailure, when no usable HTTP reply exists. It uses the same
     * key-to-presenter table as showStatusMessage, but the message is always
     * Messages.noInternetMessage.
     */
    private void showConnectionError(String screen) {

        switch (screen) {
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
                loginScreen.showError(Messages.noInternetMessage);
                break;

            case "Operator":
            case "Recharge":
                rechargeScreen.showMessage(Messages.noInternetMessage);
                break;

            case "FreeUserRegistration":
                freeUserRegistrationScreen.showErrorMessage(Messages.noInternetMessage);
                break;

            case "UserActivation":
                userActivationScreen.showError(Messages.noInternetMessage);
                break;

            case "LastTransaction":
                lastTransactionScreen.showMessage(Messages.noInternetMessage);
                break;

            case "DayReport":
                dayReportScreen.showError(Messages.noInternetMessage);
                break;

            case "PurchaseReportCredit":
            case "PurchaseReport":
                purchaseReportScreen.showMessage(Messages.noInternetMessage);
                break;

            case "ChangePassword":
            case "ChangePin":
                changePasswordScreen.showMessage(Messages.noInternetMessage);
                break;

            case "BalanceReverse":
            case "BalanceTransfer":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.showMessage(Messages.noInternetMessage);
                break;

            case "CheckAvailableBalance":
                availableBalanceScreen.showError(Messages.noInternetMessage);
                break;

            case "DownLineList":
                downlineListScreen.showError(Messages.noInternetMessage);
                break;

            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.showMessage(Messages.noInternetMessage);
                break;

            case "BalanceRequest":
                balanceRequestScreen.showError(Messages.noInternetMessage);
                break;

            case "BalanceRequestReport":
                balanceRequestReportScreen.handleError(Messages.noInternetMessage);
                break;

            case "SearchNumber":
                searchMobileScreen.onError(Messages.noInternetMessage);
                break;

            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.showMessage(Messages.noInternetMessage);

                break;

            case "CommmissionStructure":
                commissionStructureScreen.showMessage(Messages.noInternetMessage);
                break;

            case "AddComplaint":
                addComplaintScreen.onMessage(Messages.noInternetMessage);
                break;

            case "ViewComplaint":
                complaintReportScreen.showMessage(Messages.noInternetMessage);
                break;

            case "ChangeMobileNo":
                changeMobileNumberScreen.showMessage(Messages.noInternetMessage);
                break;

        }
    }

    /**
     * Receives the raw Body of a 200 reply whose Status is exactly "FAILURE" and whose Body is not
     * empty. Operator, Recharge, FreeUserRegistration and UserActivation go to the same presenter
     * method as on the success path, so those presenters have to tell the outcome apart from the
     * body alone.
     */
    private void onFailureResponse(String responseData, String screen) {

        switch (screen) {

            // Failure bodies for both login keys go to the version handler, not to the login
            // handler used on success.
            case "Login":
            case "LoginWithOTP":
                loginScreen.handleVersionResponse(responseData);
                break;

            case "Operator":
                rechargeScreen.onOperatorResponse(responseData);
                break;

            case "Recharge":
                rechargeScreen.onRechargeResponse(responseData);
                break;

            case "LastTransaction":
                lastTransactionScreen.logResponse(responseData);
                break;

            // This key is reachable from sendRequest but is absent from hideLoader and the message
            // switches. On this path only the body reaches the recharge screen.
            case "LastTransactionInRecharge":
                rechargeScreen.onLastTransactionsFailed(responseData);
                break;

            case "DayReport":
                dayReportScreen.handleErrorResponse(responseData);
                break;

            case "PurchaseReportCredit":
            case "PurchaseReport":
                purchaseReportScreen.onReportResponse(responseData);
                break;

            case "FreeUserRegistration":
                freeUserRegistrationScreen.handleEncryptedResponse(responseData);
                break;

            case "UserActivation":
                userActivationScreen.onResponse(responseData);
                break;

            case "ChangePassword":
            case "ChangePin":
                changePasswordScreen.handleFailureResponse(responseData);
                break;


            // ViewUser shares the transfer failure handler. On success, though, it shares
            // handleMemberList with DownLineForDropDown, which has its own failure handler below.
            case "BalanceReverse":
            case "BalanceTransfer":
            case "ViewUser":
                balanceTransferScreen.handleFailureResponse(responseData);
                break;

            case "DownLineForDropDown":
                balanceTransferScreen.handleDownlineFailure(responseData);
                break;

            // A failed balance lookup shows the body as a warning instead of loading it as a
            // balance.
            case "CheckAvailableBalance":
                availableBalanceScreen.showWarning(responseData);
                break;

            case "DownLineList":
                downlineListScreen.handleFailure(responseData);
                break;

            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.onReportResponse(responseData);
                break;

            case "BalanceRequest":
                balanceRequestScreen.onFailureResponse(responseData);
                break;

            case "BalanceRequestReport":
                balanceRequestReportScreen.handleErrorResponse(responseData);
                break;

            // Notifications use separate presenter methods for the failure body and the success
            // body.
            case "GetNotification":
                notificationScreen.onResponse(responseData);
                break;

            case "SearchNumber":
                searchMobileScreen.onFailure(responseData);
                break;

            // Bill fetch and bill payment use separate electricity methods on both paths.
            case "Electricity":
                electricityScreen.onMessageReceived(responseData);
                break;

            case "ElectricityBillPay":
                electricityScreen.onStatusMessage(responseData);
                break;

            case "CommmissionStructure":
                commissionStructureScreen.handleMessageResponse(responseData);
                break;

            case "AddComplaint":
                addComplaintScreen.onSubmitFailure(responseData);
                break;

            case "ViewComplaint":
                complaintReportScreen.handleResponse(responseData);
                break;

            case "ChangeMobileNo":
                changeMobileNumberScreen.onChangeFailure(responseData);
                break;

            // ForgotPassword calls the same handler here and in onSuccessResponse, so that handler
            // receives both outcomes.
            case "ForgotPassword":
                loginScreen.handleForgotPasswordResponse(responseData);
                break;
        }
    }

    /**
     * Receives the raw Body of a 200 reply whose Status equals "SUCCESS" in any letter case and
     * whose Body is not empty. Each key maps to exactly one presenter method, and the body is
     * passed on unparsed.
     */
    private void onSuccessResponse(String responseData, String screen) {

        switch (screen) {

            case "Login":
            case "LoginWithOTP":
                loginScreen.handleLoginResponse(responseData);
                break;

            case "Operator":
                rechargeScreen.onOperatorResponse(responseData);
                break;

            case "Recharge":
                rechargeScreen.onRechargeResponse(responseData);
                break;

            case "LastTransaction":
                lastTransactionScreen.loadTransactions(responseData);
                break;

            // Uses the same endpoint as LastTransaction, because ids 7 and 8 share a case in
            // sendRequest, but it delivers the list to the recharge screen instead of the report
            // screen.
            case "LastTransactionInRecharge":
                rechargeScreen.onLastTransactions(responseData);
                break;

            case "DayReport":
                dayReportScreen.handleReportResponse(responseData);
                break;

            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.onReportBodyResponse(responseData);
                break;

            case "FreeUserRegistration":
                freeUserRegistrationScreen.handleEncryptedResponse(responseData);
                break;

            case "UserActivation":
                userActivationScreen.onResponse(responseData);
                break;


            case "ChangePassword":
            case "ChangePin":
                changePasswordScreen.handleSuccessResponse(responseData);
                break;

            case "BalanceTransfer":
            case "BalanceReverse":
                balanceTransferScreen.handleTransferResponse(responseData);
                break;

            // Both member-list keys fill their list through one handler even though they call
            // different endpoints: walletReceiverTransfer and downlineMemberReport.
            case "ViewUser":
            case "DownLineForDropDown":
                balanceTransferScreen.handleMemberList(responseData);
                break;

            case "CheckAvailableBalance":
                availableBalanceScreen.loadBalance(responseData);
                break;

            case "DownLineList":
                downlineListScreen.handleSuccess(responseData);
                break;

            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.onReportBodyResponse(responseData);
                break;

            case "BalanceRequest":
                balanceRequestScreen.onSuccessResponse(responseData);
                break;

            case "BalanceRequestReport":
                balanceRequestReportScreen.parseReportList(responseData);
                break;

            case "GetNotification":
                notificationScreen.onNotificationResponse(responseData);
                break;

            case "SearchNumber":
                searchMobileScreen.onResults(responseData);
                break;

            case "Electricity":
                electricityScreen.onBillFetched(responseData);
                break;

            case "ElectricityBillPay":
                electricityScreen.onPaymentPopup(responseData);
                break;

            case "CommmissionStructure":
                commissionStructureScreen.parseCommissions(responseData);
                break;

            case "AddComplaint":
                addComplaintScreen.onSubmitSuccess(responseData);
                break;

            case "ViewComplaint":
                complaintReportScreen.parseComplaints(responseData);
                break;

            case "ChangeMobileNo":
                changeMobileNumberScreen.onChangeSuccess(responseData);
                break;

            case "ForgotPassword":
                loginScreen.handleForgotPasswordResponse(responseData);
                break;
        }
    }

    /**
     * Reached for any HTTP code other than 200, 500 and 404, for example 401 or 503. It shows
     * Messages.noInternetMessage, the same text that showConnectionError uses after a network
     * failure.
     */
    private void showUnknownError(String screen) {

        switch (screen) {
            case "Login":
            case "LoginWithOTP":
            case "ForgotPassword":
                loginScreen.showError(Messages.noInternetMessage);
                break;

            case "Operator":
            case "Recharge":
                rechargeScreen.showMessage(Messages.noInternetMessage);
                break;

            case "FreeUserRegistration":
                freeUserRegistrationScreen.showErrorMessage(Messages.noInternetMessage);
                break;


            case "UserActivation":
                userActivationScreen.showError(Messages.noInternetMessage);
                break;

            case "LastTransaction":
                lastTransactionScreen.showMessage(Messages.noInternetMessage);
                break;

            case "DayReport":
                dayReportScreen.showError(Messages.noInternetMessage);
                break;

            case "ChangePassword":
            case "ChangePin":
                changePasswordScreen.showMessage(Messages.noInternetMessage);
                break;

            case "PurchaseReport":
            case "PurchaseReportCredit":
                purchaseReportScreen.showMessage(Messages.noInternetMessage);
                break;

            case "BalanceTransfer":
            case "BalanceReverse":
            case "DownLineForDropDown":
            case "ViewUser":
                balanceTransferScreen.showMessage(Messages.noInternetMessage);
                break;

            case "CheckAvailableBalance":
                availableBalanceScreen.showError(Messages.noInternetMessage);
                break;

            case "DownLineList":
                downlineListScreen.showError(Messages.noInternetMessage);
                break;

            case "BalanceTransReport":
            case "BalanceReceiveReport":
            case "WalletTranReport":
                balanceReportScreen.showMessage(Messages.noInternetMessage);
                break;

            case "BalanceRequest":
                balanceRequestScreen.showError(Messages.noInternetMessage);
                break;

            case "BalanceRequestReport":
                balanceRequestReportScreen.handleError(Messages.noInternetMessage);
                break;

            case "SearchNumber":
                searchMobileScreen.onError(Messages.noInternetMessage);
                break;


            case "Electricity":
            case "ElectricityBillPay":
                electricityScreen.showMessage(Messages.noInternetMessage);
                break;

            case "CommmissionStructure":
                commissionStructureScreen.showMessage(Messages.noInternetMessage);
                break;

            case "AddComplaint":
                addComplaintScreen.onMessage(Messages.noInternetMessage);
                break;

            case "ViewComplaint":
                complaintReportScreen.showMessage(Messages.noInternetMessage);
                break;

            case "ChangeMobileNo":
                changeMobileNumberScreen.showMessage(Messages.noInternetMessage);
                break;

        }
    }


    /**
     * Starts one request and returns at once; the reply arrives later through the callback. The
     * screen key picks the endpoint and also decides which presenter sees the result. Several keys
     * build their call with an empty string in place of url or query, so the matching argument has
     * no effect for them.
     */
    public void sendRequest(String url, String query, String screen) {

        // Stays at -1 for a key not listed below, and no case in the second switch matches -1.
        int screenId = -1;
        switch (screen) {
            case "Login":
                screenId = 0;
                break;

            case "LoginWithOTP":
                screenId = 1;
                break;

            case "ForgotPassword":
                screenId = 2;
                break;

            case "Operator":
                screenId = 3;
                break;

            case "Recharge":
                screenId = 4;
                break;

            case "FreeUserRegistration":
                screenId = 5;
                break;

            case "UserActivation":
                screenId = 6;
                break;

            case "LastTransaction":
                screenId = 7;
                break;

            case "LastTransactionInRecharge":
                screenId = 8;
                break;

            case "DayReport":
                screenId = 9;
                break;

            case "PurchaseReport":
                screenId = 10;
                break;

            case "PurchaseReportCredit":
                screenId = 11;
                break;

            case "ChangePassword":
                screenId = 12;
                break;

            case "BalanceTransfer":
                screenId = 13;
                break;

            case "DownLineForDropDown":
                screenId = 14;
                break;

            case "CheckAvailableBalance":
                screenId = 15;
                break;

            case "DownLineList":
                screenId = 16;
                break;

            case "BalanceTransReport":
                screenId = 17;
                break;

            case "BalanceReceiveReport":
                screenId = 18;
                break;

            case "WalletTranReport":
                screenId = 19;
                break;

            case "BalanceRequest":
                screenId = 20;
                break;

            case "BalanceRequestReport":
                screenId = 21;
                break;

            case "ViewUser":
                screenId = 22;
                break;

            case "ChangePin":
                screenId = 23;
                break;

            case "BalanceReverse":
                screenId = 24;
                break;

            case "SearchNumber":
                screenId = 25;
                break;

            case "GetNotification":
                screenId = 26;
                break;

            case "Electricity":
                screenId = 27;
                break;

            case "ElectricityBillPay":
                screenId = 28;
                break;

            case "CommmissionStructure":
                screenId = 29;
                break;

            case "AddComplaint":
                screenId = 30;
                break;

            case "ViewComplaint":
                screenId = 31;
                break;

            case "ChangeMobileNo":
                screenId = 32;
                break;
        }
        // An unknown screen leaves the previously built call in place.
        switch (screenId) {
            // Ids 0, 1, 2 and 5 pass an empty string instead of query, so the query argument has
            // no effect for Login, LoginWithOTP, ForgotPassword and FreeUserRegistration.
            case 0:
                call = apiService.selectUser(url, "");
                break;

            case 1:
                call = apiService.selectUserWithOTP(url, "");
                break;

            case 2:
                call = apiService.resetPassword(url, "");
                break;

            case 3:
                call = apiService.getAllOperatorList(url, query);
                break;

            case 4:
                call = apiService.androidRecharge(url, query);
                break;

            case 5:
                call = apiService.freeUserRegistration(url, "");
                break;

            case 6:
                call = apiService.userRegistration(url, query);
                break;

            // LastTransaction and LastTransactionInRecharge request the same report with the same
            // arguments. Only the screen key captured by the callback sends the two replies to
            // different presenters.
            case 7:
            case 8:
                call = apiService.lastTenRechargeReport(url, query);
                break;

            case 9:
                call = apiService.dateWiseRechargeReport(url, query);
                break;

            // PurchaseReport and PurchaseReportCredit call different endpoints,
            // balanceTransferHistory and balanceReceiveReport. Both send their replies to
            // purchaseReportScreen.
            case 10:
                call = apiService.balanceTransferHistory(url, query);
                break;

            case 11:
                call = apiService.balanceReceiveReport(url, query);
                break;

            case 12:
                call = apiService.changePassword(url, query);
                break;

            case 13:
                call = apiService.balTransfer(url, query);
                break;

            case 14:
                call = apiService.downlineMemberReport(url, query);
                break;

            case 15:
                call = apiService.selectBalance(url, query);
                break;

            // DownLineList passes an empty string instead of url, so the url argument has no
            // effect for this key.
            case 16:
                call = apiService.downlineMember("", query);
                break;

            case 17:
                call = apiService.balanceTransferReport(url, query);
                break;

            case 18:
                call = apiService.balanceTransferReceive(url, query);
                break;

            case 19:
                call = apiService.walletReceiverTransferReport(url, query);
                break;

            case 20:
                call = apiService.balRequest(url, query);
                break;

            case 21:
                call = apiService.balanceRequestReport(url, query);
                break;

            case 22:
                call = apiService.walletReceiverTransfer(url, query);
                break;

            case 23:
                call = apiService.updatePin(url, query);
                break;

            case 24:
                call = apiService.balReverse(url, query);
                break;

            case 25:
                call = apiService.selectRechargeReport(url, query);
                break;

            // GetNotification likewise passes an empty string instead of url and ignores the url
            // argument.
            case 26:
                call = apiService.selectNotification("", query);
                break;

            case 27:
                call = apiService.electricityViewBill(url, query);
                break;

            case 28:
                call = apiService.electricityPayBill(url, query);
                break;

            case 29:
                call = apiService.selectCommissionReport(url, query);
                break;

            case 30:
                call = apiService.complaintInsert(url, query);
                break;

            case 31:
                call = apiService.complaintReport(url, query);
                break;

            case 32:
                call = apiService.changeMobileNo(url, query);
                break;

        }
        // The anonymous callback captures the screen parameter. Each reply is therefore routed by
        // the key it was sent with, even if later sendRequest calls have already replaced the call
        // field.
        call.enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                // Runs before the code is read, so every later branch, including an exception
                // caught below, begins with the busy state already ended.
                hideLoader(screen);
                // The code is concatenated onto an empty string to turn the int into the String
                // the logger takes.
                logger.log("onResponseCode", "" + response.code());
                // Anything thrown while reading the reply or running a presenter method is caught
                // below. For example, if getStatus or getBody returns null, the method call on
                // that null throws, and no later step in this callback runs.
                try {

                    // Only a 200 reply has its body read. For 500, 404 and other codes the body is
                    // ignored and a fixed message is shown.
                    if (response.code() == 200) {

                        // Logs the status before it is compared, so a status that matches neither
                        // branch is still recorded.
                        logger.log("ResponseBody", response.body().getStatus());

                        // Worked cases: Status "success" with Body "x" matches here, because the
                        // comparison ignores case. Status "SUCCESS" with an empty Body skips both
                        // branches and reaches the last one, which shows the text SUCCESS.
                        if (response.body().getStatus().equalsIgnoreCase("SUCCESS") && !response.body().getBody().isEmpty()) {
                            logger.log("onResponseBody", response.body().getBody());
                            logger.log("onResponseSStatus", response.body().getStatus());
                            onSuccessResponse(response.body().getBody(), screen);
                        } else if (response.body().getStatus().equals("FAILURE") && !response.body().getBody().equals("")) {
                            logger.log("onResponseFBody", response.body().getBody());
                            logger.log("onResponseFStatus", response.body().getStatus());
                            onFailureResponse(response.body().getBody(), screen);
                        } else {

                            // Any other combination shows the raw Status string to the user as the
                            // message.
                            showStatusMessage(screen, response.body().getStatus());
                        }

                    } else if (response.code() == 500) {
                        // A server error shows Messages.serverErrorMessage through the same
                        // message switch used for status text.
                        showStatusMessage(screen, Messages.serverErrorMessage);
                    } else if (response.code() == 404) {
                        // A not-found reply shows Messages.pageNotFoundMessage through that same
                        // switch.
                        showStatusMessage(screen, Messages.pageNotFoundMessage);
                    } else {
                        showUnknownError(screen);
                    }

                } catch (Exception e) {
                    // The exception is only printed. The loader is already hidden, but no message
                    // reaches the screen.
                    e.printStackTrace();

                }


            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                // Retrofit calls this when no HTTP reply could be used, such as on a network error
                // or when the body cannot be converted to ApiResponse. The busy state ends first
                // here as well.
                hideLoader(screen);
                // Logs the throwable's class and message so the failure cause can be told apart
                // from a plain connection loss.
                logger.log("onFailure", t.toString());
                // Every transport failure shows the no-internet text, whatever its actual cause.
                showConnectionError(screen);
            }
        });

    }


}

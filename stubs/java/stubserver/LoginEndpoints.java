// Stand-in for the app's server, which can't be had here: login, balance, notifications and account
// settings endpoints (LoginUser.asmx, ForgotPassword.asmx, selectNotification.asmx, ChangePassword.asmx,
// update.asmx, ChangeMobileNo.asmx, LastTenRechargeDetails.asmx).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

class LoginEndpoints {

    /** Exactly as the app compares it (LoginActivity.showError), quotes included. */
    static final String INVALID_USER = "\"Invalid User\"";
    static final String OTP_SENT = "OTP sent on your contact number";

    private final State state;

    LoginEndpoints(State state) {
        this.state = state;
    }

    void register(StubServer server) {
        server.route("LoginUser.asmx/SelectUser", false, this::selectUser);
        server.route("LoginUser.asmx/SelectUserWithOTP", false, this::selectUserWithOtp);
        server.route("ForgotPassword.asmx/ResetPassword", false, this::resetPassword);
        server.route("LoginUser.asmx/SelectBalance", true, this::selectBalance);
        server.route("selectNotification.asmx/selectNotification", true, this::selectNotification);
        server.route("ChangePassword.asmx/UpdatePassword", true, this::updatePassword);
        server.route("update.asmx/UpdatePin", true, this::updatePin);
        server.route("ChangeMobileNo.asmx/UpdateMobileNo", true, this::updateMobileNo);
        server.route("LastTenRechargeDetails.asmx/LastTenRechargeReport", true, this::lastTenRechargeReport);
    }

    /** The user whose name (or mobile) and password match the request, or null. */
    private State.User checkCredentials(StubServer.Call call) {
        State.User user = state.userByLogin(call.text("UserName"));
        if (user == null || !user.active || !user.password.equals(call.text("Password"))) {
            return null;
        }
        return user;
    }

    StubServer.Reply selectUser(StubServer.Call call) {
        State.User user = checkCredentials(call);
        if (user == null) {
            return StubServer.Reply.fail(INVALID_USER);
        }
        if (user.loginOtp != null && !user.loginOtp.isEmpty()) {
            state.otps.put(user.mobileNumber, user.loginOtp);
            state.sendMessage(user.mobileNumber, "Your login OTP is " + user.loginOtp);
            return StubServer.Reply.ok(OTP_SENT + " " + masked(user.mobileNumber));
        }
        return StubServer.Reply.okJson(profile(user));
    }

    StubServer.Reply selectUserWithOtp(StubServer.Call call) {
        State.User user = checkCredentials(call);
        if (user == null) {
            return StubServer.Reply.fail(INVALID_USER);
        }
        String otp = call.text("OTP", "Otp");
        if (user.loginOtp != null && !user.loginOtp.isEmpty() && !user.loginOtp.equals(otp)) {
            return StubServer.Reply.fail("Invalid OTP");
        }
        return StubServer.Reply.okJson(profile(user));
    }

    /** The login reply: one LoginProfile with a fresh token. */
    private JsonArray profile(State.User user) {
        JsonObject json = new JsonObject();
        json.addProperty("UserID", user.userId);
        json.addProperty("UserName", user.userName);
        json.addProperty("MobileNumber", user.mobileNumber);
        json.addProperty("CurrentBalance", user.currentBalance);
        json.addProperty("Outstanding", user.outstanding);
        json.addProperty("DMRBalance", user.dmrBalance);
        json.addProperty("UserType", user.userType);
        json.addProperty("EmailID", user.emailId);
        json.addProperty("ParentName", state.parentName(user));
        json.addProperty("ParentID", user.parentId);
        json.addProperty("Token", state.issueToken(user));
        JsonArray array = new JsonArray();
        array.add(json);
        return array;
    }

    private static String masked(String mobile) {
        if (mobile == null || mobile.length() < 4) {
            return "";
        }
        return "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    StubServer.Reply resetPassword(StubServer.Call call) {
        String mobile = call.text("MobileNo");
        State.User user = state.userByMobile(mobile);
        if (user == null) {
            return StubServer.Reply.fail("Mobile number is not registered");
        }
        state.sendMessage(mobile, "Your user name is " + user.userName + " and password is " + user.password);
        return StubServer.Reply.ok("Your password has been sent to your registered mobile number " + masked(mobile));
    }

    StubServer.Reply selectBalance(StubServer.Call call) {
        JsonObject json = new JsonObject();
        json.addProperty("CurrentBalance", call.user.currentBalance);
        json.addProperty("DMRBalance", call.user.dmrBalance);
        json.addProperty("Outstanding", call.user.outstanding);
        JsonArray array = new JsonArray();
        array.add(json);
        return StubServer.Reply.okJson(array);
    }

    StubServer.Reply selectNotification(StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (State.Notification notification : state.seed.notifications) {
            if (notification.userType == null || notification.userType.isEmpty()
                    || notification.userType.equalsIgnoreCase("All")
                    || notification.userType.equalsIgnoreCase(call.user.userType)) {
                JsonObject json = new JsonObject();
                json.addProperty("NotificationText", notification.text);
                array.add(json);
            }
        }
        if (array.size() == 0) {
            return StubServer.Reply.fail("No notification");
        }
        return StubServer.Reply.okJson(array);
    }

    StubServer.Reply updatePassword(StubServer.Call call) {
        String oldPassword = call.text("OldPassword");
        String password = call.text("Password", "NewPassword");
        if (!call.user.password.equals(oldPassword)) {
            return StubServer.Reply.fail("Old password is incorrect");
        }
        if (password.length() < 4) {
            return StubServer.Reply.fail("New password must have at least 4 characters");
        }
        call.user.password = password;
        return StubServer.Reply.ok("Password changed successfully");
    }

    StubServer.Reply updatePin(StubServer.Call call) {
        String oldPin = call.text("OldPassword", "OldPin");
        String pin = call.text("Password", "Pin", "NewPin");
        if (!call.user.pin.equals(oldPin)) {
            return StubServer.Reply.fail("Old PIN is incorrect");
        }
        if (!pin.matches("[0-9]{4,6}")) {
            return StubServer.Reply.fail("PIN must have 4 to 6 digits");
        }
        call.user.pin = pin;
        return StubServer.Reply.ok("PIN changed successfully");
    }

    StubServer.Reply updateMobileNo(StubServer.Call call) {
        String mobile = call.text("MobileNo");
        if (!mobile.matches("[0-9]{10}")) {
            return StubServer.Reply.fail("Please enter a valid 10 digit mobile number");
        }
        State.User other = state.userByMobile(mobile);
        if (other != null && other != call.user) {
            return StubServer.Reply.fail("Mobile number is already registered");
        }
        if (mobile.equals(call.user.mobileNumber)) {
            return StubServer.Reply.fail("This is already your mobile number");
        }
        call.user.mobileNumber = mobile;
        return StubServer.Reply.ok("Mobile number changed successfully");
    }

    StubServer.Reply lastTenRechargeReport(StubServer.Call call) {
        List<State.Recharge> own = RechargeEndpoints.rechargesOf(state, call.user, false);
        JsonArray array = new JsonArray();
        for (int i = own.size() - 1; i >= 0 && array.size() < 10; i--) {
            array.add(RechargeEndpoints.rechargeRow(own.get(i), "Status"));
        }
        if (array.size() == 0) {
            return StubServer.Reply.fail(ReportEndpoints.NO_DATA);
        }
        return StubServer.Reply.okJson(array);
    }
}

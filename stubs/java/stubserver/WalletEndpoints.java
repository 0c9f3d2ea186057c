// Stand-in for the app's server, which can't be had here: wallet and member endpoints (downline,
// balance transfer, reverse, balance and reverse requests, cash collection, member registration:
// DownlineReport.asmx, BalanceTransfer.asmx, BalanceReverse.asmx, BalanceRequest.asmx,
// CashCollection.asmx, UserActivation.asmx, FreeUserRegistration.asmx).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class WalletEndpoints {

    private final State state;

    WalletEndpoints(State state) {
        this.state = state;
    }

    void register(StubServer server) {
        server.route("DownlineReport.asmx/DownlineMember", true, this::downlineMember);
        server.route("BalanceTransfer.asmx/BalTransfer", true, this::balTransfer);
        server.route("BalanceTransfer.asmx/WalletReceiver", true, this::walletReceiver);
        server.route("BalanceReverse.asmx/BalReverse", true, this::balReverse);
        server.route("BalanceRequest.asmx/BalRequest", true, this::balRequest);
        server.route("BalanceRequest.asmx/RequestReport", true, this::requestReport);
        server.route("BalanceRequest.asmx/RequestAccept", true, this::requestAccept);
        server.route("BalanceRequest.asmx/RequestReject", true, this::requestReject);
        server.route("BalanceReverse.asmx/ReverseRequestReport", true, this::reverseRequestReport);
        server.route("CashCollection.asmx/Insert", true, this::cashCollectionInsert);
        server.route("CashCollection.asmx/selectCashCollectionReport", true, this::cashCollectionReport);
        server.route("UserActivation.asmx/UserRegistration", true, this::userActivation);
        server.route("FreeUserRegistration.asmx/UserRegistration", false, this::freeUserRegistration);
    }

    /** A member as UserInfo and UserAccount read it. */
    private JsonObject memberRow(State.User member) {
        JsonObject json = new JsonObject();
        json.addProperty("UserID", member.userId);
        json.addProperty("UserName", member.userName);
        json.addProperty("Name", member.name);
        json.addProperty("MobileNumber", member.mobileNumber);
        json.addProperty("EmailID", member.emailId);
        json.addProperty("UserType", member.userType);
        json.addProperty("CurrentBalance", member.currentBalance);
        json.addProperty("DMRBalance", member.dmrBalance);
        json.addProperty("Outstanding", member.outstanding);
        json.addProperty("MarsID", member.userId);
        json.addProperty("ParentID", member.parentId);
        json.addProperty("ParentName", state.parentName(member));
        return json;
    }

    private static boolean statusMatches(String stored, String filter) {
        String wanted = filter.trim().toLowerCase();
        String have = stored.toLowerCase();
        return wanted.isEmpty() || wanted.equals("all") || wanted.startsWith("--")
                || have.startsWith(wanted) || wanted.startsWith(have);
    }

    StubServer.Reply downlineMember(StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (State.User member : state.downline(call.user)) {
            array.add(memberRow(member));
        }
        return array.size() == 0 ? StubServer.Reply.fail(ReportEndpoints.NO_DATA) : StubServer.Reply.okJson(array);
    }

    StubServer.Reply walletReceiver(StubServer.Call call) {
        String mobile = call.text("MobileNumber", "MobileNo");
        State.User member = state.userByMobile(mobile);
        if (member == null || !member.active || member == call.user) {
            return StubServer.Reply.fail("No user found with mobile number " + mobile);
        }
        JsonArray array = new JsonArray();
        array.add(memberRow(member));
        return StubServer.Reply.okJson(array);
    }

    StubServer.Reply balTransfer(StubServer.Call call) {
        String type = call.text("Type");
        boolean wallet = type.equalsIgnoreCase("W");
        State.User receiver = state.user(call.integer("ReceiverID"));
        if (receiver == null || !receiver.active || receiver == call.user) {
            return StubServer.Reply.fail("Please select a valid member");
        }
        if (!wallet && !state.isAncestor(call.user, receiver)) {
            return StubServer.Reply.fail("Member " + receiver.userName + " is not in your downline");
        }
        double amount = call.number("Amount");
        if (Double.isNaN(amount) || amount <= 0) {
            return StubServer.Reply.fail("Please enter a valid amount");
        }
        boolean dmr = State.isDmr(call.text("BalanceType"));
        if (State.balance(call.user, dmr) < amount) {
            return StubServer.Reply.fail("Insufficient balance. Available " + State.balanceTypeName(dmr)
                    + " balance: Rs " + State.balance(call.user, dmr));
        }
        State.Transfer transfer = state.transfer(call.user, receiver, amount, dmr, wallet ? "W" : "TRANSFER",
                call.text("Remark"));
        if (!wallet) {
            state.addCashEntry(receiver, call.user, amount, true, "Balance transfer by " + call.user.userName);
        }
        return StubServer.Reply.ok("Balance transferred successfully. Rs " + amount + " to " + receiver.userName
                + ". Your " + State.balanceTypeName(dmr) + " balance: Rs " + transfer.senderClosing);
    }

    StubServer.Reply balReverse(StubServer.Call call) {
        State.User member = state.user(call.integer("SenderID"));
        State.User target = state.user(call.integer("ReceiverID", "ParentID"));
        if (member == null || target == null || member == target) {
            return StubServer.Reply.fail("Please select a valid member");
        }
        boolean adminCaller = State.UserRolesText.ADMIN.equalsIgnoreCase(call.user.userType);
        if (!adminCaller && !state.isAncestor(call.user, member)) {
            return StubServer.Reply.fail("Member " + member.userName + " is not in your downline");
        }
        if (!state.isAncestor(target, member)) {
            return StubServer.Reply.fail("Balance can only be reversed to an upline of " + member.userName);
        }
        State.Request request = null;
        long requestId = (long) call.number("RequestID");
        if (requestId > 0) {
            request = findRequest(requestId);
            if (request == null || !request.reverse) {
                return StubServer.Reply.fail("Reverse request not found");
            }
            if (!request.status.equals("Pending")) {
                return StubServer.Reply.fail("Reverse request is already " + request.status);
            }
        }
        double amount = request != null ? request.amount : call.number("Amount");
        if (Double.isNaN(amount) || amount <= 0) {
            return StubServer.Reply.fail("Please enter a valid amount");
        }
        boolean dmr = State.isDmr(request != null ? request.balanceType : call.text("BalanceType"));
        if (State.balance(member, dmr) < amount) {
            return StubServer.Reply.fail("Insufficient balance in " + member.userName + "'s account: Rs "
                    + State.balance(member, dmr));
        }
        String remark = call.text("Remark");
        state.transfer(member, target, amount, dmr, "RE", remark.isEmpty() ? "Balance reverse by " + call.user.userName : remark);
        if (request != null) {
            request.status = "Accepted";
        }
        return StubServer.Reply.ok("Balance reversed successfully. Rs " + amount + " from " + member.userName
                + " to " + target.userName);
    }

    private State.Request findRequest(long requestId) {
        for (State.Request request : state.requests) {
            if (request.id == requestId) {
                return request;
            }
        }
        return null;
    }

    StubServer.Reply balRequest(StubServer.Call call) {
        double amount = call.number("Amount");
        if (Double.isNaN(amount) || amount <= 0) {
            return StubServer.Reply.fail("Please enter a valid amount");
        }
        State.Request request = new State.Request();
        request.id = state.nextId();
        request.amount = amount;
        request.balanceType = State.balanceTypeName(State.isDmr(call.text("BalanceType")));
        request.payMode = call.text("PayMode", "PaymentMode");
        request.remark = call.text("Remark");
        request.requestFrom = call.user.userId;
        request.status = "Pending";
        request.date = State.now();
        if (call.text("Type").equalsIgnoreCase("REVERSE")) {
            State.User member = state.user(call.integer("ReceiverID"));
            if (member == null || !state.isAncestor(call.user, member)) {
                return StubServer.Reply.fail("Please select member from downline.");
            }
            State.User to = state.user(call.integer("SenderID", "ParentID"));
            request.reverse = true;
            request.userId = to != null && state.isAncestor(to, member) ? to.userId : member.parentId;
            request.requestTo = member.userId;
        } else {
            if (call.user.parentId == 0) {
                return StubServer.Reply.fail("You have no upline to request balance from");
            }
            request.userId = call.user.userId;
            request.requestTo = call.user.parentId;
        }
        state.requests.add(request);
        return StubServer.Reply.ok((request.reverse ? "Reverse" : "Balance") + " request submitted successfully. Request ID: "
                + request.id);
    }

    private JsonObject requestRow(State.Request request) {
        State.User user = state.user(request.userId);
        State.User to = state.user(request.requestTo);
        JsonObject json = new JsonObject();
        json.addProperty("RequestID", request.id);
        json.addProperty("UserID", request.userId);
        json.addProperty("UserName", user == null ? "" : user.userName);
        json.addProperty("PayMode", request.payMode);
        json.addProperty("Amount", request.amount);
        json.addProperty("Remark", request.remark);
        json.addProperty("BalanceType", request.balanceType);
        json.addProperty("STATUS", request.status);
        State.User from = state.user(request.requestFrom);
        // The lists show it as "RequestFrom (UserID)", beside "ParentName (RequestTo)".
        json.addProperty("RequestFrom", from == null ? "" : from.userName);
        json.addProperty("RequestTo", String.valueOf(request.requestTo));
        json.addProperty("ParentName", to == null ? "" : to.userName);
        json.addProperty("DOC", State.doc(request.date));
        if (request.reverse && to != null) {
            json.addProperty("CurrentBalance", to.currentBalance);
            json.addProperty("DMRBalance", to.dmrBalance);
        }
        return json;
    }

    StubServer.Reply requestReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.Request request : state.requests) {
            boolean mine = request.userId == call.user.userId || request.requestTo == call.user.userId;
            if (!request.reverse && mine && range.contains(request.date) && statusMatches(request.status, call.text("Status"))) {
                array.add(requestRow(request));
            }
        }
        return array.size() == 0 ? StubServer.Reply.fail(ReportEndpoints.NO_DATA) : StubServer.Reply.okJson(array);
    }

    StubServer.Reply reverseRequestReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.Request request : state.requests) {
            State.User member = state.user(request.requestTo);
            boolean visible = request.requestFrom == call.user.userId || request.userId == call.user.userId
                    || (member != null && state.isAncestor(call.user, member));
            if (request.reverse && visible && range.contains(request.date) && statusMatches(request.status, call.text("Status"))) {
                array.add(requestRow(request));
            }
        }
        // BalanceReverseActivity looks for this spelling, the report screens for "Unable to find data"
        return array.size() == 0 ? StubServer.Reply.fail("Unable to find data (Data not avaialble)")
                : StubServer.Reply.okJson(array);
    }

    StubServer.Reply requestAccept(StubServer.Call call) {
        State.Request request = findRequest((long) call.number("RequestID"));
        if (request == null || request.reverse) {
            return StubServer.Reply.fail("Balance request not found");
        }
        if (request.requestTo != call.user.userId) {
            return StubServer.Reply.fail("Only the upline can accept this request");
        }
        if (!request.status.equals("Pending")) {
            return StubServer.Reply.fail("Balance request is already " + request.status);
        }
        State.User requester = state.user(request.userId);
        boolean dmr = State.isDmr(request.balanceType);
        if (State.balance(call.user, dmr) < request.amount) {
            return StubServer.Reply.fail("Insufficient balance. Available " + request.balanceType + " balance: Rs "
                    + State.balance(call.user, dmr));
        }
        state.transfer(call.user, requester, request.amount, dmr, "TRANSFER", "Balance request " + request.id);
        state.addCashEntry(requester, call.user, request.amount, true, "Balance request " + request.id + " accepted");
        request.status = "Accepted";
        return StubServer.Reply.ok("Balance request accepted. Rs " + request.amount + " transferred to " + requester.userName);
    }

    StubServer.Reply requestReject(StubServer.Call call) {
        State.Request request = findRequest((long) call.number("RequestID"));
        if (request == null) {
            return StubServer.Reply.fail("Request not found");
        }
        State.User member = state.user(request.requestTo);
        boolean allowed = request.reverse
                ? request.userId == call.user.userId || (member != null && state.isAncestor(call.user, member))
                : request.requestTo == call.user.userId;
        if (!allowed) {
            return StubServer.Reply.fail("You cannot reject this request");
        }
        if (!request.status.equals("Pending")) {
            return StubServer.Reply.fail("Request is already " + request.status);
        }
        request.status = "Rejected";
        String reason = call.text("Reason");
        if (!reason.isEmpty()) {
            request.remark = (request.remark == null || request.remark.isEmpty() ? "" : request.remark + " / ") + reason;
        }
        return StubServer.Reply.ok("Request " + request.id + " rejected");
    }

    StubServer.Reply cashCollectionInsert(StubServer.Call call) {
        State.User member = state.user(call.integer("ReceiverID"));
        if (member == null || !state.isAncestor(call.user, member)) {
            return StubServer.Reply.fail("Please select member from downline.");
        }
        double amount = call.number("Amount");
        if (Double.isNaN(amount) || amount <= 0) {
            return StubServer.Reply.fail("Please enter a valid amount");
        }
        if (amount > member.outstanding) {
            return StubServer.Reply.fail("Amount is more than the outstanding of " + member.userName + ": Rs " + member.outstanding);
        }
        String remark = call.text("Remark");
        state.addCashEntry(member, call.user, amount, false, remark.isEmpty() ? "Cash collected by " + call.user.userName : remark);
        JsonObject json = new JsonObject();
        json.addProperty("Message", "Cash collection saved. Outstanding of " + member.userName + ": Rs " + member.outstanding);
        json.addProperty("Status", "SUCCESS");
        return StubServer.Reply.okJson(json);
    }

    StubServer.Reply cashCollectionReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("FromDate", "Date"), call.text("ToDate"));
        int memberId = call.integer("ReceiverID");
        JsonArray array = new JsonArray();
        for (State.CashEntry entry : state.cashEntries) {
            State.User member = state.user(entry.memberId);
            boolean wanted;
            if (memberId == 0) {
                wanted = entry.memberId == call.user.userId || state.isAncestor(call.user, member);
            } else {
                wanted = entry.memberId == memberId
                        && (memberId == call.user.userId || state.isAncestor(call.user, member));
            }
            if (wanted && range.contains(entry.date)) {
                JsonObject json = new JsonObject();
                json.addProperty("UserID", entry.memberId);
                json.addProperty("UserName", member.userName);
                json.addProperty("Amount", entry.amount);
                json.addProperty("OpeningBalance", entry.opening);
                json.addProperty("ClosingBalance", entry.closing);
                json.addProperty("CreditDebit", entry.creditDebit);
                json.addProperty("Description", entry.description);
                json.addProperty("DOC", State.doc(entry.date));
                array.add(json);
            }
        }
        return array.size() == 0 ? StubServer.Reply.fail(ReportEndpoints.NO_DATA) : StubServer.Reply.okJson(array);
    }

    /** Checks the mobile number and adds the member; returns the failure text or null. */
    private String checkNewMobile(String mobile) {
        if (!mobile.matches("[0-9]{10}")) {
            return "Please enter a valid 10 digit mobile number";
        }
        if (state.userByMobile(mobile) != null) {
            return "Mobile number is already registered";
        }
        return null;
    }

    StubServer.Reply userActivation(StubServer.Call call) {
        if (State.UserRolesText.RETAILER.equalsIgnoreCase(call.user.userType)) {
            return StubServer.Reply.fail("A retailer cannot add members");
        }
        String mobile = call.text("MobileNo", "MobileNumber", "Mobile");
        String error = checkNewMobile(mobile);
        if (error != null) {
            return StubServer.Reply.fail(error);
        }
        String name = call.text("Name", "ProprietorName", "ShopName", "FirstName");
        if (name.isEmpty()) {
            return StubServer.Reply.fail("Please enter the name");
        }
        String role = call.text("UserType");
        if (role.isEmpty() || role.equals("0")) {
            role = State.UserRolesText.below(call.user.userType);
        }
        String password = "Pass@" + mobile.substring(6);
        State.User user = state.addUser(mobile, name, password, "1234", role, call.user.userId, mobile,
                call.text("EmailID", "Email"));
        user.proprietorName = call.text("ProprietorName");
        state.sendMessage(mobile, "Your user name is " + user.userName + " and password is " + password);
        return StubServer.Reply.ok("User registered successfully. User ID: " + user.userId + ", User name: "
                + user.userName + ", Password: " + password);
    }

    StubServer.Reply freeUserRegistration(StubServer.Call call) {
        String mobile = call.text("MobileNo", "MobileNumber", "Mobile");
        String error = checkNewMobile(mobile);
        if (error != null) {
            return StubServer.Reply.fail(error);
        }
        String name = (call.text("FirstName", "Name") + " " + call.text("LastName")).trim();
        if (name.isEmpty()) {
            return StubServer.Reply.fail("Please enter the name");
        }
        String password = call.text("Password");
        if (password.length() < 4) {
            return StubServer.Reply.fail("Password must have at least 4 characters");
        }
        String pin = call.text("PIN", "Pin");
        State.User admin = null;
        for (State.User user : state.users) {
            if (State.UserRolesText.ADMIN.equalsIgnoreCase(user.userType)) {
                admin = user;
                break;
            }
        }
        State.User user = state.addUser(mobile, name, password, pin.isEmpty() ? "1234" : pin,
                State.UserRolesText.RETAILER, admin == null ? 0 : admin.userId, mobile, call.text("EmailID", "Email"));
        return StubServer.Reply.ok("Registration successful. User ID: " + user.userId + ", User name: " + user.userName);
    }
}

// Stand-in for the app's server, which can't be had here: report and complaint endpoints
// (DateWiseReport.asmx, QuickSearch.asmx, BalanceTransferReport.asmx, Balancetransferreport.asmx,
// CommisionStructure.asmx, Complaint.asmx, SalesSummaryReport.asmx, GetSalesSummery.asmx).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ReportEndpoints {

    /** Holds both phrases the screens look for to show their empty state. */
    static final String NO_DATA = "Data not available. Unable to find data.";

    private final State state;

    ReportEndpoints(State state) {
        this.state = state;
    }

    void register(StubServer server) {
        server.route("DateWiseReport.asmx/RechargeReport", true, this::dayReport);
        server.route("QuickSearch.asmx/SelectRechargeReport", true, this::searchNumber);
        server.route("BalanceTransferReport.asmx/BalanceTransfer", true, this::transferReport);
        server.route("BalanceTransferReport.asmx/BalanceReceive", true, this::receiveReport);
        server.route("Balancetransferreport.asmx/WalletReceiver", true, this::walletReport);
        server.route("CommisionStructure.asmx/SelectCommissionReport", true, this::commissionReport);
        server.route("Complaint.asmx/ComplaintInsert", true, this::complaintInsert);
        server.route("Complaint.asmx/ComplaintReport", true, this::complaintReport);
        server.route("SalesSummaryReport.asmx/salesSummaryReport", true, this::salesSummaryReport);
        server.route("GetSalesSummery.asmx/SalesSummaryReport", true, this::salesSummeryForUser);
    }

    private static StubServer.Reply list(JsonArray array) {
        return array.size() == 0 ? StubServer.Reply.fail(NO_DATA) : StubServer.Reply.okJson(array);
    }

    StubServer.Reply dayReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.Recharge recharge : RechargeEndpoints.rechargesOf(state, call.user, true)) {
            if (range.contains(recharge.date)) {
                array.add(RechargeEndpoints.rechargeRow(recharge, "Status"));
            }
        }
        return list(array);
    }

    StubServer.Reply searchNumber(StubServer.Call call) {
        String number = call.text("ConsumerNo");
        if (number.isEmpty()) {
            return StubServer.Reply.fail("Please enter a number to search");
        }
        JsonArray array = new JsonArray();
        for (State.Recharge recharge : RechargeEndpoints.rechargesOf(state, call.user, true)) {
            if (recharge.consumerNo.contains(number)) {
                array.add(RechargeEndpoints.rechargeRow(recharge, "STATUS"));
            }
        }
        return list(array);
    }

    /** One transfer as TransferStatement and BalanceTransferRecord read it; balances of the side asked for. */
    private JsonObject transferRow(State.Transfer transfer, boolean senderSide) {
        State.User sender = state.user(transfer.senderId);
        State.User receiver = state.user(transfer.receiverId);
        JsonObject json = new JsonObject();
        json.addProperty("BalanceTransferID", transfer.id);
        json.addProperty("SenderID", transfer.senderId);
        json.addProperty("ReceiverID", transfer.receiverId);
        json.addProperty("Sender", sender == null ? "" : sender.userName);
        json.addProperty("SenderName", sender == null ? "" : sender.userName);
        json.addProperty("Receiver", receiver == null ? "" : receiver.userName);
        json.addProperty("ReceiverName", receiver == null ? "" : receiver.userName);
        // Integer in the app's models
        json.addProperty("Amount", Math.round(transfer.amount));
        json.addProperty("OpeningBalance", String.valueOf(senderSide ? transfer.senderOpening : transfer.receiverOpening));
        json.addProperty("ClosingBalance", String.valueOf(senderSide ? transfer.senderClosing : transfer.receiverClosing));
        json.addProperty("BalanceType", transfer.balanceType);
        json.addProperty("Type", transfer.type);
        json.addProperty("Remark", transfer.remark == null ? "" : transfer.remark);
        json.addProperty("DOC", State.doc(transfer.date));
        return json;
    }

    StubServer.Reply transferReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.Transfer transfer : state.transfers) {
            if (transfer.senderId == call.user.userId && range.contains(transfer.date)) {
                array.add(transferRow(transfer, true));
            }
        }
        return list(array);
    }

    StubServer.Reply receiveReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.Transfer transfer : state.transfers) {
            if (transfer.receiverId == call.user.userId && range.contains(transfer.date)) {
                array.add(transferRow(transfer, false));
            }
        }
        return list(array);
    }

    StubServer.Reply walletReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.Transfer transfer : state.transfers) {
            boolean involved = transfer.senderId == call.user.userId || transfer.receiverId == call.user.userId;
            if ("W".equals(transfer.type) && involved && range.contains(transfer.date)) {
                array.add(transferRow(transfer, transfer.senderId == call.user.userId));
            }
        }
        return list(array);
    }

    StubServer.Reply commissionReport(StubServer.Call call) {
        int memberId = call.integer("UserID");
        if (memberId != 0 && memberId != call.user.userId) {
            State.User member = state.user(memberId);
            if (member == null || !state.isAncestor(call.user, member)) {
                return StubServer.Reply.fail("Member not found in your downline");
            }
        }
        int serviceId = call.integer("ServiceID");
        JsonArray array = new JsonArray();
        for (State.Commission commission : state.seed.commissions) {
            if (serviceId == 0 || commission.serviceId == serviceId) {
                JsonObject json = new JsonObject();
                json.addProperty("ServiceName", commission.serviceName);
                json.addProperty("OperatorName", commission.operatorName);
                json.addProperty("DistCommission", commission.distCommission);
                json.addProperty("RetailerCommission", commission.retailerCommission);
                array.add(json);
            }
        }
        return list(array);
    }

    StubServer.Reply complaintInsert(StubServer.Call call) {
        String subject = call.text("Subject");
        String customerNumber = call.text("CustomerNumber");
        // "Other Complaint" hides the number fields on the screen; the others need the customer number
        if (subject.isEmpty() || (customerNumber.isEmpty() && !subject.toLowerCase().contains("other"))) {
            return StubServer.Reply.fail("Please enter the subject and the customer number");
        }
        String transactionNumber = call.text("TransactionNumber");
        State.Recharge complained = null;
        for (State.Recharge recharge : RechargeEndpoints.rechargesOf(state, call.user, true)) {
            if (recharge.transactionId.equals(transactionNumber)
                    || (transactionNumber.isEmpty() && recharge.consumerNo.equals(customerNumber))) {
                complained = recharge;
            }
        }
        if (!transactionNumber.isEmpty() && complained == null) {
            return StubServer.Reply.fail("Transaction ID " + transactionNumber + " not found in your recharges");
        }
        State.Complaint complaint = new State.Complaint();
        complaint.id = state.nextId();
        complaint.userId = call.user.userId;
        complaint.subject = subject;
        complaint.customerNumber = customerNumber;
        complaint.operator = call.text("Operator");
        complaint.transactionNumber = transactionNumber;
        complaint.description = call.text("Description");
        if (complained != null) {
            complaint.amount = complained.amount;
            complaint.rechargeId = complained.id;
        }
        complaint.status = "Pending";
        complaint.date = State.now();
        state.complaints.add(complaint);
        return StubServer.Reply.ok("Complaint registered successfully. Complaint ID: " + complaint.id);
    }

    StubServer.Reply complaintReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("Date", "FromDate"), call.text("ToDate"));
        String status = call.text("Status").toLowerCase();
        JsonArray array = new JsonArray();
        for (State.Complaint complaint : state.complaints) {
            State.User owner = state.user(complaint.userId);
            boolean visible = complaint.userId == call.user.userId || (owner != null && state.isAncestor(call.user, owner));
            if (visible && range.contains(complaint.date) && complaint.status.toLowerCase().startsWith(status)) {
                JsonObject json = new JsonObject();
                json.addProperty("RechargeID", complaint.rechargeId);
                json.addProperty("ConsumerNumber", complaint.customerNumber);
                json.addProperty("Amount", Math.round(complaint.amount));
                json.addProperty("Status", complaint.status);
                json.addProperty("DOC", State.doc(complaint.date));
                json.addProperty("Subject", complaint.subject);
                json.addProperty("Operator", complaint.operator);
                json.addProperty("TransactionNumber", complaint.transactionNumber);
                json.addProperty("Description", complaint.description);
                array.add(json);
            }
        }
        return list(array);
    }

    StubServer.Reply salesSummaryReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("FromDate", "Date"), call.text("ToDate"));
        boolean dmr = State.isDmr(call.text("BalanceType"));
        String userType = call.text("UserType");
        List<State.User> members = new ArrayList<>();
        members.add(call.user);
        for (State.User member : state.downline(call.user)) {
            if (userType.isEmpty() || userType.equals("0") || userType.equalsIgnoreCase(member.userType)) {
                members.add(member);
            }
        }
        JsonArray array = new JsonArray();
        for (State.User member : members) {
            if (activeIn(member, range, dmr)) {
                array.add(summary(member, range, dmr));
            }
        }
        return list(array);
    }

    StubServer.Reply salesSummeryForUser(StubServer.Call call) {
        int memberId = call.integer("UserID");
        State.User member = memberId == 0 ? call.user : state.user(memberId);
        if (member == null || (member != call.user && !state.isAncestor(call.user, member))) {
            return StubServer.Reply.fail("Member not found in your downline").withCapitals();
        }
        State.Range range = new State.Range(call.text("FromDate", "Date"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        array.add(summary(member, range, false));
        return StubServer.Reply.okJson(array).withCapitals();
    }

    /** Whether the member's balance of that type changed in the range (members without any are left out). */
    private boolean activeIn(State.User member, State.Range range, boolean dmr) {
        for (State.LedgerEntry entry : state.ledger) {
            if (entry.userId == member.userId && entry.dmr == dmr && range.contains(entry.date)) {
                return true;
            }
        }
        return false;
    }

    /** A SalesSummaryItem computed from the balance changes recorded for the member. */
    private JsonObject summary(State.User member, State.Range range, boolean dmr) {
        double netInRange = 0;
        double netAfter = 0;
        double transferred = 0;
        double received = 0;
        double reversed = 0;
        double sales = 0;
        double commission = 0;
        for (State.LedgerEntry entry : state.ledger) {
            if (entry.userId != member.userId || entry.dmr != dmr) {
                continue;
            }
            if (range.to != null && entry.date.toLocalDate().isAfter(range.to)) {
                netAfter += entry.amount;
            } else if (range.contains(entry.date)) {
                netInRange += entry.amount;
                switch (entry.kind) {
                    case "TRANSFER_OUT": transferred -= entry.amount; break;
                    case "TRANSFER_IN": received += entry.amount; break;
                    case "REVERSE_OUT": reversed -= entry.amount; break;
                    case "REVERSE_IN": received += entry.amount; break;
                    case "COMMISSION": commission += entry.amount; break;
                    default: sales -= entry.amount; break;
                }
            }
        }
        double closing = State.round(State.balance(member, dmr) - netAfter);
        double opening = State.round(closing - netInRange);
        State.User parent = state.user(member.parentId);
        JsonObject json = new JsonObject();
        json.addProperty("UserID", member.userId);
        json.addProperty("Name", member.userName);
        json.addProperty("MobileNo", member.mobileNumber);
        json.addProperty("Role", member.userType);
        json.addProperty("UplineName", parent == null ? "" : parent.userName);
        json.addProperty("UplineNo", parent == null ? "" : parent.mobileNumber);
        json.addProperty("OpeningBal", opening);
        json.addProperty("ClosingBal", closing);
        json.addProperty("TransferAmount", State.round(transferred));
        json.addProperty("ReverseAmount", State.round(reversed));
        json.addProperty("RefundAmount", 0.0);
        json.addProperty("SalesAmount", State.round(sales));
        json.addProperty("CommissionAmount", State.round(commission));
        json.addProperty("ReceiveAmount", State.round(received));
        json.addProperty("Differnce", State.round(opening + received + commission - transferred - reversed - sales - closing));
        return json;
    }
}

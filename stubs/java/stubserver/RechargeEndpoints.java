// Stand-in for the app's server, which can't be had here: recharge, operators, plans, offers, DTH
// customer info and electricity bill endpoints (AndroidRecharge.ASMX, androidrecharge.asmx,
// SimplePlans.asmx, ROffers.asmx, ElectricityViewPay.asmx).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class RechargeEndpoints {

    static final int PREPAID = 1;
    static final int DTH = 2;
    static final int POSTPAID = 4;
    static final int ELECTRICITY = 14;

    private final State state;

    RechargeEndpoints(State state) {
        this.state = state;
    }

    void register(StubServer server) {
        server.route("AndroidRecharge.ASMX/Recharge", true, this::recharge);
        server.route("androidrecharge.asmx/AllOperator", true, this::allOperator);
        server.route("SimplePlans.asmx/Select", true, this::mobilePlans);
        server.route("SimplePlans.asmx/SelectDTHPlans", true, this::dthPlans);
        server.route("SimplePlans.asmx/SelectDTHUser", true, this::dthUser);
        server.route("ROffers.asmx/Select", true, this::rOffers);
        server.route("ElectricityViewPay.asmx/ViewBill", true, this::viewBill);
        server.route("ElectricityViewPay.asmx/PayBill", true, this::payBill);
    }

    /** The recharges made by the user, and by the user's downline when asked, oldest first. */
    static List<State.Recharge> rechargesOf(State state, State.User user, boolean withDownline) {
        List<State.Recharge> result = new ArrayList<>();
        for (State.Recharge recharge : state.recharges) {
            State.User owner = state.user(recharge.userId);
            if (recharge.userId == user.userId || (withDownline && owner != null && state.isAncestor(user, owner))) {
                result.add(recharge);
            }
        }
        return result;
    }

    /** One recharge as the app's list models read it (TransactionDetail, OperatorTransaction, SearchResult). */
    static JsonObject rechargeRow(State.Recharge recharge, String statusKey) {
        JsonObject json = new JsonObject();
        json.addProperty("RechargeID", recharge.id);
        json.addProperty("TransactionID", recharge.transactionId);
        json.addProperty("ConsumerNumber", recharge.consumerNo);
        json.addProperty("OpeningBalance", recharge.opening);
        json.addProperty("ClosingBalance", recharge.closing);
        json.addProperty("Amount", recharge.amount);
        json.addProperty("DiscountAmount", recharge.discount);
        json.addProperty("DOC", State.doc(recharge.date));
        json.addProperty("OperatorID", recharge.operatorId);
        json.addProperty("OperatorName", recharge.operatorName);
        json.addProperty("ServiceID", recharge.serviceId);
        json.addProperty(statusKey, recharge.status);
        return json;
    }

    StubServer.Reply recharge(StubServer.Call call) {
        State.Operator operator = state.operator(call.text("OperatorId", "OperatorID"));
        if (operator == null) {
            return StubServer.Reply.fail("Invalid operator");
        }
        String serviceText = call.text("ServiceID");
        int service = serviceText.isEmpty() ? operator.serviceId : call.integer("ServiceID");
        if (!operator.serves(service)) {
            return StubServer.Reply.fail("Operator " + operator.operatorName + " does not belong to this service");
        }
        String number = call.text("ConsumerNo");
        if (service == PREPAID || service == POSTPAID) {
            if (!number.matches("[0-9]{10}")) {
                return StubServer.Reply.fail("Please enter a valid 10 digit mobile number");
            }
        } else if (!number.matches("[0-9]{6,15}")) {
            return StubServer.Reply.fail("Please enter a valid customer number");
        }
        return debitRecharge(call, operator, service, number, null);
    }

    /** Checks amount and balance, debits the user and records the transaction. */
    private StubServer.Reply debitRecharge(StubServer.Call call, State.Operator operator, int service, String number,
                                           State.ElectricityBill bill) {
        double amount = call.number("Amount");
        if (Double.isNaN(amount) || amount <= 0) {
            return StubServer.Reply.fail("Please enter a valid amount");
        }
        State.User user = call.user;
        if (user.currentBalance < amount) {
            return StubServer.Reply.fail("Insufficient balance. Available balance: Rs " + user.currentBalance);
        }
        State.Recharge recharge = new State.Recharge();
        recharge.id = state.nextId();
        recharge.transactionId = "TXN" + recharge.id;
        recharge.userId = user.userId;
        recharge.consumerNo = number;
        recharge.operatorId = operator.operatorId;
        recharge.operatorName = operator.operatorName;
        recharge.serviceId = service;
        recharge.amount = amount;
        recharge.discount = State.round(amount * state.commissionRate(user, operator.operatorId) / 100.0);
        recharge.opening = user.currentBalance;
        state.changeBalance(user, false, -amount, "RECHARGE");
        if (recharge.discount > 0) {
            state.changeBalance(user, false, recharge.discount, "COMMISSION");
        }
        recharge.closing = user.currentBalance;
        recharge.status = "SUCCESS";
        recharge.date = State.now();
        state.recharges.add(recharge);
        if (bill != null) {
            bill.paid = true;
        }
        if (service == DTH) {
            State.DthCustomer customer = dthCustomer(operator, number);
            if (customer != null) {
                customer.balance = String.valueOf(State.round(parse(customer.balance) + amount));
            }
        }
        String what = service == ELECTRICITY ? "Bill payment" : "Recharge";
        return StubServer.Reply.ok(what + " successful. Number: " + number + ", Operator: " + operator.operatorName
                + ", Amount: Rs " + amount + ", Transaction ID: " + recharge.transactionId
                + ", Balance: Rs " + user.currentBalance);
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return 0;
        }
    }

    StubServer.Reply allOperator(StubServer.Call call) {
        JsonArray array = new JsonArray();
        String service = call.text("ServiceID");
        for (State.Operator operator : state.seed.operators) {
            if (service.isEmpty() || service.equals("0") || service.equals(String.valueOf(operator.serviceId))) {
                JsonObject json = new JsonObject();
                json.addProperty("OperatorID", operator.operatorId);
                json.addProperty("OperatorName", operator.operatorName);
                json.addProperty("ServiceID", operator.serviceId);
                json.addProperty("ServiceName", operator.serviceName);
                array.add(json);
            }
        }
        if (array.size() == 0) {
            return StubServer.Reply.fail(ReportEndpoints.NO_DATA);
        }
        return StubServer.Reply.okJson(array);
    }

    StubServer.Reply mobilePlans(StubServer.Call call) {
        State.Operator operator = state.operator(call.text("OperatorName", "OperatorId"));
        JsonElement plans = operator == null ? null : state.seed.mobilePlans.get(String.valueOf(operator.operatorId));
        if (plans == null) {
            return StubServer.Reply.failJson(serviceItems("", "Plans are not available for this operator"));
        }
        return StubServer.Reply.okJson(plans);
    }

    StubServer.Reply rOffers(StubServer.Call call) {
        String number = call.text("ConsumerNo");
        if (!number.matches("[0-9]{10}")) {
            return StubServer.Reply.failJson(serviceItems("", "Please enter a valid 10 digit mobile number"));
        }
        State.Operator operator = state.operator(call.text("OperatorName", "OperatorId"));
        JsonElement offers = operator == null ? null : state.seed.rOffers.get(String.valueOf(operator.operatorId));
        if (offers == null || offers.getAsJsonArray().size() == 0) {
            return StubServer.Reply.failJson(serviceItems("", "No offers available for " + number));
        }
        return StubServer.Reply.okJson(offers);
    }

    private static JsonArray serviceItems(String rs, String desc) {
        JsonObject item = new JsonObject();
        item.addProperty("rs", rs);
        item.addProperty("desc", desc);
        JsonArray array = new JsonArray();
        array.add(item);
        return array;
    }

    StubServer.Reply dthPlans(StubServer.Call call) {
        State.Operator operator = state.operator(call.text("OperatorName", "OperatorId"));
        JsonElement plans = operator == null ? null : state.seed.dthPlans.get(String.valueOf(operator.operatorId));
        if (plans == null) {
            JsonObject message = new JsonObject();
            message.addProperty("message", "Plans are not available for this operator");
            JsonArray array = new JsonArray();
            array.add(message);
            return StubServer.Reply.failJson(array);
        }
        JsonObject reply = plans.getAsJsonObject().deepCopy();
        reply.addProperty("message", "SUCCESS");
        return StubServer.Reply.okJson(reply);
    }

    private State.DthCustomer dthCustomer(State.Operator operator, String number) {
        for (State.DthCustomer customer : state.seed.dthCustomers) {
            if (customer.operatorId == operator.operatorId && customer.consumerNo.equals(number)) {
                return customer;
            }
        }
        return null;
    }

    StubServer.Reply dthUser(StubServer.Call call) {
        State.Operator operator = state.operator(call.text("OperatorName", "OperatorId"));
        String number = call.text("ConsumerNo");
        State.DthCustomer customer = operator == null ? null : dthCustomer(operator, number);
        if (operator == null) {
            return StubServer.Reply.fail("Customer not found for " + number);
        }
        JsonArray records = new JsonArray();
        JsonObject json = new JsonObject();
        json.add("records", records);
        JsonArray array = new JsonArray();
        array.add(json);
        if (customer == null) {
            // an unknown number: status 0, no operator and no records
            json.addProperty("status", 0);
            return StubServer.Reply.okJson(array);
        }
        JsonObject record = new JsonObject();
        record.addProperty("customerName", customer.customerName);
        record.addProperty("status", customer.status);
        record.addProperty("planname", customer.planName);
        record.addProperty("Balance", customer.balance);
        record.addProperty("MonthlyRecharge", customer.monthlyRecharge);
        record.addProperty("NextRechargeDate", customer.nextRechargeDate);
        records.add(record);
        json.addProperty("status", 1);
        json.addProperty("operator", operator.operatorName);
        return StubServer.Reply.okJson(array);
    }

    private State.ElectricityBill bill(String consumerNo) {
        for (State.ElectricityBill bill : state.seed.electricityBills) {
            if (bill.consumerNo.equals(consumerNo)) {
                return bill;
            }
        }
        return null;
    }

    StubServer.Reply viewBill(StubServer.Call call) {
        String number = call.text("ConsumerNo");
        State.ElectricityBill bill = bill(number);
        if (bill == null) {
            return StubServer.Reply.fail("Invalid consumer number " + number);
        }
        if (bill.paid) {
            return StubServer.Reply.fail("No bill is due for consumer number " + number);
        }
        JsonObject json = new JsonObject();
        json.addProperty("ConsumerName", bill.consumerName);
        json.addProperty("Amount", bill.amount);
        json.addProperty("ProcessingCycle", bill.processingCycle);
        json.addProperty("ToDate", bill.toDate);
        json.addProperty("BillingUnit", bill.billingUnit);
        return StubServer.Reply.okJson(json);
    }

    StubServer.Reply payBill(StubServer.Call call) {
        String operatorText = call.text("OperatorId", "OperatorID");
        State.Operator operator = state.operator(operatorText.isEmpty() ? "49" : operatorText);
        if (operator == null || operator.serviceId != ELECTRICITY) {
            return StubServer.Reply.fail("Invalid operator");
        }
        String number = call.text("ConsumerNo");
        if (number.isEmpty()) {
            return StubServer.Reply.fail("Please enter the consumer number");
        }
        State.ElectricityBill bill = bill(number);
        if (bill != null && bill.paid) {
            return StubServer.Reply.fail("No bill is due for consumer number " + number);
        }
        return debitRecharge(call, operator, ELECTRICITY, number, bill);
    }
}

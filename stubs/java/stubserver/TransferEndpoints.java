// Stand-in for the app's server, which can't be had here: money transfer (DMT) endpoints
// (emoneyTransfer.asmx: banks, sender and beneficiary registration with OTP, transfer, receipt;
// MoneyTransferReport.asmx).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

class TransferEndpoints {

    private final State state;

    TransferEndpoints(State state) {
        this.state = state;
    }

    void register(StubServer server) {
        server.route("emoneyTransfer.asmx/GetBanks", true, this::getBanks);
        server.route("emoneyTransfer.asmx/SendertBeneficiaryRegistration", true, this::senderBeneficiaryRegistration);
        server.route("emoneyTransfer.asmx/BeneficiaryRegistration", true, this::beneficiaryRegistration);
        server.route("emoneyTransfer.asmx/VerifyRegistrationRequest", true, this::verifyRegistrationRequest);
        server.route("emoneyTransfer.asmx/ReSendOTP", true, this::reSendOtp);
        server.route("emoneyTransfer.asmx/MoneyTransferCall", true, this::moneyTransferCall);
        server.route("emoneyTransfer.asmx/TransactionReceipt", true, this::transactionReceipt);
        server.route("MoneyTransferReport.asmx/SelectMoneyTransferReport", true, this::moneyTransferReport);
    }

    StubServer.Reply getBanks(StubServer.Call call) {
        JsonArray array = new JsonArray();
        for (State.Bank bank : state.seed.banks) {
            JsonObject json = new JsonObject();
            json.addProperty("BankName", bank.bankName);
            json.addProperty("IFSCCode", bank.ifscCode);
            array.add(json);
        }
        return array.size() == 0 ? StubServer.Reply.fail(ReportEndpoints.NO_DATA) : StubServer.Reply.okJson(array);
    }

    private State.Sender senderByMobile(String mobile) {
        for (State.Sender sender : state.senders) {
            if (sender.mobile.equals(mobile)) {
                return sender;
            }
        }
        return null;
    }

    private State.Sender sender(int id) {
        for (State.Sender sender : state.senders) {
            if (sender.id == id) {
                return sender;
            }
        }
        return null;
    }

    private State.Beneficiary beneficiary(int id) {
        for (State.Beneficiary beneficiary : state.beneficiaries) {
            if (beneficiary.id == id) {
                return beneficiary;
            }
        }
        return null;
    }

    /** Checks the beneficiary fields; returns the failure text or null. */
    private String checkBeneficiary(StubServer.Call call) {
        if (call.text("BeneficiaryName").isEmpty()) {
            return "Please enter the beneficiary name";
        }
        if (!call.text("AccountNo").matches("[0-9]{6,20}")) {
            return "Please enter a valid account number";
        }
        if (!call.text("IFSC").toUpperCase().matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return "Please enter a valid IFSC code";
        }
        if (call.text("BankName").isEmpty()) {
            return "Please select the bank";
        }
        return null;
    }

    /** Adds an unverified beneficiary, sends an OTP to the sender and answers as BeneficiaryData. */
    private StubServer.Reply addBeneficiary(StubServer.Call call, State.Sender sender) {
        for (State.Beneficiary existing : state.beneficiaries) {
            if (existing.senderId == sender.id && existing.accountNo.equals(call.text("AccountNo")) && existing.verified) {
                return StubServer.Reply.fail("Beneficiary with this account number is already added");
            }
        }
        State.Beneficiary beneficiary = new State.Beneficiary();
        beneficiary.id = (int) state.nextId();
        beneficiary.senderId = sender.id;
        beneficiary.name = call.text("BeneficiaryName");
        beneficiary.accountNo = call.text("AccountNo");
        beneficiary.accountType = call.text("AccountType");
        beneficiary.ifsc = call.text("IFSC").toUpperCase();
        beneficiary.bankName = call.text("BankName");
        state.beneficiaries.add(beneficiary);
        state.issueOtp(sender.mobile);
        JsonObject json = new JsonObject();
        json.addProperty("BeneficiaryID", beneficiary.id);
        json.addProperty("Message", "SUCCESS");
        json.addProperty("SenderID", sender.id);
        return StubServer.Reply.okJson(json);
    }

    StubServer.Reply senderBeneficiaryRegistration(StubServer.Call call) {
        String mobile = call.text("MobileNo");
        if (!mobile.matches("[0-9]{10}")) {
            return StubServer.Reply.fail("Please enter a valid 10 digit sender mobile number");
        }
        String name = call.text("Name");
        if (name.isEmpty()) {
            return StubServer.Reply.fail("Please enter the sender name");
        }
        String error = checkBeneficiary(call);
        if (error != null) {
            return StubServer.Reply.fail(error);
        }
        State.Sender sender = senderByMobile(mobile);
        if (sender == null) {
            sender = new State.Sender();
            sender.id = (int) state.nextId();
            sender.userId = call.user.userId;
            sender.mobile = mobile;
            state.senders.add(sender);
        }
        if (!sender.verified) {
            sender.name = name;
        }
        return addBeneficiary(call, sender);
    }

    StubServer.Reply beneficiaryRegistration(StubServer.Call call) {
        State.Sender sender = senderByMobile(call.text("MobileNo"));
        if (sender == null) {
            return StubServer.Reply.fail("Sender is not registered. Please register the sender first");
        }
        String error = checkBeneficiary(call);
        if (error != null) {
            return StubServer.Reply.fail(error);
        }
        return addBeneficiary(call, sender);
    }

    StubServer.Reply verifyRegistrationRequest(StubServer.Call call) {
        State.Sender sender = sender(call.integer("SenderID"));
        if (sender == null) {
            sender = senderByMobile(call.text("MobileNo"));
        }
        if (sender == null) {
            return StubServer.Reply.fail("Sender not found");
        }
        State.Beneficiary beneficiary = beneficiary(call.integer("BeneficiaryID", "BeneID"));
        if (beneficiary != null && beneficiary.senderId != sender.id) {
            return StubServer.Reply.fail("Beneficiary does not belong to this sender");
        }
        String otp = call.text("Otp", "OTP");
        String expected = state.lastOtp(sender.mobile);
        if (expected == null || !expected.equals(otp)) {
            return StubServer.Reply.fail("Invalid OTP");
        }
        state.otps.remove(sender.mobile);
        String message;
        if (call.text("ActionType").toLowerCase().contains("delete") && beneficiary != null) {
            state.beneficiaries.remove(beneficiary);
            message = "Beneficiary deleted successfully";
        } else {
            sender.verified = true;
            if (beneficiary != null) {
                beneficiary.verified = true;
            }
            message = beneficiary != null ? "Beneficiary verified successfully" : "Sender verified successfully";
        }
        JsonObject body = new JsonObject();
        body.addProperty("Content", beneficiary == null ? String.valueOf(sender.id) : String.valueOf(beneficiary.id));
        JsonObject json = new JsonObject();
        json.addProperty("Status", "SUCCESS");
        json.addProperty("Message", message);
        json.add("Body", body);
        return StubServer.Reply.okJson(json);
    }

    StubServer.Reply reSendOtp(StubServer.Call call) {
        String mobile = call.text("MobileNo");
        State.Sender sender = senderByMobile(mobile);
        JsonObject json = new JsonObject();
        if (sender == null) {
            json.addProperty("Status", "FAILURE");
            json.addProperty("Message", "Sender not found for mobile number " + mobile);
            return StubServer.Reply.failJson(json);
        }
        state.issueOtp(mobile);
        json.addProperty("Status", "SUCCESS");
        json.addProperty("Message", "OTP sent on XXXXXX" + mobile.substring(6));
        return StubServer.Reply.okJson(json);
    }

    StubServer.Reply moneyTransferCall(StubServer.Call call) {
        State.Beneficiary beneficiary = beneficiary(call.integer("BeneficiaryID"));
        State.Sender sender = sender(call.integer("SenderID"));
        if (sender == null) {
            sender = senderByMobile(call.text("SenderMobileNumber"));
        }
        if (beneficiary == null) {
            for (State.Beneficiary candidate : state.beneficiaries) {
                boolean senderMatches = sender == null || candidate.senderId == sender.id;
                if (senderMatches && candidate.accountNo.equals(call.text("BeneficiaryAccountNo"))) {
                    beneficiary = candidate;
                }
            }
        }
        if (beneficiary == null) {
            return StubServer.Reply.fail("Beneficiary not found");
        }
        if (sender == null) {
            sender = sender(beneficiary.senderId);
        }
        if (sender == null || beneficiary.senderId != sender.id) {
            return StubServer.Reply.fail("Beneficiary does not belong to this sender");
        }
        if (!beneficiary.verified || !sender.verified) {
            return StubServer.Reply.fail("Beneficiary is not verified. Please verify with OTP first");
        }
        double amount = call.number("Amount");
        State.Seed seed = state.seed;
        if (Double.isNaN(amount) || amount < seed.dmtMinAmount || amount > seed.dmtMaxAmount) {
            return StubServer.Reply.fail("Amount must be between Rs " + seed.dmtMinAmount + " and Rs " + seed.dmtMaxAmount);
        }
        double charge = State.round(Math.max(seed.dmtMinCharge, amount * seed.dmtChargePercent / 100.0));
        State.User user = call.user;
        if (user.dmrBalance < amount + charge) {
            return StubServer.Reply.fail("Insufficient DMR balance. Required Rs " + (amount + charge)
                    + ", available Rs " + user.dmrBalance);
        }
        String transferType = call.text("TransferType", "Type").toUpperCase();
        State.DmtTransfer transfer = new State.DmtTransfer();
        transfer.id = state.nextId();
        transfer.transactionId = "DMT" + transfer.id;
        transfer.userId = user.userId;
        transfer.senderId = sender.id;
        transfer.beneficiaryId = beneficiary.id;
        transfer.transferType = transferType.equals("NEFT") ? "NEFT" : "IMPS";
        transfer.amount = amount;
        transfer.charge = charge;
        transfer.opening = user.dmrBalance;
        state.changeBalance(user, true, -(amount + charge), "DMT");
        transfer.closing = user.dmrBalance;
        transfer.status = "SUCCESS";
        transfer.date = State.now();
        state.dmtTransfers.add(transfer);
        return StubServer.Reply.ok("Transaction successful. Transaction ID: " + transfer.transactionId
                + ", Amount: Rs " + amount + ", Charge: Rs " + charge + ", Beneficiary: " + beneficiary.name
                + " (" + beneficiary.accountNo + "), DMR balance: Rs " + user.dmrBalance);
    }

    /** One DMT transfer with everything the receipt and the report show. */
    private JsonObject transferRow(State.DmtTransfer transfer) {
        State.Sender sender = sender(transfer.senderId);
        State.Beneficiary beneficiary = beneficiary(transfer.beneficiaryId);
        State.User user = state.user(transfer.userId);
        JsonObject json = new JsonObject();
        json.addProperty("TransactionID", transfer.transactionId);
        json.addProperty("TransferType", transfer.transferType);
        json.addProperty("PayDate", State.doc(transfer.date));
        json.addProperty("DOC", State.doc(transfer.date));
        json.addProperty("ShopName", user == null ? "" : user.name);
        json.addProperty("RetailerNumber", user == null ? "" : user.mobileNumber);
        json.addProperty("SenderName", sender == null ? "" : sender.name);
        json.addProperty("SenderMobileNumber", sender == null ? "" : sender.mobile);
        json.addProperty("BeneficiaryName", beneficiary == null ? "" : beneficiary.name);
        json.addProperty("BeneficiaryAccountNo", beneficiary == null ? "" : beneficiary.accountNo);
        json.addProperty("AccountNumber", beneficiary == null ? "" : beneficiary.accountNo);
        json.addProperty("IFSCCode", beneficiary == null ? "" : beneficiary.ifsc);
        json.addProperty("BankName", beneficiary == null ? "" : beneficiary.bankName);
        json.addProperty("Amount", transfer.amount);
        json.addProperty("OriginalAmount", transfer.amount);
        json.addProperty("Charge", transfer.charge);
        json.addProperty("TransactionAmount", State.round(transfer.amount + transfer.charge));
        json.addProperty("OpeningBalance", transfer.opening);
        json.addProperty("ClosingBalance", transfer.closing);
        json.addProperty("Status", transfer.status);
        return json;
    }

    StubServer.Reply transactionReceipt(StubServer.Call call) {
        String transactionId = call.text("TransactionID", "TransactionId");
        State.DmtTransfer found = null;
        for (State.DmtTransfer transfer : state.dmtTransfers) {
            boolean matches = transfer.transactionId.equalsIgnoreCase(transactionId)
                    || String.valueOf(transfer.id).equals(transactionId);
            if (transfer.userId == call.user.userId && matches) {
                found = transfer;
            }
        }
        if (found == null) {
            return StubServer.Reply.fail("Transaction not found");
        }
        // the app reads the receipt as a one-row list
        JsonArray receipt = new JsonArray();
        receipt.add(transferRow(found));
        return StubServer.Reply.okJson(receipt);
    }

    StubServer.Reply moneyTransferReport(StubServer.Call call) {
        State.Range range = new State.Range(call.text("FromDate", "Date"), call.text("ToDate"));
        JsonArray array = new JsonArray();
        for (State.DmtTransfer transfer : state.dmtTransfers) {
            if (transfer.userId == call.user.userId && range.contains(transfer.date)) {
                array.add(transferRow(transfer));
            }
        }
        return array.size() == 0 ? StubServer.Reply.fail(ReportEndpoints.NO_DATA) : StubServer.Reply.okJson(array);
    }
}

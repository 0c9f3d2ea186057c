// Stand-in for the app's server, which can't be had here: the server's data and the operations on it.
// Seeded from /stubserver/data.json; everything the endpoints answer is computed from this state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class State {

    public static final DateTimeFormatter DOC_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");

    // ---- records kept by the server ----

    public static class User {
        @SerializedName("UserID") public int userId;
        @SerializedName("UserName") public String userName;
        @SerializedName("Name") public String name;
        @SerializedName("Password") public String password;
        @SerializedName("PIN") public String pin;
        @SerializedName("UserType") public String userType;
        @SerializedName("ParentID") public int parentId;
        @SerializedName("MobileNumber") public String mobileNumber;
        @SerializedName("EmailID") public String emailId;
        @SerializedName("CurrentBalance") public double currentBalance;
        @SerializedName("DMRBalance") public double dmrBalance;
        @SerializedName("Outstanding") public double outstanding;
        @SerializedName("LoginOTP") public String loginOtp;
        @SerializedName("Active") public boolean active = true;
        @SerializedName("ProprietorName") public String proprietorName;
    }

    public static class Operator {
        @SerializedName("OperatorID") public int operatorId;
        @SerializedName("OperatorName") public String operatorName;
        @SerializedName("ServiceID") public int serviceId;
        @SerializedName("ServiceName") public String serviceName;
        @SerializedName("Aliases") public List<String> aliases = new ArrayList<>();
        /** Other services the same operator code is sent for (Jio is 15 for prepaid and postpaid). */
        @SerializedName("AlsoServiceIDs") public List<Integer> alsoServiceIds = new ArrayList<>();

        public boolean serves(int service) {
            return serviceId == service || alsoServiceIds.contains(service);
        }
    }

    public static class Notification {
        @SerializedName("NotificationText") public String text;
        @SerializedName("UserType") public String userType;
    }

    public static class DthCustomer {
        @SerializedName("OperatorID") public int operatorId;
        @SerializedName("ConsumerNo") public String consumerNo;
        @SerializedName("customerName") public String customerName;
        @SerializedName("status") public String status;
        @SerializedName("planname") public String planName;
        @SerializedName("Balance") public String balance;
        @SerializedName("MonthlyRecharge") public String monthlyRecharge;
        @SerializedName("NextRechargeDate") public String nextRechargeDate;
    }

    public static class ElectricityBill {
        @SerializedName("ConsumerNo") public String consumerNo;
        @SerializedName("ConsumerName") public String consumerName;
        @SerializedName("Amount") public double amount;
        @SerializedName("ProcessingCycle") public String processingCycle;
        @SerializedName("ToDate") public String toDate;
        @SerializedName("BillingUnit") public String billingUnit;
        @SerializedName("Paid") public boolean paid;
    }

    public static class Bank {
        @SerializedName("BankName") public String bankName;
        @SerializedName("IFSCCode") public String ifscCode;
    }

    public static class Commission {
        @SerializedName("ServiceID") public int serviceId;
        @SerializedName("ServiceName") public String serviceName;
        @SerializedName("OperatorID") public int operatorId;
        @SerializedName("OperatorName") public String operatorName;
        @SerializedName("DistCommission") public String distCommission;
        @SerializedName("RetailerCommission") public String retailerCommission;
    }

    /** The seed file as a whole. */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        List<Operator> operators = new ArrayList<>();
        JsonObject mobilePlans = new JsonObject();
        JsonObject dthPlans = new JsonObject();
        JsonObject rOffers = new JsonObject();
        List<DthCustomer> dthCustomers = new ArrayList<>();
        List<ElectricityBill> electricityBills = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Commission> commissions = new ArrayList<>();
        double dmtChargePercent = 1.0;
        double dmtMinCharge = 10.0;
        double dmtMinAmount = 10.0;
        double dmtMaxAmount = 25000.0;
    }

    public static class Recharge {
        public long id;
        public String transactionId;
        public int userId;
        public String consumerNo;
        public int operatorId;
        public String operatorName;
        public int serviceId;
        public double amount;
        public double discount;
        public double opening;
        public double closing;
        public String status;
        public LocalDateTime date;
    }

    public static class Transfer {
        public long id;
        public int senderId;
        public int receiverId;
        public double amount;
        public String balanceType;
        public String type;
        public double senderOpening;
        public double senderClosing;
        public double receiverOpening;
        public double receiverClosing;
        public String remark;
        public LocalDateTime date;
    }

    /** A balance request (fund request to the parent) or a reverse request. */
    public static class Request {
        public long id;
        public boolean reverse;
        public int userId;
        public int requestFrom;
        public int requestTo;
        public double amount;
        public String balanceType;
        public String payMode;
        public String remark;
        public String status;
        public LocalDateTime date;
    }

    public static class CashEntry {
        public long id;
        public int memberId;
        public int byUserId;
        public double amount;
        public String creditDebit;
        public double opening;
        public double closing;
        public String description;
        public LocalDateTime date;
    }

    public static class Complaint {
        public long id;
        public long rechargeId;
        public int userId;
        public String subject;
        public String customerNumber;
        public String operator;
        public String transactionNumber;
        public String description;
        public double amount;
        public String status;
        public LocalDateTime date;
    }

    public static class Sender {
        public int id;
        public int userId;
        public String name;
        public String mobile;
        public boolean verified;
    }

    public static class Beneficiary {
        public int id;
        public int senderId;
        public String name;
        public String accountNo;
        public String accountType;
        public String ifsc;
        public String bankName;
        public boolean verified;
    }

    public static class DmtTransfer {
        public long id;
        public String transactionId;
        public int userId;
        public int senderId;
        public int beneficiaryId;
        public String transferType;
        public double amount;
        public double charge;
        public double opening;
        public double closing;
        public String status;
        public LocalDateTime date;
    }

    /** One change of a user's balance, kept for the summary reports. */
    public static class LedgerEntry {
        public int userId;
        public boolean dmr;
        public String kind;
        public double amount;
        public double opening;
        public double closing;
        public LocalDateTime date;
    }

    // ---- state ----

    private final Gson gson = new Gson();
    private final Random random = new Random();
    Seed seed;
    public final List<User> users = new ArrayList<>();
    public final List<Recharge> recharges = new ArrayList<>();
    public final List<Transfer> transfers = new ArrayList<>();
    public final List<Request> requests = new ArrayList<>();
    public final List<CashEntry> cashEntries = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
    public final List<Sender> senders = new ArrayList<>();
    public final List<Beneficiary> beneficiaries = new ArrayList<>();
    public final List<DmtTransfer> dmtTransfers = new ArrayList<>();
    public final List<LedgerEntry> ledger = new ArrayList<>();
    /** Login tokens issued: token -> user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    /** Last OTP issued per mobile number (DMT registration, resend, login). */
    final Map<String, String> otps = new HashMap<>();
    /** Last text "sent" to a mobile number (OTPs, password reminders). */
    final Map<String, String> messages = new HashMap<>();
    private long nextId;

    public State() {
        reset();
    }

    /** Reloads the seed data and forgets everything recorded since. */
    public synchronized void reset() {
        InputStream in = State.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) {
            throw new IllegalStateException("/stubserver/data.json is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        users.clear();
        users.addAll(seed.users);
        recharges.clear();
        transfers.clear();
        requests.clear();
        cashEntries.clear();
        complaints.clear();
        senders.clear();
        beneficiaries.clear();
        dmtTransfers.clear();
        ledger.clear();
        tokens.clear();
        otps.clear();
        messages.clear();
        nextId = 1001;
    }

    synchronized long nextId() {
        return nextId++;
    }

    public static LocalDateTime now() {
        return LocalDateTime.now();
    }

    public static String doc(LocalDateTime date) {
        return date.format(DOC_FORMAT);
    }

    // ---- users ----

    public synchronized User user(int userId) {
        for (User user : users) {
            if (user.userId == userId) {
                return user;
            }
        }
        return null;
    }

    /** Finds a user by user name or mobile number (login accepts either). */
    public synchronized User userByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (User user : users) {
            if (login.equalsIgnoreCase(user.userName) || login.equals(user.mobileNumber)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobileNumber != null && user.mobileNumber.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    public String parentName(User user) {
        User parent = user(user.parentId);
        return parent == null ? "" : parent.userName;
    }

    /** True when ancestor is above member in the tree (not the member itself). */
    public synchronized boolean isAncestor(User ancestor, User member) {
        User current = member;
        for (int depth = 0; depth < 20 && current != null && current.parentId != 0; depth++) {
            if (current.parentId == ancestor.userId) {
                return true;
            }
            current = user(current.parentId);
        }
        return false;
    }

    /** Every user below the given one, at any depth. */
    public synchronized List<User> downline(User top) {
        List<User> result = new ArrayList<>();
        for (User user : users) {
            if (user.userId != top.userId && isAncestor(top, user)) {
                result.add(user);
            }
        }
        return result;
    }

    public synchronized String issueToken(User user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(token, user.userId);
        return token;
    }

    public synchronized boolean tokenValid(int userId, String token) {
        Integer owner = token == null ? null : tokens.get(token);
        return owner != null && owner == userId;
    }

    public synchronized String issueOtp(String mobile) {
        String otp = String.valueOf(100000 + random.nextInt(900000));
        otps.put(mobile, otp);
        messages.put(mobile, "Your OTP is " + otp);
        return otp;
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public synchronized String lastMessage(String mobile) {
        return messages.get(mobile);
    }

    public synchronized void sendMessage(String mobile, String text) {
        messages.put(mobile, text);
    }

    public synchronized User addUser(String userName, String name, String password, String pin, String userType,
                                     int parentId, String mobile, String email) {
        User user = new User();
        int maxId = 0;
        for (User existing : users) {
            maxId = Math.max(maxId, existing.userId);
        }
        user.userId = maxId + 1;
        user.userName = userName;
        user.name = name;
        user.password = password;
        user.pin = pin;
        user.userType = userType;
        user.parentId = parentId;
        user.mobileNumber = mobile;
        user.emailId = email;
        users.add(user);
        return user;
    }

    // ---- balances ----

    public static boolean isDmr(String balanceType) {
        if (balanceType == null) {
            return false;
        }
        String type = balanceType.toLowerCase(Locale.ROOT);
        return type.contains("dm") || type.contains("money");
    }

    public static String balanceTypeName(boolean dmr) {
        return dmr ? "DMR" : "Recharge";
    }

    public static double balance(User user, boolean dmr) {
        return dmr ? user.dmrBalance : user.currentBalance;
    }

    /** Adds (or with a negative amount removes) balance and records the change. */
    public synchronized void changeBalance(User user, boolean dmr, double amount, String kind) {
        LedgerEntry entry = new LedgerEntry();
        entry.userId = user.userId;
        entry.dmr = dmr;
        entry.kind = kind;
        entry.amount = amount;
        entry.opening = balance(user, dmr);
        if (dmr) {
            user.dmrBalance = round(user.dmrBalance + amount);
        } else {
            user.currentBalance = round(user.currentBalance + amount);
        }
        entry.closing = balance(user, dmr);
        entry.date = now();
        ledger.add(entry);
    }

    /** Moves balance between two users and records the transfer. */
    public synchronized Transfer transfer(User from, User to, double amount, boolean dmr, String type, String remark) {
        Transfer transfer = new Transfer();
        transfer.id = nextId();
        transfer.senderId = from.userId;
        transfer.receiverId = to.userId;
        transfer.amount = amount;
        transfer.balanceType = balanceTypeName(dmr);
        transfer.type = type;
        transfer.remark = remark;
        transfer.senderOpening = balance(from, dmr);
        transfer.receiverOpening = balance(to, dmr);
        String kind = "RE".equals(type) ? "REVERSE" : "TRANSFER";
        changeBalance(from, dmr, -amount, kind + "_OUT");
        changeBalance(to, dmr, amount, kind + "_IN");
        transfer.senderClosing = balance(from, dmr);
        transfer.receiverClosing = balance(to, dmr);
        transfer.date = now();
        transfers.add(transfer);
        return transfer;
    }

    public synchronized void addCashEntry(User member, User by, double amount, boolean credit, String description) {
        CashEntry entry = new CashEntry();
        entry.id = nextId();
        entry.memberId = member.userId;
        entry.byUserId = by.userId;
        entry.amount = amount;
        entry.creditDebit = credit ? "CREDIT" : "DEBIT";
        entry.opening = member.outstanding;
        member.outstanding = round(member.outstanding + (credit ? amount : -amount));
        entry.closing = member.outstanding;
        entry.description = description;
        entry.date = now();
        cashEntries.add(entry);
    }

    public static double round(double value) {
        return Math.round(value * 100.0) / 100.0;
    }

    // ---- operators and catalogue ----

    static String normalize(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    /** Finds an operator by its id or by its name or one of its aliases (case and spaces ignored). */
    public synchronized Operator operator(String codeOrName) {
        if (codeOrName == null || codeOrName.trim().isEmpty()) {
            return null;
        }
        String key = normalize(codeOrName);
        for (Operator operator : seed.operators) {
            if (String.valueOf(operator.operatorId).equals(codeOrName.trim())) {
                return operator;
            }
        }
        for (Operator operator : seed.operators) {
            if (normalize(operator.operatorName).equals(key)) {
                return operator;
            }
            for (String alias : operator.aliases) {
                if (normalize(alias).equals(key)) {
                    return operator;
                }
            }
        }
        return null;
    }

    public synchronized double commissionRate(User user, int operatorId) {
        for (Commission commission : seed.commissions) {
            if (commission.operatorId == operatorId) {
                String rate = UserRolesText.RETAILER.equalsIgnoreCase(user.userType)
                        ? commission.retailerCommission : commission.distCommission;
                try {
                    return Double.parseDouble(rate);
                } catch (Exception e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    // ---- dates ----

    private static final String[] DATE_PATTERNS = {"dd/MM/yyyy", "d/M/yyyy", "dd-MM-yyyy", "d-M-yyyy",
            "yyyy-MM-dd", "ddMMyyyy", "dd MMMM yyyy", "dd-MMM-yyyy", "dd MMM yyyy", "MM/dd/yyyy"};

    /** Reads a date as the app's screens write it; null when empty or unreadable. */
    public static LocalDate parseDate(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String value = text.trim();
        if (value.length() > 10 && value.charAt(10) == ' ') {
            value = value.substring(0, 10);
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return LocalDate.parse(value, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH));
            } catch (Exception ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** A date range from two texts in either order; an empty side is open. */
    public static final class Range {
        final LocalDate from;
        final LocalDate to;

        public Range(String first, String second) {
            LocalDate a = parseDate(first);
            LocalDate b = parseDate(second);
            if (a != null && b != null && a.isAfter(b)) {
                LocalDate swap = a;
                a = b;
                b = swap;
            }
            from = a;
            to = b;
        }

        public boolean contains(LocalDateTime time) {
            LocalDate day = time.toLocalDate();
            return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to));
        }
    }

    /** The role names as the app spells them (com.lanbefen.userContent.UserRoles). */
    public static final class UserRolesText {
        public static final String RETAILER = "Retailer";
        public static final String DISTRIBUTOR = "Distributor";
        public static final String MASTER_DISTRIBUTOR = "Master Distributor";
        public static final String SUPER_DISTRIBUTOR = "Super Distributor";
        public static final String ADMIN = "Admin";
        public static final String SUB_ADMIN = "Sub Admin";
        public static final String WHITE_LABEL = "White Label";
        public static final String API_USER = "API User";

        /** The role a new member added by a user of this role gets. */
        public static String below(String role) {
            if (ADMIN.equalsIgnoreCase(role) || SUB_ADMIN.equalsIgnoreCase(role) || WHITE_LABEL.equalsIgnoreCase(role)) {
                return SUPER_DISTRIBUTOR;
            }
            if (SUPER_DISTRIBUTOR.equalsIgnoreCase(role)) {
                return MASTER_DISTRIBUTOR;
            }
            if (MASTER_DISTRIBUTOR.equalsIgnoreCase(role)) {
                return DISTRIBUTOR;
            }
            return RETAILER;
        }
    }
}

// Stand-in for the app's server, which can't be had here: a small working replacement on loopback
// (127.0.0.1:8089) speaking the app's protocol. Request and Keydata arrive as Base64 of AES/CBC
// (key = IV = first 16 bytes of the app's key string); replies are {"status","body"} with an
// encrypted body ({"Status","Body"} for the one model that reads capitals). Run alone with main().
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {

    public static final String HOST = "127.0.0.1";
    /** The port of the app's one server setting (ApiUrls.serverUrl, system property "api.server"). */
    public static final int PORT = java.net.URI.create(System.getProperty("api.server", "http://127.0.0.1:8089/")).getPort();
    /** The app's key string (com.lanbefen.crypto.AesCipher); only its first 16 bytes are used. */
    public static final String KEY = "AES_KEY_PLACEHOLDER";
    /** Base paths of the app's URLs (ApiUrls); every route answers under each of them. */
    private static final String[] PREFIXES = {"/api/", "/billing/", "/edmr/"};

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static StubServer running;

    private final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer http;

    /** One endpoint: computes the reply for a decoded call. */
    interface Endpoint {
        Reply handle(Call call);
    }

    private static final class Route {
        final boolean needsUser;
        final Endpoint endpoint;

        Route(boolean needsUser, Endpoint endpoint) {
            this.needsUser = needsUser;
            this.endpoint = endpoint;
        }
    }

    /** A decoded call: the Request JSON (empty object when Request is empty) and the signed-in user. */
    static final class Call {
        final String path;
        final JsonObject request;
        final State.User user;

        Call(String path, JsonObject request, State.User user) {
            this.path = path;
            this.request = request;
            this.user = user;
        }

        /** A request value as text, whether it came as a JSON string or number; "" when absent. */
        String text(String... keys) {
            for (String key : keys) {
                JsonElement value = request.get(key);
                if (value != null && !value.isJsonNull()) {
                    return value.isJsonPrimitive() ? value.getAsString().trim() : value.toString();
                }
            }
            return "";
        }

        /** A request value as a number; NaN when absent or not a number. */
        double number(String... keys) {
            try {
                return Double.parseDouble(text(keys));
            } catch (NumberFormatException e) {
                return Double.NaN;
            }
        }

        int integer(String... keys) {
            double value = number(keys);
            return Double.isNaN(value) ? 0 : (int) value;
        }
    }

    /** A reply before encryption: status and the plain body text. */
    static final class Reply {
        final String status;
        final String text;
        boolean capitals;

        Reply(String status, String text) {
            this.status = status;
            this.text = text;
        }

        static Reply ok(String text) {
            return new Reply("SUCCESS", text);
        }

        static Reply fail(String text) {
            return new Reply("FAILURE", text);
        }

        static Reply okJson(Object value) {
            return ok(GSON.toJson(value));
        }

        static Reply failJson(Object value) {
            return fail(GSON.toJson(value));
        }

        Reply withCapitals() {
            capitals = true;
            return this;
        }
    }

    private StubServer() {
        new LoginEndpoints(state).register(this);
        new RechargeEndpoints(state).register(this);
        new WalletEndpoints(state).register(this);
        new ReportEndpoints(state).register(this);
        new TransferEndpoints(state).register(this);
    }

    /** Starts the server once and returns it; later calls return the running one. */
    public static synchronized StubServer start() {
        if (running == null) {
            StubServer server = new StubServer();
            server.listen();
            running = server;
        }
        return running;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stub server listening on http://" + HOST + ":" + PORT + "/ (Ctrl+C to stop)");
        Thread.currentThread().join();
    }

    private void listen() {
        try {
            http = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on " + HOST + ":" + PORT, e);
        }
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        Thread starter = new Thread(http::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() {
        synchronized (StubServer.class) {
            if (http != null) {
                http.stop(0);
                http = null;
            }
            if (running == this) {
                running = null;
            }
        }
    }

    /** Reloads the seed data: users, balances and lists as in data.json; tokens and OTPs forgotten. */
    public void reset() {
        state.reset();
        served.clear();
    }

    public State state() {
        return state;
    }

    /** The last OTP issued for a mobile number (DMT registration, ReSendOTP), or null. */
    public String lastOtp(String mobile) {
        return state.lastOtp(mobile);
    }

    /** The last text "sent" to a mobile number (OTP or password reminder), or null. */
    public String lastMessage(String mobile) {
        return state.lastMessage(mobile);
    }

    /** Each request answered, as "path {request fields}", oldest first (tests read it). */
    public final java.util.List<String> served = new java.util.concurrent.CopyOnWriteArrayList<>();

    void route(String path, boolean needsUser, Endpoint endpoint) {
        routes.put(path, new Route(needsUser, endpoint));
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Route route = null;
            String routeName = null;
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix)) {
                    routeName = path.substring(prefix.length());
                    route = routes.get(routeName);
                    break;
                }
            }
            if (route == null) {
                send(exchange, 404, "{\"Message\":\"Not found: " + path.replace("\"", "") + "\"}");
                return;
            }
            Map<String, String> params = new HashMap<>();
            readParams(exchange.getRequestURI().getRawQuery(), true, params);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                try (InputStream in = exchange.getRequestBody()) {
                    readParams(new String(in.readAllBytes(), StandardCharsets.UTF_8), false, params);
                }
            }
            Reply reply = answer(routeName, route, params.get("Request"), params.get("Keydata"));
            send(exchange, 200, envelope(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{\"Message\":\"Server error\"}");
        }
    }

    private Reply answer(String routeName, Route route, String requestText, String keydataText) {
        JsonObject request;
        try {
            request = parseObject(requestText);
        } catch (RuntimeException e) {
            return Reply.fail("Invalid request");
        }
        served.add(routeName + " " + request);
        State.User user = null;
        if (route.needsUser) {
            user = signedInUser(keydataText);
            if (user == null) {
                return Reply.fail("Invalid token, please login again");
            }
        }
        synchronized (state) {
            return route.endpoint.handle(new Call(routeName, request, user));
        }
    }

    /** The user named by Keydata when its token is one issued at login for that user. */
    private State.User signedInUser(String keydataText) {
        try {
            JsonObject keydata = parseObject(keydataText);
            if (!keydata.has("UserID") || !keydata.has("Token")) {
                return null;
            }
            int userId = keydata.get("UserID").getAsInt();
            String token = keydata.get("Token").getAsString();
            State.User user = state.user(userId);
            return user != null && user.active && state.tokenValid(userId, token) ? user : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject parseObject(String encrypted) {
        if (encrypted == null || encrypted.trim().isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(decrypt(encrypted));
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String envelope(Reply reply) {
        JsonObject json = new JsonObject();
        json.addProperty(reply.capitals ? "Status" : "status", reply.status);
        json.addProperty(reply.capitals ? "Body" : "body", encrypt(reply.text));
        return GSON.toJson(json);
    }

    /**
     * Reads name=value pairs. In a query string a raw '+' is kept as '+' (clients encode a plus in
     * Base64 as %2B anyway); in a form body it means a space, as form encoding says.
     */
    private static void readParams(String raw, boolean query, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        if (query) {
            raw = raw.replace("+", "%2B");
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- crypto, as com.lanbefen.crypto.AesCipher ----

    private static Cipher cipher(int mode) throws Exception {
        byte[] keyBytes = new byte[16];
        byte[] raw = KEY.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, keyBytes, 0, Math.min(16, raw.length));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        return cipher;
    }

    /** Base64 (no line breaks) of AES/CBC of the UTF-8 text. */
    public static String encrypt(String text) {
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reverses encrypt; line breaks in the Base64 text are tolerated. */
    public static String decrypt(String base64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot decrypt", e);
        }
    }
}

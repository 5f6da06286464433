// Stand-in for the app's backend (the server behind ContantsConfig.HTTPURL, which can't be had here):
// a small HTTP server on 127.0.0.1 that answers the endpoints of GHHttpIServiceForLogin,
// GHHttpIServiceForLoginOrLogout, GHHttpIService (login, register, password reset) and IUpdate
// with JSON in the shape the app's beans read, computed from the request and the state in memory.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * The backend stand-in. Entry: {@link #main(String[])} with the port; tests use
 * {@link #start(int)} / {@link #stop()} / {@link #lastSmsCode(String)}.
 *
 * <p>Envelope of a success: HTTP 200, {@code {"success": true, "data": ...}} (BaseApiBean and
 * its subclasses). Envelope of a failure: HTTP 400 (business check), 401 (no or bad login token),
 * 404 (unknown endpoint or item), 429 (SMS asked again too soon; headers X-RateLimit-Reset and
 * Date) with {@code {"success": false, "errno": N, "message": "...", "messages": {"field":
 * ["..."]}}} (CallBackFailure, GHErrorBean, TransactionPasswordCallBackFailure read it); the
 * OAuth token endpoint adds {@code error} / {@code error_description} (LoginFaiure).
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** MockWebServer's logger, kept so its level (no line per request) holds. */
    private static final java.util.logging.Logger FRONT_LOG =
            java.util.logging.Logger.getLogger(okhttp3.mockwebserver.MockWebServer.class.getName());

    private HttpServer server;
    /** The public port: the websocket and, handed on to server, everything else. */
    private okhttp3.mockwebserver.MockWebServer front;
    private ExecutorService executor;
    final State state;
    private final List<Route> routes = new ArrayList<>();

    public BackendServer() {
        this.state = new State();
        StartEndpoints.register(this);
        AccountEndpoints.register(this);
        ContentEndpoints.register(this);
        ProductEndpoints.register(this);
        TradeEndpoints.register(this);
        ReinvestEndpoints.register(this);
        DepositoryEndpoints.register(this);
        FundEndpoints.register(this);
        WalletEndpoints.register(this);
        WelfareEndpoints.register(this);
        NoticeEndpoints.register(this);
    }

    /** Starts the server alone: {@code java stubs.backend.BackendServer 8089}. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer backend = new BackendServer();
        int bound = backend.start(port);
        System.out.println("[backend] stand-in listening on http://127.0.0.1:" + bound);
    }

    /** Binds to 127.0.0.1 on the port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) throws IOException {
        // A second start returns the current port without rebinding, and the port argument is then
        // ignored.
        if (server != null) {
            return port();
        }
        // The inner HttpServer takes a free port on 127.0.0.1. Only front, the MockWebServer,
        // listens on the requested port, with CustServiceSocket as its dispatcher, and that socket
        // is handed the inner port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        FRONT_LOG.setLevel(java.util.logging.Level.WARNING);
        CustServiceSocket socket = new CustServiceSocket(state, server.getAddress().getPort());
        front = new okhttp3.mockwebserver.MockWebServer();
        socket.server = front;
        front.setDispatcher(socket);
        // If the public port cannot be bound, the inner server and its pool are shut down and
        // server is reset to null, so a later start can try again.
        try {
            front.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            throw e;
        }
        state.baseUrl = "http://127.0.0.1:" + port();
        return port();
    }

    public synchronized void stop() {
        if (server != null) {
            try {
                front.shutdown();
            } catch (IOException e) {
                // already closed
            }
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        // Returns -1 before start and after stop, otherwise the public front port, never the inner
        // one.
        return server == null ? -1 : front.getPort();
    }

    /** http://127.0.0.1:PORT, the base URL the app is pointed at. */
    public String baseUrl() {
        return state.baseUrl;
    }

    /** The last SMS code the stand-in sent to this phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        return state.sms.lastCode(phone);
    }

    /** The state in memory (accounts, cards, orders ...), for tests that set up or check it. */
    public State state() {
        return state;
    }

    /** The last request answered on this path (as sent: method, path, raw query, headers, body text; and the status answered), or null. */
    public Received lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** One request as the stand-in received it, for tests that check what the app sent. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final int status;
        public final Map<String, List<String>> headers = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Received(Req req, int status) {
            this.status = status;
            method = req.method;
            path = req.path;
            query = req.rawQuery;
            body = new String(req.raw, StandardCharsets.UTF_8);
            headers.putAll(req.ex.getRequestHeaders());
        }

        /** The first value of a header, or null. */
        public String header(String name) {
            List<String> values = headers.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }
    }

    private final Map<String, Received> lastRequests = new java.util.concurrent.ConcurrentHashMap<>();

    // ------------------------------------------------------------------ routing

    interface Handler {
        Object handle(Req req) throws ApiError;
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;
        final int vars;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/", -1);
            this.auth = auth;
            this.handler = handler;
            int n = 0;
            for (String p : parts) {
                if (p.startsWith("{")) n++;
            }
            this.vars = n;
        }

        Map<String, String> match(String method, String path) {
            if (!this.method.equals(method)) return null;
            String[] segs = path.split("/", -1);
            if (segs.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    if (segs[i].isEmpty()) return null;
                    vars.put(parts[i].substring(1, parts[i].length() - 1), decode(segs[i]));
                } else if (!parts[i].equals(segs[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** An endpoint that needs the login token (GHHttpIServiceForLogin). */
    void login(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, true, h));
    }

    /** An endpoint that works with or without login (GHHttpIServiceForLoginOrLogout, GHHttpIService). */
    void open(String method, String pattern, Handler h) {
        routes.add(new Route(method, pattern, false, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = new Req(this, ex);
            reply = dispatch(req);
        } catch (ApiError e) {
            reply = e.toReply();
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new ApiError(500, 5000, "服务器内部错误: " + e).toReply();
        }
        // req stays null only when the Req constructor itself failed, and then nothing is recorded
        // for lastRequest.
        if (req != null) {
            lastRequests.put(req.path, new Received(req, reply.status));
        }
        send(ex, reply);
    }

    private Reply dispatch(Req req) throws ApiError {
        String path = req.path;
        // For example, /api/v1/accounts/register/ is matched as /api/v1/accounts/register, while
        // the value-date path keeps its slash.
        if (path.length() > 1 && path.endsWith("/") && !path.equals("/api/v1/savings/zw/value-date/")) {
            // Trailing slashes are kept only where the app's interface has one.
            path = path.substring(0, path.length() - 1);
        }
        Route best = null;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            Map<String, String> vars = r.match(req.method, path);
            // Among matching routes, the one with the fewest {placeholders} wins, so /x/new beats
            // /x/{id}. On a tie the first registered route stays, because the comparison is
            // strict.
            if (vars != null && (best == null || r.vars < best.vars)) {
                best = r;
                bestVars = vars;
            }
        }
        if (best == null) {
            Reply special = Extras.handle(this, req);
            if (special != null) return special;
            throw new ApiError(404, 4040, "接口不存在: " + req.method + " " + req.path);
        }
        req.pathVars.putAll(bestVars);
        // The account is looked up even for open routes so handlers can use it. Only auth routes
        // answer 401, and the message depends on whether a token was sent.
        req.account = state.accountForToken(req.token());
        if (best.auth && req.account == null) {
            throw ApiError.unauthorized(req.token() != null);
        }
        state.log("[backend] " + req.method + " " + req.path + req.rawQueryPart()
                + (req.account != null ? " (uid " + req.account.uid + ")" : ""));
        Object result;
        // Handlers run one at a time on state, even though the pool has four threads.
        synchronized (state) {
            result = best.handler.handle(req);
        }
        if (result instanceof Reply) return (Reply) result;
        return Reply.json(200, result);
    }

    private static void send(HttpExchange ex, Reply reply) throws IOException {
        SimpleDateFormat fmt = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        fmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        ex.getResponseHeaders().set("Date", fmt.format(new Date()));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        byte[] bytes = reply.body;
        boolean head = "HEAD".equals(ex.getRequestMethod());
        // A length of -1 tells HttpServer that no body follows, which is used for HEAD and for
        // empty bodies.
        ex.sendResponseHeaders(reply.status, head ? -1 : (bytes.length == 0 ? -1 : bytes.length));
        if (!head && bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    // ------------------------------------------------------------------ request

    /** One request: method, path, query, body (JSON, form or multipart), headers. */
    static final class Req {
        final BackendServer server;
        final String method;
        final String path;
        final String rawQuery;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> pathVars = new LinkedHashMap<>();
        final JsonObject body = new JsonObject();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final HttpExchange ex;
        final byte[] raw;
        State.Account account;

        Req(BackendServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            this.path = ex.getRequestURI().getRawPath();
            this.rawQuery = ex.getRequestURI().getRawQuery();
            parseForm(rawQuery, query);
            byte[] raw = this.raw = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type.toLowerCase(Locale.ROOT);
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                if (type.contains("multipart/")) {
                    Extras.Multipart.parse(raw, type, body, files);
                } else if (type.contains("x-www-form-urlencoded")) {
                    Map<String, List<String>> form = new LinkedHashMap<>();
                    parseForm(text, form);
                    for (Map.Entry<String, List<String>> e : form.entrySet()) {
                        body.addProperty(e.getKey(), e.getValue().get(0));
                    }
                } else {
                    String t = text.trim();
                    if (t.startsWith("{")) {
                        JsonElement el = JsonParser.parseString(t);
                        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                            body.add(e.getKey(), e.getValue());
                        }
                    } else if (t.contains("=")) {
                        Map<String, List<String>> form = new LinkedHashMap<>();
                        parseForm(t, form);
                        for (Map.Entry<String, List<String>> e : form.entrySet()) {
                            body.addProperty(e.getKey(), e.getValue().get(0));
                        }
                    }
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        private static void parseForm(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String rawQueryPart() {
            return rawQuery == null ? "" : "?" + rawQuery;
        }

        /** The login token: "Authorization: Bearer TOKEN" (any type word), or access_token. */
        String token() {
            String h = ex.getRequestHeaders().getFirst("Authorization");
            if (h != null && !h.trim().isEmpty()) {
                h = h.trim();
                int sp = h.lastIndexOf(' ');
                // Takes the text after the last space, so both "Bearer abc" and "Token abc" give
                // abc. A header with no space is used whole.
                return sp >= 0 ? h.substring(sp + 1) : h;
            }
            String q = get("access_token");
            return q == null || q.isEmpty() ? null : q;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** A value from the path, then the body, then the query; null when absent. */
        String get(String name) {
            // Path variables win over the body, and the body over the query. A non-primitive JSON
            // value comes back as its JSON text.
            if (pathVars.containsKey(name)) return pathVars.get(name);
            JsonElement el = body.get(name);
            if (el != null && !el.isJsonNull()) {
                return el.isJsonPrimitive() ? el.getAsString() : el.toString();
            }
            List<String> q = query.get(name);
            return q == null || q.isEmpty() ? null : q.get(0);
        }

        String get(String name, String def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : v;
        }

        int getInt(String name, int def) {
            String v = get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                // Fractions are truncated, so "2.9" gives 2.
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, 1002, name + " 格式不正确", name);
            }
        }

        /** A list value: a JSON array in the body, or repeated query parameters. */
        List<String> getList(String name) {
            List<String> out = new ArrayList<>();
            JsonElement el = body.get(name);
            if (el != null && el.isJsonArray()) {
                for (JsonElement e : el.getAsJsonArray()) out.add(e.getAsString());
            } else if (el != null && el.isJsonPrimitive()) {
                // A plain string is split on commas and empty parts are skipped, so "a,,b" gives
                // [a, b].
                for (String s : el.getAsString().split(",")) if (!s.isEmpty()) out.add(s);
            } else if (query.containsKey(name)) {
                out.addAll(query.get(name));
            }
            return out;
        }

        /** A value the endpoint needs: missing or empty answers 400 with the field named. */
        String require(String name, String label) {
            String v = get(name);
            if (v == null || v.trim().isEmpty()) {
                throw new ApiError(400, 1001, "请输入" + label, name);
            }
            return v.trim();
        }

        double requireAmount(String name, String label) {
            String v = require(name, label);
            try {
                double d = Double.parseDouble(v);
                if (d <= 0 || Double.isNaN(d) || Double.isInfinite(d)) {
                    throw new ApiError(400, 1002, label + "必须大于0", name);
                }
                return d;
            } catch (NumberFormatException e) {
                throw new ApiError(400, 1002, label + "格式不正确", name);
            }
        }

        State.Account me() {
            if (account == null) throw ApiError.unauthorized(false);
            return account;
        }
    }

    // ------------------------------------------------------------------ replies

    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object payload) {
            JsonElement el = payload instanceof JsonElement ? (JsonElement) payload : GSON.toJsonTree(payload);
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(el).getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply bytes(String type, byte[] data) {
            return new Reply(200, type, data);
        }

        Reply header(String k, String v) {
            headers.put(k, v);
            return this;
        }
    }

    /** A failure answered in the app's error shape. */
    static final class ApiError extends RuntimeException {
        final int status;
        final int errno;
        final String field;
        JsonObject data;
        String oauthError;
        final Map<String, String> headers = new LinkedHashMap<>();

        ApiError(int status, int errno, String message) {
            this(status, errno, message, null);
        }

        ApiError(int status, int errno, String message, String field) {
            super(message);
            this.status = status;
            this.errno = errno;
            this.field = field;
        }

        static ApiError unauthorized(boolean hadToken) {
            ApiError e = new ApiError(401, 4001, hadToken ? "登录已过期，请重新登录" : "请先登录");
            e.oauthError = "invalid_token";
            return e;
        }

        static ApiError notFound(String what) {
            return new ApiError(404, 4040, what + "不存在");
        }

        Reply toReply() {
            JsonObject o = new JsonObject();
            o.addProperty("success", false);
            o.addProperty("errno", errno);
            o.addProperty("message", getMessage());
            JsonObject messages = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(getMessage());
            messages.add(field == null ? "non_field_errors" : field, list);
            o.add("messages", messages);
            // Without data set, the error carries {"url": "", "code": ""}.
            o.add("data", data == null ? obj("url", "", "code", "") : data);
            if (oauthError != null) {
                o.addProperty("error", oauthError);
                o.addProperty("error_description", getMessage());
            }
            Reply r = Reply.json(status, o);
            r.headers.putAll(headers);
            return r;
        }
    }

    // ------------------------------------------------------------------ JSON helpers

    /** {"success": true, "data": data}. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** {"success": true} with no payload. */
    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    /** A JSON object from name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // A trailing key with no value after it is dropped.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE
                    : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) {
            a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        }
        return a;
    }

    static JsonPrimitive str(String s) {
        return new JsonPrimitive(s);
    }

    static byte[] base64(String s) {
        return Base64.getDecoder().decode(s);
    }
}

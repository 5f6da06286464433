// Stand-in for the app's backend: the state it keeps in memory (accounts, login tokens, SMS codes,
// identity, bank cards, balances, orders, coupons, red packets, read marks, subscriptions, points)
// and the catalogue read from backend-data.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import stubs.backend.BackendServer.ApiError;

public class State {

    static final SecureRandom RANDOM = new SecureRandom();

    String baseUrl = "http://127.0.0.1";
    /** Catalogue: adverts, banners, notices, informs, products, funds, dictionaries ... */
    final JsonObject data;
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, Token> refreshTokens = new LinkedHashMap<>();
    /** Password-reset steps: confirmed_code -> uid and the step it allows next. */
    final Map<String, String[]> resetCodes = new LinkedHashMap<>();
    public final Sms sms = new Sms();
    /** Upload tokens handed out by getQiNiuSign. */
    final Set<String> uploadTokens = new LinkedHashSet<>();
    /** Customer-service chats: "fromUserName|topic" -> messages, oldest first. */
    public final Map<String, List<JsonObject>> chats = new LinkedHashMap<>();
    /** Key that signs the Qiniu-shaped upload tokens. */
    final byte[] uploadSecret = State.hex(16).getBytes(StandardCharsets.UTF_8);
    /** Files uploaded through the Qiniu form upload, by key. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Seconds a login token lives. */
    public int tokenLifetime = 7200;
    /** Added to the clock, so a test can let codes and tokens expire. */
    public long clockOffsetMillis;
    public boolean quiet;
    /** Milliseconds until a fund order is confirmed (T+1); 0 confirms on the next read. */
    public long fundConfirmMillis = FundEndpoints.DAY_MS;
    private int nextUid = 100001;
    private int nextId = 1;

    State() {
        data = loadData();
        JsonArray seed = data.has("accounts") ? data.getAsJsonArray("accounts") : new JsonArray();
        for (JsonElement el : seed) {
            JsonObject o = el.getAsJsonObject();
            Account a = newAccount(str(o, "mobile"), str(o, "password"));
            a.username = str(o, "username");
            if (o.has("screen_name")) a.screenName = str(o, "screen_name");
            if (o.has("person_name")) a.personName = str(o, "person_name");
            if (o.has("person_ricn")) a.personRicn = str(o, "person_ricn");
            if (o.has("balance")) a.balance = o.get("balance").getAsDouble();
            if (o.has("red_packets")) WelfareEndpoints.red(this, a, o.get("red_packets").getAsDouble(), "注册红包");
            if (o.has("points")) WelfareEndpoints.points(this, a, o.get("points").getAsInt(), "注册", "注册赠送积分", null);
            if (o.has("trade_password")) a.extra.put("trade_password", str(o, "trade_password"));
        }
    }

    private static JsonObject loadData() {
        String override = System.getProperty("backend.data");
        try {
            if (override != null) {
                return parse(Files.newBufferedReader(Paths.get(override), StandardCharsets.UTF_8));
            }
            InputStream in = State.class.getClassLoader().getResourceAsStream("backend-data.json");
            if (in != null) {
                return parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            Path p = Paths.get("stubs/backend/resources/backend-data.json");
            if (Files.exists(p)) {
                return parse(Files.newBufferedReader(p, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend-data.json unreadable", e);
        }
        throw new IllegalStateException("backend-data.json not found (class path or stubs/backend/resources)");
    }

    private static JsonObject parse(Reader r) throws IOException {
        try (Reader reader = r) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    void log(String line) {
        if (!quiet) System.out.println(line);
    }

    public long now() {
        return System.currentTimeMillis() + clockOffsetMillis;
    }

    /** The server's zone: every time it sends (and every "+08:00" it labels) is China time. */
    static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** A time in the server's zone, whatever the machine's. */
    static String format(String pattern, long millis) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.CHINA);
        f.setTimeZone(ZONE);
        return f.format(new Date(millis));
    }

    String nowText() {
        return format("yyyy-MM-dd HH:mm:ss", now());
    }

    String today() {
        return format("yyyy-MM-dd", now());
    }

    String dayAfter(int days) {
        return format("yyyy-MM-dd", now() + days * FundEndpoints.DAY_MS);
    }

    synchronized String nextId(String prefix) {
        return prefix + (nextId++);
    }

    // ------------------------------------------------------------------ catalogue

    /** A copy of a catalogue entry, with {base} turned into this server's address. */
    JsonElement cat(String key) {
        JsonElement el = data.get(key);
        if (el == null) return null;
        return JsonParser.parseString(el.toString().replace("{base}", baseUrl));
    }

    JsonArray catList(String key) {
        JsonElement el = cat(key);
        return el == null ? new JsonArray() : el.getAsJsonArray();
    }

    JsonObject catObj(String key) {
        JsonElement el = cat(key);
        return el == null ? new JsonObject() : el.getAsJsonObject();
    }

    /** The first catalogue item of the list whose field equals value, or null. */
    JsonObject find(String list, String field, String value) {
        for (JsonElement el : catList(list)) {
            JsonObject o = el.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    // ------------------------------------------------------------------ accounts

    public Account newAccount(String mobile, String password) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.mobile = mobile;
        a.password = password;
        a.screenName = mobile != null ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : "用户" + a.uid;
        a.createdAt = nowText();
        accounts.put(a.uid, a);
        return a;
    }

    public Account byMobile(String mobile) {
        if (mobile == null) return null;
        for (Account a : accounts.values()) {
            if (mobile.equals(a.mobile)) return a;
        }
        return null;
    }

    /** Login name: the phone number, or the user name of an account without phone. */
    Account byLoginName(String name) {
        Account a = byMobile(name);
        if (a != null) return a;
        for (Account b : accounts.values()) {
            if (name != null && name.equals(b.username)) return b;
        }
        return null;
    }

    Account accountForToken(String token) {
        if (token == null) return null;
        Token t = tokens.get(token);
        if (t == null || t.expiresAt < now()) return null;
        return accounts.get(t.uid);
    }

    Token issueToken(Account a) {
        Token t = new Token();
        t.uid = a.uid;
        t.access = hex(16);
        t.refresh = hex(16);
        t.expiresAt = now() + tokenLifetime * 1000L;
        tokens.put(t.access, t);
        refreshTokens.put(t.refresh, t);
        return t;
    }

    /** Ends every login of the account (password changed). */
    void dropTokens(Account a) {
        tokens.values().removeIf(t -> t.uid.equals(a.uid));
        refreshTokens.values().removeIf(t -> t.uid.equals(a.uid));
    }

    static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static final class Token {
        String uid;
        String access;
        String refresh;
        long expiresAt;
    }

    /** One user of the app and everything the app has posted for it. */
    public static final class Account {
        public String uid;
        public String mobile;
        public String username;
        public String password;
        public String screenName;
        public String createdAt;
        /** Identity (real name and ID card number), null until idCardBind. */
        public String personName;
        public String personRicn;
        /** WeChat binding: nickname, null when unbound. */
        public String wechatNickname;
        public String wechatAvatar;
        /** Balance account (元). */
        public double balance;
        public double redPackets;
        public int points;
        public final Set<String> readAdverts = new LinkedHashSet<>();
        public final Set<String> readInforms = new LinkedHashSet<>();
        public final Set<String> subscriptions = new LinkedHashSet<>();
        public final List<JsonObject> bankcards = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> coupons = new ArrayList<>();
        /** Extra per-account values the endpoints keep (fund account, risk level, ...). */
        public final Map<String, Object> extra = new LinkedHashMap<>();

        public boolean hasIdentity() {
            return personRicn != null;
        }

        public boolean hasMobile() {
            return mobile != null;
        }

        String maskedName() {
            if (personName == null) return null;
            return personName.length() <= 1 ? personName : "*" + personName.substring(1);
        }

        String maskedRicn() {
            if (personRicn == null) return null;
            return personRicn.substring(0, 3) + "***********" + personRicn.substring(personRicn.length() - 4);
        }

        String maskedMobile() {
            if (mobile == null) return null;
            return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
        }
    }

    // ------------------------------------------------------------------ SMS codes

    /** SMS codes the stand-in "sends": made here, written to the log, checked on verify. */
    public final class Sms {
        /** Seconds before the same phone may ask again for the same purpose (429 before). */
        public int interval = 60;
        /** Seconds a code stays valid. */
        public int lifetime = 300;
        private final Map<String, long[]> sent = new LinkedHashMap<>();
        private final Map<String, String> codes = new LinkedHashMap<>();
        private final Map<String, String> lastByPhone = new LinkedHashMap<>();

        /** Makes and logs a new code; 429 with X-RateLimit-Reset when asked again too soon. */
        String send(String phone, String purpose) {
            String key = phone + "|" + purpose;
            long[] prev = sent.get(key);
            long now = now();
            if (prev != null && now - prev[0] < interval * 1000L) {
                long reset = (prev[0] + interval * 1000L) / 1000L;
                ApiError e = new ApiError(429, 4290, "验证码发送太频繁，请稍后再试", "mobile_phone");
                e.headers.put("X-RateLimit-Reset", String.valueOf(reset));
                e.headers.put("X-RateLimit-Limit", "1");
                e.headers.put("X-RateLimit-Remaining", "0");
                throw e;
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            sent.put(key, new long[]{now, 0});
            codes.put(key, code);
            lastByPhone.put(phone, code);
            System.out.println("[backend] SMS to " + phone + " (" + purpose + "): " + code);
            return code;
        }

        /** Checks and uses up the code: missing, expired or wrong answer 400 on sms_code. */
        void verify(String phone, String purpose, String code, String field) {
            verify(phone, purpose, code, field, 1003);
        }

        /** With the errno its reader takes for a wrong code (the fund side's code dialogs stay open for a retry on 6205). */
        void verify(String phone, String purpose, String code, String field, int wrong) {
            String key = phone + "|" + purpose;
            String expected = codes.get(key);
            if (code == null || code.trim().isEmpty()) {
                throw new ApiError(400, 1001, "请输入验证码", field);
            }
            if (expected == null) {
                throw new ApiError(400, 1003, "验证码错误，请重新获取", field);
            }
            long[] s = sent.get(key);
            if (now() - s[0] > lifetime * 1000L) {
                codes.remove(key);
                throw new ApiError(400, 1004, "验证码已过期，请重新获取", field);
            }
            if (!expected.equals(code.trim())) {
                if (++s[1] >= 5) codes.remove(key);
                throw new ApiError(400, wrong, "验证码错误", field);
            }
            codes.remove(key);
        }

        public String lastCode(String phone) {
            return lastByPhone.get(phone);
        }
    }
}

// Stand-in for the app's backend: the customer-service websocket (CustService / CustWebSocketListener
// connect to BASE/fxop/web/socket/custsrv/<refId>?fromUserName=..&toUserName=..). The public port is
// an OkHttp MockWebServer: it upgrades that path to a websocket and hands every other request on,
// unchanged, to the JDK HttpServer of BackendServer. The chat acknowledges each message
// ({msgId, retInfo, createTime}), answers it as the service ([CustMessageBean]) and keeps the
// history per user and topic (event_history -> {msgId: "his_<topic>_..", result: [...]}).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static stubs.backend.BackendServer.obj;

final class CustServiceSocket extends Dispatcher {

    static final String PATH = "/fxop/web/socket/custsrv/";

    private final State state;
    private final int internalPort;
    MockWebServer server;

    CustServiceSocket(State state, int internalPort) {
        this.state = state;
        this.internalPort = internalPort;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            server.takeRequest(0, TimeUnit.MILLISECONDS); // the front keeps no request log
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (request.getPath() != null && request.getPath().startsWith(PATH)
                && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            String from = request.getRequestUrl().queryParameter("fromUserName");
            String to = request.getRequestUrl().queryParameter("toUserName");
            if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
                return new MockResponse().setResponseCode(400).setBody("fromUserName and toUserName needed");
            }
            state.log("[backend] websocket " + request.getPath());
            return new MockResponse().withWebSocketUpgrade(new Chat(from, to,
                    request.getRequestUrl().queryParameter("fromUserNickName")));
        }
        return forward(request);
    }

    /** Hands the request on to the JDK server and its answer back. */
    private MockResponse forward(RecordedRequest request) {
        try {
            URL url = new URL("http://127.0.0.1:" + internalPort + request.getPath());
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            c.setInstanceFollowRedirects(false);
            c.setRequestMethod(request.getMethod());
            Headers h = request.getHeaders();
            for (int i = 0; i < h.size(); i++) {
                String n = h.name(i);
                if (n.equalsIgnoreCase("Host") || n.equalsIgnoreCase("Content-Length") || n.equalsIgnoreCase("Connection")
                        || n.equalsIgnoreCase("Transfer-Encoding")) continue;
                c.addRequestProperty(n, h.value(i));
            }
            byte[] body = request.getBody().readByteArray();
            if (body.length > 0) {
                c.setDoOutput(true);
                try (OutputStream os = c.getOutputStream()) {
                    os.write(body);
                }
            }
            int code = c.getResponseCode();
            MockResponse r = new MockResponse().clearHeaders().setResponseCode(code);
            for (Map.Entry<String, List<String>> e : c.getHeaderFields().entrySet()) {
                if (e.getKey() == null || e.getKey().equalsIgnoreCase("Content-Length")
                        || e.getKey().equalsIgnoreCase("Transfer-Encoding") || e.getKey().equalsIgnoreCase("Connection")) continue;
                for (String v : e.getValue()) r.addHeader(e.getKey(), v);
            }
            InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                in.close();
            }
            r.setBody(new okio.Buffer().write(out.toByteArray()));
            return r;
        } catch (IOException e) {
            return new MockResponse().setResponseCode(502).setBody("backend unreachable: " + e);
        }
    }

    /** One chat connection: the user (fromUserName) talking to the service (toUserName). */
    final class Chat extends WebSocketListener {
        final String user, service, nick;

        Chat(String user, String service, String nick) {
            this.user = user;
            this.service = service;
            this.nick = nick;
        }

        @Override
        public void onMessage(WebSocket ws, String text) {
            JsonObject m;
            try {
                m = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                ws.send("【格式错误】");
                return;
            }
            String msgId = State.str(m, "msgId");
            if (msgId == null || msgId.isEmpty()) {
                ws.send("【格式错误】");
                return;
            }
            String topic = m.has("topic") && !m.get("topic").isJsonNull() ? State.str(m, "topic") : "feedback";
            List<JsonObject> history = history(topic);
            if ("event_history".equals(State.str(m, "msgType"))) {
                int start = m.has("start") ? m.get("start").getAsInt() : 0;
                int limit = m.has("limit") ? m.get("limit").getAsInt() : 20;
                JsonArray result = new JsonArray();
                synchronized (history) {
                    // start counts back from the newest message; the page is sent oldest first.
                    int to = Math.max(0, history.size() - start), from = Math.max(0, to - limit);
                    for (int i = from; i < to; i++) result.add(history.get(i));
                }
                ws.send(BackendServer.GSON.toJson(obj("msgId", msgId, "retInfo", "success", "createTime", state.now(), "result", result)));
                return;
            }
            String content = State.str(m, "content");
            if (content == null || content.trim().isEmpty()) {
                ws.send(BackendServer.GSON.toJson(obj("msgId", msgId, "retInfo", "消息内容为空", "createTime", 0)));
                return;
            }
            long now = state.now();
            String type = m.has("msgType") && !m.get("msgType").isJsonNull() ? State.str(m, "msgType") : "text";
            JsonObject mine = message(msgId, type, content, user, nick, service, topic, now);
            if (m.has("fromUserHeadImgUrl")) mine.add("fromUserHeadImgUrl", m.get("fromUserHeadImgUrl"));
            JsonObject reply = message(state.nextId("srv_"), "text", answer(type, content), service, "在线客服", user, topic, now + 1);
            synchronized (history) {
                history.add(mine);
                history.add(reply);
            }
            ws.send(BackendServer.GSON.toJson(obj("msgId", msgId, "retInfo", "success", "createTime", now)));
            JsonArray list = new JsonArray();
            list.add(reply);
            ws.send(BackendServer.GSON.toJson(list));
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            state.log("[backend] chat opened for " + user);
        }

        @Override
        public void onClosing(WebSocket ws, int code, String reason) {
            ws.close(1000, null);
        }

        private List<JsonObject> history(String topic) {
            synchronized (state.chats) {
                return state.chats.computeIfAbsent(user + "|" + topic, k -> new ArrayList<>());
            }
        }
    }

    static JsonObject message(String id, String type, String content, String from, String nick, String to, String topic, long time) {
        JsonObject o = obj("msgId", id, "msgType", type, "content", content, "fromUserName", from, "fromUserNickName", nick,
                "toUserName", to, "topic", topic, "createTime", time);
        if ("image".equals(type) || "img".equals(type)) {
            o.addProperty("mediaUrl", content);
            o.addProperty("mediaThumbUrl", content);
        }
        return o;
    }

    /** The service's answer: a photo is acknowledged, a request for a person is passed on. */
    static String answer(String type, String content) {
        if ("image".equals(type) || "img".equals(type)) return "已收到您发送的图片，客服正在查看。";
        if (content.contains("人工")) return "正在为您转接人工客服，请稍候。";
        return "您好，已收到您的问题：「" + (content.length() > 30 ? content.substring(0, 30) + "…" : content) + "」，客服将尽快回复您。";
    }
}

// Stand-in for the app's backend: what is not a JSON endpoint of the app's interfaces - the H5
// pages opened in web views (/h5/..., /app/tab/insurance, /j/utils/redirect ...), the IUpdate
// endpoints (update check, install report, gray switch), the Qiniu upload of photos, images.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Req;

final class Extras {

    private Extras() {
    }

    /** A 1x1 PNG, answered for every image the catalogue names under {base}/static/. */
    private static final String PIXEL =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** Path prefixes of JSON endpoints: an unknown one there is a 404, not an H5 page. */
    private static final String[] API_PREFIXES = {"/api/", "/cms_proxy/", "/planet-proxy/", "/ins_proxy/", "/pb/", "/oauth/"};

    static Reply handle(BackendServer server, Req req) {
        State state = server.state;
        String path = req.path;
        // IUpdate (Retrofit, base URL under this server): v2/check, v2/install, v2/page/gray.
        if (path.endsWith("/v2/check") || path.endsWith("/v2/install")) {
            return Reply.json(200, updateCheck(state, req, path.endsWith("/v2/install")));
        }
        if (path.endsWith("/v2/page/gray")) {
            JsonObject o = new JsonObject();
            o.addProperty("status", 0);
            o.addProperty("message", "ok");
            JsonElement gray = state.data.get("gray_switch");
            o.addProperty("data", gray != null && gray.getAsBoolean());
            return Reply.json(200, o);
        }
        // The update's package (GHDownloadManager): a small file named by the path.
        if ("GET".equals(req.method) && path.startsWith("/download/")) {
            return Reply.bytes("application/vnd.android.package-archive",
                    ("backend stand-in download " + path.substring("/download/".length())).getBytes(StandardCharsets.UTF_8))
                    .header("Content-Disposition", "attachment; filename=\"" + path.substring(path.lastIndexOf('/') + 1) + "\"");
        }
        if ("GET".equals(req.method) && path.startsWith("/static/")) {
            return Reply.bytes("image/png", BackendServer.base64(PIXEL));
        }
        // Qiniu form upload: multipart with token, key and file; answers {key, hash}.
        if ("POST".equals(req.method) && (path.equals("/") || path.equals("/qiniu/upload")) && !req.files.isEmpty()) {
            String token = req.get("token");
            if (token == null || !state.uploadTokens.contains(token)) {
                JsonObject err = new JsonObject();
                err.addProperty("error", "bad token");
                return Reply.json(401, err);
            }
            byte[] file = req.files.values().iterator().next();
            String key = req.get("key", state.nextId("upload/") + ".jpg");
            state.uploads.put(key, file);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            // The hash field is Integer.toHexString of Java's Arrays.hashCode over the file bytes.
            // Qiniu's real form upload instead answers with the file's etag, a SHA-1 based value
            // in URL-safe Base64, so the two never match for the same file.
            o.addProperty("hash", Integer.toHexString(java.util.Arrays.hashCode(file)));
            state.log("[backend] upload stored: " + key + " (" + file.length + " bytes)");
            return Reply.json(200, o);
        }
        if ("GET".equals(req.method) && state.uploads.containsKey(path.substring(1))) {
            return Reply.bytes("image/jpeg", state.uploads.get(path.substring(1)));
        }
        boolean api = false;
        for (String p : API_PREFIXES) api |= path.startsWith(p);
        if ("GET".equals(req.method) && (!api || path.contains("/redirect"))) {
            return Reply.html(page(path + req.rawQueryPart()));
        }
        return null;
    }

    /** The plain page an H5 path answers: it names the path. */
    static String page(String pathAndQuery) {
        String esc = pathAndQuery.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc + "</title></head>"
                + "<body><h1>" + esc + "</h1><p>H5 page of the backend stand-in.</p></body></html>";
    }

    /** No newer version unless the catalogue's app_update names one above the asked version. */
    private static JsonObject updateCheck(State state, Req req, boolean install) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        String asked = req.get("version", "0");
        JsonObject upd = state.catObj("app_update");
        String latest = State.str(upd, "version");
        if (!install && latest != null && compareVersions(latest, asked) > 0) {
            o.addProperty("message", "有新版本");
            o.add("data", upd);
        } else {
            o.addProperty("message", install ? "ok" : "已是最新版本");
            o.add("data", com.google.gson.JsonNull.INSTANCE);
        }
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("[^0-9]+");
        String[] y = b.split("[^0-9]+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** A small multipart/form-data reader: text fields go to the body, file parts to files. */
    static final class Multipart {
        static void parse(byte[] raw, String contentType, JsonObject body, Map<String, byte[]> files) {
            int b = contentType.indexOf("boundary=");
            if (b < 0) return;
            String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(raw, delim, start);
                if (next < 0) break;
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > next) break;
                String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2);
                byte[] part = java.util.Arrays.copyOfRange(raw, dataStart, dataEnd);
                String name = attr(headers, "name");
                String filename = attr(headers, "filename");
                if (name != null) {
                    if (filename != null) {
                        files.put(name, part);
                    } else {
                        body.addProperty(name, new String(part, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            for (String piece : headers.split(";|\r\n")) {
                String t = piece.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}

// Stand-in for the app's backend web API (not the real server): a small HTTP server on the JDK's
// com.sun.net.httpserver that answers /api/v4/... with the JSON envelope the app's models read
// ({"Code":1,"Message":...,"data":...}; Code 0 + Message for a refusal), always HTTP 200. Answers are
// computed from what the app sends and from the in-memory Store, which starts from data.json.
package standin.backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {
    static final String API = "api/v4/";
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Store store;
    private final Router router;

    private Backend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.router = new Router(store);
        AccountRoutes.register(router, store);
        LookupRoutes.register(router, store);
        ProjectRoutes.register(router, store);
        IdeabookRoutes.register(router, store);
        MembershipRoutes.register(router, store);
        ProfileRoutes.register(router, store);
        ReviewRoutes.register(router, store);
        LeadRoutes.register(router, store);
        EnquiryRoutes.register(router, store);
        server.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port) with the starting data of dataFile. */
    public static Backend start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Backend b = new Backend(server, new Store(dataFile));
        server.start();
        return b;
    }

    public int port() { return server.getAddress().getPort(); }

    /** The stand-in's gateway side (CCAvenue page, PayUmoney success relays): unpaid unless set; for tests only. */
    static volatile boolean gatewayPaid;

    /** For tests only: whether the gateway side takes payments. Default false (unpaid). */
    public static void setGatewayPaid(boolean paid) { gatewayPaid = paid; }

    public void stop() { server.stop(0); }

    /** The in-memory data, for tests that read an issued OTP or arrange a plan. */
    public Store store() { return store; }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data.json");
        Backend b = start(port, data);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + b.port() + "/" + API);
    }

    // ---- routing -------------------------------------------------------------------------------

    public interface Handler { Object handle(Request r) throws Exception; }

    public interface UserHandler { Object handle(Request r, Store.User u) throws Exception; }

    /** Routes by method and path; a pattern without a leading "/" is relative to /api/v4/, "{x}" captures a segment. */
    public static final class Router {
        private final Store store;
        private final List<Object[]> routes = new ArrayList<>();

        Router(Store store) { this.store = store; }

        public void route(String method, String pattern, Handler h) {
            String p = pattern.startsWith("/") ? pattern.substring(1) : API + pattern;
            routes.add(new Object[]{method, p.split("/"), h});
        }

        /** A route that needs the Authorization token of a signed-in user; an unknown token gets Code 0. */
        public void authed(String method, String pattern, UserHandler h) {
            route(method, pattern, r -> {
                Store.User u = store.byToken(r.token);
                return u == null ? fail("Your session has expired. Please log in again.") : h.handle(r, u);
            });
        }

        Handler match(Request r) {
            String[] segs = r.path.split("/");
            for (Object[] route : routes) {
                String[] p = (String[]) route[1];
                if (!route[0].equals(r.method) || p.length != segs.length) continue;
                Map<String, String> params = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < p.length && ok; i++) {
                    if (p[i].startsWith("{")) params.put(p[i].substring(1, p[i].length() - 1), segs[i]);
                    else ok = p[i].equals(segs[i]);
                }
                if (ok) {
                    r.params.putAll(params);
                    return (Handler) route[2];
                }
            }
            return null;
        }
    }

    /** What the app sent: form fields (query, form-urlencoded or multipart text parts), file parts, token, path params. */
    public static final class Request {
        public final String method, path, token, base;
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Part> files = new LinkedHashMap<>();
        /** The raw request body as text (JSON bodies such as the payment result relay). */
        public String body = "";

        Request(String method, String path, String token, String base) {
            this.method = method;
            this.path = path;
            this.token = token;
            this.base = base;
        }

        /** A form field or path param, trimmed; "" when absent. */
        public String str(String key) {
            String v = form.containsKey(key) ? form.get(key) : params.get(key);
            return v == null ? "" : v.trim();
        }

        public int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /** An uploaded file part, kept in memory and served back at its url. */
    public static final class Part {
        public final String name, filename, contentType;
        public final byte[] bytes;
        public String url;

        Part(String name, String filename, String contentType, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Bytes answered as they are (a page, an uploaded file) instead of JSON. */
    public static final class Raw {
        final String type;
        final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }

        public static Raw html(String html) { return new Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    // ---- envelope ------------------------------------------------------------------------------

    public static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = obj("Code", 1, "IsSuccess", true, "Message", message);
        if (data != null) m.put("data", data);
        return m;
    }

    public static Map<String, Object> fail(String message) {
        return obj("Code", 0, "IsSuccess", false, "Message", message);
    }

    /** A JSON object from key, value pairs, in order. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            Request r = parse(ex);
            Handler h = router.match(r);
            synchronized (store) {
                out = h == null ? fail("Not supported by the stand-in: " + ex.getRequestURI().getPath()) : h.handle(r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail("Stand-in error: " + e);
        }
        Raw raw = out instanceof Raw ? (Raw) out
                : new Raw("application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(200, raw.body.length == 0 ? -1 : raw.body.length);
        ex.getResponseBody().write(raw.body);
        ex.close();
    }

    private Request parse(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        Request r = new Request(ex.getRequestMethod(), path, token == null ? "" : token.trim(),
                "http://" + (host != null ? host : "127.0.0.1:" + port()));
        formFields(ex.getRequestURI().getRawQuery(), r.form);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        r.body = new String(body, StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return r;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            formFields(new String(body, StandardCharsets.UTF_8), r.form);
        } else if (type.startsWith("multipart/")) {
            String boundary = attr(type, "boundary");
            if (boundary != null) multipart(body, boundary, r);
        }
        return r;
    }

    private static void formFields(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] b, String boundary, Request r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null && filename == null) {
                r.form.put(name, new String(data, StandardCharsets.UTF_8));
            } else if (name != null) {
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                r.files.put(name, store.keepFile(new Part(name, filename, ct.find() ? ct.group(1) : "application/octet-stream", data), r.base));
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        Matcher m = Pattern.compile("(?i)\\b" + key + "=(?:\"([^\"]*)\"|([^;\\s]+))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }
}

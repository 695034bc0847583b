// Part of the backend stand-in used by runs and tests: a plain-Java HTTP server that answers the
// app's API paths from in-memory data, serves placeholder images and acts as a tiny object store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs a JDK HttpServer on the loopback address with four daemon threads and sends every request
 * through exchange. Non-API GET, HEAD and PUT paths go to the file and object-store branch. Other
 * requests are matched in registration order against the routes added by the three API classes,
 * and the bearer token is resolved to a user under the store's lock. A handler's plain return
 * value is wrapped as {code:0,msg,data}, a Raw is sent as it is, an ApiException becomes its own
 * status and body, and any other exception becomes a 500 envelope. A path matched with the wrong
 * method gives 405, and an unmatched one gives 404.
 */
public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String JSON = "application/json;charset=UTF-8";
    private static final Logger LOG = Logger.getLogger("backend");
    private static final String[] API_PREFIXES = {"/community/", "/admin/", "/auth/", "/information"};
    private static final Map<String, String> BANNERS = Map.of(
            "/test/shuiguo.jpg", "banner1.png", "/test/mianbao.jpg", "banner2.png", "/test/shui.jpg", "banner3.png");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private record Route(String method, Pattern path, boolean login, Handler handler) {
    }

    /** A response written as it is, without the {code,msg,data} envelope. */
    record Raw(int status, String type, byte[] body) {
        static Raw json(int status, Object value) {
            return new Raw(status, JSON, GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Ends a request with a given HTTP status and JSON body. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final Map<String, Object> body;

        ApiException(int status, int code, String msg, boolean withData) {
            super(msg);
            this.status = status;
            body = Util.map("code", code, "msg", msg);
            if (withData) {
                body.put("data", null);
            }
        }
    }

    /** A business error: HTTP 200 with code 1 and a message for the user. */
    static ApiException fail(String msg) {
        return new ApiException(200, 1, msg, true);
    }

    /** One request: method, path groups, merged query/form/JSON parameters and the token's user. */
    static final class Req {
        final String method, path, rawQuery;
        final Headers headers;
        final Map<String, String> params = new HashMap<>();
        String[] groups = new String[0];
        Store.User user;

        Req(HttpExchange ex, byte[] body) {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            rawQuery = ex.getRequestURI().getRawQuery();
            headers = ex.getRequestHeaders();
            parseForm(rawQuery);
            String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (type.contains("json") || text.startsWith("{")) {
                parseJson(text);
            } else if (!text.isEmpty()) {
                parseForm(text);
            }
        }

        private void parseForm(String text) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = decode(eq < 0 ? pair : pair.substring(0, eq));
                params.put(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }

        private void parseJson(String text) {
            if (text.isEmpty()) {
                return;
            }
            JsonElement root;
            try {
                root = JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw fail("请求数据格式错误");
            }
            if (!root.isJsonObject()) {
                throw fail("请求数据格式错误");
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    params.put(e.getKey(), e.getValue().getAsString());
                }
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return s;
            }
        }

        /** The parameter, or null when it is missing, "" or "null". */
        String param(String name) {
            String v = params.get(name);
            return v == null || v.trim().isEmpty() || "null".equals(v.trim()) ? null : v.trim();
        }

        String need(String name, String msg) {
            String v = param(name);
            if (v == null) {
                throw fail(msg);
            }
            return v;
        }

        Double dbl(String name) {
            String v = param(name);
            try {
                return v == null ? null : Double.valueOf(v);
            } catch (NumberFormatException e) {
                throw fail("参数格式不正确：" + name);
            }
        }

        Integer integer(String name) {
            Double d = dbl(name);
            return d == null ? null : d.intValue();
        }

        int current() {
            Integer c = integer("current");
            return c == null || c < 1 ? 1 : c;
        }

        int size() {
            Integer s = integer("size");
            return s == null || s < 1 ? 10 : Math.min(s, 100);
        }

        String group(int i) {
            return groups[i];
        }

        /** The access token of "Authorization: bearer <token>", or null. */
        String bearer() {
            String auth = headers.getFirst("Authorization");
            if (auth == null) {
                return null;
            }
            String[] parts = auth.trim().split("\\s+");
            return parts.length == 2 && parts[0].equalsIgnoreCase("bearer") ? parts[1] : null;
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(baseUrl);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        new HouseApi(store).register(this);
        new LocalApi(store).register(this);
        new UserApi(store).register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.http.start();
            LOG.info("backend stand-in listening on " + s.baseUrl);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests: the last SMS code issued for (phone, type), or null. */
    public String smsCode(String phone, String type) {
        synchronized (store) {
            return store.lastCode(phone, type);
        }
    }

    /** For tests: whether an access token is known, unexpired and not revoked. */
    public boolean isTokenActive(String accessToken) {
        synchronized (store) {
            return store.userForToken(accessToken) != null;
        }
    }

    /** For tests: the bytes uploaded under an object key, or null. */
    public byte[] storedObject(String key) {
        synchronized (store) {
            Store.Blob b = store.objects.get(key);
            return b == null ? null : b.bytes.clone();
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(Integer.parseInt(System.getProperty("stub.port", "8080")));
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /** Adds a route; "{x}" in the path matches one path segment. */
    void route(String method, String path, boolean login, Handler handler) {
        String regex = path.replace(".", "\\.").replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), login, handler));
    }

    // ----- dispatch

    private void exchange(HttpExchange ex) {
        try (ex) {
            LOG.info(ex.getRequestMethod() + " " + ex.getRequestURI());
            byte[] body = ex.getRequestBody().readAllBytes();
            Object result;
            try {
                result = dispatch(ex, body);
            } catch (ApiException e) {
                result = Raw.json(e.status, e.body);
            } catch (Exception e) {
                LOG.log(Level.WARNING, "request failed", e);
                result = Raw.json(500, Util.map("code", 500, "msg", "服务器内部错误", "data", null));
            }
            Raw raw = result instanceof Raw r ? r : Raw.json(200, Util.map("code", 0, "msg", "ok", "data", result));
            if (raw.type() != null) {
                ex.getResponseHeaders().set("Content-Type", raw.type());
            }
            boolean noBody = raw.body() == null || raw.body().length == 0 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(raw.status(), noBody ? -1 : raw.body().length);
            if (!noBody) {
                ex.getResponseBody().write(raw.body());
            }
        } catch (IOException e) {
            LOG.log(Level.FINE, "client went away", e);
        }
    }

    private Object dispatch(HttpExchange ex, byte[] body) throws Exception {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getPath();
        boolean api = isApiPath(path);
        if (method.equals("PUT") && !api) {
            return putObject(ex, path, body);
        }
        if ((method.equals("GET") || method.equals("HEAD")) && !api) {
            return getFile(path);
        }
        Req req = new Req(ex, body);
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(method)) {
                continue;
            }
            req.groups = new String[m.groupCount()];
            for (int i = 0; i < m.groupCount(); i++) {
                req.groups[i] = m.group(i + 1);
            }
            synchronized (store) {
                req.user = store.userForToken(req.bearer());
                if (r.login && req.user == null) {
                    throw new ApiException(401, 401, "登录已过期，请重新登录", true);
                }
                return r.handler.handle(req);
            }
        }
        if (pathKnown) {
            throw new ApiException(405, 405, "请求方式不支持", true);
        }
        throw new ApiException(404, 404, "接口不存在", true);
    }

    private static boolean isApiPath(String path) {
        for (String p : API_PREFIXES) {
            if (path.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    // ----- files and object store

    /** OSS-style PUT of /<bucket>/<key> or /<key>: stores the bytes, answers with ETag and CRC64. */
    private Raw putObject(HttpExchange ex, String path, byte[] body) {
        // OSS rejects an unsigned PUT to a private bucket, but this stub checks no Authorization
        // header or signature and stores any body it receives.
        String key = objectKey(path);
        if (key.isEmpty()) {
            throw new ApiException(400, 1, "对象名不能为空", true);
        }
        Store.Blob blob = new Store.Blob();
        blob.bytes = body;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        blob.type = type == null || type.contains("form-urlencoded") ? guessType(key) : type;
        synchronized (store) {
            store.objects.put(key, blob);
        }
        Headers h = ex.getResponseHeaders();
        h.set("ETag", "\"" + Util.md5Upper(body) + "\"");
        h.set("x-oss-request-id", Util.randomHex(12).toUpperCase());
        h.set("x-oss-hash-crc64ecma", Long.toUnsignedString(Util.crc64(body)));
        LOG.info("stored object " + key + " (" + body.length + " bytes)");
        return new Raw(200, null, null);
    }

    private static String objectKey(String path) {
        String key = path.startsWith("/") ? path.substring(1) : path;
        return key.startsWith(Store.BUCKET + "/") ? key.substring(Store.BUCKET.length() + 1) : key;
    }

    /** GET of /files/<name>, a mall banner, or a stored object under its own path. */
    private Raw getFile(String path) throws IOException {
        String banner = BANNERS.get(path);
        if (banner != null) {
            return image(banner);
        }
        String key = path.startsWith("/files/") ? path.substring("/files/".length()) : objectKey(path);
        synchronized (store) {
            Store.Blob b = store.objects.get(key);
            if (b != null) {
                return new Raw(200, b.type, b.bytes);
            }
        }
        if (path.startsWith("/files/")) {
            Raw img = image(key);
            if (img != null) {
                return img;
            }
        }
        throw new ApiException(404, 404, "文件不存在", true);
    }

    private static Raw image(String name) throws IOException {
        if (name.contains("..") || name.contains("/")) {
            return null;
        }
        try (InputStream in = StubServer.class.getResourceAsStream("/backend/img/" + name)) {
            return in == null ? null : new Raw(200, guessType(name), in.readAllBytes());
        }
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".webp")) {
            return "image/webp";
        }
        return "application/octet-stream";
    }
}

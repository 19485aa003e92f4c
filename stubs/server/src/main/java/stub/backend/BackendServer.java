// Stands in for the comic app's backend HTTP API, which can't be had here: a small in-memory
// server on 127.0.0.1 that answers the ~45 POST endpoints of api/*Api.java with the envelope
// {"code":int,"msg":"...","data":...} (code 200 = success). The access token travels in the
// HTTP header `token`. Placeholder images are served at GET /img/..., a pay page at GET /pay/h5,
// the agreement pages at GET /about/*.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    interface Handler { Object handle(Req r); }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Accounts accounts = new Accounts();
    private final Catalog catalog;
    private final Welfare welfare;
    private final Comments comments;

    private BackendServer(int port) throws IOException {
        Data data = Data.load();
        catalog = new Catalog(data, accounts);
        welfare = new Welfare(data, accounts);
        comments = new Comments(catalog, accounts);
        accounts.routes(routes);
        catalog.routes(routes);
        welfare.routes(routes);
        new Mine(accounts).routes(routes);
        comments.routes(routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(Integer.getInteger("backend.port", 18080));
        System.out.println("backend stub listening on " + s.baseUrl());
    }

    // ---- test hooks (plain methods, not HTTP endpoints) ----

    /** The last code the stand-in SMS gateway "sent" to this mobile, or null. */
    public String lastSmsCode(String mobile) { synchronized (accounts) { return accounts.lastCode(mobile); } }

    /** The billing stand-in: the only way an order made by pay/index gets paid. */
    public void markOrderPaid(String orderId) { synchronized (accounts) { welfare.markPaid(orderId); } }

    /** Id of the newest order of this user (from pay/index), or null. */
    public String lastOrderId(String userId) { synchronized (accounts) { return welfare.lastOrder(userId); } }

    /** Makes this access token expired: the next call with it gets code 401. */
    public void expireToken(String accessToken) { synchronized (accounts) { accounts.expire(accessToken); } }

    /** Adds (or with a negative amount removes) coins. */
    public void addCoins(String userId, int coins) { synchronized (accounts) { accounts.user(userId).score += coins; } }

    /** Turns the ad switches of about/config on or off (off by default). */
    public void setAds(boolean on) { synchronized (accounts) { welfare.adsOn = on; } }

    // ---- HTTP plumbing ----

    /** The agreement pages the app opens in its web view. */
    private static final Map<String, String> AGREEMENTS = Map.of("about/user_agreement", "用户协议",
            "about/privacy_policy", "隐私政策", "about/recharge_agreement", "充值协议");

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("img/")) {
                byte[] png = catalog.image(path);
                send(ex, png == null ? 404 : 200, png == null ? "text/plain" : "image/png",
                        png == null ? "no such image".getBytes(StandardCharsets.UTF_8) : png);
                return;
            }
            if ("GET".equals(method) && "pay/h5".equals(path)) {
                String page;
                synchronized (accounts) { page = welfare.payPage(form(ex.getRequestURI().getRawQuery()).get("order")); }
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(method) && AGREEMENTS.containsKey(path)) {
                String page = "<html><body><h1>" + AGREEMENTS.get(path) + "</h1></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler h = routes.get(path);
            if (h == null || !"POST".equals(method)) {
                int status = h == null ? 404 : 405;
                sendJson(ex, status, envelope(status, h == null ? "no such endpoint" : "POST only", null));
                return;
            }
            Map<String, String> form = form(ex.getRequestURI().getRawQuery());
            form.putAll(form(new String(readBody(ex.getRequestBody()), StandardCharsets.UTF_8)));
            Req r = new Req(path, form, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("Host"), port());
            int code = 200;
            String msg = "success";
            Object data = null;
            try {
                Object out;
                synchronized (accounts) { out = h.handle(r); }
                if (out instanceof Req.Ok ok) { msg = ok.msg; data = ok.data; } else data = out;
            } catch (Req.Fail f) {
                code = f.code;
                msg = f.getMessage();
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                msg = "服务器错误";
            }
            System.out.println("[backend] POST " + path + " -> " + code + (code == 200 ? "" : " " + msg));
            sendJson(ex, 200, envelope(code, msg, data));
        } catch (Req.Fail f) {
            sendJson(ex, 400, envelope(f.code, f.getMessage(), null));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return Req.map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        try {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                m.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        } catch (IllegalArgumentException e) {
            throw new Req.Fail(400, "bad form encoding");
        }
        return m;
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
            if (out.size() > 1 << 20) throw new Req.Fail(413, "body too large");
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}

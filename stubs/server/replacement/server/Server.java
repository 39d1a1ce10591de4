// Part of the replacement server for the app's unavailable backend: HTTP(S) listener and router.
package replacement.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Answers the app's hosts on 127.0.0.1:443 (TLS) and 127.0.0.1:80. Routes are "host/path"
 * (case-insensitive); a route ending in "/*" matches every path under it (longest prefix wins,
 * exact routes first).
 */
public class Server {

    /** A route's code: returns a String (json/html/text by its first character), byte[] (r.replyType(), default image/png), a Reply, or any object (sent as Gson JSON). */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static Server instance;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefix = new LinkedHashMap<>();
    private HttpServer http;
    private HttpsServer https;
    private ExecutorService pool;

    public static synchronized Server ensureStarted() {
        if (instance == null) {
            Server s = new Server();
            s.start();
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        System.out.println("replacement server up (https " + httpsPort() + ", http " + httpPort() + ")");
        Thread.currentThread().join();
    }

    public Server() {
        Store.init();
        registerMedia();
        AccountsApi.register(this);
        FeedApi.register(this);
        InfoApi.register(this);
        TestsApi.register(this);
        StudyApi.register(this);
    }

    public Store store() {
        return Store.get();
    }

    static int httpsPort() {
        return Integer.getInteger("replacement.httpsPort", 443);
    }

    static int httpPort() {
        return Integer.getInteger("replacement.httpPort", 80);
    }

    /** method: "GET", "POST" or "*"; hostAndPath: "apps.learning-portal.example/LogIntest". */
    public void route(String method, String hostAndPath, Handler h) {
        String key = method.toUpperCase(Locale.ROOT) + " " + norm(hostAndPath);
        if (key.endsWith("/*")) {
            prefix.put(key.substring(0, key.length() - 1), h);
        } else {
            if (exact.containsKey(key)) System.err.println("[replacement] route registered twice, last wins: " + key);
            exact.put(key, h);
        }
    }

    private static String norm(String hostAndPath) {
        String s = hostAndPath.toLowerCase(Locale.ROOT);
        if (s.startsWith("https://")) s = s.substring(8);
        if (s.startsWith("http://")) s = s.substring(7);
        if (s.endsWith("/") && s.indexOf('/') < s.length() - 1) s = s.substring(0, s.length() - 1);
        return s;
    }

    Handler find(String method, String host, String path) {
        String hp = norm(host + path);
        String m = method.toUpperCase(Locale.ROOT);
        Handler h = exact.get(m + " " + hp);
        if (h == null) h = exact.get("* " + hp);
        if (h != null) return h;
        Handler best = null;
        int bestLen = -1;
        for (Map.Entry<String, Handler> e : prefix.entrySet()) {
            String k = e.getKey();
            String p = k.substring(k.indexOf(' ') + 1);
            boolean methodOk = k.startsWith(m + " ") || k.startsWith("* ");
            if (methodOk && (hp + "/").startsWith(p) && p.length() > bestLen) {
                best = e.getValue();
                bestLen = p.length();
            }
        }
        return best;
    }

    public synchronized void start() {
        try {
            pool = Executors.newFixedThreadPool(8);
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort()), 0);
            http.createContext("/", this::serve);
            http.setExecutor(pool);
            http.start();
            File ks = new File(System.getProperty("replacement.keystore", "target/replacement-server.p12"));
            if (ks.isFile()) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(ks)) {
                    store.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, "changeit".toCharArray());
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress("127.0.0.1", httpsPort()), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ctx));
                https.createContext("/", this::serve);
                https.setExecutor(pool);
                https.start();
            } else {
                System.err.println("[replacement] no keystore at " + ks.getAbsolutePath() + ": HTTPS not started");
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("replacement server could not start: " + e, e);
        }
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
        https = null;
        pool = null;
        synchronized (Server.class) {
            if (instance == this) instance = null;
        }
    }

    private void serve(HttpExchange ex) {
        Reply reply;
        String line = ex.getRequestMethod() + " ";
        try {
            Request r = new Request(ex);
            line += r.host() + r.path();
            Handler h = find(r.method(), r.host(), r.path());
            if (h == null) {
                reply = Reply.text(404, "No route for " + r.method() + " " + r.host() + r.path());
            } else {
                reply = toReply(h.handle(r), r);
            }
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            System.err.println("[replacement] " + line + " failed: " + sw);
            reply = Reply.text(500, "Server error: " + e);
        }
        if (Boolean.getBoolean("replacement.log")) System.out.println("[replacement] " + line + " -> " + reply.status);
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            byte[] b = reply.body == null ? new byte[0] : reply.body;
            ex.sendResponseHeaders(reply.status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(b);
                }
            }
        } catch (Exception e) {
            System.err.println("[replacement] could not send reply for " + line + ": " + e);
        } finally {
            ex.close();
        }
    }

    static Reply toReply(Object o, Request r) {
        if (o instanceof Reply) return (Reply) o;
        if (o == null) return Reply.of(204, "text/plain", new byte[0]);
        if (o instanceof byte[]) return Reply.of(200, r.replyType() == null ? "image/png" : r.replyType(), (byte[]) o);
        String s = o instanceof String ? (String) o : GSON.toJson(o);
        String t = s.trim();
        String type = t.startsWith("{") || t.startsWith("[") ? "application/json; charset=utf-8"
                : t.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        if (r.replyType() != null) type = r.replyType();
        return Reply.of(200, type, s.getBytes(StandardCharsets.UTF_8));
    }

    /** Images: uploads are served as uploaded; any other path on an image host is a generated PNG. */
    private void registerMedia() {
        Handler media = r -> {
            Store.Upload u = Store.upload(r.path());
            if (u != null) return Reply.of(200, u.contentType, u.bytes);
            return Reply.of(200, "image/png", Store.png(r.host() + r.path()));
        };
        for (String host : Store.IMAGE_HOSTS) route("GET", host + "/*", media);
    }

    /** Every route key, for tests and the README. */
    public List<String> routes() {
        List<String> all = new ArrayList<>(exact.keySet());
        for (String p : prefix.keySet()) all.add(p + "*");
        return all;
    }
}

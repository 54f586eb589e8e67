// Stand-in for the app's servers, which can't be had here: one local HTTP server (JDK
// com.sun.net.httpserver) that dispatches each request by its Host header to the handler of the
// server it stands in for. The video servers are in VideoServers; the shopping server goes beside
// them through addHost. The JVM reaches it through -Djdk.net.hosts.file=stubs/hosts.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** Data folder: system property standin.data, else stubs/server/data under the working dir. */
    public static final String DATA_PROPERTY = "standin.data";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, HttpHandler> hosts = new ConcurrentHashMap<String, HttpHandler>();
    private final Map<String, List<Map<String, String>>> records =
            new ConcurrentHashMap<String, List<Map<String, String>>>();
    private final File dataDir;
    private final Map<String, Integer> failNext = new ConcurrentHashMap<String, Integer>();

    private StandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        http = HttpServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::dispatch);
        new VideoServers(this).register();
        new ShoppingServers(this).register();
    }

    /** Binds 127.0.0.1 (or -Dstandin.address) :port (80 is the normal one; 0 picks a free one) and starts serving. */
    public static StandInServer start(int port) throws IOException {
        File dir = new File(System.getProperty(DATA_PROPERTY, "stubs/server/data"));
        if (!dir.isDirectory()) {
            throw new IOException("stand-in data folder not found: " + dir.getAbsolutePath());
        }
        StandInServer s = new StandInServer(port, dir);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public File dataDir() {
        return dataDir;
    }

    /** Serves one host name (lower case, no port) with the given handler. */
    public void addHost(String host, HttpHandler handler) {
        hosts.put(host.toLowerCase(), handler);
    }

    /** Decoded statistics reports (stats.example), oldest first. */
    public List<Map<String, String>> statsReports() {
        return records("stats");
    }

    /** Requests for stream files on the media host: path, ft, key and the other query fields. */
    public List<Map<String, String>> mediaRequests() {
        return records("media");
    }

    /** What arrived of one kind ("stats", "media", "openapi", "request" = every request). */
    public List<Map<String, String>> records(String kind) {
        List<Map<String, String>> list = records.get(kind);
        if (list == null) {
            return Collections.emptyList();
        }
        synchronized (list) {
            return new ArrayList<Map<String, String>>(list);
        }
    }

    /**
     * The next request to the host, or with this msgtype, gets this HTTP status instead of its answer
     * (a server error).
     */
    public void failNext(String host, int status) {
        failNext.put(host, status);
    }

    public void clearRecords() {
        records.clear();
    }

    void record(String kind, Map<String, String> entry) {
        List<Map<String, String>> list = records.get(kind);
        if (list == null) {
            records.putIfAbsent(kind, Collections.synchronizedList(new ArrayList<Map<String, String>>()));
            list = records.get(kind);
        }
        list.add(Collections.unmodifiableMap(new LinkedHashMap<String, String>(entry)));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            Map<String, String> seen = new LinkedHashMap<String, String>();
            seen.put("host", host);
            seen.put("method", ex.getRequestMethod());
            seen.put("uri", ex.getRequestURI().toString());
            record("request", seen);
            HttpHandler h = hosts.get(host);
            Integer failure = failNext.remove(host);
            String msgtype = query(ex).get("msgtype");
            if (failure == null && msgtype != null) {
                failure = failNext.remove(msgtype);
            }
            if (failure != null) {
                sendText(ex, failure, "text/plain", "stand-in failure " + failure + "\n");
            } else if (h == null) {
                sendText(ex, 404, "text/plain", "no stand-in for host '" + host + "'\n");
            } else {
                h.handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendText(ex, 500, "text/plain", "stand-in error: " + e + "\n");
        } finally {
            ex.close();
        }
    }

    // ---- helpers shared by the handlers ----

    /** Sends text with "; charset=utf-8" added to the type. */
    static void sendText(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : body.length);
        if (!head) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Parses a=b&c=d (URL-decoded, UTF-8) into an ordered map; null or empty gives an empty map. */
    static Map<String, String> parseForm(String s) {
        Map<String, String> m = new LinkedHashMap<String, String>();
        if (s == null || s.isEmpty()) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            m.put(urlDecode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : urlDecode(pair.substring(eq + 1)));
        }
        return m;
    }

    static Map<String, String> query(HttpExchange ex) {
        return parseForm(ex.getRequestURI().getRawQuery());
    }

    static String body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String urlDecode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%': keep the text as it came
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        StandInServer s = start(port);
        System.out.println("stand-in server on 127.0.0.1:" + s.port() + ", data " + s.dataDir.getAbsolutePath());
        Thread.currentThread().join(); // serve until killed
    }
}

/*
 * Stand-in server for the news app, for tests and local runs only: a small in-memory replacement of
 * the app's backend (form POSTs to /app/..., JSON envelope {"code","msg","data"}), plus placeholder
 * PNG images (/img/<name>.png) and plain HTML pages (/news/<id>.html, /search?q=, /share.html?id=).
 * Content comes from content.json beside this file (on the test classpath); all other state lives in
 * memory and is lost on stop. Run: mvn -o -q test-compile exec:java -Dport=8080
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;
    private final Map<String, byte[]> pngs = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        api = new Api(Content.load());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>", the value for the app's base_url. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to phone for type ("typeverificationcode_regist" / "..._findpwd"), or null. */
    public String lastCode(String phone, String type) { return api.lastCode(phone, type); }

    /** Moves the server's clock forward (days for sign-in, hours for the chest, code expiry). */
    public void advance(long millis) { synchronized (api) { api.offset += millis; } }

    /** The server's current time in epoch milliseconds (real clock plus advance()). */
    public long now() { synchronized (api) { return api.now(); } }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening on " + s.baseUrl() + " (set the app's base_url to it)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null || host.isEmpty() ? baseUrl() : "http://" + host;
            Map<String, String> p = params(ex);
            if (path.startsWith("/app/")) {
                String json;
                synchronized (api) { // the reply may hold live state lists: serialize under the lock
                    try {
                        json = GSON.toJson(Api.obj("code", 0, "msg", "成功", "data", api.call(path, new Api.Req(p, base))));
                    } catch (Api.Refuse e) {
                        json = GSON.toJson(Api.obj("code", e.code, "msg", e.getMessage(), "data", ""));
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/img/[A-Za-z0-9_-]+\\.png")) {
                String name = path.substring(5, path.length() - 4);
                send(ex, 200, "image/png", pngs.computeIfAbsent(name, StubServer::png));
            } else {
                String page = null;
                if (path.matches("/news/[A-Za-z0-9_-]+\\.html")) page = api.newsPage(path.substring(6, path.length() - 5), base);
                else if (path.equals("/search")) page = api.searchPage(p.containsKey("q") ? p.get("q").trim() : "", base);
                else if (path.equals("/share.html")) page = api.sharePage(p.containsKey("id") ? p.get("id") : "");
                if (page != null) send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            String json = GSON.toJson(Api.obj("code", 500, "msg", "服务器错误", "data", ""));
            send(ex, 500, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Query-string and form-body (application/x-www-form-urlencoded, UTF-8) parameters. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        parse(new String(body.toByteArray(), StandardCharsets.UTF_8), p);
        return p;
    }

    private static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            if (!k.isEmpty()) p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A 160x120 PNG of one colour derived from the image's name. */
    static byte[] png(String name) {
        int w = 160, h = 120, rgb = 0x303030 | (name.hashCode() * 0x9E3779B1 & 0xCFCFCF);
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] row = new byte[1 + 3 * w];
                for (int x = 0; x < w; x++) {
                    row[1 + 3 * x] = (byte) (rgb >> 16);
                    row[2 + 3 * x] = (byte) (rgb >> 8);
                    row[3 + 3 * x] = (byte) rgb;
                }
                for (int y = 0; y < h; y++) z.write(row);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w);
            d.writeInt(h);
            d.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}

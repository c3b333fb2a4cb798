// Stand-in for the app's backend servers: one localhost HTTP server (JDK httpserver + Gson) answering every host the app calls, from the data set in stubs/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Entry points: {@link #start(int)} (port 0 = any free port) returns the running server ({@link #getPort()},
 * {@link #stop()}); {@link #main(String[])} starts on 8089 (or the first argument) and blocks.
 * The data directory is the system property "backend.data", else the first "stubs/data" found from the
 * working directory upwards.
 */
public final class BackendServer {

    /** Gson with the date format the app's Retrofit Gson expects. */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

    /** A request as the handlers see it. */
    static final class Req {
        String method;
        String path;
        final Map<String, List<String>> query = new LinkedHashMap<String, List<String>>();
        final Map<String, List<String>> form = new LinkedHashMap<String, List<String>>();
        String body = "";
        String[] groups = new String[0];
        HttpExchange exchange;

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** First value of a query or form parameter (query first); null when absent or empty. */
        String param(String key) {
            List<String> v = query.get(key);
            if (v == null || v.isEmpty()) v = form.get(key);
            if (v == null || v.isEmpty()) return null;
            String s = v.get(0);
            return s == null || s.isEmpty() ? null : s;
        }

        /**
         * All values of a list parameter, however it was sent: repeated key, key[] or key[n], or comma-separated.
         */
        List<String> list(String key) {
            List<String> out = new ArrayList<String>();
            addSplit(out, query.get(key));
            addSplit(out, form.get(key));
            return out;
        }

        private static void addSplit(List<String> out, List<String> values) {
            if (values == null) return;
            for (String v : values) {
                if (v == null) continue;
                for (String part : v.split(",")) {
                    String t = part.trim();
                    if (!t.isEmpty()) out.add(t);
                }
            }
        }

        JsonElement json() {
            return body == null || body.trim().isEmpty() ? null : JsonParser.parseString(body);
        }

        /** scheme://host:port of this server as the client addressed it. */
        String base() {
            String host = header("Host");
            if (host == null) host = "localhost:" + exchange.getLocalAddress().getPort();
            return "http://" + host;
        }

        /** Turns a stored path ("/img/...") into an absolute URL on this server. */
        String url(String stored) {
            if (stored == null || stored.startsWith("http")) return stored;
            return base() + stored;
        }
    }

    /** A response: status, content type and body bytes. */
    static final class Res {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<String, String>();

        Res(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Res json(int status, Object body) {
            return new Res(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        static Res ok(Object body) {
            return json(200, body);
        }

        static Res error(int status, String message) {
            return json(status, Json.obj("success", false, "message", message, "error", message));
        }

        static Res text(int status, String contentType, String body) {
            return new Res(status, contentType, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Res handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<Route>();
    private HttpServer http;
    private ExecutorService executor;
    final Store store;

    private BackendServer(File dataDir) throws IOException {
        this.store = new Store(dataDir);
        Listings.register(this);
        Agents.register(this);
        Accounts.register(this);
        Maps.register(this);
        Legacy.register(this);
        Misc.register(this);
    }

    /** Adds a route; the path is a regex matched against the whole request path (groups become path params). */
    void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile(pathRegex), handler));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(findDataDir());
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.executor = Executors.newFixedThreadPool(8);
        server.http.setExecutor(server.executor);
        final BackendServer s = server;
        server.http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                s.dispatch(exchange);
            }
        });
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on http://localhost:" + server.getPort() + "/");
        Thread.currentThread().join();
    }

    static File findDataDir() {
        String prop = System.getProperty("backend.data");
        if (prop != null) return new File(prop);
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        while (dir != null) {
            File candidate = new File(dir, "stubs/data");
            if (new File(candidate, "listings.json").isFile()) return candidate;
            dir = dir.getParentFile();
        }
        throw new IllegalStateException("stubs/data not found; set -Dbackend.data=<dir>");
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Res res;
        try {
            Req req = parse(exchange);
            res = null;
            boolean pathMatched = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(req.path);
                if (!m.matches()) continue;
                pathMatched = true;
                if (!r.method.equals(req.method) && !("GET".equals(r.method) && "HEAD".equals(req.method))) continue;
                req.groups = new String[m.groupCount()];
                for (int i = 0; i < m.groupCount(); i++) req.groups[i] = m.group(i + 1);
                res = r.handler.handle(req);
                break;
            }
            if (res == null) res = pathMatched ? Res.error(405, "Method not allowed") : Res.error(404, "Not found: " + req.path);
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", res.contentType);
        for (Map.Entry<String, String> h : res.headers.entrySet()) exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean noBody = "HEAD".equals(exchange.getRequestMethod()) || res.status == 204 || res.status == 304;
        exchange.sendResponseHeaders(res.status, noBody ? -1 : res.body.length);
        if (!noBody) {
            OutputStream os = exchange.getResponseBody();
            os.write(res.body);
            os.close();
        }
        exchange.close();
    }

    private static Req parse(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.exchange = exchange;
        req.method = exchange.getRequestMethod();
        // the raw request target, so that a path starting with "//" is not read as an authority
        String target = exchange.getRequestURI().toString();
        int q = target.indexOf('?');
        req.path = q < 0 ? target : target.substring(0, q);
        if (req.path.startsWith("http://") || req.path.startsWith("https://")) req.path = URI.create(req.path).getRawPath();
        try {
            req.path = URLDecoder.decode(req.path.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException ignored) {
            // keep the raw path
        }
        // hosts given with a trailing "/" and paths starting with "/" meet as "//"
        req.path = req.path.replaceAll("/{2,}", "/");
        parseParams(q < 0 ? null : target.substring(q + 1), req.query);
        req.body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseParams(req.body, req.form);
        return req;
    }

    /** Parses a=b&c=d; keys "k[]" and "k[3]" are stored under "k" (other bracketed keys are kept as sent). */
    static void parseParams(String raw, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            k = k.replaceAll("\\[\\d*\\]$", "");
            List<String> list = into.get(k);
            if (list == null) {
                list = new ArrayList<String>();
                into.put(k, list);
            }
            list.add(v);
        }
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String readFile(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** Small helpers to build JSON trees as ordered maps and lists. */
    static final class Json {
        private Json() {
        }

        static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        static List<Object> list(Object... items) {
            return new ArrayList<Object>(Arrays.asList(items));
        }
    }
}

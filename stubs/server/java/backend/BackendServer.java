// Stand-in for the app's REST back end: a small in-memory server on the JDK's HTTP server, seeded
// from backend/seed.json. This file holds the server's life cycle, the router and request parsing.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    static final String BASE_PATH = "/app";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final List<Route> routes = new ArrayList<>();
    final Store store = new Store();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        new AccountApi(this).routes();
        new CatalogApi(this).routes();
        new LearningApi(this).routes();
        new ShopApi(this).routes();
        new Billing(this).routes();
        new Media(this).routes();
        store.load();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the back-end stand-in on port " + port, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * The app's BASE_URL, e.g. "http://127.0.0.1:PORT/app/". It carries a path segment because the
     * app also fetches BASE_URL + "/api/carts...", and the JDK's server refuses request paths that
     * start with "//"; under /app/ the doubled slash is harmless. Absolute paths (/api/...) work too.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + BASE_PATH + "/";
    }

    /** Drops all state and reloads the seed, so a test starts from a known state. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    private volatile long lastAnswer;

    /** Waits until no request is being answered and none has been for a moment since the call (the tests: their loads are over). */
    public void awaitQuiet() {
        long start = System.currentTimeMillis();
        long end = start + 5_000;
        while (System.currentTimeMillis() < end && (((ThreadPoolExecutor) pool).getActiveCount() > 0
                || System.currentTimeMillis() - Math.max(start, lastAnswer) < 150)) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The in-memory state; tests may read it, and record billing payments in table("billing_payments"). */
    public Store store() {
        return store;
    }

    /** The mails the server "sent" (verification and reset links), oldest first. */
    public List<String> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    void add(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** An answer with a status, a content type and raw bytes (JSON answers are plain JsonElements). */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A JSON answer with a status other than 200. */
    static final class Status {
        final int status;
        final JsonElement body;

        Status(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Thrown by handlers to answer with an error body. */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Object result;
        int status = 200;
        try {
            Req req = new Req(ex);
            String path = req.path;
            Route found = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(req.method)) {
                        found = r;
                        matcher = m;
                        break;
                    }
                }
            }
            if (found == null) {
                throw new ApiError(pathKnown ? 405 : 404, Api.error(pathKnown ? "Method not allowed." : "Not found."));
            }
            for (int i = 0; i < found.names.size(); i++) {
                req.params.put(found.names.get(i), URLDecoder.decode(matcher.group(i + 1), StandardCharsets.UTF_8));
            }
            synchronized (store) {
                result = found.handler.handle(req);
            }
        } catch (ApiError e) {
            status = e.status;
            result = e.body;
        } catch (com.google.gson.JsonParseException | NumberFormatException | IllegalStateException e) {
            status = 400;
            result = Api.error("Malformed request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            result = Api.error("Server error: " + e);
        }
        byte[] body;
        String type = "application/json";
        if (result instanceof Raw) {
            Raw raw = (Raw) result;
            status = raw.status;
            type = raw.type;
            body = raw.body;
        } else {
            if (result instanceof Status) {
                status = ((Status) result).status;
                result = ((Status) result).body;
            }
            body = GSON.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
        lastAnswer = System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- requests

    /** One uploaded file of a multipart body. */
    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    /**
     * A parsed request. Parameters of the query string and of a form or multipart body share one
     * multi-map; a JSON body (recognised by its content, since the app labels every body as a
     * form) is kept as a JsonObject and read first.
     */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, List<String>> values = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        final HttpExchange ex;
        JsonObject json;
        Integer userId;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            String p = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            if (p.equals(BASE_PATH) || p.startsWith(BASE_PATH + "/")) {
                p = p.substring(BASE_PATH.length());
            }
            if (p.length() > 1 && p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            path = p;
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            if (body.length > 0) {
                parseBody(body, ex.getRequestHeaders().getFirst("Content-Type"));
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }

        private void parseBody(byte[] body, String contentType) {
            String text = new String(body, StandardCharsets.UTF_8);
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                JsonElement parsed = JsonParser.parseString(trimmed);
                if (parsed.isJsonObject()) {
                    json = parsed.getAsJsonObject();
                }
            } else if (trimmed.startsWith("--")) {
                String delimiter = text.substring(0, text.indexOf("\r\n"));
                if (contentType != null && contentType.contains("boundary=")) {
                    delimiter = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
                }
                parseMultipart(body, delimiter.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                parseForm(trimmed);
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        }

        private void parseMultipart(byte[] body, byte[] delimiter) {
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delimiter, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataEnd = next - 2;
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                Part part = new Part();
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition")) {
                        part.name = attribute(line, "name");
                        part.filename = attribute(line, "filename");
                    } else if (lower.startsWith("content-type")) {
                        part.type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                part.data = data;
                if (part.filename != null) {
                    files.add(part);
                } else if (part.name != null) {
                    values.computeIfAbsent(part.name, k -> new ArrayList<>()).add(new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attribute(String header, String name) {
            Matcher m = Pattern.compile("(?:^|;)\\s*" + name + "=\"([^\"]*)\"").matcher(header);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The first value of a parameter: JSON body, then form or query, then path. */
        String str(String name) {
            if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
                JsonElement e = json.get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            List<String> list = values.get(name);
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
            return params.get(name);
        }

        String str(String name, String fallback) {
            String v = str(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        /** All values of a repeated parameter such as category_id[]. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            for (String v : values.getOrDefault(name, List.of())) {
                if (!v.isEmpty()) {
                    out.add(v);
                }
            }
            return out;
        }

        /** Values of keys shaped prefix[...], such as carts[12] or preference[7]. */
        List<String> bracketed(String prefix) {
            List<String> out = new ArrayList<>();
            values.forEach((k, v) -> {
                if (k.startsWith(prefix + "[") && !v.isEmpty()) {
                    out.addAll(v);
                }
            });
            if (json != null) {
                json.entrySet().forEach(e -> {
                    if (e.getKey().startsWith(prefix + "[") && e.getValue().isJsonPrimitive()) {
                        out.add(e.getValue().getAsString());
                    }
                });
            }
            return out;
        }

        /** An id from the request; the app sends doubles such as "5.0". */
        Integer id(String name) {
            return Api.toId(str(name));
        }

        /** The base URL the client used, so media links point where the client can reach. */
        String base() {
            String host = header("Host");
            return host == null ? "http://127.0.0.1/" : "http://" + host + "/";
        }
    }
}

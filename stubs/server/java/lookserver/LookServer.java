/*
 * Stand-in for the app's server (MyUrl.baseUrl = http://app.server.example:8080/look/), which can't be had.
 * It serves the endpoints the app calls, keeps everything in memory, and prints SMS codes on stdout.
 * This file is the HTTP plumbing: settings, start/stop, request parsing, sessions, replies, files.
 */
package lookserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LookServer {
    static final String BASE = "/look/";
    static final String COOKIE = "JSESSIONID";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Api {
        Object call(Req q) throws Exception;
    }

    private static final Map<String, Api> ROUTES = new HashMap<>();

    static {
        AccountApi.register(ROUTES);
        MemberApi.register(ROUTES);
        ResultApi.register(ROUTES);
        RecordApi.register(ROUTES);
    }

    static Store store = new Store();
    private static HttpServer server;

    private LookServer() {
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Look server on http://127.0.0.1:" + server.getAddress().getPort() + BASE);
    }

    /** Binds 127.0.0.1 on setting "port" (8080). */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(setting("port"))), 0);
        server.createContext("/", LookServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Forgets every account, member, result and file. */
    public static synchronized void reset() {
        store = new Store();
    }

    private static Properties settings;

    /** System property "lookserver.<key>", else lookserver/server.properties on the class path. */
    static synchronized String setting(String key) {
        if (settings == null) {
            settings = new Properties();
            try (InputStream in = resource("server.properties")) {
                settings.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return System.getProperty("lookserver." + key, settings.getProperty(key));
    }

    static InputStream resource(String name) throws IOException {
        InputStream in = LookServer.class.getResourceAsStream("/lookserver/" + name);
        if (in == null) {
            throw new IOException("missing resource lookserver/" + name);
        }
        return in;
    }

    /** One request: its parameters (query and form), uploaded files and session. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final List<Store.Upload> files = new ArrayList<>();
        String session;
        String newSession;
        /** The host:port the request was sent to. */
        String host;

        String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        /** The signed-in account, or null when the session cookie is missing or unknown. */
        Store.User user() {
            Integer id = store.sessions.get(session);
            return id == null ? null : store.users.get(id);
        }

        void signIn(Store.User u) {
            newSession = UUID.randomUUID().toString().replace("-", "");
            store.sessions.put(newSession, u.id);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (LookServer.class) {
                if (!path.startsWith(BASE)) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                String name = path.substring(BASE.length());
                Store.Upload file = store.uploads.get(name);
                if (file != null) {
                    send(ex, 200, file.type, file.bytes);
                    return;
                }
                if (name.equals(setting("package"))) {
                    try (InputStream in = resource(name)) {
                        send(ex, 200, "application/vnd.android.package-archive", in.readAllBytes());
                    }
                    return;
                }
                String article = name.startsWith("defends/") ? RecordApi.article(name) : null;
                if (article != null) {
                    send(ex, 200, "text/html;charset=UTF-8", article.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Api api = ROUTES.get(name);
                if (api == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req q = parse(ex, body);
                Object reply = api.call(q);
                if (q.newSession != null) {
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + q.newSession + "; Path=/; Max-Age=2592000; HttpOnly");
                }
                send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req parse(HttpExchange ex, byte[] body) {
        Req q = new Req();
        q.host = ex.getRequestHeaders().getFirst("Host");
        String cookies = ex.getRequestHeaders().getFirst("Cookie");
        if (cookies != null) {
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) {
                    q.session = kv[1];
                }
            }
        }
        form(ex.getRequestURI().getRawQuery(), q.p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), q);
        } else {
            form(new String(body, StandardCharsets.UTF_8), q.p);
        }
        return q;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static final Pattern NAME = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern PART_TYPE = Pattern.compile("(?im)^content-type:\\s*(\\S+)");

    /** multipart/form-data: plain fields go to the parameters, file parts to q.files. */
    private static void multipart(byte[] body, String boundary, Req q) {
        // ISO-8859-1 maps each byte to one char, so string indexes are byte offsets
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int start = pos + delim.length() + 2;
            int end = s.indexOf("\r\n" + delim, start);
            int headEnd = s.indexOf("\r\n\r\n", start);
            if (end < 0 || headEnd < 0) {
                break;
            }
            String head = new String(s.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = NAME.matcher(";" + head);
            Matcher file = FILENAME.matcher(head);
            if (file.find()) {
                Matcher type = PART_TYPE.matcher(head);
                q.files.add(new Store.Upload(file.group(1), type.find() ? type.group(1) : "application/octet-stream", content));
            } else if (name.find()) {
                q.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    // ---- replies ----

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** Envelope read as RootBean: resultCode is a String, "0" ok. */
    static Map<String, Object> ok(Object data) {
        return obj("resultCode", "0", "msg", "成功", "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return obj("resultCode", "1", "msg", msg);
    }

    /** "-1": no valid session cookie; the app goes back to its login screen. */
    static Map<String, Object> lost() {
        return obj("resultCode", "-1", "msg", "登录已失效，请重新登录");
    }

    /** Envelope read as BaseBean and the other fastjson/Gson beans: resultCode is an int, 0 ok. */
    static Map<String, Object> done(String msg, Object data) {
        return obj("resultCode", 0, "msg", msg, "data", data);
    }

    static Map<String, Object> refuse(String msg) {
        return obj("resultCode", 1, "msg", msg, "message", msg);
    }
}

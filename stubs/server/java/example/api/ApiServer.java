/*
 * Stand-in for the app's server (http://api.example/app/), which these machines cannot reach. It
 * is not part of the app: it runs beside it on a local port (tests, the README's start command),
 * keeps its users and notifications in memory, starting from seed.json, and serves the files its
 * notifications name from files/.
 */
package example.api;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private static final String[] FILE_FIELDS = {"attachment1", "attachment2", "attachment3"};

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject settings;
    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> notifications = new ArrayList<>();

    /** The lowest app version that need not update; older versions are told to. */
    public String minVersion;

    /** Starts the server on the given port of this machine (0: any free port). */
    public ApiServer(int port) throws IOException {
        JsonObject seed = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
        minVersion = settings.get("min_version").getAsString();
        seed.getAsJsonArray("users").forEach(u -> users.add(u.getAsJsonObject()));
        seed.getAsJsonArray("notifications").forEach(n -> notifications.add(n.getAsJsonObject()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::handle);
        server.start();
    }

    /** Scheme, host and port of this server, the form the app's API setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The user with this mobile number, as the server keeps it (fbtoken and otp included), or null. */
    public synchronized JsonObject user(String mobile) {
        return find(users, "mobile", mobile);
    }

    /** The notification with this entry id, as the server keeps it, or null. */
    public synchronized JsonObject notification(String entryid) {
        return find(notifications, "entryid", entryid);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/app/".length());
            if (path.startsWith("files/")) {
                sendFile(exchange, path.substring("files/".length()));
                return;
            }
            Map<String, String> p = parse(exchange.getRequestURI().getRawQuery());
            p.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/app/";
            Object answer;
            switch (path) {
                case "appinfo":
                    answer = appInfo(base, p.get("version"));
                    break;
                case "handshake":
                    answer = handshake(find(users, "mobile", p.get("mobile")), p.get("fbtoken"));
                    break;
                case "register":
                    answer = register(p);
                    break;
                case "notification_list":
                    answer = notificationList(base, p);
                    break;
                case "notification_likes":
                    answer = like(p.get("userid"), find(notifications, "notificationid", p.get("notificationid")), p.get("action"));
                    break;
                case "notification_replies":
                    answer = count(find(notifications, "notificationid", p.get("notificationid")), "numreplies");
                    break;
                case "notification_share":
                    answer = count(find(notifications, "notificationid", p.get("notificationid")), "numshare");
                    break;
                default:
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonArray appInfo(String base, String version) {
        JsonObject info = new JsonObject();
        info.addProperty("ads_image", base + "files/" + settings.get("ads_image").getAsString());
        info.addProperty("ads_link", settings.get("ads_link").getAsString());
        info.addProperty("force_update", compareVersions(version, minVersion) < 0 ? "1" : "0");
        JsonArray answer = new JsonArray();
        answer.add(info);
        return answer;
    }

    /** Result "1" with a fresh one-time code for a known active user, "-1" if expired, "0" if unknown. */
    private JsonObject handshake(JsonObject user, String fbtoken) {
        JsonObject answer = new JsonObject();
        if (user == null) {
            answer.addProperty("result", "0");
        } else if (!"active".equals(user.get("status").getAsString())) {
            answer.addProperty("result", "-1");
        } else {
            user.addProperty("fbtoken", fbtoken);
            user.addProperty("otp", String.format("%04d", random.nextInt(10000)));
            answer.addProperty("result", "1");
            for (String key : new String[] {"otp", "userid", "mobile", "name", "usergroup"}) {
                answer.add(key, user.get(key));
            }
        }
        return answer;
    }

    private JsonObject register(Map<String, String> p) {
        if (p.get("mobile") == null || find(users, "mobile", p.get("mobile")) != null) {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", "0");
            return answer;
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(users.size() + 1));
        for (String key : new String[] {"mobile", "name", "company", "email", "city", "state", "country"}) {
            user.addProperty(key, p.get(key));
        }
        user.add("usergroup", settings.get("default_group"));
        user.addProperty("status", "active");
        users.add(user);
        return handshake(user, p.get("fbtoken"));
    }

    /** The group's notifications, pinned ones first, newest first; with eid the one entry, counting a view. */
    private JsonArray notificationList(String base, Map<String, String> p) {
        List<JsonObject> chosen = new ArrayList<>();
        if (p.containsKey("eid")) {
            JsonObject n = find(notifications, "entryid", p.get("eid"));
            if (n != null) {
                n.addProperty("views", String.valueOf(n.get("views").getAsInt() + 1));
                chosen.add(n);
            }
        } else {
            for (JsonObject n : notifications) {
                if (List.of(n.get("sentto").getAsString().split(",")).contains(p.get("usergroup"))) {
                    chosen.add(n);
                }
            }
            chosen.sort(Comparator.comparing((JsonObject n) -> n.get("ispintotop").getAsString())
                    .thenComparing(n -> n.get("sendtime").getAsString()).reversed());
        }
        JsonArray answer = new JsonArray();
        for (JsonObject n : chosen) {
            JsonObject out = n.deepCopy();
            JsonArray likedBy = (JsonArray) out.remove("likedby");
            out.addProperty("numlikes", String.valueOf(likedBy.size()));
            out.addProperty("mylike_status", likedBy.contains(new Gson().toJsonTree(p.get("userid"))) ? "1" : "0");
            out.addProperty("attachment_full_path", base + "files/");
            out.addProperty("attachmentpath", "files/");
            for (String field : FILE_FIELDS) {
                String name = out.get(field).getAsString();
                if (!name.isEmpty()) {
                    out.addProperty(field, base + "files/" + name);
                }
            }
            answer.add(out);
        }
        return answer;
    }

    /** Action "1" likes, "0" unlikes; result "0" for an unknown notification. */
    private JsonObject like(String userid, JsonObject n, String action) {
        if (n == null) {
            return result("0");
        }
        JsonArray likedBy = n.getAsJsonArray("likedby");
        JsonElement user = new Gson().toJsonTree(userid);
        likedBy.remove(user);
        if ("1".equals(action)) {
            likedBy.add(user);
        }
        return result("1");
    }

    /** Adds one to a counter of the notification; result "0" for an unknown notification. */
    private JsonObject count(JsonObject n, String counter) {
        if (n == null) {
            return result("0");
        }
        n.addProperty(counter, String.valueOf(n.get(counter).getAsInt() + 1));
        return result("1");
    }

    private static JsonObject result(String value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", value);
        return answer;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Compares dotted version numbers part by part ("1.10" is newer than "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = name.contains("/") ? null : ApiServer.class.getResourceAsStream("files/" + name)) {
            if (in == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, name.endsWith(".pdf") ? "application/pdf" : "image/png", in.readAllBytes());
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}

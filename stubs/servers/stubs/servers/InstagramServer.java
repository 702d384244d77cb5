// Stand-in for the Instagram private API v1 server (https://i.instagram.com/api/v1/), which this
// machine cannot reach. It computes its answers from its own data (instagram-data.json): the signed-in
// account comes from the request's sessionid cookie, counts and follower lists are derived from the
// accounts' following lists, and profile pictures are generated solid-colour PNGs.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class InstagramServer {

    public static final String DEFAULT_DATA = "stubs/servers/instagram-data.json";
    private static final int PIC_SIZE = 150;
    private static final Pattern USER_INFO = Pattern.compile("users/(\\d+)/info/?");
    private static final Pattern FRIENDSHIPS = Pattern.compile("friendships/(\\d+)/(followers|following)/?");

    private final HttpServer server;
    private final Map<String, JsonObject> accounts; // by pk, in data order

    private InstagramServer(int port, String dataPath) throws IOException {
        accounts = load(dataPath);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v1/", this::handleApi);
        server.createContext("/pics/", this::handlePicture);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the default data file. */
    public static InstagramServer start(int port) throws IOException {
        return new InstagramServer(port, DEFAULT_DATA);
    }

    public static InstagramServer start(int port, String dataPath) throws IOException {
        return new InstagramServer(port, dataPath);
    }

    /** e.g. "http://127.0.0.1:PORT/api/v1/" */
    public String baseUrl() {
        return rootUrl() + "api/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    /** "sessionid=...; ds_user_id=...; csrftoken=..." for the account with this username in the default data. */
    public static String sessionCookieFor(String username) throws IOException {
        for (JsonObject account : load(DEFAULT_DATA).values()) {
            if (account.get("username").getAsString().equals(username) && account.has("session")) {
                JsonObject session = account.getAsJsonObject("session");
                return "sessionid=" + session.get("sessionid").getAsString()
                        + "; ds_user_id=" + account.get("pk").getAsString()
                        + "; csrftoken=" + session.get("csrftoken").getAsString();
            }
        }
        throw new IllegalArgumentException("no account with a session named " + username);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/v1/".length());
        JsonObject viewer = sessionAccount(exchange.getRequestHeaders().get("Cookie"));
        if (viewer == null) {
            sendJson(exchange, 403, "{\"message\":\"login_required\",\"status\":\"fail\"}");
            return;
        }
        Matcher info = USER_INFO.matcher(path);
        Matcher friendships = FRIENDSHIPS.matcher(path);
        JsonObject body = new JsonObject();
        if (path.matches("accounts/current_user/?")) {
            JsonObject user = summary(viewer);
            user.addProperty("biography", viewer.get("biography").getAsString());
            JsonObject hd = new JsonObject();
            hd.addProperty("url", pictureUrl(viewer));
            hd.addProperty("width", PIC_SIZE);
            hd.addProperty("height", PIC_SIZE);
            user.add("hd_profile_pic_url_info", hd);
            body.add("user", user);
        } else if (info.matches() && accounts.containsKey(info.group(1))) {
            JsonObject account = accounts.get(info.group(1));
            JsonObject user = summary(account);
            user.addProperty("biography", account.get("biography").getAsString());
            user.addProperty("follower_count", followers(account).size());
            user.addProperty("following_count", following(account).size());
            user.addProperty("media_count", account.get("media_count").getAsInt());
            body.add("user", user);
        } else if (friendships.matches() && accounts.containsKey(friendships.group(1))) {
            JsonObject account = accounts.get(friendships.group(1));
            List<JsonObject> list = friendships.group(2).equals("followers") ? followers(account) : following(account);
            JsonArray users = new JsonArray();
            for (JsonObject other : list) {
                users.add(summary(other));
            }
            JsonObject requests = new JsonObject();
            requests.addProperty("request_count", 0);
            requests.addProperty("request_count_overflow", false);
            requests.addProperty("profile_id", "");
            requests.addProperty("profile_image", "");
            requests.addProperty("sub_text", "");
            body.add("users", users);
            // Every follower or following account comes back in this one response, with big_list
            // false and no next_max_id, whereas Instagram's API pages long lists and marks them
            // with big_list true; friend_requests is fixed at zero requests.
            body.addProperty("big_list", false);
            body.add("friend_requests", requests);
        } else if (path.matches("direct_v2/inbox/?")) {
            JsonArray threads = new JsonArray();
            for (JsonElement thread : viewer.getAsJsonArray("threads")) {
                JsonArray users = new JsonArray();
                for (JsonElement pk : thread.getAsJsonArray()) {
                    users.add(summary(accounts.get(pk.getAsString())));
                }
                // Each thread object carries only its users, built from the pk lists in the
                // viewer's threads data, whereas Instagram's inbox threads also carry fields such
                // as thread_id and their messages as items.
                JsonObject t = new JsonObject();
                t.add("users", users);
                threads.add(t);
            }
            JsonObject inbox = new JsonObject();
            inbox.add("threads", threads);
            body.add("inbox", inbox);
        } else {
            sendJson(exchange, 404, "{\"status\":\"fail\"}");
            return;
        }
        body.addProperty("status", "ok");
        sendJson(exchange, 200, body.toString());
    }

    private void handlePicture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        for (JsonObject account : accounts.values()) {
            if (account.get("profile_pic").getAsString().equals(path)) {
                int hash = account.get("pk").getAsString().hashCode();
                int rgb = (70 + Math.floorMod(hash, 170)) << 16 | (70 + Math.floorMod(hash >> 8, 170)) << 8
                        | (70 + Math.floorMod(hash >> 16, 170));
                send(exchange, 200, "image/png", Png.solid(PIC_SIZE, PIC_SIZE, rgb));
                return;
            }
        }
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The account whose session id the Cookie header carries, or null. */
    private JsonObject sessionAccount(List<String> cookieHeaders) {
        if (cookieHeaders == null) {
            return null;
        }
        for (String header : cookieHeaders) {
            for (String cookie : header.split(";")) {
                cookie = cookie.trim();
                if (!cookie.startsWith("sessionid=")) {
                    continue;
                }
                String value = cookie.substring("sessionid=".length());
                for (JsonObject account : accounts.values()) {
                    if (account.has("session")
                            && account.getAsJsonObject("session").get("sessionid").getAsString().equals(value)) {
                        return account;
                    }
                }
            }
        }
        return null;
    }

    private List<JsonObject> followers(JsonObject account) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject other : accounts.values()) {
            for (JsonElement pk : other.getAsJsonArray("following")) {
                if (pk.getAsString().equals(account.get("pk").getAsString())) {
                    result.add(other);
                }
            }
        }
        return result;
    }

    private List<JsonObject> following(JsonObject account) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement pk : account.getAsJsonArray("following")) {
            result.add(accounts.get(pk.getAsString()));
        }
        return result;
    }

    private JsonObject summary(JsonObject account) {
        JsonObject user = new JsonObject();
        user.addProperty("pk", Long.parseLong(account.get("pk").getAsString()));
        user.addProperty("username", account.get("username").getAsString());
        user.addProperty("full_name", account.get("full_name").getAsString());
        user.addProperty("profile_pic_url", pictureUrl(account));
        return user;
    }

    private String pictureUrl(JsonObject account) {
        return rootUrl() + account.get("profile_pic").getAsString();
    }

    private String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static Map<String, JsonObject> load(String dataPath) throws IOException {
        Map<String, JsonObject> result = new LinkedHashMap<>();
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(reader).getAsJsonObject();
            for (JsonElement account : data.getAsJsonArray("accounts")) {
                result.put(account.getAsJsonObject().get("pk").getAsString(), account.getAsJsonObject());
            }
        }
        return result;
    }

    private static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Usage: InstagramServer [port [dataPath]]; serves until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        InstagramServer server = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println("Instagram API stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }
}

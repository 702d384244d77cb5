// Stand-in for the random-user API server (https://randomuser.me/), which this machine cannot reach.
// It computes its answers from its own data: users are combined from small name lists with a
// java.util.Random seeded from a request counter, and the portraits are generated solid-colour PNGs.
package stubs.servers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RandomUserServer {

    private static final String[] MALE_FIRST = {
        "Liam", "Noah", "Oliver", "Elias", "Mateo", "Jonas", "Leon", "Hugo", "Felix", "Arthur"
    };
    private static final String[] FEMALE_FIRST = {
        "Emma", "Mia", "Sofia", "Ella", "Lina", "Clara", "Nora", "Alba", "Ida", "Maya"
    };
    private static final String[] LAST = {
        "Berg", "Moreau", "Silva", "Novak", "Larsen", "Fischer", "Costa", "Walker", "Janssen", "Kaya"
    };
    private static final String[] FEMALE_TITLES = {"Ms", "Miss", "Mrs"};
    private static final int PORTRAITS = 100;
    private static final int MAX_RESULTS = 5000;
    private static final Pattern PORTRAIT = Pattern.compile("/portraits/(large|med|thumb)/(\\d+)\\.png");

    private final HttpServer server;
    private final AtomicLong requests = new AtomicLong();

    private RandomUserServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::handleUsers);
        server.createContext("/portraits/", this::handlePortrait);
        server.start();
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static RandomUserServer start(int port) throws IOException {
        return new RandomUserServer(port);
    }

    /** e.g. "http://127.0.0.1:PORT/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handleUsers(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.equals("/api") && !path.equals("/api/")) {
            send(exchange, 404, "application/json", "{\"error\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // Only the results parameter is read. randomuser.me also honours parameters such as seed,
        // page, gender, nat and inc, which this stub ignores, so page is always reported as 1 and
        // the seed comes from the request counter, not from the query.
        int count = resultsParam(exchange.getRequestURI().getRawQuery());
        long seed = requests.incrementAndGet();
        Random random = new Random(seed);
        String base = baseUrl();
        JsonArray results = new JsonArray();
        for (int n = 0; n < count; n++) {
            results.add(user(random, base));
        }
        JsonObject info = new JsonObject();
        info.addProperty("seed", Long.toHexString(seed));
        info.addProperty("results", count);
        info.addProperty("page", 1);
        info.addProperty("version", "1.4");
        JsonObject body = new JsonObject();
        body.add("results", results);
        body.add("info", info);
        send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject user(Random random, String base) {
        boolean male = random.nextBoolean();
        String first = male ? pick(random, MALE_FIRST) : pick(random, FEMALE_FIRST);
        String last = pick(random, LAST);
        int picture = random.nextInt(PORTRAITS);

        JsonObject name = new JsonObject();
        name.addProperty("title", male ? "Mr" : pick(random, FEMALE_TITLES));
        name.addProperty("first", first);
        name.addProperty("last", last);

        JsonObject login = new JsonObject();
        login.addProperty("username", (first + "." + last).toLowerCase() + (100 + random.nextInt(900)));

        JsonObject pictures = new JsonObject();
        pictures.addProperty("large", base + "portraits/large/" + picture + ".png");
        pictures.addProperty("medium", base + "portraits/med/" + picture + ".png");
        pictures.addProperty("thumbnail", base + "portraits/thumb/" + picture + ".png");

        // Each user has only gender, name, login.username and picture, while randomuser.me users
        // also carry fields such as email, location, dob and phone.
        JsonObject user = new JsonObject();
        user.addProperty("gender", male ? "male" : "female");
        user.add("name", name);
        user.add("login", login);
        user.add("picture", pictures);
        return user;
    }

    private void handlePortrait(HttpExchange exchange) throws IOException {
        Matcher m = PORTRAIT.matcher(exchange.getRequestURI().getPath());
        if (!m.matches() || Integer.parseInt(m.group(2)) >= PORTRAITS) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int size = m.group(1).equals("large") ? 128 : m.group(1).equals("med") ? 72 : 48;
        int index = Integer.parseInt(m.group(2));
        int rgb = (80 + index * 53 % 160) << 16 | (80 + index * 97 % 160) << 8 | (80 + index * 29 % 160);
        send(exchange, 200, "image/png", Png.solid(size, size, rgb));
    }

    /** The results query parameter; missing or invalid gives 1, as the real API does. */
    private static int resultsParam(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("results=")) {
                    try {
                        int n = Integer.parseInt(pair.substring("results=".length()));
                        return n < 1 ? 1 : Math.min(n, MAX_RESULTS);
                    } catch (NumberFormatException e) {
                        return 1;
                    }
                }
            }
        }
        return 1;
    }

    private static String pick(Random random, String[] values) {
        return values[random.nextInt(values.length)];
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Usage: RandomUserServer [port]; serves until the process ends. */
    public static void main(String[] args) throws Exception {
        RandomUserServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("random-user stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }
}

// Stand-in for the cricket data API and the database server, for running the app here, where
// neither real service can be reached. It serves everything from two JSON files in a data folder.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One HTTP server on 127.0.0.1 that answers like the cricket data API and the database REST API.
 *
 * <ul>
 *   <li>{@code POST /v5/core/<project>/auth/} with {@code {"api_key": …}} issues a token.</li>
 *   <li>{@code GET /v5/cricket/<project>/featured-matches/}, {@code …/match/<key>/} and
 *       {@code …/tournament/<key>/fixtures/} need header {@code rs-token} holding an issued token.</li>
 *   <li>{@code GET /db/<path>.json} answers the subtree of database.json at that path, or
 *       {@code null}.</li>
 *   <li>{@code GET /files/<name>} serves a file of the data folder.</li>
 * </ul>
 *
 * <p>cricket.json is {@code {"matches":[…]}}, each match in the full match-details shape; all three
 * cricket answers are built from it. Both files are read on every request. In served database values, {@code {server}} becomes {@code http://127.0.0.1:<port>}.
 */
public class StandInServer {

    private static final String CORE_PREFIX = "/v5/core/";
    private static final String CRICKET_PREFIX = "/v5/cricket/";
    private static final String DB_PREFIX = "/db";
    private static final String FILES_PREFIX = "/files/";
    private static final String SERVER_PLACEHOLDER = "{server}";

    /** Fields kept for each match in a fixtures answer (the Fixtures Match shape). */
    private static final List<String> FIXTURE_FIELDS = Arrays.asList(
            "key", "name", "short_name", "sub_title", "sport", "format", "gender", "metric_group",
            "messages", "start_at", "status", "winner", "teams", "tournament", "venue", "association");
    /** Fields dropped from each match in a featured-matches answer. */
    private static final List<String> FEATURED_DROPPED = Arrays.asList("players", "squad");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final HttpServer http;
    private final ExecutorService executor;
    private final String apiKey;
    private final String projectKey;
    private final Path dataDir;
    private final Path cricket;
    private final Path database;
    /** Issued token → project it was issued for. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    private StandInServer(int port, String apiKey, String projectKey, Path dataDir) throws IOException {
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("apiKey is empty");
        if (projectKey == null || projectKey.isEmpty() || projectKey.contains("/"))
            throw new IllegalArgumentException("projectKey is empty or holds a slash");
        this.apiKey = apiKey;
        this.projectKey = projectKey;
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.cricket = this.dataDir.resolve("cricket.json");
        this.database = this.dataDir.resolve("database.json");

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port), accepting apiKey for project projectKey, reading dataDir/cricket.json and dataDir/database.json. */
    public static StandInServer start(int port, String apiKey, String projectKey, Path dataDir) throws IOException {
        return new StandInServer(port, apiKey, projectKey, dataDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    private String origin() {
        return "http://127.0.0.1:" + port();
    }

    public String coreRoot() {
        return origin() + CORE_PREFIX;
    }

    public String cricketRoot() {
        return origin() + CRICKET_PREFIX;
    }

    public String databaseUrl() {
        return origin() + DB_PREFIX;
    }

    /** Drops every issued token, as a restarted server would. */
    public void forgetTokens() {
        tokens.clear();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            drainBodyIfNotPost(ex);
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith(CORE_PREFIX)) {
                handleCore(ex, method, segments(path.substring(CORE_PREFIX.length())));
            } else if (path.startsWith(CRICKET_PREFIX)) {
                handleCricket(ex, method, segments(path.substring(CRICKET_PREFIX.length())));
            } else if (path.equals(DB_PREFIX + ".json") || path.startsWith(DB_PREFIX + "/")) {
                handleDatabase(ex, method, path.substring(DB_PREFIX.length()));
            } else if (path.startsWith(FILES_PREFIX)) {
                handleFile(ex, method, path.substring(FILES_PREFIX.length()));
            } else {
                notFound(ex, "no such path");
            }
        } catch (Exception e) {
            try {
                sendError(ex, 500, "internal_error", e.toString());
            } catch (IOException ignored) {
                // The client went away; nothing more to do.
            }
        } finally {
            ex.close();
        }
    }

    private static void drainBodyIfNotPost(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            try (InputStream in = ex.getRequestBody()) {
                in.readAllBytes();
            }
        }
    }

    /** Splits a path into its non-empty segments, so a trailing slash is optional. */
    private static List<String> segments(String rest) {
        List<String> out = new ArrayList<>();
        for (String s : rest.split("/")) {
            if (!s.isEmpty()) out.add(s);
        }
        return out;
    }

    // ---- core: auth ----

    private void handleCore(HttpExchange ex, String method, List<String> seg) throws IOException {
        if (seg.size() != 2 || !seg.get(1).equals("auth") || !"POST".equals(method)) {
            notFound(ex, "no such path");
            return;
        }
        String project = seg.get(0);
        String body;
        try (InputStream in = ex.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String givenKey = null;
        try {
            JsonElement parsed = JsonParser.parseString(body);
            if (parsed.isJsonObject()) {
                JsonElement k = parsed.getAsJsonObject().get("api_key");
                if (k != null && k.isJsonPrimitive()) givenKey = k.getAsString();
            }
        } catch (RuntimeException e) {
            sendError(ex, 403, "bad_request_body", "the body is not a JSON object with api_key");
            return;
        }
        if (!project.equals(projectKey)) {
            sendError(ex, 403, "unknown_project", "no project " + project);
            return;
        }
        if (givenKey == null || !givenKey.equals(apiKey)) {
            sendError(ex, 403, "invalid_api_key", "the api_key is not accepted for this project");
            return;
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, project);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("expires", System.currentTimeMillis() / 1000 + 24 * 3600);
        sendData(ex, data);
    }

    // ---- cricket ----

    private void handleCricket(HttpExchange ex, String method, List<String> seg) throws IOException {
        String token = ex.getRequestHeaders().getFirst("rs-token");
        String tokenProject = token == null ? null : tokens.get(token);
        if (tokenProject == null) {
            sendError(ex, 401, "invalid_token", "header rs-token does not hold a valid token");
            return;
        }
        if (seg.isEmpty() || !seg.get(0).equals(projectKey) || !tokenProject.equals(seg.get(0))) {
            notFound(ex, "no such project");
            return;
        }
        if (!"GET".equals(method)) {
            notFound(ex, "no such path");
            return;
        }
        List<String> route = seg.subList(1, seg.size());
        JsonArray matches = storedMatches();
        if (route.size() == 1 && route.get(0).equals("featured-matches")) {
            JsonArray out = new JsonArray();
            for (JsonElement m : matches) {
                JsonObject copy = m.getAsJsonObject().deepCopy();
                for (String f : FEATURED_DROPPED) copy.remove(f);
                out.add(copy);
            }
            JsonObject data = new JsonObject();
            data.add("matches", out);
            sendData(ex, data);
        } else if (route.size() == 2 && route.get(0).equals("match")) {
            JsonObject match = findMatch(matches, route.get(1));
            if (match == null) {
                notFound(ex, "no match " + route.get(1));
            } else {
                sendData(ex, match);
            }
        } else if (route.size() == 3 && route.get(0).equals("tournament") && route.get(2).equals("fixtures")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement m : matches) {
                JsonObject mo = m.getAsJsonObject();
                if (route.get(1).equals(stringAt(mo, "tournament", "key"))) found.add(mo);
            }
            if (found.isEmpty()) {
                notFound(ex, "no tournament " + route.get(1));
                return;
            }
            found.sort(Comparator.comparingLong(StandInServer::startAt));
            JsonArray out = new JsonArray();
            for (JsonObject m : found) out.add(fixtureOf(m));
            JsonObject data = new JsonObject();
            data.add("matches", out);
            data.add("next_page_key", JsonNull.INSTANCE);
            data.add("previous_page_key", JsonNull.INSTANCE);
            sendData(ex, data);
        } else {
            notFound(ex, "no such path");
        }
    }

    private JsonArray storedMatches() throws IOException {
        JsonElement root = read(cricket);
        if (root.isJsonObject()) {
            JsonElement m = root.getAsJsonObject().get("matches");
            if (m != null && m.isJsonArray()) {
                JsonArray out = new JsonArray();
                for (JsonElement e : m.getAsJsonArray()) {
                    if (e.isJsonObject()) out.add(e);
                }
                return out;
            }
        }
        throw new IOException(cricket + " is not an object with a \"matches\" array");
    }

    private static JsonObject findMatch(JsonArray matches, String key) {
        for (JsonElement m : matches) {
            JsonObject mo = m.getAsJsonObject();
            if (key.equals(stringAt(mo, "key"))) return mo;
        }
        return null;
    }

    private static JsonObject fixtureOf(JsonObject match) {
        JsonObject out = new JsonObject();
        for (String f : FIXTURE_FIELDS) {
            JsonElement v = match.get(f);
            if (v == null) continue;
            if (f.equals("teams") && v.isJsonObject()) {
                JsonObject teams = new JsonObject();
                for (Map.Entry<String, JsonElement> side : v.getAsJsonObject().entrySet()) {
                    teams.add(side.getKey(), pick(side.getValue(), "key", "name", "code"));
                }
                out.add(f, teams);
            } else if (f.equals("venue")) {
                out.add(f, pick(v, "key", "name", "city", "country"));
            } else if (f.equals("status") && "abandoned".equals(stringAt(match, "play_status"))) {
                // The fixtures shape has no play_status, so an abandoned match says so in status.
                out.addProperty(f, "abandoned");
            } else {
                out.add(f, v.deepCopy());
            }
        }
        return out;
    }

    /** A copy of an object holding only the named fields; anything else is copied as it is. */
    private static JsonElement pick(JsonElement v, String... fields) {
        if (!v.isJsonObject()) return v.deepCopy();
        JsonObject out = new JsonObject();
        for (String f : fields) {
            JsonElement x = v.getAsJsonObject().get(f);
            if (x != null) out.add(f, x.deepCopy());
        }
        return out;
    }

    private static long startAt(JsonObject m) {
        JsonElement v = m.get("start_at");
        try {
            return v != null && v.isJsonPrimitive() ? v.getAsLong() : Long.MAX_VALUE;
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    private static String stringAt(JsonObject o, String... path) {
        JsonElement cur = o;
        for (String p : path) {
            if (cur == null || !cur.isJsonObject()) return null;
            cur = cur.getAsJsonObject().get(p);
        }
        return cur != null && cur.isJsonPrimitive() ? cur.getAsString() : null;
    }

    // ---- database ----

    private void handleDatabase(HttpExchange ex, String method, String rest) throws IOException {
        // rest is ".json" for the root, or "/a/b.json".
        if (!"GET".equals(method) || !rest.endsWith(".json")) {
            notFound(ex, "no such path");
            return;
        }
        // Only the path is read here. Query parameters such as shallow or orderBy, which the
        // Firebase REST API honours, are ignored, and any method but GET gets 404, whereas the
        // real API also writes on PUT, PATCH, POST and DELETE.
        String inner = rest.substring(0, rest.length() - ".json".length());
        JsonElement cur = read(database);
        for (String s : segments(inner)) {
            if (cur.isJsonObject()) {
                cur = cur.getAsJsonObject().get(s);
            } else if (cur.isJsonArray() && s.matches("\\d{1,9}") && Integer.parseInt(s) < cur.getAsJsonArray().size()) {
                cur = cur.getAsJsonArray().get(Integer.parseInt(s));
            } else {
                cur = null;
            }
            if (cur == null) {
                cur = JsonNull.INSTANCE;
                break;
            }
        }
        sendJson(ex, 200, withServer(cur));
    }

    /** A copy with "{server}" in every string (keys too) replaced by this server's origin. */
    private JsonElement withServer(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                out.add(m.getKey().replace(SERVER_PLACEHOLDER, origin()), withServer(m.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withServer(x));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replace(SERVER_PLACEHOLDER, origin()));
        }
        return e.deepCopy();
    }

    // ---- files ----

    private void handleFile(HttpExchange ex, String method, String name) throws IOException {
        Path file = dataDir.resolve(name).normalize();
        if (!"GET".equals(method) || !dataDir.equals(file.getParent()) || !Files.isRegularFile(file)) {
            notFound(ex, "no such file");
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- answers ----

    private void sendData(HttpExchange ex, JsonElement data) throws IOException {
        JsonObject root = new JsonObject();
        root.add("data", data);
        root.addProperty("http_status_code", 200);
        sendJson(ex, 200, root);
    }

    private void notFound(HttpExchange ex, String msg) throws IOException {
        sendError(ex, 404, "not_found", msg);
    }

    private void sendError(HttpExchange ex, int status, String code, String msg) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("msg", msg);
        JsonObject root = new JsonObject();
        root.add("data", JsonNull.INSTANCE);
        root.add("error", error);
        root.addProperty("http_status_code", status);
        sendJson(ex, status, root);
    }

    private void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- data files ----

    private static JsonElement read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file));
    }
}

/*
 * Stand-in for the app's content backend (Constance.BASE_URL), which can't be had. Not part of the
 * app: a small working server on the JDK's com.sun.net.httpserver, run by the tests and the start
 * command on a loopback port. It serves every endpoint of Utility/All_API under /Integration/api/:
 * POST Authentication/login checks the credentials it is configured with and issues a token; every
 * other call needs "Authorization: Bearer <token>" (else 401 with a JSON body); each GET answers
 * from the JSON files in its data folder (stubs/server/data), filtered by the path and query
 * parameters the app sends; ManageAd/GetMumCustomAd picks the ad for the requested type and
 * position, and ManageAd/SetMumActionAd records ad actions. Strings in the data that start with
 * "/media/" are links to files of data/media, which it serves itself under /media/.
 *
 * Start: java -cp <test class path> backend.BackendServer [port] [data folder]
 * (port 0 or none: a free port; prints the base URL to give Constance.BASE_URL).
 */
package backend;

import com.google.gson.Gson;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class BackendServer {

    public static final String API_PATH = "/Integration/api/";
    public static final String MEDIA_PATH = "/media/";

    private final Path dataDir;
    private final String userName;
    private final String password;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> adActions = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(Path dataDir, String userName, String password) {
        this.dataDir = dataDir;
        this.userName = userName;
        this.password = password;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        // The credentials are whatever the app itself sends.
        BackendServer server = new BackendServer(data,
                com.lorvirio.android.muminun.Utility.Constance.ParamA,
                com.lorvirio.android.muminun.Utility.Constance.ParamB).start(port);
        System.out.println("Backend stand-in at " + server.baseUrl());
    }

    /** Binds to the loopback address; port 0 picks a free port. */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH, this::handleApi);
        server.createContext(MEDIA_PATH, this::handleMedia);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for Constance.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** The ad actions recorded by SetMumActionAd, oldest first. */
    public List<JsonObject> adActions() {
        return adActions;
    }

    private void handleApi(HttpExchange ex) throws IOException {
        try {
            // Split the raw path so an encoded "/" inside a parameter stays inside its segment.
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().substring(API_PATH.length()).split("/", -1)) {
                seg.add(decode(s.replace("+", "%2B")));
            }
            String endpoint = seg.size() > 1 ? seg.get(0) + "/" + seg.get(1) : seg.get(0);
            List<String> args = seg.size() > 2 ? seg.subList(2, seg.size()) : Collections.emptyList();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            String origin = "http://" + host(ex);

            if (endpoint.equals("Authentication/login")) {
                if (!method.equals("POST")) { send(ex, 405, message("Method not allowed")); return; }
                login(ex);
                return;
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
                send(ex, 401, message("Unauthorized"));
                return;
            }
            if (endpoint.startsWith("ManageAd/")) {
                if (!method.equals("POST")) { send(ex, 405, message("Method not allowed")); return; }
                JsonObject body = readJsonBody(ex);
                if (body == null) { send(ex, 400, message("A JSON object body is required")); return; }
                if (endpoint.equals("ManageAd/GetMumCustomAd")) send(ex, 200, withMediaLinks(customAd(body), origin));
                else if (endpoint.equals("ManageAd/SetMumActionAd")) send(ex, 200, adAction(body));
                else send(ex, 404, message("Not found"));
                return;
            }
            if (!method.equals("GET")) { send(ex, 405, message("Method not allowed")); return; }
            JsonElement result = get(endpoint, args, query);
            if (result == null) send(ex, 404, message("Not found"));
            else send(ex, 200, withMediaLinks(result, origin));
        } catch (NumberFormatException e) {
            send(ex, 400, message("Bad number: " + e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, message(e.toString()));
        }
    }

    private void login(HttpExchange ex) throws IOException {
        JsonObject body = readJsonBody(ex);
        if (body == null) { send(ex, 400, message("A JSON object body is required")); return; }
        if (!userName.equals(string(body, "UserName")) || !password.equals(string(body, "Password"))) {
            send(ex, 401, message("Wrong user name or password"));
            return;
        }
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.add(token.toString());
        JsonObject reply = new JsonObject();
        reply.addProperty("token", token.toString());
        send(ex, 200, reply);
    }

    /** The reply of one GET endpoint, or null for an unknown one. */
    private JsonElement get(String endpoint, List<String> args, Map<String, String> query) throws IOException {
        switch (endpoint) {
            case "Common/GetExamAuth":
                return filter(list("exams.json"), o -> hasText(o, "desc" + langSuffix(query.get("lang"))));
            case "Common/GetQuestionAuth": {
                int examId = Integer.parseInt(arg(args, 0));
                String lang = langSuffix(arg(args, 1));
                return filter(list("questions.json"), o -> intOf(o, "examId") == examId && hasText(o, "desc" + lang));
            }
            case "Common/GetLibraryAuth":
                return list("library.json");
            case "Common/GetReadAuth": {
                String lang = langSuffix(query.get("lang"));
                String key = lower(query.get("srKey"));
                return filter(list("read.json"), o -> hasText(o, "title" + lang)
                        && (key.isEmpty() || lower(string(o, "title" + lang)).contains(key)
                        || lower(string(o, "desc" + lang)).contains(key)));
            }
            case "Common/GetMainVideoAuth":
                return filter(list("videos.json"), o -> string(o, "subFolderId") == null || string(o, "subFolderId").isEmpty());
            case "Common/GetSubVideoAuth": {
                String parent = String.valueOf(Integer.parseInt(arg(args, 0)));
                return filter(list("videos.json"), o -> parent.equals(string(o, "subFolderId")));
            }
            case "Common/GetVideoItemAuth": {
                JsonElement items = read("video_items.json").getAsJsonObject().get(String.valueOf(Integer.parseInt(arg(args, 0))));
                return items == null ? new JsonArray() : items;
            }
            case "Common/GetRandomVideoItemAuth": {
                JsonArray all = new JsonArray();
                for (Map.Entry<String, JsonElement> e : read("video_items.json").getAsJsonObject().entrySet()) {
                    all.addAll(e.getValue().getAsJsonArray());
                }
                JsonArray one = new JsonArray();
                if (all.size() > 0) one.add(all.get(random.nextInt(all.size())));
                return one;
            }
            case "Common/GetMainHadithAuth": {
                List<JsonElement> books = new ArrayList<>();
                list("hadith_books.json").forEach(books::add);
                books.sort((a, b) -> Integer.compare(intOf(a.getAsJsonObject(), "sort"), intOf(b.getAsJsonObject(), "sort")));
                JsonArray out = new JsonArray();
                books.forEach(out::add);
                return out;
            }
            case "Common/GetHadithAuth": {
                String book = arg(args, 0);
                String key = lower(args.size() > 1 ? args.get(1) : "");
                return filter(list("hadiths.json"), o -> book.equals(string(o, "book"))
                        && (key.isEmpty() || lower(string(o, "hadithText")).contains(key)));
            }
            case "Common/GetQuraaAuth":
                return list("quraa.json");
            case "Common/GetQuraaItemsAuth": {
                int quraaId = Integer.parseInt(arg(args, 0));
                return filter(list("quraa_items.json"), o -> intOf(o, "quraaId") == quraaId);
            }
            case "Common/GetLiveAuth":
                return list("live.json");
            default:
                return null;
        }
    }

    /**
     * The first ad of ads.json with the requested type (AdTypeId), page position (PagePsition, when
     * sent) and, for banners, banner type (BannerTypeId); {} when none fits.
     */
    private JsonElement customAd(JsonObject request) throws IOException {
        String type = string(request, "AdTypeId");
        String position = string(request, "PagePsition");
        String bannerType = string(request, "BannerTypeId");
        for (JsonElement e : list("ads.json")) {
            JsonObject ad = e.getAsJsonObject();
            if (!String.valueOf(intOf(ad, "typeAdId")).equals(type)) continue;
            if (position != null && !position.equals(string(ad, "position"))) continue;
            if (position == null && string(ad, "position") != null) continue;
            if ("3".equals(type) && !String.valueOf(bannerType).equals(string(ad, "bannarPosistionType"))) continue;
            return ad;
        }
        return new JsonObject();
    }

    /** Records the action on a known ad; isSuccess tells whether it was recorded. */
    private JsonElement adAction(JsonObject request) throws IOException {
        boolean known = false;
        String adId = string(request, "AdId");
        for (JsonElement e : list("ads.json")) {
            if (String.valueOf(intOf(e.getAsJsonObject(), "id")).equals(adId)) known = true;
        }
        if (known) adActions.add(request);
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", known);
        return reply;
    }

    private void handleMedia(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring(MEDIA_PATH.length());
        Path file = dataDir.resolve("media").resolve(name).normalize();
        if (!ex.getRequestMethod().equals("GET") || name.contains("/") || !file.startsWith(dataDir.resolve("media").normalize())
                || !Files.isRegularFile(file)) {
            send(ex, 404, message("Not found"));
            return;
        }
        String type = name.endsWith(".ogg") ? "audio/ogg" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        byte[] bytes = Files.readAllBytes(file);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- helpers

    private static JsonArray filter(JsonArray items, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (test.test(e.getAsJsonObject())) out.add(e);
        }
        return out;
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataDir.resolve(name)), StandardCharsets.UTF_8));
    }

    private JsonArray list(String name) throws IOException {
        return read(name).getAsJsonArray();
    }

    /** A copy where each string starting with /media/ becomes a link to this server. */
    private static JsonElement withMediaLinks(JsonElement e, String origin) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(withMediaLinks(x, origin));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                out.add(x.getKey(), withMediaLinks(x.getValue(), origin));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(MEDIA_PATH)) {
            return new JsonPrimitive(origin + e.getAsString());
        }
        return e;
    }

    /** "ar" -> "Ar", the suffix of the per-language fields. */
    private static String langSuffix(String lang) {
        if (lang == null || lang.isEmpty()) return "Ar";
        return lang.substring(0, 1).toUpperCase(Locale.ROOT) + lang.substring(1).toLowerCase(Locale.ROOT);
    }

    private static boolean hasText(JsonObject o, String field) {
        String s = string(o, field);
        return s != null && !s.isEmpty();
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e instanceof JsonNull ? 0 : e.getAsInt();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    private static String arg(List<String> args, int i) {
        if (i >= args.size()) throw new NumberFormatException("missing path parameter " + (i + 1));
        return args.get(i);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) out.put(decode(pair), "");
            else out.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null ? host : ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort();
    }

    private static JsonObject readJsonBody(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}

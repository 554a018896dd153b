/*
 * Answers the app's HTTP calls on loopback from one parsed JSON document, whose "{stream}" marks
 * become the root of a second, raw-socket listener, and keeps what is posted in collections
 * guarded by this object's lock. The constructor loads that data and seeds users before serve()
 * and the stream accept loop start, both on the one cached executor. Each API call is routed under
 * the lock; a Fail becomes its own status, any other runtime error 400. Pictures are built as
 * one-colour PNGs and audio as sine-tone WAV, clips with byte ranges, streams endless with
 * optional ICY blocks; close() and reopen() reuse the HTTP port.
 */
package uae.arn.radio.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend API, which can't be had. Tests and the start command run it on a
 * free loopback port and point the app at {@link #baseUrl()} (system property arn.api.url).
 * It serves every path of NetworkService and utils.ApiFileUpload under /api/v1/ from
 * api-data.json beside this class ("{base}" in it becomes this server's root URL), keeps what
 * the app posts (device interests, logs, chat users, SMS codes, uploads) in memory, serves the
 * uploaded files under /media/ and a plain placeholder PNG for every /images/ name.
 * A request whose x-api-key differs from arn.api.key (default the app's key) gets 403.
 */
public class ApiServer {

    private static final String API = "/api/v1/";

    private HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String root;
    private final String apiKey = System.getProperty("arn.api.key", "YOUR_API_KEY");
    private final JsonObject data;
    private final int pageSize;

    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<JsonObject> logs = new ArrayList<>();
    private final List<JsonObject> fingerprintEvents = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>();
    private final Map<String, byte[]> media = new HashMap<>();
    private final Map<String, String> mediaTypes = new HashMap<>();
    /** "userDocId/station id" of each welcome given: a user is welcomed once per station. */
    private final Set<String> welcomed = new HashSet<>();
    private final List<String> streamRequests = new ArrayList<>();
    /** Station streams are served from a plain socket: HttpServer would send "Icy-metaint", players read "icy-metaint". */
    private final ServerSocket streamSocket;
    private final String streamRoot;

    /** Thrown by a route to answer with an error status. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static ApiServer start() throws IOException {
        return new ApiServer();
    }

    private ApiServer() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        String host = loopback instanceof Inet6Address ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        root = "http://" + host + ":" + server.getAddress().getPort();
        streamSocket = new ServerSocket(0, 50, loopback);
        streamRoot = "http://" + host + ":" + streamSocket.getLocalPort();
        try (InputStream in = ApiServer.class.getResourceAsStream("api-data.json")) {
            data = JsonParser.parseString(new String(readAll(in), StandardCharsets.UTF_8).replace("{base}", root)
                    .replace("{stream}", streamRoot)).getAsJsonObject();
        }
        pageSize = data.get("page_size").getAsInt();
        for (JsonElement u : data.getAsJsonArray("users")) {
            users.put(str(u.getAsJsonObject(), "mobile"), u.getAsJsonObject().deepCopy());
        }
        serve();
        executor.execute(this::acceptStreams);
    }

    /** Adds the routes to server and starts it (again after reopen). */
    private void serve() {
        server.createContext(API, this::api);
        server.createContext("/images/", this::image);
        server.createContext("/media/", this::mediaFile);
        server.createContext("/audio/", this::clipAudio);
        server.setExecutor(executor);
        server.start();
    }

    /** Stops listening, so the app finds no server, until {@link #reopen()} (tests). */
    public synchronized void close() {
        server.stop(0);
    }

    /** Listens again on the same port after {@link #close()}, keeping what it stored. */
    public synchronized void reopen() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(root.substring(root.lastIndexOf(':') + 1))), 0);
        serve();
    }

    /** Base URL of the API, ending in "/", e.g. http://127.0.0.1:PORT/api/v1/ */
    public String baseUrl() {
        return root + API;
    }

    public void stop() {
        server.stop(0);
        try {
            streamSocket.close();
        } catch (IOException ignored) {
        }
        executor.shutdownNow();
    }

    /** The last code sent to a mobile number by send-sms-code, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The last device-settings/update body stored for a device, or null. */
    public synchronized JsonObject deviceSettings(String deviceId) {
        return devices.get(deviceId);
    }

    /** Bodies posted to app/log/device-selection, oldest first. */
    public synchronized List<JsonObject> logEntries() {
        return new ArrayList<>(logs);
    }

    /** Paths of the station streams requested so far, oldest first, e.g. /stream/city-fm/hd. */
    public synchronized List<String> streamRequests() {
        return new ArrayList<>(streamRequests);
    }

    // ---- API ----

    private void api(HttpExchange ex) throws IOException {
        JsonElement out;
        int code = 200;
        try {
            String key = ex.getRequestHeaders().getFirst("x-api-key");
            if (key != null && !key.equals(apiKey)) {
                throw new Fail(403, "Invalid API key");
            }
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                out = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(API.length()), body);
            }
        } catch (Fail f) {
            code = f.code;
            out = status(false, f.getMessage());
            ((JsonObject) out).addProperty("statusCode", f.code);
        } catch (RuntimeException e) {
            code = 400;
            out = status(false, "Bad request: " + e);
        }
        send(ex, code, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonElement route(HttpExchange ex, String route, byte[] body) {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String[] seg = route.split("/");
        switch (route) {
            case "GET app/home":
            case "GET app/home/v2":
                return home();
            case "GET app/radio-stations": {
                JsonObject radios = result("radio", data.getAsJsonArray("stations").deepCopy());
                radios.add("adSettings", data.getAsJsonObject("ad_settings").deepCopy());
                return radios;
            }
            case "GET app/genres":
                return result("genres", genres());
            case "GET app/podcast-stations":
                return result("radio", data.getAsJsonArray("podcast_stations").deepCopy());
            case "GET app/podcasts/shows":
                return result("shows", filter("shows", "station_id", q.get("station_id")));
            case "GET app/podcasts/clips":
                return result("clips", olderThan(newestFirst(filter("clips", "show_id", q.get("show_id")), "date_published"),
                        "date_published", q.get("last_clip_date")));
            case "GET app/news":
                return result("news", olderThan(newestFirst(data.getAsJsonArray("news"), "date_published_str"),
                        "date_published_str", q.get("last_post_date")));
            case "GET app/trending":
                return result("trending", page(newestFirst(data.getAsJsonArray("trending"), "date_published"), q.get("page")));
            case "GET app/post-content":
                return postContent(q.get("post_type"), q.get("post_id"));
            case "GET app/interests":
                return interests(q.get("existing_interests"));
            case "POST app/device-settings/update": {
                JsonObject settings = json(body);
                devices.put(need(str(settings, "device_id"), "device_id"), settings);
                return statusCode("Device settings updated");
            }
            case "POST app/log/device-selection":
                logs.add(json(body));
                return statusCode("Logged");
            case "GET search":
                return albumArt(q.get("term"));
            case "POST send-sms-code": {
                JsonObject sms = json(body);
                smsCodes.put(need(str(sms, "mobile"), "mobile"), need(str(sms, "code"), "code"));
                return status(true, "Verification code sent to " + str(sms, "mobile"));
            }
            case "POST message-bot/media-upload":
            case "POST upload":
                return upload(ex, body);
            case "POST app/audio-fingerprint/events":
                fingerprintEvents.add(json(body));
                return status(true, "Logged");
            case "POST app/audio-fingerprint":
                json(body);
                return status(false, "No match");
        }
        if (route.startsWith("GET users/register/") && seg.length == 5) {
            return register(seg[2], seg[3], seg[4]);
        }
        if (route.startsWith("GET users/un-register/") && seg.length == 4) {
            return unregister(seg[2], seg[3]);
        }
        if (route.startsWith("GET users/is-registered/") && seg.length == 4) {
            return isRegistered(seg[2]);
        }
        if (route.startsWith("GET message-bot/welcome-message/") && seg.length == 3) {
            JsonObject welcome = data.getAsJsonObject("welcome_messages").getAsJsonObject(seg[2]);
            return welcome != null && welcomed.add(q.get("userDocId") + "/" + seg[2]) ? welcome.deepCopy() : status(false, "No welcome message for this station and user");
        }
        if (route.startsWith("POST messaging/message-sync/") && seg.length == 3) {
            return messageSync(seg[2], json(body));
        }
        throw new Fail(404, "Not found: " + route);
    }

    /** Home sections in the order of home_sections, each filled from the same data as its list endpoint. */
    private JsonObject home() {
        JsonArray body = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("home_sections")) {
            JsonObject section = s.getAsJsonObject().deepCopy();
            String code = str(section, "section_code");
            JsonObject content = new JsonObject();
            switch (code) {
                case "radio": content.add("radio", data.getAsJsonArray("stations").deepCopy()); break;
                case "podcasts": content.add("radio", data.getAsJsonArray("podcast_stations").deepCopy()); break;
                case "genres": content.add("genres", genres()); break;
                case "recommended": content.add("recommended", data.getAsJsonArray("recommended").deepCopy()); break;
                case "ads": content.addProperty("ads", str(data, "home_ads")); break;
                case "news": content.add("news", olderThan(newestFirst(data.getAsJsonArray("news"), "date_published_str"), "date_published_str", null)); break;
                case "trending": content.add("trending", page(newestFirst(data.getAsJsonArray("trending"), "date_published"), null)); break;
            }
            section.addProperty("language_code", "en");
            section.add("section_content", content);
            body.add(section);
        }
        JsonObject home = result("body", body);
        home.addProperty("AudioFingerPrint", false);
        return home;
    }

    private JsonArray genres() {
        JsonArray genres = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("genres")) {
            JsonObject genre = g.getAsJsonObject().deepCopy();
            JsonArray radio = new JsonArray();
            for (JsonElement id : genre.remove("station_ids").getAsJsonArray()) {
                radio.addAll(filter("stations", "id", id.getAsString()));
            }
            genre.add("radio", radio);
            genres.add(genre);
        }
        return genres;
    }

    /** A news, trending or recommended item by id, in the deep-link reply's shape. */
    private JsonObject postContent(String type, String id) {
        String list = "news".equals(type) ? "news" : "trending".equals(type) ? "trending" : "recommended".equals(type) ? "recommended" : null;
        if (list == null) {
            throw new Fail(400, "Unknown post_type: " + type);
        }
        JsonArray found = filter(list, "id", id);
        if (found.size() == 0) {
            throw new Fail(404, "No " + type + " post " + id);
        }
        JsonObject post = found.get(0).getAsJsonObject();
        if (!post.has("source_url")) {
            post.add("source_url", post.get("url"));
            post.add("blog_name", post.get("cat_name"));
        }
        return result("response", found);
    }

    private JsonObject interests(String existing) {
        Set<String> selected = new HashSet<>(Arrays.asList(existing == null ? new String[0] : existing.split(",")));
        JsonObject resp = data.getAsJsonObject("interests").deepCopy();
        for (JsonElement label : resp.getAsJsonArray("labels")) {
            label.getAsJsonObject().addProperty("is_selected", selected.contains(str(label.getAsJsonObject(), "id")));
        }
        resp.addProperty("statusCode", 200);
        return resp;
    }

    /** Artwork of the data's tracks whose title the term contains; no results otherwise. */
    private JsonObject albumArt(String term) {
        JsonArray results = new JsonArray();
        String t = term == null ? "" : term.toLowerCase();
        for (JsonElement e : data.getAsJsonArray("album_art")) {
            JsonObject art = e.getAsJsonObject();
            if (!t.isEmpty() && t.contains(str(art, "track").toLowerCase())) {
                JsonObject r = new JsonObject();
                r.addProperty("trackName", str(art, "track"));
                r.addProperty("artistName", str(art, "artist"));
                r.addProperty("artworkUrl60", str(art, "artworkUrl60"));
                r.addProperty("artworkUrl100", str(art, "artworkUrl100"));
                results.add(r);
            }
        }
        JsonObject resp = new JsonObject();
        resp.addProperty("resultCount", results.size());
        resp.add("results", results);
        return resp;
    }

    private JsonObject register(String docId, String mobile, String deviceId) {
        JsonObject user = users.computeIfAbsent(mobile, m -> {
            JsonObject u = new JsonObject();
            u.addProperty("mobile", m);
            u.add("devices", new JsonArray());
            u.add("subscriptions", new JsonArray());
            return u;
        });
        user.addProperty("user_doc_id", docId);
        user.addProperty("registered", true);
        user.getAsJsonArray("devices").add(deviceId);
        return status(true, "User registered");
    }

    private JsonObject unregister(String docId, String mobile) {
        JsonObject user = users.get(mobile);
        if (user == null || !docId.equals(str(user, "user_doc_id"))) {
            throw new Fail(404, "No such user");
        }
        user.addProperty("registered", false);
        user.add("devices", new JsonArray());
        return status(true, "User un-registered");
    }

    private JsonObject isRegistered(String mobile) {
        JsonObject user = users.get(mobile);
        boolean registered = user != null && user.get("registered").getAsBoolean();
        JsonObject resp = status(registered, registered ? "User is registered" : "User is not registered");
        resp.addProperty("user_doc_id", registered ? str(user, "user_doc_id") : null);
        resp.add("subscriptions", registered ? user.getAsJsonArray("subscriptions").deepCopy() : new JsonArray());
        return resp;
    }

    /**
     * Keeps the message, subscribes its sender to the station, and answers with the replies of
     * every auto_replies rule (for this station or "*") that has a keyword among the message's words.
     */
    private JsonObject messageSync(String radioId, JsonObject msg) {
        JsonObject station = null;
        for (JsonElement s : data.getAsJsonArray("stations")) {
            if (radioId.equals(str(s.getAsJsonObject(), "id")) || radioId.equals(str(s.getAsJsonObject(), "slug"))) {
                station = s.getAsJsonObject();
            }
        }
        if (station == null) {
            throw new Fail(404, "No station " + radioId);
        }
        String slug = str(station, "slug");
        messages.computeIfAbsent(slug, k -> new ArrayList<>()).add(msg);
        for (JsonObject user : users.values()) {
            boolean sender = (str(msg, "mobile") != null && str(msg, "mobile").equals(str(user, "mobile")))
                    || (str(msg, "userDocId") != null && str(msg, "userDocId").equals(str(user, "user_doc_id")));
            if (sender && !user.getAsJsonArray("subscriptions").contains(station.get("slug"))) {
                user.getAsJsonArray("subscriptions").add(slug);
            }
        }
        Set<String> words = new HashSet<>(Arrays.asList(String.valueOf(str(msg, "msgText")).toLowerCase().split("[^\\p{L}\\p{N}]+")));
        JsonArray replies = new JsonArray();
        for (JsonElement r : data.getAsJsonArray("auto_replies")) {
            JsonObject rule = r.getAsJsonObject();
            if (!"*".equals(str(rule, "station")) && !slug.equals(str(rule, "station"))) {
                continue;
            }
            for (JsonElement k : rule.getAsJsonArray("keywords")) {
                if (words.contains(k.getAsString())) {
                    replies.addAll(rule.getAsJsonArray("replies").deepCopy());
                    break;
                }
            }
        }
        JsonObject resp = status(true, null);
        resp.addProperty("type", replies.size() == 0 ? "sync" : "auto-reply");
        resp.add("replies", replies);
        return resp;
    }

    /** Stores each file part under /media/; the thumbnail part (name with "thumb") gives thumbnailUrl, the other mediaUrl. */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new Fail(400, "Expected multipart/form-data");
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject resp = status(true, "Uploaded");
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0 && pos + boundary.length + 1 < body.length && body[pos + boundary.length] != '-') {
            int headStart = pos + boundary.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = indexOf(body, boundary, headEnd);
            if (headEnd < 0 || next < 0) {
                throw new Fail(400, "Malformed multipart body");
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            String name = headerParam(head, "name"), file = headerParam(head, "filename");
            if (file != null) {
                String path = "/media/" + (media.size() + 1) + "/" + file.replaceAll("[^A-Za-z0-9._-]", "_");
                media.put(path, Arrays.copyOfRange(body, headEnd + 4, next - 2));
                String ct = head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1");
                mediaTypes.put(path, ct.equals(head) ? "application/octet-stream" : ct.trim());
                resp.addProperty(name != null && name.toLowerCase().contains("thumb") ? "thumbnailUrl" : "mediaUrl", root + path);
            }
            pos = next;
        }
        return resp;
    }

    // ---- files ----

    private void mediaFile(HttpExchange ex) throws IOException {
        byte[] file;
        String type;
        synchronized (this) {
            file = media.get(ex.getRequestURI().getPath());
            type = mediaTypes.get(ex.getRequestURI().getPath());
        }
        if (file == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, file);
        }
    }

    /** A 64x64 PNG of one colour picked from the image's name. */
    private void image(HttpExchange ex) throws IOException {
        int rgb = ex.getRequestURI().getPath().hashCode() & 0x7f7f7f | 0x404040;
        int size = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[65536];
        byte[] idat = Arrays.copyOf(buf, deflater.deflate(buf));
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        pngChunk(png, "IDAT", idat);
        pngChunk(png, "IEND", new byte[0]);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] typeAndContent = ByteBuffer.allocate(4 + content.length).put(type.getBytes(StandardCharsets.ISO_8859_1)).put(content).array();
        CRC32 crc = new CRC32();
        crc.update(typeAndContent);
        out.write(ByteBuffer.allocate(4).putInt(content.length).array());
        out.write(typeAndContent);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- audio: 16-bit mono PCM in WAV, a tone per station or clip ----

    private static final int CLIP_SECONDS = 6;
    private static final int META_INTERVAL = 8192;
    private static final int TITLE_SECONDS = 4;

    /** A clip's audio, /audio/<clip id>: a few seconds of WAV, with range requests answered 206. */
    private void clipAudio(HttpExchange ex) throws IOException {
        String id = ex.getRequestURI().getPath().substring("/audio/".length());
        if (filter("clips", "id", id).size() == 0) {
            send(ex, 404, "text/plain", "No clip here".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] pcm = tone(id, 8000, 0, 8000 * CLIP_SECONDS);
        byte[] wav = ByteBuffer.allocate(44 + pcm.length).put(wavHeader(8000, pcm.length)).put(pcm).array();
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            send(ex, 200, "audio/wav", wav);
            return;
        }
        String[] r = range.substring(6).split("-", -1);
        int from = Integer.parseInt(r[0]);
        int to = r[1].isEmpty() ? wav.length - 1 : Math.min(Integer.parseInt(r[1]), wav.length - 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
        send(ex, 206, "audio/wav", Arrays.copyOfRange(wav, from, to + 1));
    }

    private void acceptStreams() {
        while (!streamSocket.isClosed()) {
            try {
                Socket socket = streamSocket.accept();
                executor.execute(() -> stream(socket));
            } catch (IOException | RejectedExecutionException e) {
                return;
            }
        }
    }

    /**
     * A station's live stream, /stream/<slug>[/hd]: endless WAV (data size -1, HD at a higher
     * rate) sent as fast as the listener reads, which a player does only as far as it buffers
     * ahead, until it hangs up. Asked with "Icy-MetaData: 1", it carries ICY metadata every
     * META_INTERVAL bytes, its StreamTitle "Artist - Title" going through the album_art tracks, a
     * new one every TITLE_SECONDS of audio.
     */
    private void stream(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            String[] request = readLine(in).split(" ");
            boolean icy = false;
            for (String line; !(line = readLine(in)).isEmpty(); ) {
                icy |= line.toLowerCase().replace(" ", "").equals("icy-metadata:1");
            }
            String[] path = request.length > 1 ? request[1].split("\\?")[0].split("/") : new String[0];
            OutputStream out = s.getOutputStream();
            if (path.length < 3 || !"stream".equals(path[1]) || filter("stations", "slug", path[2]).size() == 0) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            synchronized (this) {
                streamRequests.add(request[1]);
            }
            int rate = path.length > 3 && "hd".equals(path[3]) ? 22050 : 8000;
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: audio/wav\r\nicy-name: " + path[2] + "\r\n"
                    + (icy ? "icy-metaint: " + META_INTERVAL + "\r\n" : "") + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
            JsonArray tracks = data.getAsJsonArray("album_art");
            int lastTitle = -1;
            for (long sample = 0; ; ) {
                // the WAV header counts in the first META_INTERVAL bytes
                int count = (META_INTERVAL - (sample == 0 ? 44 : 0)) / 2;
                if (sample == 0) {
                    out.write(wavHeader(rate, -1));
                }
                out.write(tone(path[2], rate, sample, count));
                sample += count;
                if (icy) {
                    int title = (int) (sample / rate / TITLE_SECONDS);
                    byte[] meta = new byte[0];
                    if (title != lastTitle) {
                        JsonObject track = tracks.get((title + path[2].length()) % tracks.size()).getAsJsonObject();
                        meta = ("StreamTitle='" + str(track, "artist") + " - " + str(track, "track") + "';").getBytes(StandardCharsets.UTF_8);
                        lastTitle = title;
                    }
                    out.write((meta.length + 15) / 16);
                    out.write(Arrays.copyOf(meta, (meta.length + 15) / 16 * 16));
                }
            }
        } catch (IOException e) {
            // the listener hung up or the server stopped
        }
    }

    private static byte[] wavHeader(int rate, int dataSize) {
        return ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(dataSize == -1 ? -1 : 36 + dataSize).put("WAVEfmt ".getBytes(StandardCharsets.ISO_8859_1))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(dataSize).array();
    }

    /** count samples from sample number first of a quiet tone whose pitch comes from the name. */
    private static byte[] tone(String name, int rate, long first, int count) {
        double step = 2 * Math.PI * (220 + (name.hashCode() & 0xff)) / rate;
        ByteBuffer b = ByteBuffer.allocate(count * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (long i = first; i < first + count; i++) {
            b.putShort((short) (Math.sin(i * step) * 4000));
        }
        return b.array();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("Connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    // ---- helpers ----

    private JsonArray filter(String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) {
                out.add(e.deepCopy());
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(JsonArray items, String dateField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : items) {
            list.add(e.getAsJsonObject().deepCopy());
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, dateField)).reversed());
        return list;
    }

    /** The first page of the items dated strictly before the given date ("yyyy-MM-dd HH:mm:ss"), or of all when null. */
    private JsonArray olderThan(List<JsonObject> newestFirst, String dateField, String before) {
        JsonArray out = new JsonArray();
        for (JsonObject o : newestFirst) {
            if (out.size() < pageSize && (before == null || str(o, dateField).compareTo(before) < 0)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Page n (from 0; none means 0) of the items. */
    private JsonArray page(List<JsonObject> items, String page) {
        int from = (page == null || page.isEmpty() ? 0 : Integer.parseInt(page)) * pageSize;
        JsonArray out = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(from + pageSize, items.size()); i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static JsonObject result(String field, JsonElement value) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.add(field, value);
        return o;
    }

    private static JsonObject statusCode(String body) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", 200);
        o.addProperty("body", body);
        return o;
    }

    private static JsonObject status(boolean status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String need(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new Fail(400, name + " is required");
        }
        return value;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String headerParam(String head, String param) {
        String m = head.replaceAll("(?is).*[; ]" + param + "=\"([^\"]*)\".*", "$1");
        return m.equals(head) ? null : m;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return q;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

package com.qualara.gamebox.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * A plain stand-in for the app's backend (which can't be had here): the JDK's own HTTP server on a
 * free port of 127.0.0.1, answering the app's endpoints from stubs/server/data.json. Every answer is
 * computed from that data and the request's parameters (id, keyword, type, page, signed-in user);
 * what the app writes (accounts, passwords, comments, posts, likes, follows, collections, tasks,
 * orders) is kept in memory for the run. Payments always answer unpaid: an order may be made, but it
 * is paid only when a test calls {@link #markPaid(String)}.
 *
 * Requests come as query or form parameters (OkHttpClientManager), multipart parts (Retrofit), or,
 * for GetDataImpl, as a body that is gzip(Base64(UTF-8 JSON)) (util.Encrypt); those answers go back
 * the same way.
 */
public class StandInServer {

    public static final String PROPERTY = "gamebox.server";
    private static final String PAID = "gamebox.server.paid";
    private static final String CODES = "gamebox.server.codes";

    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    private static final int PAGE = 10;
    // GetDataImpl reads these answers as plain JSON although it sends its request encoded.
    private static final Set<String> PLAIN = new HashSet<>(java.util.Arrays.asList("2:comments/get", "2:comments/listscomments"));

    private static String base;
    private static Map<String, Object> data;
    private static final Map<String, Route> routes = new HashMap<>();
    // What the app wrote: "kind:user:item" marks (likes, follows, collections, tasks, bookings, reads).
    private static final Set<String> marks = ConcurrentHashMap.newKeySet();
    // Game ratings given (SendCommentActivity's stars, 1 to 5): "user:game" -> stars.
    private static final Map<String, Integer> scores = new ConcurrentHashMap<>();
    // Treasure codes bought: "user:treasure" -> how many.
    private static final Map<String, Integer> treasureCodes = new ConcurrentHashMap<>();
    // When a trial's reward was claimed: "user:trial" -> time.
    private static final Map<String, String> trialTimes = new ConcurrentHashMap<>();
    // Mall exchanges, one record each (lid, uid, gid, code, time and the address given for it).
    private static final List<Map<String, Object>> exchanges = new java.util.concurrent.CopyOnWriteArrayList<>();
    // Rebate applications as the app sent them, one per user and game.
    private static final List<Map<String, Object>> rebates = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final List<Map<String, Object>> orders = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    private interface Route {
        Object answer(Req r);
    }

    private static class Req {
        String path;
        Map<String, String> p = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();

        String get(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * Starts the server once per JVM (the running URL is kept in the system property
     * "gamebox.server", which the app's HttpUrl reads) and returns its base URL.
     */
    public static synchronized String start() {
        String running = System.getProperty(PROPERTY);
        if (running != null && running.startsWith("http://127.0.0.1:")) return running;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
            data = GSON.fromJson(text.replace("{base}", base), new TypeToken<Map<String, Object>>() {}.getType());
            shared(PAID);
            shared(CODES);
            routes();
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread, so the server's dispatcher thread is a daemon too and
            // never keeps the JVM alive after the tests.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty(PROPERTY, base);
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /** Test-only: marks an order (its order id) as paid; nothing else ever pays one. */
    public static void markPaid(String orderId) {
        shared(PAID).put(orderId, Boolean.TRUE);
    }

    /** Test-only: the verification code last "sent" by SMS to a phone (or user id). */
    public static String lastCode(String phoneOrUid) {
        return (String) shared(CODES).get(phoneOrUid);
    }

    // Shared through the system properties so that copies of this class in other class loaders
    // (Robolectric's) see the same values as the running server.
    @SuppressWarnings("unchecked")
    private static Map<String, Object> shared(String key) {
        synchronized (System.getProperties()) {
            Object map = System.getProperties().get(key);
            if (map == null) {
                map = new ConcurrentHashMap<String, Object>();
                System.getProperties().put(key, map);
            }
            return (Map<String, Object>) map;
        }
    }

    private static boolean paid(String orderId) {
        return shared(PAID).containsKey(orderId);
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file = uploads.get(path.substring(7));
                send(ex, 200, "application/octet-stream", file != null ? file : ("stand-in file " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/h5/")) {
                String page = page(path.substring(4));
                send(ex, 200, "text/html; charset=utf-8", (page == null ? "<html><body>页面不存在</body></html>" : page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req();
            String[] parts = path.split("/", 3);
            r.path = parts.length == 3 ? (parts[1].replace("cdcloud", "") + ":" + parts[2]).toLowerCase() : path;
            query(ex.getRequestURI().getRawQuery(), r.p);
            boolean encrypted = type.startsWith("text/html");
            if (encrypted) {
                if (body.length > 0) {
                    JsonObject json = JsonParser.parseString(decode(new String(gunzip(body), StandardCharsets.UTF_8))).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            } else if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
            } else {
                query(new String(body, StandardCharsets.UTF_8), r.p);
            }
            Route route = routes.get(r.path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no stand-in for " + r.path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = route.answer(r);
            String json = answer instanceof String ? (String) answer : GSON.toJson(answer);
            if (encrypted && !PLAIN.contains(r.path)) {
                send(ex, 200, "text/html", gzip(encode(json).getBytes(StandardCharsets.UTF_8)));
            } else {
                send(ex, 200, answer instanceof String && !json.startsWith("{") ? "text/html; charset=utf-8" : "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void query(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) into.put(URLDecoder.decode(pair, "UTF-8"), "");
            else into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // Form fields become parameters; files are kept and served back under /files/.
    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String file = attribute(head, "filename");
            if (file != null) {
                String key = orders.size() + uploads.size() + "_" + file.replaceAll("[^\\w.]", "_");
                uploads.put(key, value.getBytes(StandardCharsets.ISO_8859_1));
                r.files.add(base + "files/" + key);
            } else if (name != null) {
                r.p.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(name + "=\"");
        return i < 0 ? null : head.substring(i + name.length() + 2, head.indexOf('"', i + name.length() + 2));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    // The protocol encoding of util.Encrypt: Base64 (standard, padded) of the UTF-8 text.
    static String encode(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String decode(String text) {
        return new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
    }

    static byte[] gzip(byte[] bytes) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(bytes);
        }
        return out.toByteArray();
    }

    static byte[] gunzip(byte[] bytes) throws IOException {
        return readAll(new GZIPInputStream(new ByteArrayInputStream(bytes)));
    }

    // A small solid square whose colour follows the image's name.
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // An /h5/ page, "kindN.html", from the data: item N's title and text (a post's images too). The app's
    // rich editor posts HTML (3:player/posted); other texts are plain.
    private static String page(String name) {
        Map<String, String[]> kinds = Map.of("post", new String[] {"posts", "title", "content"}, "message", new String[] {"messages", "title", "content"},
                "news", new String[] {"news", "post_title", "post_title"}, "game", new String[] {"games", "gamename", "content"},
                "video", new String[] {"videos", "excerpt", "description"}, "topic", new String[] {"specials", "post_title", "post_excerpt"},
                "invite", new String[] {"invite", "title", "excerpt"});
        java.util.regex.Matcher n = java.util.regex.Pattern.compile("([a-z]+)(\\d*)\\.html").matcher(name);
        String[] kind = n.matches() ? kinds.get(n.group(1)) : null;
        Map<String, Object> item = kind == null ? null : kind[0].equals("invite") ? one("invite") : byId(kind[0], n.group(2));
        if (item == null) return null;
        String text = str(item.get(kind[2]));
        StringBuilder html = new StringBuilder("<html><body><h3>").append(escape(str(item.get(kind[1])))).append("</h3>");
        boolean rich = text.startsWith("<") && kind[0].equals("posts");
        html.append(rich ? text : "<p>" + escape(text) + "</p>");
        if (!rich && item.get("pic") instanceof List) for (Object pic : (List<?>) item.get("pic")) html.append("<img src=\"").append(escape(str(pic))).append("\"/>");
        return html.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- data helpers

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> all(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> one(String name) {
        return (Map<String, Object>) data.get(name);
    }

    private static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.floor((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    private static int num(Object o) {
        try {
            return (int) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, Object> copy(Map<String, Object> from, Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>(from);
        map.putAll(m(kv));
        return map;
    }

    private static List<Map<String, Object>> where(String name, Predicate<Map<String, Object>> test) {
        synchronized (data) {
            return all(name).stream().filter(test).collect(Collectors.toList());
        }
    }

    private static Map<String, Object> byId(String name, Object id) {
        return where(name, x -> str(x.get("id")).equals(str(id))).stream().findFirst().orElse(null);
    }

    private static Predicate<Map<String, Object>> is(String field, Object value) {
        return x -> str(x.get(field)).equals(str(value));
    }

    private static <T> List<T> slice(List<T> list, int page, int size) {
        int from = Math.min(list.size(), Math.max(0, (page - 1) * size));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int pages(List<?> list, int size) {
        return Math.max(1, (list.size() + size - 1) / size);
    }

    // {now_page, total_page, lists} of 1-based page `page`.
    private static Map<String, Object> paged(List<?> list, int page, Function<Object, Object> shape) {
        page = Math.max(1, page);
        List<Object> items = slice(new ArrayList<Object>(list), page, PAGE).stream().map(shape).collect(Collectors.toList());
        return m("now_page", page, "total_page", pages(list, PAGE), "lists", items);
    }

    // {next, lists}: the items after lastId (0 = from the start) in the list's order.
    private static Map<String, Object> cursor(List<Map<String, Object>> list, int lastId, Function<Map<String, Object>, Object> shape) {
        int from = 0;
        for (int i = 0; lastId != 0 && i < list.size(); i++) if (num(list.get(i).get("id")) == lastId) from = i + 1;
        List<Map<String, Object>> page = list.subList(Math.min(from, list.size()), Math.min(list.size(), from + PAGE));
        return m("next", from + PAGE < list.size() ? 1 : 0, "lists", page.stream().map(shape).collect(Collectors.toList()));
    }

    private static Map<String, Object> abc(Object a, Object b, Object c) {
        return m("a", a, "b", b, "c", c);
    }

    private static Map<String, Object> kt(Object data) {
        return m("code", 1000, "msg", "成功", "data", data);
    }

    private static Map<String, Object> ktError(String msg) {
        return m("code", 1001, "msg", msg, "data", null);
    }

    private static int nextId(String name) {
        synchronized (data) {
            return all(name).stream().mapToInt(x -> num(x.get("id"))).max().orElse(0) + 1;
        }
    }

    private static void add(String name, Map<String, Object> item) {
        synchronized (data) {
            all(name).add(item);
        }
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
    }

    // The signed-in user a request names (by uid, id-like or username-like parameters), or null.
    private static Map<String, Object> user(Req r) {
        String uid = r.get("uid", "user_id", "d", "i", "user");
        if (!uid.isEmpty()) {
            Map<String, Object> u = byId("users", uid);
            if (u != null) return u;
        }
        String name = r.get("username", "uname", "c");
        return name.isEmpty() ? null : where("users", is("username", name)).stream().findFirst().orElse(null);
    }

    private static String uid(Req r) {
        Map<String, Object> u = user(r);
        return u == null ? "" : str(u.get("id"));
    }

    private static boolean mark(String kind, String user, Object item) {
        return marks.contains(kind + ":" + user + ":" + str(item));
    }

    private static int count(String kind, Object item) {
        String tail = ":" + str(item);
        return (int) marks.stream().filter(x -> x.startsWith(kind + ":") && x.endsWith(tail)).count();
    }

    // A like is added once: its callers count "1" as one more like, so a repeat is refused and the like kept.
    private static Map<String, Object> like(String kind, String user, Object item) {
        return marks.add(kind + ":" + user + ":" + str(item)) ? abc("1", "点赞成功", "1") : abc("0", "你已经点过赞了", null);
    }

    // Flips a mark; true when it is now set.
    private static boolean toggle(String kind, String user, Object item) {
        String key = kind + ":" + user + ":" + str(item);
        if (marks.remove(key)) return false;
        marks.add(key);
        return true;
    }

    private static boolean set(String kind, String user, Object item, boolean on) {
        String key = kind + ":" + user + ":" + str(item);
        if (on) marks.add(key);
        else marks.remove(key);
        return on;
    }

    // ---------------------------------------------------------------- shapes

    // A game as list rows read it (fuli is a list of strings).
    private static Map<String, Object> gameRow(Object o) {
        Map<String, Object> g = new LinkedHashMap<>((Map<String, Object>) o);
        g.remove("photo");
        g.remove("vip");
        g.remove("video");
        g.remove("video_pic");
        g.remove("downfile");
        g.put("gid", g.get("id"));
        g.put("scoreavg", scoreavg(g));
        return g;
    }

    // A game as HomeGame reads it (fuli joined by "|", with its video and next server).
    private static Map<String, Object> homeGame(Map<String, Object> g) {
        Map<String, Object> s = where("servers", is("gid", g.get("id"))).stream().findFirst().orElse(new HashMap<>());
        return m("id", str(g.get("id")), "pic1", g.get("pic1"), "gamename", g.get("gamename"), "gametype", g.get("typeword"),
                "fuli", String.join("|", (List<String>) g.get("fuli")), "scoreavg", scoreavg(g), "video", g.get("video"),
                "video_pic", g.get("video_pic"), "servername", s.get("servername"), "start_time", s.get("start_time"), "isstart", num(s.get("isstart")));
    }

    // Whether a game is in a home tab's edition: 0 BT版 (app games), 1 折扣版 (app games with a box discount), 2 H5游戏.
    private static boolean inEdition(Map<String, Object> g, int edition) {
        return (edition == 2) == (num(g.get("h5")) == 1) && (edition != 1 || !str(g.get("box_discount")).isEmpty());
    }

    private static Map<String, Object> game(Object gid) {
        return byId("games", gid);
    }

    private static Map<String, Object> face(Object uid) {
        Map<String, Object> u = byId("users", uid);
        return u == null ? m("id", uid, "nicename", "玩家" + str(uid), "avatar", base + "img/avatar.png", "username", "", "level", "1") : u;
    }

    // Games filtered by edition (the hall's and rank's 1 BT版, 2 折扣版, 3 H5 games: the home tabs' one higher), type name ("全部游戏" or empty = all) and keyword.
    private static List<Map<String, Object>> games(Req r) {
        String edition = r.get("edition");
        String type = r.get("gametype", "typeword");
        String key = r.get("val", "keyword", "gamename");
        return where("games", g -> (edition.isEmpty() || inEdition(g, r.num("edition", 0) - 1))
                && (type.isEmpty() || type.equals("全部游戏") || type.equals(str(g.get("typeword"))) || type.equals(str(g.get("id"))))
                && (key.isEmpty() || str(g.get("gamename")).contains(key)));
    }

    private static List<Map<String, Object>> sorted(List<Map<String, Object>> list, String field, boolean desc) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort((x, y) -> {
            int c = Double.compare(Double.parseDouble("0" + str(x.get(field)).replaceAll("[^0-9.]", "")), Double.parseDouble("0" + str(y.get(field)).replaceAll("[^0-9.]", "")));
            return desc ? -c : c;
        });
        return out;
    }

    private static Map<String, Object> invitation(Map<String, Object> p, String viewer) {
        Map<String, Object> u = face(p.get("uid"));
        Map<String, Object> g = game(p.get("gameid"));
        List<Map<String, Object>> replies = where("post_comments", is("cid", p.get("id")));
        return m("id", p.get("id"), "uid", str(p.get("uid")), "gameid", str(p.get("gameid")), "gid", str(p.get("gameid")),
                "gamename", g == null ? "" : g.get("gamename"), "pic1", g == null ? "" : g.get("pic1"), "title", p.get("title"),
                "content", p.get("content"), "avatar", u.get("avatar"), "nick", u.get("nicename"), "level", num(u.get("level")),
                "losttime", p.get("createtime"), "comments_num", replies.size(), "good", num(p.get("good")) + count("postgood", p.get("id")),
                "isgood", mark("postgood", viewer, p.get("id")) ? 1 : 0, "pic", p.get("pic"),
                "iscollect", mark("postcollect", viewer, p.get("id")) ? 1 : 0, "isfocus", mark("follow", viewer, p.get("uid")) ? 1 : 0,
                "content_url", base + "h5/post" + str(p.get("id")) + ".html");
    }

    private static Map<String, Object> reply(Map<String, Object> c, String viewer, String kind) {
        Map<String, Object> u = face(c.get("uid"));
        // A post's reply names the user it answers only when it answers another reply ("to").
        Object toId = kind.equals("postgood") ? c.get("to") : c.get("pid");
        Map<String, Object> to = toId == null || num(toId) == 0 ? null : byId(kind.equals("postgood") ? "post_comments" : "comments", toId);
        return m("id", c.get("id"), "uid", str(c.get("uid")), "avatar", u.get("avatar"), "nick", u.get("nicename"), "full_name", u.get("nicename"),
                "content", c.get("content"), "level", num(u.get("level")), "losttime", c.get("createtime"), "createtime", c.get("createtime"),
                "toNick", to == null ? "" : face(to.get("uid")).get("nicename"), "good", num(c.get("good")) + count(kind + "c", c.get("id")),
                "isgood", mark(kind + "c", viewer, c.get("id")) ? 1 : 0, "score", str(c.get("score")));
    }

    private static Map<String, Object> comment(Map<String, Object> c, String viewer) {
        Map<String, Object> row = reply(c, viewer, "comment");
        List<Map<String, Object>> subs = where("comments", is("pid", c.get("id")));
        row.put("number_reply", str(subs.size()));
        row.put("supermemberlevel", 0);
        row.put("dataflag", m("fz", "", "pl", "", "qd", "", "th", ""));
        row.put("listscomments", subs.stream().map(s -> m("full_name", face(s.get("uid")).get("nicename"), "content", s.get("content"))).collect(Collectors.toList()));
        return row;
    }

    private static Map<String, Object> userInfo(Map<String, Object> u, String viewer) {
        String id = str(u.get("id"));
        return m("fans", str(count("follow", id)), "collect", str(marks.stream().filter(x -> x.startsWith("follow:" + id + ":")).count()),
                "iscollect", mark("follow", viewer, id) ? "1" : "0", "getgood", "0", "level", str(u.get("level")), "exp", str(u.get("exp")),
                "gold", str(u.get("gold")), "money", str(u.get("money")), "supermemberlevel", 0, "isRead", true, // -1 is the app's own signed-out value
                "uinfo", m("avatar", u.get("avatar"), "nicename", u.get("nicename"), "login2", u.get("username"), "login", u.get("username"), "id", id));
    }

    private static Map<String, Object> video(Map<String, Object> v, String viewer) {
        Map<String, Object> g = game(v.get("gameid"));
        return m("id", str(v.get("id")), "gameid", str(v.get("gameid")), "gamename", g.get("gamename"), "gametype", g.get("typeword"),
                "gameicon", g.get("pic1"), "downloadnum", g.get("downloadnum"), "excerpt", v.get("excerpt"), "description", v.get("description"),
                "url", v.get("url"), "video_pic", v.get("video_pic"), "share_page", base + "h5/video" + str(v.get("id")) + ".html", "share", "0",
                "commentsnum", str(where("comments", is("gid", v.get("gameid"))).size()), "good", str(num(v.get("good")) + count("videogood", v.get("id"))),
                "is_good", mark("videogood", viewer, v.get("id")) ? "1" : "0", "fuli", g.get("fuli"),
                "comments", where("comments", is("gid", v.get("gameid"))).stream().limit(3).map(c -> str(c.get("content"))).collect(Collectors.toList()));
    }

    private static String order(Req r, String kind, Object amount) {
        String id = r.get("x", "orderid").isEmpty() ? "SI" + System.nanoTime() : r.get("x", "orderid");
        orders.add(m("id", id, "kind", kind, "user", r.get("c", "username", "uid"), "amount", str(amount), "time", now()));
        return id;
    }

    // ---------------------------------------------------------------- endpoints

    private static void on(String paths, Route route) {
        for (String p : paths.split(" ")) routes.put(p.toLowerCase(), route);
    }

    private static void routes() {
        // ---- start: splash, update, main-page dialog, unread messages
        on("2:user/getloading", r -> abc("1", one("splash").get("pic"), str(one("splash").get("gid"))));
        on("2:update/versioncode", r -> abc("1", "", one("update")));
        on("2:game/appad", r -> data.get("jump"));
        on("2:update/weidu", r -> {
            String u = uid(r);
            if (u.isEmpty()) return abc("0", "未登录", null);
            return abc("1", "", str(where("messages", x -> !mark("read", u, x.get("id"))).size()));
        });
        on("2:update/listnews", r -> {
            String u = uid(r);
            List<Map<String, Object>> list = all("messages");
            int page = Math.max(1, r.num("pagecode", 1));
            List<Object> rows = slice(list, page, PAGE).stream().map(x -> copy(x, "status", mark("read", u, x.get("id")) ? "1" : "0")).collect(Collectors.toList());
            return m("a", "1", "b", "", "c", rows, "nowpage", page, "allnum", pages(list, PAGE));
        });
        on("2:update/news", r -> {
            set("read", uid(r), r.get("id"), true);
            return abc("1", "已读", null);
        });

        // ---- home tab (cdcloud3, BaseResponseEntity)
        on("3:home/index", r -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> module : all("home")) {
                int type = num(module.get("type"));
                // Each module keeps the games of the requested edition; a module left without games is not shown.
                List<Map<String, Object>> games = (type == 1536 ? where("servers", x -> true).stream().map(s -> game(s.get("gid"))).distinct()
                        : Boolean.TRUE.equals(module.get("videos")) ? where("games", g -> !str(g.get("video")).isEmpty()).stream()
                        : ((List<?>) module.get("games")).stream().map(StandInServer::game)).filter(g -> inEdition(g, r.num("edition", 0))).collect(Collectors.toList());
                if (games.isEmpty()) continue;
                items.add(m("type", type == 769 ? 769 : 768, "data", m("title", module.get("title"), "title2", module.get("title2"))));
                if (type == 1536) {
                    items.add(m("type", 1536, "data", games.stream().map(StandInServer::homeGame).collect(Collectors.toList())));
                } else if (Boolean.TRUE.equals(module.get("videos"))) {
                    for (Map<String, Object> g : games) items.add(m("type", 1280, "data", homeGame(g)));
                } else if (type == 1792) {
                    items.add(m("type", 1792, "data", games.stream().map(StandInServer::homeGame).collect(Collectors.toList())));
                } else {
                    for (Map<String, Object> g : games) items.add(m("type", 1024, "data", homeGame(g)));
                }
            }
            int page = r.num("pagecode", 0);
            List<Map<String, Object>> rows = slice(items, page + 1, PAGE);
            return kt(m("next", (page + 1) * PAGE < items.size() ? 1 : 0, "lists", rows));
        });
        on("3:game/gameslide", r -> {
            String place = r.get("slide").isEmpty() ? "app_index" : r.get("slide");
            // The home tabs send their edition: their carousel keeps that edition's games.
            return kt(where("slides", is("place", place).and(s -> r.get("edition").isEmpty() || inEdition(game(s.get("gid")), r.num("edition", 0)))).stream()
                    .map(s -> m("gid", str(s.get("gid")), "slide_pic", s.get("slide_pic"), "gamename", game(s.get("gid")).get("gamename"))).collect(Collectors.toList()));
        });
        on("2:game/gameslide 2:game/h5gameslide", r -> where("slides", is("place", "app_index")).stream()
                .map(s -> m("slide_pic", s.get("slide_pic"), "slide_url", "", "jumptype", 0, "gid", str(s.get("gid")), "slide_name", game(s.get("gid")).get("gamename"))).collect(Collectors.toList()));

        // ---- game hall, lists, ranks, search
        on("2:game/gamestypes 2:game/h5gamestypes 2:game/gamestypesall", r -> abc("1", "", all("game_types").stream()
                .map(t -> m("id", t.get("id"), "name", t.get("name"), "pic", t.get("pic"), "selected", false)).collect(Collectors.toList())));
        on("2:gameindex/alltypegame 2:game/alltypegame 2:game/h5alltypegame", r -> {
            List<Map<String, Object>> list = games(r);
            // The hall's orders (HallGameSelectPopup): 1 热门, 2 最新, 3 评分.
            if (r.get("order").equals("1")) list = sorted(list, "downloadnum", true);
            else if (r.get("order").equals("2")) list = sorted(list, "updatetime", true);
            else if (r.get("order").equals("3")) list = byScore(list);
            return paged(list, r.num("pagecode", 1), StandInServer::gameRow);
        });
        on("2:game/gamepk 2:game/h5gamepk", r -> paged(sorted(games(r), r.get("pktype").equals("new") ? "updatetime" : "downloadnum", true),
                r.num("pagecode", 1), StandInServer::gameRow));
        on("2:game/newgame 2:game/h5newgame 2:game/homegamelists 2:game/h5homegamelists 2:game/mygame 2:game/h5mygame", r -> {
            // My games: the played games of MyGameActivity's tab (mygame: app games, h5mygame: H5 games).
            List<Map<String, Object>> list = r.path.endsWith("mygame") ? where("games", g -> mark("played", uid(r), g.get("id")) && (num(g.get("h5")) == 1) == r.path.endsWith("h5mygame"))
                    : sorted(games(r), "updatetime", true);
            return paged(list, r.num("pagecode", 1), g -> copy(gameRow(g), "abstract", ((Map<?, ?>) g).get("excerpt"), "score", scoreavg((Map<String, Object>) g)));
        });
        on("2:game/index 2:game/h5index 2:game/day 2:game/h5day 2:game/week 2:game/h5week", r ->
                (r.path.contains("week") ? sorted(games(r), "downloadnum", true) : byScore(games(r))).stream().limit(PAGE).map(StandInServer::gameRow).collect(Collectors.toList()));
        on("2:game/tosearchall 2:game/tosearch", r -> games(r).stream().map(StandInServer::gameRow).collect(Collectors.toList()));
        on("2:game/searchall", r -> ((List<?>) data.get("hot_words")).stream().map(id -> gameRow(game(id))).collect(Collectors.toList()));
        on("2:gameindex/gameindex", r -> {
            List<Map<String, Object>> list = games(r);
            return m("slide", where("slides", is("place", "app_index")).stream().map(s -> copy(gameRow(game(s.get("gid"))), "slide_pic", s.get("slide_pic"), "gid", s.get("gid"))).collect(Collectors.toList()),
                    "day", list.stream().limit(4).map(StandInServer::gameRow).collect(Collectors.toList()),
                    "jp", list.stream().skip(4).limit(4).map(StandInServer::gameRow).collect(Collectors.toList()),
                    "newgame", sorted(list, "updatetime", true).stream().limit(4).map(StandInServer::gameRow).collect(Collectors.toList()),
                    "getserver", all("servers").stream().map(s -> copy(gameRow(game(s.get("gid"))), "sid", s.get("sid"), "servername", s.get("servername"), "start_time", s.get("start_time"))).collect(Collectors.toList()),
                    "homegamelists", Collections.singletonList(list.stream().map(StandInServer::gameRow).collect(Collectors.toList())),
                    "gamestypesall", all("game_types").stream().filter(t -> num(t.get("id")) > 0).collect(Collectors.toList()),
                    "coupons", all("coupons").stream().filter(c -> !ended(c)).map(c -> copy(gameRow(game(c.get("gid"))), "id", c.get("id"), "gid", c.get("gid"), "cid", c.get("id"), "name", c.get("name"),
                            "coupon_money", c.get("coupon_money"), "pay_money", c.get("pay_money"), "remain_number", c.get("remain_number"), "total_number", c.get("total_number"),
                            "start_time", c.get("start_time"), "end_time", c.get("end_time"), "is_get", mark("coupon", uid(r), c.get("id")) ? "1" : "0")).collect(Collectors.toList()),
                    "collection1", collectionTop(0), "collection2", collectionTop(1), "collection3", collectionTop(2));
        });
        on("2:compilation/index", r -> {
            Map<String, Object> c = byId("collections", r.get("id"));
            if (c == null) return m("now_page", 1, "total_page", 1, "lists", new ArrayList<>());
            Map<String, Object> page = paged(((List<?>) c.get("games")).stream().map(StandInServer::game).collect(Collectors.toList()), r.num("page", 1), StandInServer::gameRow);
            page.put("top", collectionTop(all("collections").indexOf(c)));
            return page;
        });
        on("2:game/changegid", r -> game(r.get("gid")) == null ? abc("0", "游戏不存在", "") : abc("1", "", r.get("gid")));
        on("2:game/gamechange", r -> where("games", g -> !str(g.get("id")).equals(r.get("gid")) && str(g.get("typeword")).equals(str(game(r.get("gid")) == null ? "" : game(r.get("gid")).get("typeword"))))
                .stream().map(StandInServer::gameRow).collect(Collectors.toList()));

        // ---- game detail and its tabs
        on("2:gameindex/gamedetails 2:game/h5gamedetails", r -> {
            Map<String, Object> g = game(r.get("gid"));
            if (g == null) return abc("0", "游戏不存在", null);
            String u = uid(r);
            if (!u.isEmpty()) set("played", u, g.get("id"), true);
            where("try_tasks", t -> is("gid", g.get("id")).test(t) && mark("trial", u, t.get("id"))).forEach(t -> set("trialplayed", u, t.get("id"), true));
            Map<String, Object> c = copy(gameRow(g), "video", str(g.get("video")).isEmpty() ? 0 : 1, "videolists", m("url", g.get("video")),
                    "photo", ((List<?>) g.get("photo")).stream().map(url -> m("url", url)).collect(Collectors.toList()), "vip", g.get("vip"),
                    "openurl", g.get("weburl"), "scorenumbertotal", ratings(g).length, "coupon_total", where("coupons", is("gid", g.get("id"))).size(),
                    "coupon_num", where("coupons", c2 -> str(c2.get("gid")).equals(str(g.get("id"))) && mark("coupon", u, c2.get("id"))).size(),
                    "commentsnum", where("comments", is("gid", g.get("id")).and(is("type1", 0))).size(), "dealnum", where("deals", is("gid", g.get("id")).and(d -> num(d.get("official")) == 0)).size(),
                    "asknum", where("comments", is("gid", g.get("id")).and(is("type1", 5)).and(is("pid", 0))).size(),
                    "answernum", where("comments", is("gid", g.get("id")).and(is("type1", 5)).and(x -> num(x.get("pid")) > 0)).size(),
                    "game_hit", num(g.get("downloadnum")));
            return abc("1", "", c);
        });
        on("2:gameindex/gamedetailsfuli", r -> {
            Map<String, Object> g = game(r.get("gid"));
            if (g == null) return abc("0", "游戏不存在", null);
            String u = uid(r);
            Function<Map<String, Object>, Object> card = x -> copy(x, "status", mark("gift", u, x.get("id")) ? "1" : "0", "remain_num", str(num(x.get("remain_num")) - count("gift", x.get("id"))));
            return abc("1", "", m("fanli", "充值满100元返利10%", "box_content", str(g.get("welfare")),
                    "lists", where("news", is("gid", g.get("id"))), "card", where("gifts", is("gid", g.get("id")).and(is("pay", 0))).stream().map(card).collect(Collectors.toList()),
                    "cardpay", where("gifts", is("gid", g.get("id")).and(is("pay", 1))).stream().map(card).collect(Collectors.toList()),
                    "coupons", where("coupons", is("gid", g.get("id")).and(c -> !ended(c))).stream().map(c -> copy(c, "time", c.get("end_time"), "status", mark("coupon", u, c.get("id")) ? "1" : "0")).collect(Collectors.toList())));
        });
        on("2:game/gamegift", r -> {
            String u = uid(r);
            return abc("1", "", where("gifts", is("gid", r.get("gid"))).stream().map(x -> copy(x, "status", mark("gift", u, x.get("id")) ? "1" : "0")).collect(Collectors.toList()));
        });
        on("2:gift/getcode", r -> {
            Map<String, Object> gift = byId("gifts", r.get("cid"));
            String u = uid(r);
            if (u.isEmpty()) return m("a", 0, "b", "请先登录", "c", null);
            if (gift == null) return m("a", 0, "b", "礼包不存在", "c", null);
            if (num(gift.get("pay")) == 1 && !paid("gift:" + u + ":" + str(gift.get("id")))) return m("a", 0, "b", "充值后才可领取", "c", null);
            set("gift", u, gift.get("id"), true);
            return m("a", 1, "b", "领取成功", "c", m("code", "GB" + str(gift.get("id")) + "-" + u));
        });
        on("2:user/mygift", r -> {
            String u = uid(r);
            return abc("1", "", paged(where("gifts", x -> mark("gift", u, x.get("id"))), r.num("pagecode", 1),
                    x -> copy((Map<String, Object>) x, "card_info", "GB" + str(((Map<?, ?>) x).get("id")) + "-" + u, "time", ((Map<?, ?>) x).get("end_time"))));
        });
        on("2:game/detailserver 2:game/h5detailserver 2:game/getserver", r -> {
            if (r.path.endsWith("getserver")) return getserver(r);
            return where("servers", is("gid", r.get("gid"))).stream().map(s -> m("start_time", s.get("start_time"), "servername", s.get("servername"),
                    "servestop", num(s.get("isstart")) == 1 ? "已开服" : "未开服")).collect(Collectors.toList());
        });
        on("2:game/getinfomation 2:game/h5getinfomation", r -> paged(where("news", is("gid", r.get("gid"))), r.num("pagecode", 1), x -> x));
        on("2:information/news 2:information/activitys 2:information/raiders 2:information/beauty", r -> {
            int kind = r.path.endsWith("news") ? 1 : r.path.endsWith("activitys") ? 2 : r.path.endsWith("raiders") ? 3 : 4;
            return paged(where("news", is("kind", kind)), r.num("pagecode", 1), x -> x);
        });
        on("2:one/game", r -> {
            Map<String, Object> g = game(r.get("gid"));
            if (g == null) return abc("-1", "游戏不存在", "");
            set("download", "", g.get("id"), true);
            return abc("1", "", num(g.get("h5")) == 1 ? g.get("weburl") : base + "files/" + g.get("downfile"));
        });
        on("2:game/gamescore", r -> {
            if (uid(r).isEmpty()) return abc("0", "请先登录", null);
            scores.put(uid(r) + ":" + r.get("gid"), r.num("score", 0));
            return abc("1", "评分成功", r.get("score"));
        });

        // ---- game comments and questions (plain and GetDataImpl)
        on("2:comments/get 2:h5comments/get", r -> {
            String type1 = r.get("type1").equals("5") ? "5" : "0";
            List<Map<String, Object>> list = where("comments", is("gid", r.get("gid")).and(is("pid", 0)).and(is("type1", type1)));
            Collections.reverse(list);
            return abc("1", "", paged(list, r.num("pagecode", 1), c -> comment((Map<String, Object>) c, uid(r))));
        });
        on("2:comments/listscomments 2:h5comments/listscomments", r -> {
            List<Map<String, Object>> list = where("comments", is("pid", r.get("comments_id")));
            return abc("1", "", paged(list, r.num("pagecode", 1), c -> comment((Map<String, Object>) c, uid(r))));
        });
        on("2:gameindex/gameshequ", r -> {
            Map<String, Object> g = game(r.get("gid"));
            if (g == null) return abc("0", "游戏不存在", null);
            List<Map<String, Object>> list = where("comments", is("gid", g.get("id")).and(is("pid", 0)).and(is("type1", 0)));
            Collections.reverse(list);
            int[] stars = new int[6];
            // A comment's score is out of 10 (0: not rated).
            for (int score : ratings(g)) stars[Math.min(5, Math.max(1, (score + 1) / 2))]++;
            return abc("1", "", m("game", m("scoreavg", scoreavg(g), "scorenumber1", stars[1], "scorenumber2", stars[2], "scorenumber3", stars[3], "scorenumber4", stars[4], "scorenumber5", stars[5]),
                    "datanews", m("gl", where("news", is("gid", g.get("id")))),
                    "comments", paged(list, r.num("pagecode", 1), c -> comment((Map<String, Object>) c, uid(r)))));
        });
        on("2:comments/commit 2:h5comments/commit", r -> {
            String u = uid(r);
            if (u.isEmpty()) return abc("0", "请先登录", null);
            if (r.get("content").trim().isEmpty()) return abc("0", "内容不能为空", null);
            Map<String, Object> c = m("id", nextId("comments"), "gid", num(r.get("gid")), "uid", num(u), "pid", r.num("pid", 0),
                    "type1", r.get("type1").equals("5") ? 5 : 0, "content", r.get("content"),
                    "score", r.get("score").isEmpty() ? str(2 * scores.getOrDefault(u + ":" + r.get("gid"), 0)) : r.get("score"), "createtime", now(), "good", 0);
            add("comments", c);
            return abc("1", "评论成功", str(c.get("id")));
        });
        on("2:comments/good 2:h5comments/good", r -> uid(r).isEmpty() ? abc("0", "请先登录", null) : like("commentc", uid(r), r.get("comments_id")));

        // ---- sign-in, registration, account (GetDataImpl, encrypted)
        on("2:user/login", r -> {
            Map<String, Object> u = where("users", is("username", r.get("username"))).stream().findFirst()
                    .orElse(where("users", x -> !r.get("username").isEmpty() && r.get("username").equals(str(x.get("phone")))).stream().findFirst().orElse(null));
            if (u == null) return abc("0", "用户不存在", null);
            if (!str(u.get("password")).equals(r.get("password"))) return abc("0", "密码错误", null);
            return abc("1", "登录成功", m("id", str(u.get("id")), "username", u.get("username"), "nicename", u.get("nicename"), "avatar", u.get("avatar")));
        });
        on("2:user/checkuser", r -> {
            Map<String, Object> u = user(r);
            return u != null && str(u.get("password")).equals(r.get("password")) ? abc("1", "", null) : abc("0", "账号或密码已变更，请重新登录", null);
        });
        on("2:user/generalreg", r -> {
            String name = r.get("user_login");
            if (!name.matches("\\w{4,16}")) return m("a", 0, "b", "用户名为4-16位字母或数字");
            if (r.get("password").length() < 6) return m("a", 0, "b", "密码至少6位");
            if (!where("users", is("username", name)).isEmpty()) return m("a", 0, "b", "用户名已存在");
            add("users", newUser(name, r.get("password"), ""));
            return m("a", 1, "b", "注册成功");
        });
        on("2:user/yzm 2:user/yzm3", r -> {
            String to = r.get("val", "uid");
            if (to.isEmpty()) return abc("0", "请输入手机号", null);
            String code = String.valueOf(100000 + Math.abs((to + System.nanoTime()).hashCode()) % 900000);
            shared(CODES).put(to, code);
            Map<String, Object> u = byId("users", to);
            if (u != null && !str(u.get("phone")).isEmpty()) shared(CODES).put(str(u.get("phone")), code);
            return abc("1", "验证码已发送", null);
        });
        on("2:user/register", r -> {
            String phone = r.get("phone");
            if (!phone.matches("1\\d{10}")) return m("a", "0", "b", "手机号格式错误");
            if (!r.get("yzm").equals(shared(CODES).get(phone))) return m("a", "0", "b", "验证码错误");
            if (!where("users", is("phone", phone)).isEmpty()) return m("a", "0", "b", "手机号已注册");
            Map<String, Object> u = newUser(phone, r.get("password"), phone);
            add("users", u);
            return abc("1", "注册成功", m("id", str(u.get("id")), "username", u.get("username"), "nicename", u.get("nicename"), "avatar", u.get("avatar")));
        });
        on("2:user/forgetpassword", r -> {
            Map<String, Object> u = where("users", is("phone", r.get("phone"))).stream().findFirst().orElse(null);
            if (u == null) return abc("0", "手机号未绑定账号", null);
            if (!r.get("yzm").equals(shared(CODES).get(r.get("phone")))) return abc("0", "验证码错误", null);
            if (!r.get("password").equals(r.get("repassword"))) return abc("0", "两次密码不一致", null);
            u.put("password", r.get("password"));
            return abc("1", "密码已重置", null);
        });
        on("2:user/setpass", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "用户不存在", null);
            if (!str(u.get("password")).equals(r.get("oldPass"))) return abc("0", "原密码错误", null);
            u.put("password", r.get("newPass"));
            return abc("1", "密码修改成功", null);
        });
        on("2:user/setname", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "用户不存在", null);
            u.put("nicename", r.get("name"));
            return abc("1", "修改成功", r.get("name"));
        });
        on("2:user/phonebinding", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "用户不存在", null);
            if (!r.get("yzm").equals(shared(CODES).get(r.get("phone"))) && !r.get("yzm").equals(shared(CODES).get(str(u.get("id"))))) return abc("0", "验证码错误", null);
            u.put("phone", r.get("phone"));
            return abc("1", "绑定成功", null);
        });
        on("2:user/phonebangstate", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "用户不存在", null);
            String phone = str(u.get("phone"));
            return abc("1", "", m("state", phone.isEmpty() ? 0 : 1, "phoneNumber", phone, "check", str(u.get("realname")).isEmpty() ? 0 : 1));
        });
        on("2:user/jiebinding", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "用户不存在", null);
            if (!r.get("yzm").equals(shared(CODES).get(str(u.get("phone")))) && !r.get("yzm").equals(shared(CODES).get(str(u.get("id"))))) return abc("0", "验证码错误", null);
            u.put("phone", "");
            return abc("1", "解绑成功", null);
        });
        on("2:user/is_check", r -> {
            Map<String, Object> u = user(r);
            if (u == null || str(u.get("realname")).isEmpty()) return abc("0", "未实名认证", null);
            return abc("1", "已认证", m("realname", u.get("realname"), "id_card", u.get("id_card")));
        });
        on("2:user/idcheck", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "用户不存在", null);
            if (!r.get("id").matches("\\d{17}[\\dXx]") || r.get("r").isEmpty()) return abc("0", "身份信息有误", null);
            u.put("realname", r.get("r"));
            u.put("id_card", r.get("id"));
            return abc("1", "认证成功", null);
        });
        on("2:userexpand/my", r -> {
            Map<String, Object> target = where("users", is("username", r.get("tagusername"))).stream().findFirst().orElse(null);
            if (target == null) return abc("0", "用户不存在", null);
            Map<String, Object> viewer = where("users", is("username", r.get("uname"))).stream().findFirst().orElse(null);
            return abc("1", "", userInfo(target, viewer == null ? "" : str(viewer.get("id"))));
        });
        on("2:user/about", r -> abc("1", "", data.get("customer")));
        on("2:user/information", r -> "<html><body>" + data.get("agreement") + "</body></html>");
        on("2:user/yinsi", r -> "<html><body>" + data.get("privacy") + "</body></html>");

        // ---- community (cdcloud3, BaseResponseEntity; lastId cursors)
        on("3:comments/lists", r -> kt(cursor(reversed(where("posts", x -> true)), r.num("lastId", 0), p -> invitation(p, r.get("uid")))));
        on("3:comments/mylists", r -> kt(cursor(reversed(where("posts", p -> mark("follow", r.get("uid"), p.get("uid")))), r.num("lastId", 0), p -> invitation(p, r.get("uid")))));
        on("3:game/lists", r -> kt(cursor(reversed(where("posts", is("gameid", r.get("gid")))), r.num("lastId", 0), p -> invitation(p, r.get("uid")))));
        on("3:player/myforum", r -> {
            String u = r.get("uid");
            List<Map<String, Object>> mine = where("games", g -> mark("gamecollect", u, g.get("id")));
            // At most 7, so the row's last of its 8 slots is always left for 更多.
            List<Object> out = mine.stream().limit(7).map(g -> m("gid", str(g.get("id")), "gamename", g.get("gamename"), "pic1", g.get("pic1"), "rec", 0)).collect(Collectors.toList());
            where("games", g -> !mark("gamecollect", u, g.get("id"))).stream().limit(Math.max(0, 4 - out.size()))
                    .forEach(g -> out.add(m("gid", str(g.get("id")), "gamename", g.get("gamename"), "pic1", g.get("pic1"), "rec", 1)));
            return kt(out);
        });
        on("3:player/gametype", r -> kt(all("game_types").stream().filter(t -> num(t.get("id")) > 0).map(t -> m("id", t.get("id"), "name", t.get("name"))).collect(Collectors.toList())));
        // CommunityCategoryDialog: the games of type gType as a plain list; gType 0 (我的关注) is the user's followed games.
        on("3:player/gamebytype", r -> {
            Map<String, Object> type = byId("game_types", r.get("gType"));
            String u = r.get("uid");
            return kt(where("games", g -> r.get("gType").equals("0") ? mark("gamecollect", u, g.get("id")) : type != null && str(type.get("name")).equals(str(g.get("typeword")))).stream()
                    .map(g -> m("gid", str(g.get("id")), "gamename", g.get("gamename"), "pic1", g.get("pic1"), "rec", mark("gamecollect", u, g.get("id")) ? 0 : 1)).collect(Collectors.toList()));
        });
        on("3:player/collect", r -> {
            if (r.get("uid").isEmpty()) return ktError("请先登录");
            return kt(toggle("gamecollect", r.get("uid"), r.get("gid", "gameid", "id")) ? 1 : 0);
        });
        on("3:player/followuser", r -> {
            if (r.get("uid").isEmpty()) return ktError("请先登录");
            if (r.get("to_uid").equals(r.get("uid"))) return ktError("不能关注自己");
            return kt(toggle("follow", r.get("uid"), r.get("to_uid")) ? 1 : 0);
        });
        on("3:game/detail", r -> {
            Map<String, Object> g = game(r.get("gid"));
            if (g == null) return ktError("游戏不存在");
            return kt(m("id", str(g.get("id")), "gamename", g.get("gamename"), "pic1", g.get("pic1"), "banner", g.get("picheader"),
                    "notice", where("news", is("gid", g.get("id"))).stream().map(n -> n.get("post_title")).collect(Collectors.toList()), "isfocus", mark("gamecollect", r.get("uid"), g.get("id")) ? 1 : 0));
        });
        on("3:comments/detail", r -> {
            Map<String, Object> p = byId("posts", r.get("cid", "id"));
            return p == null ? ktError("帖子不存在") : kt(invitation(p, r.get("uid")));
        });
        on("3:comments/good", r -> {
            if (r.get("uid").isEmpty()) return ktError("请先登录");
            // Posts and their comments share one id space: a cid naming a comment likes that comment.
            String c = r.get("comment_id", "rid").isEmpty() && byId("post_comments", r.get("cid")) != null ? r.get("cid") : r.get("comment_id", "rid");
            return c.isEmpty() ? kt(toggle("postgood", r.get("uid"), r.get("cid")) ? 1 : 0) : kt(toggle("postgoodc", r.get("uid"), c) ? 1 : 0);
        });
        on("3:comments/collect", r -> {
            if (r.get("uid").isEmpty()) return ktError("请先登录");
            return kt(toggle("postcollect", r.get("uid"), r.get("cid")) ? 1 : 0);
        });
        // order: InvitationDetailActivity's 最新 (desc, the newest first) or 最早 (asc).
        on("3:comments/getcomments", r -> kt(cursor(sorted(where("post_comments", is("cid", r.get("cid")).and(is("pid", 0))), "id", !r.get("order").equals("asc")), r.num("lastId", 0), c -> {
            Map<String, Object> row = reply(c, r.get("uid"), "postgood");
            List<Map<String, Object>> subs = where("post_comments", is("pid", c.get("id")));
            row.put("type", 0);
            row.put("count", subs.size());
            row.put("floor", all("post_comments").indexOf(c) + 1);
            row.put("sub", subs.stream().limit(2).map(s -> copy(reply(s, r.get("uid"), "postgood"), "type", 1)).collect(Collectors.toList()));
            return row;
        })));
        on("3:comments/getcomments2", r -> kt(cursor(where("post_comments", is("pid", r.get("pid", "rid", "comment_id", "cid"))), r.num("lastId", 0), c -> copy(reply(c, r.get("uid"), "postgood"), "type", 1))));
        on("3:comments/postcomment", r -> {
            if (r.get("uid").isEmpty()) return ktError("请先登录");
            if (r.get("content").trim().isEmpty()) return ktError("内容不能为空");
            // A cid naming a comment (or a reply) is a reply: it goes under that comment's top-level comment.
            Map<String, Object> to = byId("post_comments", r.get("cid"));
            if (to == null && byId("posts", r.get("cid")) == null) return ktError("帖子不存在");
            Object top = to == null ? r.num("pid", r.num("rid", 0)) : num(to.get("pid")) == 0 ? to.get("id") : to.get("pid");
            Map<String, Object> c = m("id", nextId("post_comments"), "cid", to == null ? r.num("cid", 0) : to.get("cid"), "uid", r.num("uid", 0), "pid", top, "to", to == null || top == to.get("id") ? 0 : to.get("id"), "content", r.get("content"), "createtime", now(), "good", 0);
            add("post_comments", c);
            return kt(copy(reply(c, r.get("uid"), "postgood"), "type", num(c.get("pid")) == 0 ? 0 : 1));
        });
        on("3:comments/complaint", r -> r.get("uid").isEmpty() ? ktError("请先登录") : kt(set("report", r.get("uid"), r.get("cid", "id"), true) ? 1 : 0));
        on("3:player/posted", r -> {
            if (r.get("uid").isEmpty()) return ktError("请先登录");
            if (r.get("title").trim().isEmpty() && r.get("content").trim().isEmpty()) return ktError("内容不能为空");
            // The post's pictures are the images of its content (InvitationActivity's <img src="…"/> blocks).
            List<Object> pics = new ArrayList<>();
            for (java.util.regex.Matcher img = java.util.regex.Pattern.compile("<img src=\"([^\"]*)\"").matcher(r.get("content")); img.find(); ) pics.add(img.group(1));
            Map<String, Object> p = m("id", nextId("posts"), "uid", r.num("uid", 0), "gameid", r.num("gid", r.num("gameid", 1)), "title", r.get("title"), "content", r.get("content"),
                    "pic", pics, "createtime", now(), "good", 0, "topicid", 0);
            add("posts", p);
            return kt(num(p.get("id")));
        });
        on("3:player/search", r -> {
            String key = r.get("keyword");
            if (r.get("type").equals("1")) return kt(cursor(reversed(where("posts", p -> str(p.get("title")).contains(key) || str(p.get("content")).contains(key))), r.num("lastId", 0), p -> invitation(p, r.get("uid"))));
            return kt(cursor(where("users", u -> str(u.get("nicename")).contains(key) || str(u.get("username")).contains(key)), r.num("lastId", 0),
                    u -> m("id", num(u.get("id")), "avatar", u.get("avatar"), "nick", u.get("nicename"), "follow", str(count("follow", u.get("id"))), "isfocus", mark("follow", r.get("uid"), u.get("id")) ? 1 : 0)));
        });

        // ---- videos
        on("2:video/index", r -> m("a", "1", "c", paged(all("videos"), r.num("page", 1), v -> video((Map<String, Object>) v, r.get("uid")))));
        on("2:video/my_foot", r -> m("a", "1", "c", paged(where("videos", v -> mark("videogood", r.get("uid"), v.get("id"))), r.num("page", 1), v -> video((Map<String, Object>) v, r.get("uid")))));
        on("2:video/good", r -> r.get("uid").isEmpty() ? abc("0", "请先登录", null) : like("videogood", r.get("uid"), r.get("resource_id")));

        // ---- old community (shequ / Userexpand)
        on("2:shequ/lists 2:shequ/mylists 2:userexpand/collectioncomments 2:userexpand/mycomments", r -> {
            Map<String, Object> u = user(r);
            String me = u == null ? "" : str(u.get("id"));
            List<Map<String, Object>> list = r.path.endsWith("shequ/lists") ? where("posts", p -> r.get("topicid", "0").equals("0") || r.get("topicid").equals(str(p.get("topicid"))))
                    : r.path.endsWith("mylists") ? where("posts", p -> mark("follow", me, p.get("uid")))
                    : r.path.endsWith("collectioncomments") ? where("posts", p -> mark("postcollect", me, p.get("id")))
                    : where("posts", is("uid", me));
            return postList(reversed(list), r.num("p", 1), me);
        });
        on("2:shequ/listscomments", r -> {
            Map<String, Object> u = user(r);
            return postList(where("post_comments", is("cid", r.get("comments_id"))).stream().map(c -> copy(c, "title", "", "topicid", 0)).collect(Collectors.toList()), r.num("p", 1), u == null ? "" : str(u.get("id")));
        });
        on("2:shequ/commentsinfo", r -> {
            Map<String, Object> p = byId("posts", r.get("comments_id"));
            if (p == null) return abc("0", "帖子不存在", null);
            Map<String, Object> u = user(r);
            Map<String, Object> row = postRow(p, u == null ? "" : str(u.get("id")));
            row.put("pic", ((List<?>) p.get("pic")).stream().map(url -> m("url", url, "width", 64, "height", 64)).collect(Collectors.toList()));
            row.put("good_lists", marks.stream().filter(x -> x.startsWith("postgood:") && x.endsWith(":" + str(p.get("id")))).map(x -> face(x.split(":")[1]))
                    .map(f -> m("avatar", f.get("avatar"), "username", f.get("nicename"), "user_id", str(f.get("id")))).collect(Collectors.toList()));
            return abc("1", "", row);
        });
        on("2:shequ/commit", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "请先登录", null);
            if (r.get("content").trim().isEmpty()) return abc("0", "内容不能为空", null);
            if (!r.get("pid").isEmpty() && !r.get("pid").equals("0")) {
                add("post_comments", m("id", nextId("post_comments"), "cid", r.num("pid", 0), "uid", u.get("id"), "pid", 0, "content", r.get("content"), "createtime", now(), "good", 0));
                return abc("1", "回复成功", null);
            }
            List<Object> pics = r.get("urls").isEmpty() ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(r.get("urls").split(",")));
            add("posts", m("id", nextId("posts"), "uid", u.get("id"), "gameid", 1, "title", "", "content", r.get("content"), "pic", pics, "createtime", now(), "good", 0, "topicid", r.num("topicid", 0)));
            return abc("1", "发表成功", null);
        });
        on("2:shequ/collect", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "请先登录", null);
            // The app's like of a post or a post's comment (tv_set_good).
            set("postgood", str(u.get("id")), r.get("comment_id"), r.get("action").equals("1"));
            return abc("1", r.get("action").equals("1") ? "点赞成功" : "已取消点赞", null);
        });
        on("2:shequ/del", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> p = byId("posts", r.get("comments_id"));
            if (u == null || p == null || !str(p.get("uid")).equals(str(u.get("id")))) return abc("0", "无权删除", null);
            synchronized (data) {
                all("posts").remove(p);
            }
            return abc("1", "删除成功", null);
        });
        on("2:shequ/topiclists", r -> abc("1", "", data.get("topics")));
        on("2:userexpand/attention", r -> {
            Map<String, Object> u = where("users", is("username", r.get("uname"))).stream().findFirst().orElse(null);
            if (u == null) return abc("0", "请先登录", null);
            set("follow", str(u.get("id")), r.get("user_id"), r.get("action").equals("1"));
            return abc("1", r.get("action").equals("1") ? "关注成功" : "已取消关注", null);
        });
        on("2:userexpand/fans 2:userexpand/collect", r -> {
            Map<String, Object> u = user(r);
            String me = u == null ? "" : str(u.get("id"));
            List<Map<String, Object>> list = where("users", x -> r.path.endsWith("fans") ? mark("follow", str(x.get("id")), me) : mark("follow", me, x.get("id")));
            int page = Math.max(1, r.num("p", 1));
            return m("a", "1", "c", m("nowpage", page, "totalpage", pages(list, PAGE), "lists", slice(list, page, PAGE).stream()
                    .map(x -> m("user_id", str(x.get("id")), "collect_id", str(x.get("id")), "username", x.get("username"), "username2", x.get("nicename"), "pic", x.get("avatar"),
                            "status", mark("follow", me, x.get("id")) ? "1" : "0")).collect(Collectors.toList())));
        });
        on("2:userexpand/report", r -> user(r) == null ? abc("0", "请先登录", null) : abc("1", "举报成功", set("report", uid(r), r.get("id"), true) ? "1" : "0"));
        on("2:userexpand/makeshareurlcomments", r -> {
            Map<String, Object> p = byId("posts", r.get("id"));
            return p == null ? abc("0", "帖子不存在", null) : abc("1", "", m("title", p.get("title"), "description", p.get("content"), "url", base + "h5/post" + str(p.get("id")) + ".html", "pic", base + "img/share.png"));
        });
        on("2:userexpand/myquestion", r -> {
            List<Map<String, Object>> mine;
            synchronized (orders) {
                mine = orders.stream().filter(o -> "question".equals(o.get("kind")) && !r.get("user").isEmpty() && (r.get("user").equals(o.get("user")) || face(r.get("user")).get("username").equals(o.get("user")))).collect(Collectors.toList());
            }
            return paged(mine, r.num("pagecode", 1), x -> x);
        });

        // ---- messages, tasks, sign-in
        on("2:task/daily 2:task/junior 2:task/medal", r -> {
            int kind = r.path.endsWith("daily") ? 1 : r.path.endsWith("junior") ? 2 : 3;
            String u = uid(r);
            return abc("1", "", where("tasks", is("type", kind)).stream().map(t -> copy(t, "tid", str(t.get("id")), "finished", mark("task", u, t.get("id")) ? "1" : done(u, t) ? "0" : "-1")).collect(Collectors.toList()));
        });
        on("2:task/achieve 2:shop/gettask", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> t = byId("tasks", r.get("tid", "id"));
            if (u == null || t == null) return abc("0", u == null ? "请先登录" : "任务不存在", null);
            if (mark("task", str(u.get("id")), t.get("id"))) return abc("0", "任务已完成", null);
            if (!done(str(u.get("id")), t)) return abc("0", "任务尚未完成", null);
            set("task", str(u.get("id")), t.get("id"), true);
            u.put("gold", str(num(u.get("gold")) + num(t.get("score"))));
            return abc("1", "领取成功，获得" + str(t.get("score")) + "金币", str(u.get("gold")));
        });
        // The daily sign-in page (opened in a WebView with username, logintime and sign).
        on("2:qiandao/index", r -> {
            Map<String, Object> u = user(r);
            String day = now().substring(0, 10);
            String text;
            if (u == null) text = "请先登录";
            else if (mark("signin", str(u.get("id")), day)) text = "今天已签到，金币：" + str(u.get("gold"));
            else {
                set("signin", str(u.get("id")), day, true);
                u.put("gold", str(num(u.get("gold")) + 5));
                text = "签到成功，金币+5，当前金币：" + str(u.get("gold"));
            }
            return "<html><body><h3>每日签到</h3><p>" + text + "</p></body></html>";
        });
        on("2:shop/signin", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "请先登录", null);
            String day = now().substring(0, 10);
            if (mark("signin", str(u.get("id")), day)) return abc("0", "今天已签到", null);
            set("signin", str(u.get("id")), day, true);
            u.put("gold", str(num(u.get("gold")) + 5));
            return abc("1", "签到成功", str(u.get("gold")));
        });
        // A trial's finished, as the app reads it: -1 not taken, 0 taken (in progress), 1 reward to claim (its game played since), 2 claimed.
        // The list comes in two groups (the data's group 0 and 1), task rows being item type 0.
        on("2:task/trial", r -> {
            String u = uid(r);
            List<Object> groups = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                groups.add(where("try_tasks", is("group", i)).stream().map(t -> copy(t, "tid", str(t.get("id")), "pic", game(t.get("gid")).get("pic1"), "itemType", 0,
                        "finished", trial(u, t.get("id")))).collect(Collectors.toList()));
            }
            return abc("1", "", m("people", str(all("try_tasks").stream().mapToInt(t -> num(t.get("people"))).sum()), "page", 1, "totalPage", 1, "aa", groups));
        });
        on("2:task/trialinfo", r -> {
            Map<String, Object> t = byId("try_tasks", r.get("tid"));
            if (t == null) return abc("0", "任务不存在", null);
            Map<String, Object> g = game(t.get("gid"));
            String u = uid(r);
            return abc("1", "", copy(t, "gameid", str(g.get("id")), "gamename", g.get("gamename"), "pic", g.get("pic1"), "fuli", g.get("fuli"), "taskString", t.get("content"),
                    "finished", trial(u, t.get("id"))));
        });
        on("2:task/loginfo", r -> {
            String u = uid(r);
            return abc("1", "", m("totalPage", "1", "logInfo", where("try_tasks", t -> mark("trial", u, t.get("id"))).stream().map(t -> m("tid", str(t.get("id")), "pic", game(t.get("gid")).get("pic1"),
                    "finished", trial(u, t.get("id")), "title", t.get("title"), "score", t.get("score"), "finish_time", trialTimes.getOrDefault(u + ":" + str(t.get("id")), ""))).collect(Collectors.toList())));
        });
        on("2:task/gettrial", r -> {
            String u = uid(r);
            if (u.isEmpty()) return abc("0", "请先登录", null);
            if (byId("try_tasks", r.get("tid")) == null) return abc("0", "任务不存在", null);
            if (mark("trial", u, r.get("tid"))) return abc("0", "已领取该任务", null);
            set("trial", u, r.get("tid"), true);
            return abc("1", "领取成功", null);
        });
        on("2:task/achievetrial", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> t = byId("try_tasks", r.get("tid"));
            if (u == null || t == null) return abc("0", u == null ? "请先登录" : "任务不存在", null);
            String state = trial(str(u.get("id")), t.get("id"));
            if (!state.equals("1")) return abc("0", state.equals("2") ? "奖励已领取" : state.equals("0") ? "任务尚未完成" : "请先领取任务", null);
            set("trialdone", str(u.get("id")), t.get("id"), true);
            trialTimes.put(str(u.get("id")) + ":" + str(t.get("id")), now());
            u.put("gold", str(num(u.get("gold")) + num(t.get("score"))));
            return abc("1", "领取成功，获得" + str(t.get("score")) + "金币", str(u.get("gold")));
        });

        // ---- mall, gold, coupons
        on("2:shop/index", r -> abc("1", "", all("goods")));
        on("2:shop/gift", r -> abc("1", "", where("goods", is("gid", r.get("gid"))).stream().map(StandInServer::stock).collect(Collectors.toList())));
        on("2:shop/listgift", r -> abc("1", "", paged(where("goods", g -> r.get("type").isEmpty() || r.get("type").equals(str(g.get("type")))), r.num("pagecode", 1), StandInServer::stock)));
        on("2:shop/checkjf 2:goldcoin/getcoin", r -> {
            Map<String, Object> u = user(r);
            return u == null ? abc("0", "请先登录", null) : abc("1", "", m("gold", str(u.get("gold")), "coin", str(u.get("gold")), "integral", str(u.get("gold"))));
        });
        on("2:shop/dogift", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> g = where("goods", is("gid", r.get("gid"))).stream().findFirst().orElse(null);
            if (u == null || g == null) return abc("0", u == null ? "请先登录" : "商品不存在", null);
            if (num(u.get("gold")) < num(g.get("price"))) return abc("0", "金币不足", null);
            if (num(stock(g).get("quantity")) <= 0) return abc("0", "已兑完", null);
            u.put("gold", str(num(u.get("gold")) - num(g.get("price"))));
            // A voucher (type 1) gets its own gift code; goods (type 2) are sent to the address given later.
            exchanges.add(m("lid", str(exchanges.size() + 1), "uid", str(u.get("id")), "gid", g.get("gid"), "time", now(),
                    "code", str(g.get("type")).equals("1") ? java.util.UUID.randomUUID().toString().substring(0, 8).toUpperCase() : "", "realname", "", "tel", "", "address", ""));
            return abc("1", "兑换成功", str(g.get("gid")));
        });
        on("2:shop/score", r -> {
            String u = uid(r);
            List<Map<String, Object>> mine = reversed(exchanges.stream().filter(e -> e.get("uid").equals(u)).collect(Collectors.toList()));
            return abc("1", "", paged(mine, r.num("pagecode", 1), e -> {
                Map<String, Object> x = (Map<String, Object>) e, g = where("goods", is("gid", x.get("gid"))).get(0);
                return m("lid", x.get("lid"), "type", g.get("type"), "image", g.get("image"), "name", g.get("name"), "price", g.get("price"), "receive_time", x.get("time"), "integral_number", x.get("code"),
                        "realname", x.get("realname"), "tel", x.get("tel"), "address", x.get("address"));
            }));
        });
        on("2:shop/addaddress", r -> {
            if (r.get("realname").isEmpty() || !r.get("tel").matches("1\\d{10}") || r.get("address").isEmpty()) return abc("0", "请填写完整的收货信息", null);
            Map<String, Object> e = exchanges.stream().filter(x -> x.get("lid").equals(r.get("lid")) && x.get("uid").equals(uid(r))).findFirst().orElse(null);
            if (e == null) return abc("0", "兑换记录不存在", null);
            e.putAll(m("realname", r.get("realname"), "tel", r.get("tel"), "address", r.get("address")));
            return abc("1", "提交成功", null);
        });
        on("2:shop/task", r -> abc("1", "", where("tasks", x -> true).stream().map(t -> copy(t, "tid", str(t.get("id")), "finished", mark("task", uid(r), t.get("id")) ? "1" : "0")).collect(Collectors.toList())));
        on("2:goldcoin/gamelist", r -> abc("1", "", where("games", g -> num(g.get("h5")) == 0).stream().map(g -> m("gamename", g.get("gamename"), "id", str(g.get("id")))).collect(Collectors.toList())));
        on("2:goldcoin/exchangedjq", r -> {
            Map<String, Object> u = user(r);
            if (u == null) return abc("0", "请先登录", null);
            int cost = r.num("number", 0);
            if (cost <= 0 || num(u.get("gold")) < cost) return abc("0", "金币不足", null);
            u.put("gold", str(num(u.get("gold")) - cost));
            return abc("1", "兑换成功", str(u.get("gold")));
        });
        // The data's holders of a coupon hold it from the start.
        all("coupons").forEach(c -> ((List<?>) c.getOrDefault("holders", new ArrayList<>())).forEach(h -> set("coupon", str(h), c.get("id"), true)));
        on("2:coupon/center", r -> {
            String u = uid(r);
            // The hall offers only what the user may still claim: neither claimed nor ended.
            Function<Object, List<Map<String, Object>>> open = gid -> where("coupons", is("gid", gid).and(c -> !mark("coupon", u, c.get("id")) && !ended(c)));
            List<Map<String, Object>> withCoupons = where("games", g -> !open.apply(g.get("id")).isEmpty());
            return abc("1", "", paged(withCoupons, r.num("pagecode", 1), g -> copy(gameRow(g), "lists", open.apply(((Map<?, ?>) g).get("id")).stream()
                    .map(c -> copy(c, "time", c.get("end_time"), "status", "0", "is_get", "0")).collect(Collectors.toList()))));
        });
        on("2:coupon/getcoupon", r -> {
            String u = uid(r);
            Map<String, Object> c = byId("coupons", r.get("cid"));
            if (u.isEmpty() || c == null) return abc("0", u.isEmpty() ? "请先登录" : "代金券不存在", null);
            if (mark("coupon", u, c.get("id"))) return abc("0", "已领取", null);
            if (ended(c)) return abc("0", "代金券已过期", null);
            set("coupon", u, c.get("id"), true);
            return abc("1", "领取成功", null);
        });
        on("2:coupon/mycoupons", r -> {
            String u = uid(r);
            // status 1: the usable coupons; 0: used or expired ones (the stand-in never uses one up).
            return paged(where("coupons", c -> r.get("status").equals("0") == ended(c) && mark("coupon", u, c.get("id"))), r.num("pagecode", 1), c -> {
                Map<String, Object> x = (Map<String, Object>) c;
                return copy(x, "coupon_name", x.get("name"), "time", x.get("end_time"), "gamename", game(x.get("gid")).get("gamename"));
            });
        });
        on("2:pay/djq_remain", r -> {
            String u = uid(r);
            return abc("1", "", paged(where("coupons", c -> mark("coupon", u, c.get("id")) && !ended(c)), r.num("pagecode", 1),
                    c -> m("gamename", game(((Map<?, ?>) c).get("gid")).get("gamename"), "money", ((Map<?, ?>) c).get("coupon_money"))));
        });

        // ---- payments and balances: orders are made, never paid unless a test marks them
        on("2:pay/index", r -> {
            Map<String, Object> u = user(r);
            return m("a", u == null ? "0" : "1", "data", u == null ? "0" : str(u.get("money")));
        });
        on("2:user/get_money", r -> {
            Map<String, Object> u = user(r);
            // Its one reader, the mall (ExchangeActivity), shows c.gold as the user's gold coins.
            return u == null ? abc("0", "请先登录", null) : abc("1", "", m("gold", str(u.get("gold")), "money", str(u.get("money"))));
        });
        on("2:pay/ptbrecord 2:pay/gamerecord 2:pay/gamedjqrecord", r -> {
            String u = r.get("c", "username");
            List<Map<String, Object>> list;
            synchronized (orders) {
                list = orders.stream().filter(o -> o.get("user").equals(u) && paid(str(o.get("id")))).collect(Collectors.toList());
            }
            // PayRecordsResult's rows: name, time, money.
            return abc("1", "", paged(list, r.num("pagecode", 1), x -> m("name", "订单" + ((Map<?, ?>) x).get("id"), "time", ((Map<?, ?>) x).get("time"), "money", ((Map<?, ?>) x).get("amount"))));
        });
        on("2:alipay/alipay 2:wxpay/wxpay 2:monthcard/alipay 2:monthcard/weixin 2:xxpay/alipay 2:xxpay/wxpay", r -> {
            if (r.get("c").isEmpty()) return m("z", "0", "b", "请先登录", "c", "", "code", "0", "msg", "请先登录", "data", "");
            String id = order(r, r.path, r.get("b"));
            // The order string for the payment SDK; the stand-in never completes the payment itself.
            String info = "orderid=" + id + "&amount=" + r.get("b") + "&subject=" + r.get("l", "pr");
            return m("z", "1", "b", "订单已创建，待支付", "c", info, "code", "1", "msg", "订单已创建，待支付", "data", info);
        });
        on("2:jzpay/pay 2:pigpay/buy", r -> {
            String id = order(r, r.path, r.get("b"));
            return paid(id) ? m("a", "1", "b", id, "c", "支付成功", "z", "1") : m("a", "0", "b", id, "c", "余额不足，订单未支付", "z", "0");
        });
        on("2:supermember/getsupermember 2:monthcard/mcstatus", r -> {
            Map<String, Object> u = user(r);
            boolean vip = u != null && paid("vip:" + str(u.get("id")));
            Map<String, Object> status = m("monthcard", vip ? 1 : 0, "endtime", vip ? "2099-12-31" : "", "supermemberlevel", vip ? 1 : 0);
            return r.path.endsWith("mcstatus") ? copy(status, "a", "1") : abc("1", "", status);
        });
        on("2:monthcard/mc_get_day", r -> data.get("vip_prices"));
        on("2:monthcard/getcoupon", r -> {
            Map<String, Object> u = user(r);
            return u != null && paid("vip:" + str(u.get("id"))) ? abc("1", "领取成功", null) : abc("0", "开通会员后可领取", null);
        });

        // ---- trading (deals) and recycling
        on("2:transaction/transactionlists 2:gameindex/h5transactionlists", r -> {
            List<Map<String, Object>> list = where("deals", d -> (r.get("gamename").isEmpty() || str(game(d.get("gid")).get("gamename")).contains(r.get("gamename")))
                    && (r.get("sell").isEmpty() || r.get("sell").equals(str(num(d.get("sell"))))) && !str(d.get("status")).equals("0") && num(d.get("official")) == 0);
            if (r.get("order").equals("1") || r.get("order").equals("2")) list = sorted(list, "prices", r.get("order").equals("2"));
            return abc("1", "", paged(list, r.num("pagecode", 1), d -> dealRow((Map<String, Object>) d)));
        });
        // model (DealRecordActivity's tabs): 0 all, 1 bought, 2 on sale, 3 sold; status as DealRecordAdapter reads it (-2 off, 1 on sale, 2 sold, 3 bought).
        on("2:transaction/trades", r -> {
            String u = r.get("uid"), model = r.get("model");
            return abc("1", "", paged(where("deals", d -> {
                boolean mine = str(d.get("uid")).equals(u), bought = str(d.get("buyer")).equals(u), sold = num(d.get("sell")) == 1;
                // Recycled accounts (officialtrans/submit) show only in the recycle record.
                return num(d.get("official")) == 0 && (model.equals("1") ? bought : model.equals("2") ? mine && !sold && !str(d.get("status")).equals("0") : model.equals("3") ? mine && sold : mine || bought);
            }), r.num("pagecode", 1), d -> {
                Map<String, Object> x = (Map<String, Object>) d;
                String status = str(x.get("buyer")).equals(u) ? "3" : num(x.get("sell")) == 1 ? "2" : str(x.get("status")).equals("0") ? "-2" : "1";
                return copy(dealRow(x), "status", status, "status_str", m("3", "已购买", "2", "已出售", "-2", "已下架", "1", "出售中").get(status), "auditing_remark", "", "pic", game(x.get("gid")).get("pic1"));
            }));
        });
        on("2:transaction/details", r -> {
            Map<String, Object> d = byId("deals", r.get("transaction_id"));
            if (d == null) return abc("0", "商品不存在", null);
            Map<String, Object> g = game(d.get("gid"));
            // hint: what the account's seller charged in its game (DealDetailActivity's 累计充值).
            return abc("1", "", m("gameinfo", copy(gameRow(g), "device_type2", "安卓"), "flag", str(d.get("uid")).equals(r.get("uid")) || num(d.get("sell")) == 1 ? "0" : "1", // 0: not for this viewer to buy
                    "transaction_info", copy(d, "id", str(d.get("id")), "gathering", d.get("prices"), "deviceinfo", "安卓", "day", str(java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(str(d.get("time")).substring(0, 10)), java.time.LocalDate.parse(now().substring(0, 10)))), "hint", str(charged(str(d.get("uid")), d.get("gid"))))));
        });
        on("2:transaction/off", r -> {
            Map<String, Object> d = byId("deals", r.get("transaction_id"));
            if (d == null || !str(d.get("uid")).equals(r.get("uid"))) return abc("0", "无权操作", null);
            d.put("status", "0");
            return abc("1", "已下架", null);
        });
        on("2:transaction/searchxiaohaogamelists", r -> abc("1", "", games(r).stream().map(g -> m("gamename", g.get("gamename"), "gameinfo", gameRow(g))).collect(Collectors.toList())));
        on("2:transaction/gamelists 2:officialtrans/gamelists", r -> {
            String u = r.get("uid");
            List<Map<String, Object>> played = where("games", g -> mark("played", u, g.get("id")) && num(g.get("h5")) == 0);
            return m("a", "1", "c", played.stream().map(g -> m("gid", str(g.get("id")), "gamename", g.get("gamename"), "pic", g.get("pic1"), "pic1", g.get("pic1"), "fuli", g.get("fuli"),
                    "xiaohao", Collections.singletonList(m("id", u + g.get("id"), "username", u, "nickname", "小号1")))).collect(Collectors.toList()));
        });
        on("2:transaction/xiaohaolists", r -> m("a", "1", "c", mark("played", r.get("uid"), r.get("gid")) ? Collections.singletonList(m("xiaohao_id", r.get("uid") + r.get("gid"), "nickname", "小号1", "hint", "")) : new ArrayList<>()));
        on("2:transaction/submit 2:officialtrans/submit", r -> {
            // GetDataImpl.dealSell reads a, b and c, so c is never left out.
            if (r.get("uid").isEmpty() || game(r.get("gid")) == null) return abc("0", r.get("uid").isEmpty() ? "请先登录" : "请选择游戏", "");
            if (r.get("yzm").isEmpty() || !r.get("yzm").equals(shared(CODES).get(r.get("uid")))) return abc("0", "验证码错误", "");
            Map<String, Object> d = r.get("id").isEmpty() ? m("id", nextId("deals")) : byId("deals", r.get("id"));
            if (d == null) return abc("0", "商品不存在", "");
            d.putAll(m("gid", r.num("gid", 0), "uid", r.num("uid", 0), "xiaohao_id", r.get("xiaohao_id"), "nickname", "小号1", "title", r.get("title"), "prices", r.get("prices"),
                    "describe", r.get("describe"), "server", r.get("server"), "secondary_code", r.get("secondary_code"), "pic", r.files, "time", now(), "status", "1", "state", "2",
                    "sell", 0, "official", r.path.startsWith("2:officialtrans") ? 1 : 0));
            if (r.get("id").isEmpty()) add("deals", d);
            return abc("1", "提交成功", str(d.get("id")));
        });
        // model: 回收记录's 状态筛选 ("" all, else the state's code).
        on("2:officialtrans/trades", r -> abc("1", "", paged(where("deals", d -> str(d.get("uid")).equals(r.get("uid")) && num(d.get("official")) == 1
                && (r.get("model").isEmpty() || r.get("model").equals(recycleState(d)))), r.num("pagecode", 1), d -> {
            Map<String, Object> x = (Map<String, Object>) d;
            return copy(dealRow(x), "username", str(x.get("uid")), "gid", str(x.get("gid")), "status", RECYCLE_STATUS.get(recycleState(x)), "status_str", RECYCLE_NAMES.get(recycleState(x)), "nickname", x.get("nickname"),
                    "prices", str(charged(str(x.get("uid")), x.get("gid"))));
        })));
        on("2:officialtrans/xiaohaoinfo", r -> {
            Map<String, Object> g = game(r.get("gid"));
            // The account's value is what was charged on it; the platform buys it back for a tenth of that.
            int allsum = charged(r.get("username"), r.get("gid"));
            return g == null ? abc("0", "游戏不存在", null) : abc("1", "", m("gameinfo", gameRow(g), "nickname", "小号1", "allsum", str(allsum), "price", str(allsum / 10)));
        });
        on("2:officialtrans/redemption", r -> abc("0", "赎回需支付，订单未支付", order(r, r.path, "0")));

        // ---- rebates, booking, played games, misc
        on("2:gm/checkfanli", r -> abc("1", "", where("games", g -> mark("played", uid(r), g.get("id"))).stream()
                .map(g -> m("gid", str(g.get("id")), "h5", str(g.get("h5")), "gamename", g.get("gamename"), "image", g.get("pic1"), "user_amount", str(charged(uid(r), g.get("id"))), "date", now().substring(0, 10), "itemType", 0)).collect(Collectors.toList())));
        on("2:gm/applyfanli", r -> {
            if (uid(r).isEmpty()) return abc("0", "请先登录", null);
            if (r.get("rolename").isEmpty() || r.get("servername").isEmpty()) return abc("0", "请填写区服和角色", null);
            // A new application for the same game replaces the last one; its rebate is 10% of what was charged, from 100 up.
            rebates.removeIf(x -> x.get("uid").equals(uid(r)) && x.get("gid").equals(r.get("gid")));
            int charged = charged(uid(r), r.get("gid"));
            rebates.add(m("uid", uid(r), "gid", r.get("gid"), "time", r.get("time"), "uptime", now(), "servername", r.get("servername"), "roleid", r.get("roleid"),
                    "rolename", r.get("rolename"), "ext", r.get("ext"), "money", str(charged >= 100 ? charged / 10 : 0), "state", "0"));
            return abc("1", "申请已提交", null);
        });
        on("2:gm/listfanli", r -> abc("1", "", rebates.stream().filter(x -> x.get("uid").equals(uid(r))).map(x -> copy(x, "gamename", game(x.get("gid")).get("gamename"), "image", game(x.get("gid")).get("pic1"),
                "ext_pt", x.get("ext"), "itemType", 1)).collect(Collectors.toList())));
        on("2:update/fanlicollection", r -> abc("1", "", rebates.stream().filter(x -> r.get("gid").isEmpty() || x.get("gid").equals(r.get("gid")))
                .map(x -> m("username", face(x.get("uid")).get("nicename"), "gamename", game(x.get("gid")).get("gamename"), "money", x.get("money"))).collect(Collectors.toList())));
        on("2:booking/yuyuelist", r -> {
            String u = uid(r);
            return abc("1", "", paged(sorted(where("games", x -> true), "updatetime", true), r.num("pagecode", 1), g -> copy(gameRow(g), "status", mark("booking", u, ((Map<?, ?>) g).get("id")) ? "1" : "0")));
        });
        on("2:booking/booking", r -> {
            String u = uid(r);
            if (u.isEmpty()) return abc("0", "请先登录", null);
            return abc("1", toggle("booking", u, r.get("gid")) ? "预约成功" : "已取消预约", null);
        });
        on("2:invited/getlist", r -> {
            String u = uid(r);
            return abc("1", "", m("number", str(where("users", x -> str(x.get("inviter")).equals(u)).size()), "money", "0", "bigword", ((Map<?, ?>) data.get("invite")).get("bigword"), "url", base + "h5/invite" + u + ".html"));
        });
        on("2:welcome/about", r -> m("a", 1, "c", data.get("invite")));
        on("2:topic/indexinfo", r -> {
            // An empty id asks for the current (newest) topic.
            Map<String, Object> t = r.get("id").isEmpty() ? all("specials").get(0) : byId("specials", r.get("id"));
            if (t == null) return abc("0", "专题不存在", null);
            Map<String, Object> page = paged(where("topic_comments", is("post_id", t.get("id")).and(is("pid", 0))), r.num("pagecode", 1), c -> topicComment((Map<String, Object>) c, uid(r)));
            // TopicResult.comments: [hot comments, comments]; the screen shows comments[1].
            page.put("comments", java.util.Arrays.asList(new ArrayList<>(), page.remove("lists")));
            page.put("topic", t);
            page.put("url", base + "h5/topic" + str(t.get("id")) + ".html");
            return page;
        });
        on("2:topic/indexlist", r -> m("posts", all("specials")));
        on("2:topic/good", r -> uid(r).isEmpty() ? abc("0", "请先登录", null) : like("topicgood", uid(r), r.get("comments_id")));
        on("2:topic/addcooonets", r -> {
            if (uid(r).isEmpty()) return abc("0", "请先登录", null);
            if (r.get("text").trim().isEmpty()) return abc("0", "内容不能为空", null);
            add("topic_comments", m("id", nextId("topic_comments"), "post_id", r.num("post_id", 0), "pid", r.num("pid", 0), "uid", num(uid(r)), "text", r.get("text"), "createtime", now(), "good", 0));
            return abc("1", "评论成功", null);
        });
        on("2:topic/listscomments", r -> {
            Map<String, Object> c = byId("topic_comments", r.get("comments_id"));
            if (c == null) return abc("0", "评论不存在", null);
            Map<String, Object> row = topicComment(c, uid(r));
            Map<String, Object> main = m("avatar", row.get("head"), "full_name", row.get("full_name"), "content", row.get("content"), "createtime", row.get("createtime"),
                    "good", row.get("good"), "isgood", row.get("isGood"), "super", 0, "interaction_bar", row.get("interaction_bar"));
            Map<String, Object> page = paged(where("topic_comments", is("pid", c.get("id"))), r.num("pagecode", 1), x -> {
                Map<String, Object> reply = topicComment((Map<String, Object>) x, uid(r));
                return m("id", reply.get("id"), "content", reply.get("content"), "avatar", reply.get("head"), "svip", 0, "createtime", reply.get("createtime"),
                        "full_name", reply.get("full_name"), "number_reply", "0", "good", reply.get("good"), "isgood", reply.get("isGood"), "score", 0);
            });
            page.put("main", main);
            return abc("1", "", page);
        });

        // ---- uploads (Retrofit multipart): files are kept and their URLs answered
        on("2:fileupload/uploadfiles 2:file/uploadavart 2:userexpand/uploadtransaction 2:goldbox/transaction/submit", r -> {
            if (r.files.isEmpty()) return abc("0", "没有文件", "");
            if (r.path.endsWith("uploadavart")) {
                Map<String, Object> u = byId("users", r.get("uid"));
                if (u != null) u.put("avatar", r.files.get(0));
            }
            return abc("1", "上传成功", String.join(",", r.files));
        });
        on("2:userexpand/submitproblem", r -> {
            // GetDataImpl.SumbitComplanit reads a, b and c, so c is never left out.
            if (r.get("description").trim().isEmpty()) return abc("0", "请描述问题", "");
            orders.add(m("id", "Q" + System.nanoTime(), "kind", "question", "user", r.get("user"), "description", r.get("description"), "remarks", "处理中",
                    "gamename", r.get("gamename"), "addtime", now(), "images", r.files));
            return abc("1", "提交成功", "");
        });

        // ---- gold treasure hunt (paid with the user's gold coins, never with money)
        on("2:treasure/index 2:treasure/hotindex 2:treasure/completeindex", r -> {
            List<Map<String, Object>> list = r.path.endsWith("completeindex") ? sorted(all("treasures"), "num", true) : all("treasures");
            return abc("1", "", paged(list, r.num("pagecode", 1), t -> treasure((Map<String, Object>) t)));
        });
        on("2:treasure/carousel", r -> abc("1", "", all("treasures").stream().map(t -> m("id", t.get("id"), "pic", t.get("pic"), "index_big_pic", t.get("pic"))).collect(Collectors.toList())));
        on("2:treasure/getlog", r -> abc("1", "", marks.stream().filter(x -> x.startsWith("treasure:")).map(x -> m("nickname", face(x.split(":")[1]).get("nicename"),
                "title", byId("treasures", x.split(":")[2]).get("title"))).collect(Collectors.toList())));
        on("2:treasure/qinfo 2:treasure/qgetinfo", r -> {
            Map<String, Object> t = byId("treasures", r.get("id"));
            if (t == null) return m("a", "0", "b", "不存在", "status", "0", "message", "不存在");
            Map<String, Object> u = user(r);
            Map<String, Object> row = copy(treasure(t), "usergold", u == null ? 0 : num(u.get("gold")));
            return m("a", "1", "c", row, "status", "1", "message", "", "treasure", row);
        });
        on("2:treasure/logs", r -> abc("1", "", m("lists", marks.stream().filter(x -> x.startsWith("treasure:") && x.endsWith(":" + r.get("id")))
                .map(x -> m("avatar", face(x.split(":")[1]).get("avatar"), "nickname", face(x.split(":")[1]).get("nicename"), "day", now(), "num", str(treasureCodes.get(x.substring("treasure:".length()))))).collect(Collectors.toList()))));
        on("2:treasure/history", r -> {
            Map<String, Object> t = byId("treasures", r.get("id"));
            List<Map<String, Object>> past = t == null ? new ArrayList<>() : reversed(new ArrayList<>((List<Map<String, Object>>) t.get("history")));
            return abc("1", "", paged(past, r.num("pagecode", 1), x -> {
                Map<String, Object> h = (Map<String, Object>) x;
                return m("avatar", face(h.get("uid")).get("avatar"), "nickname", face(h.get("uid")).get("nicename"), "qishu", str(h.get("qishu")), "num", h.get("num"),
                        "treasure_code", h.get("treasure_code"), "treasure_time", h.get("treasure_time"));
            }));
        });
        on("2:treasure/user_logs", r -> {
            String u = uid(r);
            return abc("1", "", paged(where("treasures", t -> mark("treasure", u, t.get("id"))), r.num("pagecode", 1), t -> {
                Map<String, Object> x = (Map<String, Object>) t;
                String flag = treasureFlag(u, x);
                return m("qid", x.get("id"), "id", x.get("id"), "index_big_pic", x.get("pic"), "title", x.get("title"), "qishu", str(((List<?>) x.get("history")).size() + 1), "time", now(), "my_num", str(treasureCodes.get(u + ":" + str(x.get("id")))), "flag", flag, "treasure", flag.equals("3") ? "TB" + str(x.get("id")) + "-" + u : "");
            }));
        });
        on("2:treasure/treasure_info", r -> {
            Map<String, Object> t = byId("treasures", r.get("id"));
            return t == null ? abc("0", "不存在", null) : abc("1", "", copy(treasure(t), "status", num(t.get("num")) + bought(t.get("id")) >= num(t.get("total")) ? "1" : "0"));
        });
        on("2:treasure/get_treasure", r -> {
            Map<String, Object> u = user(r);
            Map<String, Object> t = byId("treasures", r.get("id"));
            int n = r.num("count", 0);
            if (u == null || t == null) return abc("0", u == null ? "请先登录" : "不存在", null);
            int mine = treasureCodes.getOrDefault(str(u.get("id")) + ":" + str(t.get("id")), 0);
            if (n < 1) return abc("0", "请输入购买数量", null);
            if (mine + n > num(t.get("max"))) return abc("0", "每人每期限购" + num(t.get("max")) + "个，已购" + mine + "个", null);
            if (num(u.get("gold")) < n * num(t.get("gold"))) return abc("0", "金币不足", null);
            u.put("gold", str(num(u.get("gold")) - n * num(t.get("gold"))));
            marks.add("treasure:" + str(u.get("id")) + ":" + str(t.get("id")));
            // The codes are numbered in the order they are bought, after the data's own participants.
            for (int i = 1, from = num(t.get("num")) + bought(t.get("id")); i <= n; i++) set("treasurecode", str(u.get("id")), str(t.get("id")) + ":" + (10000000 + from + i), true);
            treasureCodes.merge(str(u.get("id")) + ":" + str(t.get("id")), n, Integer::sum);
            return abc("1", "参与成功", str(u.get("gold")));
        });
    }

    private static String trial(String u, Object tid) {
        return mark("trialdone", u, tid) ? "2" : mark("trialplayed", u, tid) ? "1" : mark("trial", u, tid) ? "0" : "-1";
    }

    // Whether the user's own record meets a task (its kind and need in the data); a share is never recorded here.
    private static boolean done(String u, Map<String, Object> t) {
        Map<String, Object> user = byId("users", u);
        if (user == null) return false;
        List<Map<String, Object>> said = where("comments", is("uid", u));
        switch (str(t.get("kind"))) {
            case "signin": return mark("signin", u, now().substring(0, 10));
            case "signin_days": return marks.stream().filter(x -> x.startsWith("signin:" + u + ":")).count() >= num(t.get("need"));
            case "comment": return said.stream().anyMatch(c -> str(c.get("createtime")).startsWith(now().substring(0, 10)));
            case "comments": return said.size() >= num(t.get("need"));
            case "profile": return !str(user.get("nicename")).equals(str(user.get("username")));
            case "phone": return !str(user.get("phone")).isEmpty();
            case "download": return !where("games", g -> mark("played", u, g.get("id")) && mark("download", "", g.get("id"))).isEmpty();
            default: return false;
        }
    }

    // 回收记录's states by 状态筛选's codes, with the status RecycleRecordAdapter reads for each (0, -1: 下架 and 修改; 3: 赎回; 2, 4: none; -2 as the app sets on 下架: 修改).
    private static final Map<String, Object> RECYCLE_STATUS = m("1", 2, "2", 0, "3", -1, "4", -2, "5", 3, "6", 4);
    private static final Map<String, Object> RECYCLE_NAMES = m("1", "已出售", "2", "审核中", "3", "审核未通过", "4", "已下架", "5", "可赎回", "6", "已赎回");

    // A recycled account's state: 已下架 once taken off (transaction/off), else the one kept with it (审核中 when submitted).
    private static String recycleState(Map<String, Object> d) {
        return str(d.get("status")).equals("0") ? "4" : str(d.get("state"));
    }

    // What a user charged in a game (the data's recharges).
    private static int charged(String u, Object gid) {
        return where("recharges", x -> str(x.get("uid")).equals(u) && str(x.get("gid")).equals(str(gid))).stream().mapToInt(x -> num(x.get("amount"))).sum();
    }

    // A coupon has ended once its end_time (a day) is before today.
    private static boolean ended(Map<String, Object> c) {
        return str(c.get("end_time")).compareTo(now().substring(0, 10)) < 0;
    }

    // A game's ratings: the scores (out of 10) of its rated comments, the ones its breakdown and "N评分" count.
    private static int[] ratings(Map<String, Object> g) {
        return where("comments", is("gid", g.get("id")).and(is("pid", 0)).and(is("type1", 0))).stream().mapToInt(c -> num(c.get("score"))).filter(s -> s > 0).toArray();
    }

    // A game's average rating (out of 10, one decimal): that of its ratings; the data's while none is rated.
    private static double scoreavg(Map<String, Object> g) {
        double avg = Arrays.stream(ratings(g)).average().orElse(Double.parseDouble(str(g.get("scoreavg"))));
        return Math.round(avg * 10) / 10.0;
    }

    // Games by their average rating, best first.
    private static List<Map<String, Object>> byScore(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(Comparator.comparingDouble((Map<String, Object> g) -> scoreavg(g)).reversed());
        return out;
    }

    private static int exchanged(Object gid) {
        return (int) exchanges.stream().filter(e -> str(e.get("gid")).equals(str(gid))).count();
    }

    // A mall good as the mall's list and detail read it: quantity is the stock left after the run's exchanges.
    private static Map<String, Object> stock(Object good) {
        Map<String, Object> g = (Map<String, Object>) good;
        return copy(g, "quantity", str(num(g.get("quantity")) - exchanged(g.get("gid"))));
    }

    private static int bought(Object treasure) {
        return treasureCodes.entrySet().stream().filter(e -> e.getKey().endsWith(":" + str(treasure))).mapToInt(Map.Entry::getValue).sum();
    }

    // A user's round: 2 running; once all its codes are bought it is drawn, 3 if the user holds the winning code (fixed by the treasure and the round), else 1.
    private static String treasureFlag(String u, Map<String, Object> t) {
        int total = num(t.get("total")), qishu = ((List<?>) t.get("history")).size() + 1;
        if (num(t.get("num")) + bought(t.get("id")) < total) return "2";
        return mark("treasurecode", u, str(t.get("id")) + ":" + (10000001 + Math.floorMod((str(t.get("id")) + ":" + qishu).hashCode(), total))) ? "3" : "1";
    }

    private static Map<String, Object> treasure(Map<String, Object> t) {
        int joined = num(t.get("num")) + bought(t.get("id"));
        return m("id", num(t.get("id")), "treasure_id", num(t.get("id")), "title", t.get("title"), "qishu", ((List<?>) t.get("history")).size() + 1, "total", num(t.get("total")), "num", joined, "max", num(t.get("max")),
                "gold", num(t.get("gold")), "index_big_pic", t.get("pic"), "detail_big_pic", t.get("pic"), "detail_pic", t.get("pic"), "detail_small_pic", t.get("pic"),
                "content", t.get("content"), "treasure_code", 0, "treasure_time", 0);
    }

    // A topic comment as TopicResult.CommentsBean reads it.
    private static Map<String, Object> topicComment(Map<String, Object> c, String viewer) {
        Map<String, Object> u = face(c.get("uid"));
        String good = str(num(c.get("good")) + count("topicgood", c.get("id")));
        return m("id", str(c.get("id")), "content", c.get("text"), "head", u.get("avatar"), "full_name", u.get("nicename"), "createtime", c.get("createtime"),
                "good", good, "isGood", mark("topicgood", viewer, c.get("id")) ? 1 : 0, "svip", 0, "score", "0",
                "interaction_bar", m("count", str(where("topic_comments", is("pid", c.get("id"))).size()), "good", good));
    }

    private static Map<String, Object> newUser(String name, String password, String phone) {
        int id = nextId("users");
        return m("id", id, "username", name, "password", password, "nicename", name, "avatar", base + "img/avatar.png", "phone", phone,
                "gold", "0", "money", "0", "exp", "0", "level", "1", "realname", "", "id_card", "");
    }

    private static List<Map<String, Object>> reversed(List<Map<String, Object>> list) {
        Collections.reverse(list);
        return list;
    }

    private static Map<String, Object> collectionTop(int index) {
        List<Map<String, Object>> list = all("collections");
        if (index < 0 || index >= list.size()) return null;
        Map<String, Object> c = new LinkedHashMap<>(list.get(index));
        c.remove("games");
        return c;
    }

    // hint is the original price the market shows struck through (a number, never below the price here).
    private static Map<String, Object> dealRow(Map<String, Object> d) {
        Map<String, Object> g = game(d.get("gid"));
        return m("id", str(d.get("id")), "pic1", g.get("pic1"), "gamepic", ((List<?>) d.get("pic")).isEmpty() ? g.get("pic1") : ((List<?>) d.get("pic")).get(0), "gamename", g.get("gamename"),
                "title", d.get("title"), "prices", d.get("prices"), "hint", d.get("prices"), "sell", num(d.get("sell")), "time", d.get("time"));
    }

    private static Map<String, Object> postRow(Map<String, Object> p, String viewer) {
        Map<String, Object> u = face(p.get("uid"));
        List<?> pics = p.get("pic") instanceof List ? (List<?>) p.get("pic") : new ArrayList<>();
        return m("id", str(p.get("id")), "uid", str(p.get("uid")), "full_name", u.get("username"), "user_nicename", u.get("nicename"), "avatar", u.get("avatar"),
                "title", p.get("title"), "topicid", str(p.get("topicid")), "content", p.get("content"), "createtime", p.get("createtime"),
                "good", str(num(p.get("good")) + count("postgood", p.get("id"))), "is_good", mark("postgood", viewer, p.get("id")) ? "1" : "0",
                "total", str(where("post_comments", is("cid", p.get("id"))).size()), "share", "0",
                "pic", pics.isEmpty() ? null : m("url", pics.get(0), "width", 64, "height", 64));
    }

    private static Map<String, Object> postList(List<Map<String, Object>> list, int page, String viewer) {
        page = Math.max(1, page);
        return m("a", "1", "b", "", "c", m("nowpage", page, "totalpage", pages(list, PAGE), "lists", slice(list, page, PAGE).stream().map(p -> postRow(p, viewer)).collect(Collectors.toList())));
    }

    // Open servers by day: time 0 = today and later, 1 = earlier (ServiceListResult / OldServerResult).
    private static Object getserver(Req r) {
        Map<String, List<Map<String, Object>>> byDay = new LinkedHashMap<>();
        for (Map<String, Object> s : sorted(where("servers", x -> true), "start_time", false)) {
            byDay.computeIfAbsent(str(s.get("start_time")).substring(0, 10), k -> new ArrayList<>()).add(s);
        }
        List<Object> days = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byDay.entrySet()) {
            days.add(m("code", e.getKey(), "startTime", e.getKey(), "game", e.getValue().stream().map(s -> copy(gameRow(game(s.get("gid"))), "gid", str(s.get("gid")),
                    "servername", s.get("servername"), "start_time", s.get("start_time"))).collect(Collectors.toList())));
        }
        int page = Math.max(1, r.num("page", 1));
        return m("a", "1", "server", slice(days, page, PAGE), "now_page", page, "total_page", pages(days, PAGE));
    }

    /** Starts the server and prints its URL (a manual check: curl the endpoints), until killed. */
    public static void main(String[] args) throws Exception {
        System.out.println(start());
        Thread.sleep(Long.MAX_VALUE);
    }
}

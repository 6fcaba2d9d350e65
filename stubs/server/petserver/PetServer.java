/*
 * Replacement of the app's REST server, which can't be had here: plain Java, in memory, on this
 * machine. It serves every endpoint of app/net/ApiService.java with the JSON the beans read
 * ({"code":"0","message":...,"data":...}), and the image upload that QiniuUploader sends. The
 * "token" header names the logged-in user. It starts with a little seed data so the feeds show
 * something. Start: java petserver.PetServer [port] (default 18080, where R.string.baseUrl points).
 */
package petserver;

import com.google.gson.Gson;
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
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class PetServer {

    /** A failure the client sees as {"code": code, "message": message}. */
    static class Failure extends RuntimeException {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its query, its JSON body and the user its token names (null if none). */
    class Call {
        final Map<String, List<String>> query;
        final JsonObject body;
        final String uid;
        final String appVersion;

        Call(HttpExchange ex, byte[] raw) {
            query = parseQuery(ex.getRequestURI().getRawQuery());
            JsonObject json = null;
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException ignored) {
            }
            body = json == null ? new JsonObject() : json;
            uid = sessions.get(String.valueOf(ex.getRequestHeaders().getFirst("token")));
            appVersion = String.valueOf(ex.getRequestHeaders().getFirst("app-version"));
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        List<String> qs(String name) {
            return query.getOrDefault(name, new ArrayList<>());
        }

        int page(String name, int def) {
            String v = q(name);
            return v.isEmpty() ? def : Integer.parseInt(v);
        }

        String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String user() {
            if (uid == null) {
                throw new Failure("401", "请先登录");
            }
            return uid;
        }
    }

    interface Handler {
        Object handle(Call call);
    }

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final AtomicInteger ids = new AtomicInteger(1000);
    final byte[] uploadSecret = new byte[16];
    final Map<String, Handler> routes = new HashMap<>();

    // state
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    public final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> pets = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> blogs = new LinkedHashMap<>();
    public final Map<String, Map<String, Object>> comments = new LinkedHashMap<>();
    final List<Map<String, Object>> tags = new ArrayList<>();
    final List<Map<String, Object>> activities = new ArrayList<>();
    final List<Map<String, Object>> hotWords = new ArrayList<>();
    final List<Map<String, Object>> applications = new ArrayList<>();
    final Set<String> likes = new LinkedHashSet<>();     // uid + "/" + target id
    public final Set<String> follows = new LinkedHashSet<>();   // uid + "/" + followed uid
    public final Map<String, byte[]> files = new HashMap<>();
    /** The newest app version and what the update brings; a client on an older one is told. */
    public String latestVersion = "1.0.0";
    public boolean forceUpdate = false;
    public String[] updateContent = {"修复已知问题"};

    HttpServer http;

    public PetServer() {
        random.nextBytes(uploadSecret);
        routes();
        seed();
    }

    public static void main(String[] args) throws IOException {
        PetServer server = new PetServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("replacement server listening on 127.0.0.1:" + server.http.getAddress().getPort());
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** A session for the phone's user (made on first use), as an SMS login gives: {token, uid}. */
    public synchronized String[] session(String mobile) {
        Map<String, Object> user = users.values().stream()
                .filter(u -> mobile.equals(u.get("mobile"))).findFirst().orElse(null);
        if (user == null) {
            user = newUser(mobile, "用户" + mobile.substring(7), "1");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, (String) user.get("id"));
        return new String[]{token, (String) user.get("id")};
    }

    /** The code last sent to a phone number: what the user would read in the SMS. */
    public synchronized String smsCodeFor(String mobile) {
        return smsCodes.get(mobile);
    }

    void serve(HttpExchange ex) throws IOException {
        byte[] raw = readAll(ex.getRequestBody());
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] out;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        synchronized (this) {
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if ("POST".equals(ex.getRequestMethod()) && path.isEmpty()) {
                out = upload(ex, raw);
                if (out == null) {
                    status = 401;
                    out = "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8);
                }
            } else if (handler == null && "GET".equals(ex.getRequestMethod()) && files.containsKey(path)) {
                out = files.get(path);
                // Served as PNG whatever the bytes are, while the storage service answers with the
                // type it stored for the file.
                type = "image/png";
            } else if (handler == null) {
                status = 404;
                out = envelope("404", "no such endpoint: " + path, null);
            } else {
                try {
                    out = envelope("0", "success", handler.handle(new Call(ex, raw)));
                } catch (Failure f) {
                    out = envelope(f.code, f.getMessage(), null);
                }
            }
        }
        ex.getResponseHeaders().add("Content-Type", type);
        ex.getResponseHeaders().add("X-Reqid", Long.toHexString(random.nextLong()));
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    byte[] envelope(String code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("data", data);
        return gson.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    void routes() {
        routes.put("POST api/common/v1/sms/code", c -> {
            String mobile = c.b("mobile");
            if (mobile == null || !mobile.replace(" ", "").matches("1\\d{10}")) {
                throw new Failure("1001", "手机号格式不正确");
            }
            String code = String.format("%04d", random.nextInt(10_000));
            smsCodes.put(mobile.replace(" ", ""), code);
            System.out.println("SMS to " + mobile + ": " + code);
            return null;
        });
        routes.put("POST api/app/v1/user/login/sms", c -> {
            String mobile = String.valueOf(c.b("mobile")).replace(" ", "");
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(c.b("code"))) {
                throw new Failure("1002", "验证码错误");
            }
            smsCodes.remove(mobile);
            String[] session = session(mobile);
            return map("token", session[0], "uid", session[1]);
        });
        routes.put("GET api/app/v1/user/info", c -> {
            String uid = c.user();
            return map("user", userView(users.get(uid), uid), "pet", petsOf(uid));
        });
        routes.put("POST api/app/v1/user/update", c -> {
            Map<String, Object> user = users.get(c.user());
            for (String f : new String[]{"nickname", "avatar", "background", "gender", "birthday", "address"}) {
                if (c.b(f) != null) {
                    user.put(f, c.b(f));
                }
            }
            return null;
        });
        routes.put("GET api/app/v1/version/check", c -> map("update", newer(latestVersion, c.appVersion),
                "version", latestVersion, "url", "http://127.0.0.1/app-" + latestVersion + ".apk",
                "force", forceUpdate, "content", updateContent));
        routes.put("GET api/common/v1/qiniu/token", c -> uploadToken(c.q("bucket")));
        routes.put("GET api/app/v1/activity/list", c -> activities.stream()
                .filter(a -> a.get("position").equals(c.q("position"))).collect(Collectors.toList()));
        routes.put("GET api/app/v1/blog/list/all", c -> {
            // type: "1" the home feed, "2" a circle tab (name "推荐", "附近" or a topic), "3" the
            // posts of the users the caller follows
            String kind = c.q("type"), name = c.q("name");
            Predicate<Map<String, Object>> keep = b -> !"2".equals(kind) || name.isEmpty() || "推荐".equals(name)
                    || "附近".equals(name) || name.equals(topicOf(b));
            if ("3".equals(kind)) {
                keep = b -> c.uid != null && follows.contains(c.uid + "/" + b.get("create_by"));
            }
            List<Map<String, Object>> list = blogs.values().stream().filter(keep).collect(Collectors.toList());
            List<String> ioc = c.qs("ioc");
            if ("附近".equals(name) && ioc.size() == 2) {
                // nearby: only posts with a place, nearest first
                double lng = Double.parseDouble(ioc.get(0)), lat = Double.parseDouble(ioc.get(1));
                list = list.stream().filter(b -> b.get("position") != null)
                        .sorted(Comparator.comparingDouble(b -> distance((Map<String, Object>) b.get("position"), lng, lat)))
                        .collect(Collectors.toList());
            } else {
                list.sort(newestFirst());
            }
            return page(list, c.page("page", 1), c.page("size", 20)).stream().map(b -> blogView(b, c.uid)).collect(Collectors.toList());
        });
        routes.put("GET api/app/v1/blog/detail", c -> blogView(found(blogs, c.q("id")), c.uid));
        routes.put("GET api/app/v1/blog/read/counter", c -> {
            Map<String, Object> blog = found(blogs, c.q("id"));
            blog.put("read_count", (int) blog.get("read_count") + 1);
            return null;
        });
        routes.put("GET api/app/v1/blog/list/user", c -> {
            String uid = c.q("other_uid").isEmpty() ? c.user() : c.q("other_uid");
            List<Map<String, Object>> list = blogs.values().stream().filter(b -> uid.equals(b.get("create_by"))
                    && (c.q("type").isEmpty() || c.q("type").equals(b.get("type")))).sorted(newestFirst()).collect(Collectors.toList());
            return page(list, c.page("page", 1), c.page("size", 20)).stream().map(b -> blogView(b, c.uid)).collect(Collectors.toList());
        });
        routes.put("POST api/app/v1/blog", c -> {
            String uid = c.user();
            if ((c.b("summary") == null || c.b("summary").trim().isEmpty()) && !c.body.has("attachment")) {
                throw new Failure("1003", "内容和图片不能为空");
            }
            JsonElement tag = c.body.get("tag");
            String topic = tag != null && tag.isJsonObject() && tag.getAsJsonObject().has("topic")
                    ? tag.getAsJsonObject().get("topic").getAsString() : c.b("tag");
            Map<String, Object> blog = newBlog(uid, c.b("type") == null ? "帖子" : c.b("type"), c.b("summary"), topic,
                    c.body.has("attachment") ? gson.fromJson(c.body.get("attachment"), List.class) : new ArrayList<>());
            blog.put("pet", c.b("pet"));
            if (c.body.has("position") && c.body.get("position").isJsonObject()) {
                blog.put("position", gson.fromJson(c.body.get("position"), Map.class));
            }
            return null;
        });
        // the tags under the names (a path prefix) of one type; getChildTags: the tags one level under each name
        routes.put("GET api/app/v1/tags/list", c -> tags.stream().filter(t -> startsWith((List<?>) t.get("path"), c.qs("name"))
                && (c.q("type").isEmpty() || ((List<?>) t.get("types")).contains(c.q("type")))).map(this::tagView).collect(Collectors.toList()));
        routes.put("GET api/app/v1/tags/child", c -> tags.stream().filter(t -> ((List<?>) t.get("path")).size() == 2
                && c.qs("name").contains(((List<?>) t.get("path")).get(0))).map(this::tagView).collect(Collectors.toList()));
        routes.put("POST api/app/v1/user/like/add", c -> {
            String uid = c.user(), id = c.b("id");
            Map<String, Object> target = likeTarget(c.b("type"), id);
            if (likes.add(uid + "/" + id)) {
                target.put("like_count", (int) target.get("like_count") + 1);
            }
            return null;
        });
        routes.put("POST api/app/v1/user/like/cancel", c -> {
            String uid = c.user(), id = c.b("id");
            Map<String, Object> target = likeTarget(c.b("type"), id);
            if (likes.remove(uid + "/" + id)) {
                target.put("like_count", (int) target.get("like_count") - 1);
            }
            return null;
        });
        routes.put("POST api/app/v1/user/follow/add", c -> {
            String uid = c.user(), id = found(users, c.b("id")).get("id").toString();
            if (uid.equals(id)) {
                throw new Failure("1004", "不能关注自己");
            }
            follows.add(uid + "/" + id);
            return null;
        });
        routes.put("POST api/app/v1/user/follow/cancel", c -> {
            follows.remove(c.user() + "/" + found(users, c.b("id")).get("id"));
            return null;
        });
        routes.put("POST api/app/v1/comment/add", c -> {
            String uid = c.user();
            found(blogs, c.b("bid"));
            String parent = c.b("parent") == null ? "" : c.b("parent");
            if (!parent.isEmpty()) {
                found(comments, parent);
            }
            if (c.b("content") == null || c.b("content").trim().isEmpty()) {
                throw new Failure("1003", "内容不能为空");
            }
            newComment(uid, c.b("bid"), parent, c.b("content"));
            return null;
        });
        routes.put("GET api/app/v1/comment/list", c -> {
            List<Map<String, Object>> list = repliesTo(c.q("bid"), c.q("parent"));
            return page(list, c.page("page", 1), c.page("size", 20)).stream().map(m -> commentView(m, c.uid, true)).collect(Collectors.toList());
        });
        // type "1" asks for the experts recommended to the caller: every expert but the caller
        routes.put("GET api/app/v1/user/expert/list", c -> {
            boolean recommended = "1".equals(c.q("type"));
            List<Map<String, Object>> experts = users.values().stream().filter(u -> isExpert(u) && (recommended
                    ? !u.get("id").equals(c.uid) : c.q("type").isEmpty() || c.q("type").equals(u.get("user_type"))))
                    .collect(Collectors.toList());
            return page(experts, c.page("page", 1), c.page("size", 20)).stream().map(u -> talentView(u, c.uid)).collect(Collectors.toList());
        });
        routes.put("GET api/app/v1/user/info/other", c -> {
            Map<String, Object> user = userView(found(users, c.q("id")), c.uid);
            user.put("publish_count", String.valueOf(blogs.values().stream().filter(b -> c.q("id").equals(b.get("create_by"))).count()));
            return user;
        });
        routes.put("POST api/app/v1/user/apply", c -> {
            Map<String, Object> application = gson.fromJson(c.body, Map.class);
            application.put("uid", c.user());
            applications.add(application);
            return null;
        });
        routes.put("GET api/common/v1/hotword/list", c -> hotWords.stream()
                .filter(w -> c.q("type").isEmpty() || c.q("type").equals(w.get("type"))).collect(Collectors.toList()));
        routes.put("GET api/app/v1/blog/search", c -> {
            String word = c.q("word");
            if (word.trim().isEmpty()) {
                throw new Failure("1003", "请输入搜索内容");
            }
            int page = c.page("page", 1), size = c.page("size", 20);
            List<Map<String, Object>> blogHits = blogs.values().stream().filter(b -> String.valueOf(b.get("summary")).contains(word)
                    || word.equals(topicOf(b))).sorted(newestFirst()).collect(Collectors.toList());
            List<Map<String, Object>> userHits = users.values().stream()
                    .filter(u -> String.valueOf(u.get("nickname")).contains(word)).collect(Collectors.toList());
            boolean users = !"blog".equals(c.q("type")), blogsToo = !"user".equals(c.q("type"));
            return map("blog", blogsToo ? page(blogHits, page, size).stream().map(b -> blogView(b, c.uid)).collect(Collectors.toList()) : new ArrayList<>(),
                    "user", users ? page(userHits, page, size).stream().map(u -> talentView(u, c.uid)).collect(Collectors.toList()) : new ArrayList<>());
        });
        routes.put("GET api/app/v1/pet/list", c -> petsOf(c.user()));
        routes.put("POST api/app/v1/pet/add", c -> {
            String uid = c.user();
            if (c.b("name") == null || c.b("name").trim().isEmpty()) {
                throw new Failure("1003", "请输入宠物名字");
            }
            Map<String, Object> pet = new LinkedHashMap<>();
            pet.put("_id", nextId("p"));
            pet.put("user_id", uid);
            pet.put("create_time", now());
            fillPet(pet, c);
            pets.put((String) pet.get("_id"), pet);
            return null;
        });
        routes.put("POST api/app/v1/pet/update", c -> {
            fillPet(ownPet(c), c);
            return null;
        });
        routes.put("POST api/app/v1/pet/delete", c -> {
            pets.remove(ownPet(c).get("_id"));
            return null;
        });
    }

    // ---- uploads: the form the upload SDK posts (token, key, file) ----

    /** An upload token in the upload SDK's form: key:sign:policy, signed with this server's secret. */
    public String uploadToken(String bucket) {
        String policy = Base64.getUrlEncoder().encodeToString(gson.toJson(map("scope", bucket.isEmpty() ? "petbk" : bucket,
                "deadline", System.currentTimeMillis() / 1000 + 3600)).getBytes(StandardCharsets.UTF_8));
        return "local:" + sign(policy) + ":" + policy;
    }

    String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(uploadSecret, "HmacSHA1"));
            return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    byte[] upload(HttpExchange ex, byte[] raw) {
        String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        Map<String, byte[]> parts = multipart(raw, contentType.substring(at + 9).replace("\"", ""));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String[] pieces = token.split(":");
        // Only the signature over the policy is checked. The upload service also refuses a token
        // past its deadline, one from an unknown access key, or one whose scope doesn't cover the
        // key.
        if (pieces.length != 3 || !sign(pieces[2]).equals(pieces[1]) || !parts.containsKey("file")) {
            return null;
        }
        // With no key, the name is a counter id, whereas the upload service names the file by its
        // hash.
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : nextId("f");
        files.put(key, parts.get("file"));
        // hash is Java's array hash in hex, not the file's etag that the upload service returns.
        return gson.toJson(map("key", key, "hash", Integer.toHexString(Arrays.hashCode(parts.get("file")))))
                .getBytes(StandardCharsets.UTF_8);
    }

    static Map<String, byte[]> multipart(byte[] raw, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            int next = indexOf(raw, delimiter, start);
            if (next < 0) {
                break;
            }
            String head;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
                int n = head.indexOf("name=\"");
                if (n >= 0) {
                    String name = head.substring(n + 6, head.indexOf('"', n + 6));
                    parts.put(name, Arrays.copyOfRange(raw, headEnd + 4, next - 2));
                }
            }
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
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

    // ---- views: records as the beans read them ----

    static boolean newer(String latest, String client) {
        String[] a = latest.split("\\."), b = client.matches("[0-9.]+") ? client.split("\\.") : new String[0];
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    Map<String, Object> userView(Map<String, Object> user, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(user);
        String id = (String) user.get("id");
        v.remove("mobile");
        v.put("mobile_mask", mask((String) user.get("mobile")));
        v.put("fans_count", String.valueOf(follows.stream().filter(f -> f.endsWith("/" + id)).count()));
        v.put("follow_count", String.valueOf(follows.stream().filter(f -> f.startsWith(id + "/")).count()));
        v.put("like_count", String.valueOf(blogs.values().stream().filter(b -> id.equals(b.get("create_by")))
                .mapToInt(b -> (int) b.get("like_count")).sum()));
        v.put("is_follow", viewer != null && follows.contains(viewer + "/" + id));
        v.put("valid", true);
        return v;
    }

    static String mask(String mobile) {
        return mobile == null || mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    Map<String, Object> talentView(Map<String, Object> user, String viewer) {
        Map<String, Object> full = userView(user, viewer);
        return map("id", full.get("id"), "nickname", full.get("nickname"), "avatar", full.get("avatar"),
                "is_follow", full.get("is_follow"), "follow_count", full.get("fans_count"), "user_type", full.get("user_type"));
    }

    Map<String, Object> blogView(Map<String, Object> blog, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(blog);
        String id = (String) blog.get("_id");
        Map<String, Object> author = userView(users.get(blog.get("create_by")), viewer);
        v.put("user_info", map("id", author.get("id"), "nickname", author.get("nickname"), "avatar", author.get("avatar"),
                "background", author.get("background"), "gender", author.get("gender"), "follow_count", author.get("follow_count"),
                "fans_count", author.get("fans_count"), "like_count", author.get("like_count"), "user_type", author.get("user_type")));
        Map<String, Object> pet = pets.get(blog.get("pet"));
        if (pet != null) {
            Map<String, Object> info = new LinkedHashMap<>(pet);
            info.put("id", info.remove("_id"));
            v.put("pet_info", info);
        }
        v.remove("pet");
        v.put("like_count", String.valueOf(blog.get("like_count")));
        v.put("read_count", String.valueOf(blog.get("read_count")));
        v.put("comm_count", String.valueOf(comments.values().stream().filter(m -> id.equals(m.get("bid"))).count()));
        v.put("is_like", viewer != null && likes.contains(viewer + "/" + id));
        v.put("is_follow", viewer != null && follows.contains(viewer + "/" + blog.get("create_by")));
        v.put("tag", blog.get("tag") == null ? null : map("topic", blog.get("tag")));
        return v;
    }

    Map<String, Object> commentView(Map<String, Object> comment, String viewer, boolean withReplies) {
        Map<String, Object> v = new LinkedHashMap<>(comment);
        String id = (String) comment.get("_id");
        Map<String, Object> author = users.get(comment.get("uid"));
        v.put("user_info", map("nickname", author.get("nickname"), "avatar", author.get("avatar"), "user_type", author.get("user_type")));
        v.put("like_count", String.valueOf(comment.get("like_count")));
        v.put("is_like", viewer != null && likes.contains(viewer + "/" + id));
        if (withReplies) {
            List<Map<String, Object>> replies = repliesTo((String) comment.get("bid"), id);
            v.put("cmt_count", String.valueOf(replies.size()));
            v.put("children", replies.stream().limit(2).map(r -> commentView(r, viewer, false)).collect(Collectors.toList()));
        }
        return v;
    }

    Map<String, Object> tagView(Map<String, Object> tag) {
        Map<String, Object> v = new LinkedHashMap<>(tag);
        v.put("children", tags.stream().filter(t -> {
            List<?> p = (List<?>) t.get("path");
            return p.size() > 1 && tag.get("title").equals(p.get(p.size() - 2));
        }).map(t -> map("_id", t.get("_id"), "name", t.get("title"), "parent", tag.get("title"), "icon", t.get("icon"),
                "blog_id", t.get("article"), "official", "1", "valid", "1")).collect(Collectors.toList()));
        return v;
    }

    List<Map<String, Object>> repliesTo(String bid, String parent) {
        return comments.values().stream().filter(m -> bid.equals(m.get("bid")) && parent.equals(m.get("parent")))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> petsOf(String uid) {
        return pets.values().stream().filter(p -> uid.equals(p.get("user_id"))).collect(Collectors.toList());
    }

    Map<String, Object> ownPet(Call c) {
        Map<String, Object> pet = found(pets, c.b("_id"));
        if (!c.user().equals(pet.get("user_id"))) {
            throw new Failure("403", "无权操作");
        }
        return pet;
    }

    void fillPet(Map<String, Object> pet, Call c) {
        for (String f : new String[]{"name", "avatar", "birthday", "sex", "call_me"}) {
            if (c.b(f) != null) {
                pet.put(f, c.b(f));
            }
        }
        if (c.body.has("category")) {
            pet.put("category", gson.fromJson(c.body.get("category"), List.class));
        }
    }

    Map<String, Object> likeTarget(String type, String id) {
        return "评论".equals(type) ? found(comments, id) : found(blogs, id);
    }

    boolean isExpert(Map<String, Object> user) {
        return "2".equals(user.get("user_type")) || "99".equals(user.get("user_type"));
    }

    static boolean startsWith(List<?> path, List<String> prefix) {
        return !prefix.isEmpty() && path.size() > prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    static Object topicOf(Map<String, Object> blog) {
        return blog.get("tag");
    }

    static double distance(Map<String, Object> position, double lng, double lat) {
        double dx = Double.parseDouble(String.valueOf(position.get("longitude"))) - lng;
        double dy = Double.parseDouble(String.valueOf(position.get("latitude"))) - lat;
        return dx * dx + dy * dy;
    }

    static Comparator<Map<String, Object>> newestFirst() {
        return Comparator.comparing((Map<String, Object> b) -> (String) b.get("create_time")).reversed();
    }

    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static <T> T found(Map<String, T> table, String id) {
        T t = id == null ? null : table.get(id);
        if (t == null) {
            throw new Failure("404", "内容不存在");
        }
        return t;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    String nextId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    // ---- records and seed data ----

    Map<String, Object> newUser(String mobile, String nickname, String userType) {
        Map<String, Object> u = map("id", nextId("u"), "nickname", nickname, "avatar", "", "background", "",
                "gender", "", "birthday", "", "email", "", "user_type", userType, "mobile", mobile,
                "create_time", now(), "update_time", now(), "update_by", "");
        users.put((String) u.get("id"), u);
        return u;
    }

    public Map<String, Object> newBlog(String uid, String type, String summary, String tag, List<?> attachment) {
        String time = now();
        Map<String, Object> b = map("_id", nextId("b"), "summary", summary, "type", type, "create_by", uid,
                "create_time", time, "like_count", 0, "read_count", 0, "attachment", attachment, "tag", tag,
                "year", time.substring(0, 4), "month", time.substring(5, 7), "day", time.substring(8, 10));
        blogs.put((String) b.get("_id"), b);
        return b;
    }

    public void newComment(String uid, String bid, String parent, String content) {
        Map<String, Object> m = map("_id", nextId("c"), "bid", bid, "parent", parent, "uid", uid,
                "content", content, "create_time", now(), "like_count", 0);
        comments.put((String) m.get("_id"), m);
    }

    void tag(String types, String article, String... path) {
        tags.add(map("_id", nextId("t"), "title", path[path.length - 1], "path", Arrays.asList(path),
                "types", Arrays.asList(types.split(",")), "icon", "", "article", article, "article_count", "1", "view_count", "0"));
    }

    void seed() {
        String expert = (String) newUser("13800000001", "宠物医生王", "2").get("id");
        String owner = (String) newUser("13800000002", "猫咪爱好者", "1").get("id");
        Map<String, Object> pet = map("_id", nextId("p"), "user_id", owner, "name", "咪咪", "avatar", "",
                "sex", "母", "call_me", "妈妈", "category", Arrays.asList("猫", "布偶猫"), "create_time", now());
        pet.put("birthday", "1588291200");
        pets.put((String) pet.get("_id"), pet);
        String article = (String) newBlog(expert, "文章", "猫咪打疫苗的时间表", "养护", new ArrayList<>()).get("_id");
        newBlog(expert, "问答", "狗狗不爱吃饭怎么办？", "狗狗", new ArrayList<>());
        Map<String, Object> post = newBlog(owner, "帖子", "今天带咪咪去公园玩了", "晒宠", new ArrayList<>());
        post.put("pet", pet.get("_id"));
        post.put("position", map("longitude", "116.397", "latitude", "39.909", "province", "北京市", "city", "北京市",
                "region", "东城区", "address", "天安门广场", "landmark", "天安门", "show", "北京市·天安门"));
        newComment(owner, article, "", "写得很好，收藏了");
        // tag types: "1" pet breeds, "2" tabs and topics, "3" the entries under a tab, "4" circle topics
        for (String[] t : new String[][]{{"萌宠图鉴", "猫", "布偶猫", "英短"}, {"萌宠图鉴", "狗", "金毛"}, {"新手养宠", "猫", "挑选幼猫"},
                {"新手养宠", "狗", "幼犬喂养"}, {"抚养护理", "日常护理", "清洁/洗澡", "清洁/梳毛"}, {"抚养护理", "饮食", "主食/猫粮"},
                {"基础病例", "皮肤病", "猫癣"}, {"基础病例", "肠胃病", "呕吐"}}) {
            tag("2", article, t[0], t[1]);
            for (int i = 2; i < t.length; i++) {
                // care entries sit one level deeper, under a group: "清洁/洗澡"
                List<String> path = new ArrayList<>(Arrays.asList(t[0], t[1]));
                path.addAll(Arrays.asList(t[i].split("/")));
                tag(t[0].equals("萌宠图鉴") ? "1,3" : "3", article, path.toArray(new String[0]));
            }
        }
        for (String topic : new String[]{"晒宠", "养护", "狗狗"}) {
            tag("2,4", article, "话题", topic);
        }
        for (int i = 1; i <= 3; i++) {
            activities.add(map("_id", nextId("a"), "position", "首页轮播", "index", String.valueOf(i), "picture", "",
                    "jump_uri", "petdict://blog?id=" + article, "valid", "1"));
            activities.add(map("_id", nextId("a"), "position", "首页3图", "index", String.valueOf(i), "picture", "",
                    "jump_uri", "petdict://article?id=" + article, "valid", "1"));
        }
        for (String w : new String[]{"猫咪", "疫苗", "狗狗"}) {
            hotWords.add(map("_id", nextId("w"), "word", w, "hot", true, "type", "文章"));
        }
    }
}

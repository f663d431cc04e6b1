// Stand-in for the app's own API server (com.cy.ychat.android), which is not part of this repository,
// and for the Aliyun OSS bucket that holds the avatars (serveObject).
// It answers the HTTP contract of the app from in-memory state seeded from seed.json; no answer is canned.
// Java 17, JDK HttpServer and Gson only. Run: java -cp gson.jar:. stubserver.StubServer [port]
package stubserver;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    // ------------------------------------------------------------------ state

    public static final class User {
        public String userId, mobilePhone, nickName, headPortrait, province, city, signature;
        public String password, payPassword;            // lower-case hex MD5; payPassword null = not set
        public String platformCode, hnapayId, mallUserId, token, imToken;
        public String realName, idNo;                    // kept by the real-name check
        public String alipayAccount, alipayName, weixinAccount, weixinName;
        public int gender;                               // 0 female, 1 male
        public long smallChange;                         // fen
        public List<Card> cards = new ArrayList<>();
        public Map<String, String> friends = new LinkedHashMap<>();   // friend id -> this user's note ("" = none)

        public boolean isSetPayPassword() { return payPassword != null && !payPassword.isEmpty(); }
        public boolean isSetPlatformCode() { return platformCode != null && !platformCode.isEmpty(); }
    }

    public static final class Card { public String bankname, acctno; }

    public static final class FriendRequest { public String msgId, fromUserId, toUserId; }

    public static final class Feedback { public String userId, id, content; public int type; }

    public static final class CardApplication { public String userId, acctno, code; }

    public static final class Member { public String userId, nickNameInGroup, inviteUserId; }

    public static final class Group {
        public String groupId, groupName, groupHeadPortrait, groupNotice, masterId;
        public List<String> admins = new ArrayList<>();
        public Map<String, Member> members = new LinkedHashMap<>();   // user id -> member, in joining order
        public int isAddFriend, isCanTalk, needInvite;
    }

    public static final class Order {
        public String orderId, mallUserId, goodsName;
        public long totalPrice;                          // fen
        public int orderStatus;
    }

    public static final class Update { public int versionCode; public String versionName; }

    public record StoredObject(String contentType, byte[] bytes) {}

    public static final class State {
        public Map<String, User> users = new LinkedHashMap<>();
        public Map<String, FriendRequest> friendRequests = new LinkedHashMap<>();   // msgId -> pending request
        public List<Feedback> feedback = new ArrayList<>();                        // type 3 feedback, type 2 group complaint
        public Map<String, Group> groups = new LinkedHashMap<>();
        public List<Order> orders = new ArrayList<>();                             // newest first
        public Update update = new Update();
        public Map<String, String> loginCodes = new HashMap<>();                   // phone -> verification code
        public Map<String, CardApplication> cardApplications = new HashMap<>();    // acctno -> application
        public Map<String, String> loginGuids = new HashMap<>();                   // guid -> user id (setLoginPwd)
        public Map<String, String> payGuids = new HashMap<>();                     // guid -> user id (pay changes)
        public Map<String, StoredObject> objects = new ConcurrentHashMap<>();      // OSS: object key -> object

        public User userByToken(String token) {
            for (User u : users.values()) if (token != null && token.equals(u.token)) return u;
            return null;
        }

        public User userByPhone(String phone) {
            for (User u : users.values()) if (phone != null && phone.equals(u.mobilePhone)) return u;
            return null;
        }

        public User userByMallId(String mallUserId) {
            for (User u : users.values()) if (mallUserId != null && mallUserId.equals(u.mallUserId)) return u;
            return null;
        }
    }

    // ------------------------------------------------------------------ server plumbing

    private static final Gson GSON = new Gson();
    private static final String JSON_TYPE = "application/json; charset=utf-8";
    private static final String HTML_TYPE = "text/html; charset=utf-8";
    private static final String TOKEN_INVALID = "登录已失效，请重新登录";

    public final State state;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Random random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();   // "METHOD path" -> handler
    private volatile String lastCode;
    /** "METHOD path" of every request, in arrival order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    /** A handler returns the envelope's data (a JsonElement, or null) or a Raw answer sent without envelope. */
    private interface Handler { Object handle(Request r); }

    private record Raw(String contentType, String body) {}

    /** A refusal: HTTP 200 with {"code":code,"error":message}. */
    private static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Refusal(int code, String message) { super(message); this.code = code; }
    }

    private static Refusal refuse(String message) { return new Refusal(1, message); }

    /** The inputs of one request: POST JSON body or GET query parameters, as one JsonObject. */
    private final class Request {
        final JsonObject params;
        final String host;

        Request(JsonObject params, String host) { this.params = params; this.host = host; }

        String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        /** The trimmed string, "" when absent. */
        String text(String name) { String s = str(name); return s == null ? "" : s.trim(); }

        /** Accepts 1, "1" and 1.0; null when absent or empty. */
        Integer integer(String name) {
            String s = text(name);
            return s.isEmpty() ? null : new BigDecimal(s).intValueExact();
        }

        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(name);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            return out;
        }

        /** The signed-in user, or refusal 1001. */
        User user() {
            User u = state.userByToken(str("token"));
            if (u == null) throw new Refusal(1001, TOKEN_INVALID);
            return u;
        }
    }

    private StubServer(int port) throws IOException {
        state = loadSeed();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        defineRoutes();
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public String lastCode() { return lastCode; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.url());
    }

    private static State loadSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json not found on the classpath next to StubServer");
            State s = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
            // Ids are the map keys in the seed; copy them into the records.
            s.users.forEach((id, u) -> u.userId = id);
            s.friendRequests.forEach((id, f) -> f.msgId = id);
            s.groups.forEach((id, g) -> {
                g.groupId = id;
                g.members.forEach((uid, m) -> m.userId = uid);
            });
            return s;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = JSON_TYPE, body;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            requests.add(ex.getRequestMethod() + " " + path);
            String key = ex.getRequestURI().toString().replaceFirst("^/+", "");   // the OSS SDK's PUT goes to "//key"
            // A GET of a key that was never uploaded falls through to the route table and gets a
            // plain-text 404, not the XML NoSuchKey error that OSS returns.
            if ("PUT".equals(ex.getRequestMethod()) || state.objects.containsKey(key)) {
                serveObject(ex, key);
                return;
            }
            Handler handler = routes.get(ex.getRequestMethod() + " " + path);
            if (handler == null) {
                status = 404;
                type = "text/plain; charset=utf-8";
                body = "Not found: " + ex.getRequestMethod() + " /" + path;
            } else {
                Request request = new Request(params(ex), ex.getRequestHeaders().getFirst("Host"));
                Object out;
                synchronized (state) {
                    out = handler.handle(request);
                }
                if (out instanceof Raw raw) {
                    type = raw.contentType();
                    body = raw.body();
                } else {
                    JsonElement data = out == null ? JsonNull.INSTANCE : (JsonElement) out;
                    body = "{\"code\":0,\"error\":null,\"data\":" + GSON.toJson(data) + "}";
                }
            }
        } catch (Refusal r) {
            JsonObject o = new JsonObject();
            o.addProperty("code", r.code);
            o.addProperty("error", r.getMessage());
            body = GSON.toJson(o);
        } catch (RuntimeException e) {   // malformed JSON, a non-number where a number belongs, ...
            System.err.println("[stub-server] bad request: " + e);
            status = 400;
            type = "text/plain; charset=utf-8";
            body = "Bad request: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /**
     * Stand-in for the Aliyun OSS bucket. The SDK sends an upload to an IP endpoint as a PUT of the object's key: it
     * keeps the bytes and content type, and a GET of the key serves them back.
     */
    private void serveObject(HttpExchange ex, String key) throws IOException {
        byte[] out = new byte[0];
        if ("PUT".equals(ex.getRequestMethod())) {
            // Any PUT is stored without checking its Authorization signature or the STS keys from
            // oss/sts, unlike OSS, which refuses unsigned or wrongly signed uploads. No ETag or
            // other OSS response headers are sent back.
            state.objects.put(key, new StoredObject(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes()));
        } else {
            out = state.objects.get(key).bytes();
            ex.getResponseHeaders().set("Content-Type", state.objects.get(key).contentType());
        }
        ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject params(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                o.addProperty(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    // ------------------------------------------------------------------ helpers

    private String newCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    /** Null for empty strings, so Gson omits them. */
    private static String orNull(String s) { return empty(s) ? null : s; }

    private static JsonObject fullInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.userId);
        o.addProperty("token", u.token);
        o.addProperty("imToken", u.imToken);
        o.addProperty("mobilePhone", u.mobilePhone);
        o.addProperty("nickName", u.nickName);
        o.addProperty("headPortrait", u.headPortrait);
        o.addProperty("gender", u.gender);
        o.addProperty("province", u.province);
        o.addProperty("city", u.city);
        o.addProperty("signature", u.signature);
        o.addProperty("platformCode", u.platformCode);
        o.addProperty("isSetPlatformCode", u.isSetPlatformCode() ? 1 : 0);
        o.addProperty("isSetPayPassword", u.isSetPayPassword() ? 1 : 0);
        o.addProperty("hnapayId", orNull(u.hnapayId));
        return o;
    }

    private String issueGuid(Map<String, String> guids, User u) {
        String guid = UUID.randomUUID().toString();
        guids.put(guid, u.userId);
        return guid;
    }

    /** True when guid was issued to u and not used yet. */
    private static boolean guidValid(Map<String, String> guids, String guid, User u) {
        return guid != null && u.userId.equals(guids.get(guid));
    }

    private static String bankName(String acctno) {
        if (acctno.startsWith("622202")) return "工商银行";
        if (acctno.startsWith("622700")) return "建设银行";
        if (acctno.startsWith("622848")) return "农业银行";
        if (acctno.startsWith("621661")) return "中国银行";
        return "银联卡";
    }

    /** The group named by groupId, with r's user a member of it. */
    private Group memberGroup(Request r, User u) {
        Group g = state.groups.get(r.text("groupId"));
        if (g == null) throw refuse("群不存在");
        if (!g.members.containsKey(u.userId)) throw refuse("你不在该群中");
        return g;
    }

    private static void requireMaster(Group g, User u) {
        if (!u.userId.equals(g.masterId)) throw refuse("没有权限");
    }

    private static void requireMasterOrAdmin(Group g, User u) {
        if (!u.userId.equals(g.masterId) && !g.admins.contains(u.userId)) throw refuse("没有权限");
    }

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    private static String randomHex(Random random, int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    // ------------------------------------------------------------------ routes

    private void defineRoutes() {
        State s = state;

        // ---- users
        routes.put("POST user/loginByPwd", r -> {
            User u = s.userByPhone(r.text("mobilePhone"));
            if (u == null) throw refuse("该手机号未注册");
            if (!u.password.equals(r.text("password"))) throw refuse("密码错误");
            return fullInfo(u);
        });
        routes.put("POST user/sendVerCode", r -> {
            User u = s.userByPhone(r.text("mobilePhone"));
            if (u == null) throw refuse("该手机号未注册");
            String code = newCode();
            s.loginCodes.put(u.mobilePhone, code);
            lastCode = code;
            System.out.println("[stub-server] verification code for " + u.mobilePhone + ": " + code);
            return null;
        });
        routes.put("POST user/loginByCode", r -> {
            String phone = r.text("mobilePhone");
            String code = s.loginCodes.get(phone);
            User u = s.userByPhone(phone);
            if (code == null || u == null || !code.equals(r.text("verificationCode"))) throw refuse("验证码错误");
            s.loginCodes.remove(phone);
            JsonObject info = fullInfo(u);
            info.addProperty("disposableGuid", issueGuid(s.loginGuids, u));
            return info;
        });
        routes.put("POST user/setLoginPwd", r -> {
            User u = r.user();
            String guid = r.str("disposableGuid");
            if (!guidValid(s.loginGuids, guid, u)) throw refuse("操作已失效，请重新获取验证码");
            s.loginGuids.remove(guid);
            u.password = r.text("password");
            return null;
        });
        routes.put("GET user/getUserInfo", r -> fullInfo(r.user()));
        routes.put("POST user/modifyUserInfo", r -> {
            User u = r.user();
            if (r.str("nickName") != null) u.nickName = r.str("nickName");
            if (r.integer("gender") != null) u.gender = r.integer("gender");
            if (r.str("province") != null) u.province = r.str("province");
            if (r.str("city") != null) u.city = r.str("city");
            if (r.str("signature") != null) u.signature = r.str("signature");
            if (r.str("headPortrait") != null) u.headPortrait = r.str("headPortrait");
            return null;
        });
        routes.put("POST user/setPlatformCode", r -> {
            User u = r.user();
            String code = r.text("platformCode");
            if (code.isEmpty()) throw refuse("语基号不能为空");
            if (u.isSetPlatformCode()) throw refuse("语基号只能修改一次");
            for (User other : s.users.values()) {
                if (other != u && code.equals(other.platformCode)) throw refuse("该语基号已被使用");
            }
            u.platformCode = code;
            return null;
        });
        routes.put("POST user/authentication", r -> {
            User u = r.user();
            if (r.text("acctname").isEmpty() || r.text("idno").isEmpty()) throw refuse("请填写姓名和身份证号码");
            if (!empty(u.hnapayId)) throw refuse("已实名认证");
            u.realName = r.text("acctname");
            u.idNo = r.text("idno");
            u.hnapayId = "H" + newCode();
            return null;
        });
        routes.put("GET app/update", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("versionCode", s.update.versionCode);
            o.addProperty("versionName", s.update.versionName);
            String host = empty(r.host) ? "127.0.0.1:" + port() : r.host;
            o.addProperty("downloadUrl", "http://" + host + "/download/ychat-" + s.update.versionName + ".apk");
            return o;
        });

        // ---- friends
        routes.put("POST friend/agree", r -> {
            User u = r.user();
            FriendRequest f = s.friendRequests.get(r.text("msgId"));
            if (f == null || !u.userId.equals(f.toUserId)) throw refuse("好友申请不存在");
            s.friendRequests.remove(f.msgId);
            u.friends.put(f.fromUserId, r.text("noteName"));
            User from = s.users.get(f.fromUserId);
            if (from != null) from.friends.putIfAbsent(u.userId, "");
            return null;
        });
        routes.put("GET friend/list", r -> {
            User u = r.user();
            JsonArray list = new JsonArray();
            u.friends.forEach((id, note) -> {
                User f = s.users.get(id);
                if (f == null) return;
                JsonObject o = new JsonObject();
                o.addProperty("userId", f.userId);
                o.addProperty("nickName", f.nickName);
                o.addProperty("headPortrait", f.headPortrait);
                o.addProperty("mobilePhone", f.mobilePhone);
                o.addProperty("noteName", orNull(note));
                list.add(o);
            });
            return list;
        });
        routes.put("POST friend/apply", r -> {
            User u = r.user();
            User to = s.users.get(r.text("userId"));
            if (to == null) throw refuse("用户不存在");
            if (to == u) throw refuse("不能添加自己为好友");
            if (u.friends.containsKey(to.userId)) throw refuse("对方已是你的好友");
            FriendRequest f = new FriendRequest();
            f.msgId = "msg-" + UUID.randomUUID();
            f.fromUserId = u.userId;
            f.toUserId = to.userId;
            s.friendRequests.put(f.msgId, f);
            return null;
        });

        // ---- bank cards
        routes.put("GET card/list", r -> GSON.toJsonTree(r.user().cards));
        routes.put("POST card/apply", r -> {
            User u = r.user();
            String acctno = r.text("acctno");
            if (acctno.isEmpty() || r.text("idno").isEmpty() || r.text("acctname").isEmpty() || r.text("mobile").isEmpty()) {
                throw refuse("资料不完整");
            }
            for (User any : s.users.values()) {
                for (Card c : any.cards) if (c.acctno.equals(acctno)) throw refuse("该银行卡已绑定");
            }
            CardApplication a = new CardApplication();
            a.userId = u.userId;
            a.acctno = acctno;
            a.code = newCode();
            s.cardApplications.put(acctno, a);
            lastCode = a.code;
            System.out.println("[stub-server] verification code for card " + acctno + ": " + a.code);
            return null;
        });
        routes.put("POST card/bind", r -> {
            User u = r.user();
            CardApplication a = s.cardApplications.get(r.text("acctno"));
            if (a == null || !a.userId.equals(u.userId) || !a.code.equals(r.text("verificationCode"))) {
                throw refuse("验证码错误");
            }
            s.cardApplications.remove(a.acctno);
            Card c = new Card();
            c.acctno = a.acctno;
            c.bankname = bankName(a.acctno);
            u.cards.add(c);
            return null;
        });
        routes.put("POST card/unbind", r -> {
            User u = r.user();
            String acctno = r.text("acctno");
            if (!u.cards.removeIf(c -> c.acctno.equals(acctno))) throw refuse("银行卡不存在");
            return null;
        });

        // ---- wallet
        routes.put("GET wallet/smallChange", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("smallChange", r.user().smallChange);
            return o;
        });
        routes.put("GET wallet/payAccount", r -> {
            User u = r.user();
            JsonObject o = new JsonObject();
            o.addProperty("alipayAccount", orNull(u.alipayAccount));
            o.addProperty("alipayName", orNull(u.alipayName));
            o.addProperty("weixinAccount", orNull(u.weixinAccount));
            o.addProperty("weixinName", orNull(u.weixinName));
            return o;
        });
        routes.put("POST wallet/checkPayPwd", r -> {
            User u = r.user();
            if (!u.isSetPayPassword()) throw refuse("未设置支付密码");
            if (!u.payPassword.equals(r.text("payPassword"))) throw refuse("支付密码错误");
            return new JsonPrimitive(issueGuid(s.payGuids, u));
        });
        routes.put("POST wallet/setPayPwd", r -> {
            User u = r.user();
            String guid = r.str("disposableGuid");
            if (u.isSetPayPassword()) {
                if (!guidValid(s.payGuids, guid, u)) throw refuse("支付密码验证已失效");
                s.payGuids.remove(guid);
            }
            u.payPassword = r.text("payPassword");
            return null;
        });
        routes.put("POST wallet/setAlipayAccount", r -> {
            User u = r.user();
            String guid = r.str("disposableGuid");
            if (!guidValid(s.payGuids, guid, u)) throw refuse("支付密码验证已失效");
            String account = r.text("alipayAccount"), name = r.text("alipayName");
            if (account.isEmpty() || name.isEmpty()) throw refuse("账号或姓名不能为空");
            s.payGuids.remove(guid);
            u.alipayAccount = account;
            u.alipayName = name;
            return null;
        });
        routes.put("POST wallet/setWxAccount", r -> {
            User u = r.user();
            String guid = r.str("disposableGuid");
            if (!guidValid(s.payGuids, guid, u)) throw refuse("支付密码验证已失效");
            String account = r.text("weixinAccount"), name = r.text("weixinName");
            if (account.isEmpty() || name.isEmpty()) throw refuse("账号或姓名不能为空");
            s.payGuids.remove(guid);
            u.weixinAccount = account;
            u.weixinName = name;
            return null;
        });

        // ---- groups
        routes.put("GET group/info", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            JsonArray members = new JsonArray();
            for (Member m : g.members.values()) {
                User mu = s.users.get(m.userId);
                User inviter = m.inviteUserId == null ? null : s.users.get(m.inviteUserId);
                JsonObject o = new JsonObject();
                o.addProperty("userId", m.userId);
                o.addProperty("nickName", mu == null ? null : mu.nickName);
                o.addProperty("headPortrait", mu == null ? null : mu.headPortrait);
                o.addProperty("nickNameInGroup", orNull(m.nickNameInGroup));
                o.addProperty("noteName", orNull(u.friends.get(m.userId)));
                o.addProperty("amIMaster", m.userId.equals(g.masterId) ? 1 : 0);
                o.addProperty("isAdmin", g.admins.contains(m.userId) ? 1 : 0);
                o.addProperty("inviteUser", inviter == null ? null : inviter.nickName);
                o.addProperty("inviteUserId", m.inviteUserId);
                members.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("groupId", g.groupId);
            o.addProperty("groupName", g.groupName);
            o.addProperty("groupHeadPortrait", g.groupHeadPortrait);
            o.addProperty("groupNotice", g.groupNotice);
            o.addProperty("memberQuantity", g.members.size());
            o.add("members", members);
            o.addProperty("amIMaster", u.userId.equals(g.masterId) ? 1 : 0);
            o.addProperty("isAdmin", g.admins.contains(u.userId) ? 1 : 0);
            o.addProperty("isAddFriend", g.isAddFriend);
            o.addProperty("isCanTalk", g.isCanTalk);
            o.addProperty("needInvite", g.needInvite);
            o.addProperty("myNickNameInGroup", orNull(g.members.get(u.userId).nickNameInGroup));
            return o;
        });
        routes.put("POST group/modify", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMasterOrAdmin(g, u);
            Integer canTalk = r.integer("canTalk"), addFriend = r.integer("addFriend");
            if (canTalk != null) g.isCanTalk = canTalk;
            if (addFriend != null) g.isAddFriend = addFriend;
            return null;
        });
        routes.put("POST group/modifyName", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMasterOrAdmin(g, u);
            String name = r.text("groupName");
            if (name.isEmpty()) throw refuse("群名称不能为空");
            g.groupName = name;
            return null;
        });
        routes.put("POST group/modifyNickName", r -> {
            User u = r.user();
            memberGroup(r, u).members.get(u.userId).nickNameInGroup = r.text("nickNameInGroup");
            return null;
        });
        routes.put("POST group/setNotice", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMaster(g, u);
            g.groupNotice = r.text("groupNotice");
            return null;
        });
        routes.put("POST group/setNeedInvite", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMaster(g, u);
            Integer needInvite = r.integer("needInvite");
            g.needInvite = needInvite == null ? 0 : needInvite;
            return null;
        });
        routes.put("POST group/addMembers", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            List<String> ids = r.list("userIds");
            if (ids.isEmpty()) throw refuse("请选择成员");
            for (String id : ids) if (!s.users.containsKey(id)) throw refuse("用户不存在");
            for (String id : ids) {
                if (g.members.containsKey(id)) continue;
                Member m = new Member();
                m.userId = id;
                m.inviteUserId = u.userId;
                g.members.put(id, m);
            }
            return null;
        });
        routes.put("POST group/deleteMembers", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMasterOrAdmin(g, u);
            List<String> ids = r.list("userIds");
            if (ids.isEmpty()) throw refuse("请选择成员");
            boolean master = u.userId.equals(g.masterId);
            for (String id : ids) {   // check all first: a refusal changes nothing
                if (!g.members.containsKey(id)) throw refuse("成员不存在");
                if (id.equals(g.masterId)) throw refuse("不能移除群主");
                if (!master && g.admins.contains(id) && !id.equals(u.userId)) throw refuse("没有权限");
            }
            for (String id : ids) {
                g.members.remove(id);
                g.admins.remove(id);
            }
            return null;
        });
        routes.put("GET group/leave", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            g.members.remove(u.userId);
            g.admins.remove(u.userId);
            if (g.members.isEmpty()) {
                s.groups.remove(g.groupId);
            } else if (u.userId.equals(g.masterId)) {
                g.masterId = g.members.keySet().iterator().next();
                g.admins.remove(g.masterId);
            }
            return null;
        });
        routes.put("POST group/transfer", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMaster(g, u);
            String id = r.text("userId");
            if (!g.members.containsKey(id)) throw refuse("成员不存在");
            g.masterId = id;
            g.admins.remove(id);
            return null;
        });
        routes.put("POST group/setAdmins", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMaster(g, u);
            List<String> ids = r.list("userIds");
            for (String id : ids) if (!g.members.containsKey(id) || id.equals(g.masterId)) throw refuse("成员不存在");
            g.admins = ids;
            return null;
        });
        routes.put("POST group/setAvatar", r -> {
            User u = r.user();
            Group g = memberGroup(r, u);
            requireMasterOrAdmin(g, u);
            g.groupHeadPortrait = r.text("groupHeadPortrait");
            return null;
        });

        // ---- mall
        routes.put("GET mall/user/getUserId", r -> {
            User u = s.users.get(r.text("userId"));
            if (u == null || empty(u.mallUserId) || !r.text("phone").equals(u.mobilePhone)) throw refuse("商城账号不存在");
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.mallUserId);
            return o;
        });
        routes.put("GET mall/order/list", r -> {
            String mallUserId = r.text("userId");
            if (s.userByMallId(mallUserId) == null) throw refuse("商城账号不存在");
            Integer status = r.integer("orderStatus");
            Integer pageIndex = r.integer("pageIndex"), pageSize = r.integer("pageSize");
            int p = pageIndex == null ? 1 : pageIndex, size = pageSize == null ? 15 : pageSize;
            List<Order> mine = new ArrayList<>();
            for (Order o : s.orders) {
                if (o.mallUserId.equals(mallUserId) && (status == null || o.orderStatus == status)) mine.add(o);
            }
            JsonArray list = new JsonArray();
            if (p >= 1 && size >= 1) {
                long from = (long) (p - 1) * size;
                for (long i = from; i < Math.min(from + size, mine.size()); i++) {
                    Order o = mine.get((int) i);
                    JsonObject j = new JsonObject();
                    j.addProperty("orderId", o.orderId);
                    j.addProperty("goodsName", o.goodsName);
                    j.addProperty("totalPrice", o.totalPrice);
                    j.addProperty("orderStatus", o.orderStatus);
                    list.add(j);
                }
            }
            JsonObject out = new JsonObject();
            out.add("orderList", list);
            return out;
        });

        // ---- other
        routes.put("GET web/private.html", r -> new Raw(HTML_TYPE,
                page("隐私政策", "我们只收集提供聊天服务所需的信息，不会向第三方出售您的个人信息。")));
        routes.put("GET web/agreement.html", r -> new Raw(HTML_TYPE,
                page("用户协议", "使用本应用即表示您同意遵守相关法律法规，并对自己发布的内容负责。")));
        routes.put("GET web/help.html", r -> new Raw(HTML_TYPE,
                page("帮助", "如需帮助，请在“我的 - 设置”中查看常见问题，或联系客服。")));
        routes.put("GET oss/sts", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("StatusCode", 200);
            o.addProperty("AccessKeyId", "STS." + randomHex(random, 12));
            o.addProperty("AccessKeySecret", randomHex(random, 20));
            o.addProperty("SecurityToken", randomHex(random, 48));
            o.addProperty("Expiration", Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString());
            return new Raw(JSON_TYPE, GSON.toJson(o));
        });
        routes.put("POST user/feedback", r -> {
            Feedback f = new Feedback();
            f.userId = r.user().userId;
            f.type = r.integer("type");
            f.id = r.text("id");
            f.content = r.text("content");
            if (f.content.isEmpty()) throw refuse("内容不能为空");
            s.feedback.add(f);
            return null;
        });
    }
}

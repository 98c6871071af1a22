/*
 * Stand-in for the game's own account server, the HTTP service PlatformApi talks to (at PlatformApi.host):
 * accounts, guest and SDK logins, sessions, phone/e-mail binding with the codes it sends, password
 * changes, online config and update notice, orders and their notifies, avatar storage tokens.
 * It serves "/api/<n>" (EvpUtil.getHttpUrl) and the literal /service/... and /mobilepay/... paths on a
 * loopback port, checks the sign of signed requests with the app's key and answers in the envelope
 * {"isSuccess":true,"data":...} / {"isSuccess":false,"error":{"sign":...,"message":...}}.
 * The SMS and mail it would send land in `outbox` (target -> text with the code).
 */
package standin;

import cn.alnenia.platform.util.EvpUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountServer {

    static final class User {
        int id;
        String name;
        String nick;
        String password;
        String avatar = "";
        boolean guest;
        String phone;
        String email;
        String external;
        List<String> devices = new ArrayList<>();
        long lastLogin;
    }

    static final class Order {
        String id;
        String googleOrderId;
    }

    /** appid -> app key, from the build's own "_98_app_info" (appid,serverid,key). */
    public static final Map<String, String> appKeys = new LinkedHashMap<>();
    /** Online config switches served by /api/21, e.g. "check" -> "off". */
    public static final Map<String, String> config = new LinkedHashMap<>();
    /** Update notice: versions below latestVersion get {comment,url,force}. */
    public static String latestVersion = "";
    public static String updateUrl = "";
    public static boolean forceUpdate;
    /** Seconds the server clock runs ahead of the local one. */
    public static long clockOffset;
    /** Texts sent by SMS / mail, by phone number or address. */
    public static final Map<String, String> outbox = new LinkedHashMap<>();
    /** Every request: its path under "_path" and its decoded fields. */
    public static final List<Map<String, String>> requests = new ArrayList<>();
    /** Storage stand-in (StorageServer) that avatar tokens point at ("host:port"). */
    static String storageHost = "";

    static final List<User> users = new ArrayList<>();
    static final Map<String, User> sessions = new LinkedHashMap<>();
    static final Map<String, String> codes = new LinkedHashMap<>();
    static final Map<String, Order> orders = new LinkedHashMap<>();
    private static final Random random = new Random();
    private static int nextUserId = 10001;
    private static int nextOrderId = 1;
    /** Codes are numbered from 100001 on (printed as sent), so a calls file can use them. */
    private static int codeCount;
    private static String address;

    private AccountServer() {}

    /** Starts once on a loopback port; returns its "host:port". */
    public static synchronized String start() throws Exception {
        if (address != null) {
            return address;
        }
        loadAppKeys();
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", AccountServer::handle);
        server.createContext("/service/speak/", StorageServer::clips);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "account-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        address = "127.0.0.1:" + server.getAddress().getPort();
        storageHost = StorageServer.start();
        return address;
    }

    /** Back to the state at start: no users, sessions, codes or orders; settings from the system properties. */
    public static synchronized void reset() {
        users.clear();
        sessions.clear();
        codes.clear();
        orders.clear();
        config.clear();
        outbox.clear();
        requests.clear();
        clockOffset = 0;
        nextUserId = 10001;
        codeCount = 0;
        // operator settings for a run of the start: -Daccount.config=check=off,... -Daccount.latest=2.0
        // -Daccount.force=true -Daccount.updateUrl=...
        for (String kv : System.getProperty("account.config", "").split(",")) {
            if (kv.contains("=")) {
                config.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
        }
        latestVersion = System.getProperty("account.latest", "");
        forceUpdate = Boolean.getBoolean("account.force");
        updateUrl = System.getProperty("account.updateUrl", "");
    }

    /** The last code sent to a phone number or mail address, or null. */
    public static synchronized String code(String target) {
        String text = outbox.get(target);
        return text == null ? null : text.replaceAll("\\D", "");
    }

    /** The fields of the last request to a path ("/api/5", "/mobilepay/googlev3/submit"), or null. */
    public static synchronized Map<String, String> lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(requests.get(i).get("_path"))) {
                return requests.get(i);
            }
        }
        return null;
    }

    private static void loadAppKeys() {
        try {
            android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
            int id = app.getResources().getIdentifier("_98_app_info", "string", app.getPackageName());
            String[] info = app.getString(id).split(",");
            appKeys.put(info[0], info[2]);
        } catch (Throwable e) {
            // started outside an Android host: apps are registered through appKeys
        }
    }

    private static void handle(HttpExchange exchange) {
        String answer;
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            String body = read(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.contains("x-www-form-urlencoded");
            // form pairs carry values the app URL-encoded before the form encoding: decoded twice
            parse(raw, p, false);
            parse(body, p, form);
            boolean signed = !form && !body.isEmpty() || p.containsKey("sign");
            synchronized (AccountServer.class) {
                Map<String, String> logged = new LinkedHashMap<>(p);
                logged.put("_path", path);
                requests.add(logged);
                if (signed && !signOk(p)) {
                    answer = fail("sign", "Invalid sign.");
                } else {
                    answer = route(path, p);
                }
            }
        } catch (Exception e) {
            answer = fail("server", "Server error: " + e);
        }
        try {
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception ignored) {
            // the client went away
        } finally {
            exchange.close();
        }
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String query, Map<String, String> into, boolean twice) throws Exception {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, twice ? URLDecoder.decode(value, "UTF-8") : value);
        }
    }

    private static boolean signOk(Map<String, String> p) {
        String sign = p.get("sign");
        String key = appKeys.get(p.get("appid"));
        if (sign == null || key == null) {
            return false;
        }
        String[] keys = p.keySet().stream().filter(k -> !k.equals("sign")).sorted().toArray(String[]::new);
        String[] values = Arrays.stream(keys).map(p::get).toArray(String[]::new);
        return sign.equals(EvpUtil.getSign(keys, values, key));
    }

    private static String ok(Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("isSuccess", true);
            json.put("data", data);
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    private static String fail(String sign, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("isSuccess", false);
            json.put("error", new JSONObject().put("sign", sign).put("message", message));
        } catch (Exception ignored) {
        }
        return json.toString();
    }

    private static String route(String path, Map<String, String> p) throws Exception {
        if (path.startsWith("/api/")) {
            return api(Integer.parseInt(path.substring(5)), p);
        }
        switch (path) {
            case "/service/huawei/loginhmscore":
                return sdkLogin(path, p.get("huawei_playerId"), p);
            case "/service/avatar/getfileurl":
                return avatarToken(session(p), null);
            case "/service/avatar/getuseravatarurl":
                return avatarToken(null, p.get("platformid"));
            case "/service/avatar/uploadnotify": {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                if (!StorageServer.exists("avatar", avatarKey(Integer.toString(u.id)))) {
                    return fail("avatar", "No avatar was uploaded.");
                }
                u.avatar = Integer.toString(u.id);
                return ok(new JSONObject().put("Avatar", u.avatar));
            }
            case "/mobilepay/googlev3/submit":
            case "/mobilepay/googlev3/subscribesubmit":
            case "/mobilepay/huawei/submit":
                return order(p);
            case "/mobilepay/googlev3/notify":
            case "/mobilepay/googlev3/subscribenotify":
                return notifyPurchase(p, p.get("developerPayload"));
            case "/mobilepay/huawei/ordernotify": {
                Order o = orders.get(p.get("platformOrderID"));
                if (o == null || empty(p.get("purchaseToken"))) {
                    return fail("order", "Unknown order.");
                }
                o.googleOrderId = p.get("huaweiOrderID");
                return ok(new JSONObject().put("OrderID", o.id).put("huaweiOrderID", o.googleOrderId));
            }
            default:
                return fail("path", "No such service: " + path);
        }
    }

    private static String api(int n, Map<String, String> p) throws Exception {
        switch (n) {
            case 3:
                return ok(new JSONObject().put("ts", now()));
            case 4:
                return ok(new JSONObject().put("sandbox", "1".equals(p.get("sandbox")))
                        .put("servers", new JSONArray().put(new JSONObject().put("ServerID", p.get("serverid")))));
            case 5:
                return login(byName(p.get("username")), p.get("password"), p);
            case 6:
                return guestLogin(p);
            case 7: {
                User u = byName(p.get("username"));
                if (u == null) {
                    if (empty(p.get("username")) || empty(p.get("password"))) {
                        return fail("username", "User name and password are required.");
                    }
                    u = newUser(p.get("username"), p.get("password"));
                }
                return login(u, p.get("password"), p);
            }
            case 8:
                if (!isPhone(p.get("phone"))) {
                    return fail("phone", "Invalid phone number.");
                }
                if (byPhone(p.get("phone")) != null || byName(p.get("phone")) != null) {
                    return fail("phone", "This phone number is already registered.");
                }
                return sendCode("reg", p.get("phone"));
            case 9: {
                String phone = p.get("username");
                if (!takeCode("reg", phone, p.get("code"))) {
                    return fail("code", "Wrong verification code.");
                }
                if (byName(phone) != null || empty(p.get("password"))) {
                    return fail("username", "This phone number is already registered.");
                }
                User u = newUser(phone, p.get("password"));
                u.phone = phone;
                return login(u, p.get("password"), p);
            }
            case 12: {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                if (!isPhone(p.get("phone"))) {
                    return fail("phone", "Invalid phone number.");
                }
                User owner = byPhone(p.get("phone"));
                if (owner != null && owner != u) {
                    return fail("phone", "This phone number is bound to another account.");
                }
                codes.put("bindphone:" + u.id, p.get("phone"));
                return sendCode("bind" + u.id, p.get("phone"));
            }
            case 13: {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                String phone = codes.get("bindphone:" + u.id);
                if (phone == null || !takeCode("bind" + u.id, phone, p.get("code"))) {
                    return fail("code", "Wrong verification code.");
                }
                u.phone = phone;
                if (!empty(p.get("password"))) {
                    u.password = p.get("password");
                }
                return ok(new JSONObject().put("phone", phone));
            }
            case 14: {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                if (!EvpUtil.encrypt(1, u.password).equals(p.get("oldpwd"))) {
                    return fail("oldpwd", "Wrong password.");
                }
                if (empty(p.get("newpwd"))) {
                    return fail("newpwd", "The new password is empty.");
                }
                u.password = p.get("newpwd");
                return ok(new JSONObject().put("UserID", u.id));
            }
            case 15:
                if (byPhone(p.get("phone")) == null) {
                    return fail("phone", "This phone number is not bound to any account.");
                }
                return sendCode("reset", p.get("phone"));
            case 16: {
                User u = byPhone(p.get("phone"));
                if (u == null || !takeCode("reset", p.get("phone"), p.get("code"))) {
                    return fail("code", "Wrong verification code.");
                }
                if (empty(p.get("password"))) {
                    return fail("password", "The new password is empty.");
                }
                u.password = p.get("password");
                return ok(new JSONObject().put("UserName", u.name));
            }
            case 17:
            case 31: {
                User u = byEmail(p.get("email"));
                if (u == null) {
                    return fail("email", "This address is not bound to any account.");
                }
                return sendCode("mail", p.get("email"));
            }
            case 19: {
                List<User> list = new ArrayList<>();
                for (User u : users) {
                    if (u.devices.contains(p.get("uuid"))) {
                        list.add(u);
                    }
                }
                list.sort((a, b) -> Long.compare(b.lastLogin, a.lastLogin));
                JSONArray array = new JSONArray();
                for (User u : list) {
                    array.put(new JSONObject().put("UserID", u.id).put("UserName", u.name)
                            .put("NickName", u.nick).put("Avatar", u.avatar));
                }
                return ok(array);
            }
            case 20:
                return ok(new JSONObject().put("msgtype", p.get("msgtype")).put("notices", new JSONArray()));
            case 21:
                return ok(new JSONObject(config));
            case 22: {
                JSONArray apps = new JSONArray();
                for (String appid : appKeys.keySet()) {
                    apps.put(new JSONObject().put("appid", appid));
                }
                return ok(new JSONObject().put("apps", apps));
            }
            case 23: {
                boolean old = !latestVersion.isEmpty() && compareVersions(p.get("ver"), latestVersion) < 0;
                return ok(new JSONObject()
                        .put("comment", old ? "Version " + latestVersion + " is out, please update." : "")
                        .put("url", old ? updateUrl : "")
                        .put("force", old && forceUpdate));
            }
            case 24:
                return ok(new JSONObject(p.get("data")));
            case 26: {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                String phone = codes.get("bindphone:" + u.id);
                if (phone == null || !takeCode("bind" + u.id, phone, p.get("code"))) {
                    return fail("code", "Wrong verification code.");
                }
                return ok(new JSONObject().put("phone", phone));
            }
            case 27:
                if (empty(p.get("username"))) {
                    return fail("username", "The user name is empty.");
                }
                if (byName(p.get("username")) != null) {
                    return fail("username", "This user name is already taken.");
                }
                return ok(new JSONObject().put("username", p.get("username")));
            case 28: {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                User owner = byName(p.get("username"));
                if (empty(p.get("username")) || owner != null && owner != u) {
                    return fail("username", "This user name is already taken.");
                }
                if (empty(p.get("newpwd"))) {
                    return fail("newpwd", "The new password is empty.");
                }
                u.name = p.get("username");
                u.password = p.get("newpwd");
                u.guest = false;
                return ok(new JSONObject().put("UserName", u.name));
            }
            case 29: {
                User u = byName(p.get("username"));
                if (u == null) {
                    u = byId(p.get("username"));
                }
                if (u == null || !u.password.equals(p.get("oldpwd"))) {
                    return fail("oldpwd", "Wrong user name or password.");
                }
                if (empty(p.get("newpwd"))) {
                    return fail("newpwd", "The new password is empty.");
                }
                u.password = p.get("newpwd");
                return ok(new JSONObject().put("UserName", u.name));
            }
            case 30: {
                User u = session(p);
                if (u == null) {
                    return noSession();
                }
                String email = p.get("email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    return fail("email", "Invalid e-mail address.");
                }
                User owner = byEmail(email);
                if (owner != null && owner != u) {
                    return fail("email", "This address is bound to another account.");
                }
                u.email = email;
                return sendCode("mail", email);
            }
            case 2011:
                return notifyPurchase(p, null);
            default:
                break;
        }
        // SDK logins: one external id per service number
        String external = first(p, "uid", "openid", "sid", "SDK1_userId", "token", "code");
        if (p.containsKey("appid") && p.containsKey("uuid") && !p.containsKey("sessionid")) {
            if (empty(external)) {
                return fail("token", "Missing login token.");
            }
            return sdkLogin("/api/" + n, external, p);
        }
        if (p.containsKey("sessionid")) {
            return order(p);
        }
        return fail("path", "No such service: /api/" + n);
    }

    private static String login(User u, String password, Map<String, String> p) throws Exception {
        if (u == null) {
            return fail("username", "This user does not exist.");
        }
        if (password == null || !password.equals(u.password)) {
            return fail("password", "Wrong password.");
        }
        return session(u, p);
    }

    private static String guestLogin(Map<String, String> p) throws Exception {
        String password = p.get("password");
        if (empty(password)) {
            User u = newUser(null, Long.toHexString(random.nextLong() & 0xffffffffffL));
            u.guest = true;
            return session(u, p);
        }
        for (User u : users) {
            // a guest's generated password is its credential
            if (u.guest && u.external == null && password.equals(u.password)) {
                return session(u, p);
            }
        }
        return fail("password", "Wrong guest password.");
    }

    private static String sdkLogin(String service, String external, Map<String, String> p) throws Exception {
        if (empty(external)) {
            return fail("token", "Missing login token.");
        }
        String key = service + ":" + external;
        for (User u : users) {
            if (key.equals(u.external)) {
                return session(u, p);
            }
        }
        User u = newUser(null, Long.toHexString(random.nextLong() & 0xffffffffffL));
        u.external = key;
        // a Huawei player's account is a device account, like a guest: its password comes back
        u.guest = service.contains("huawei");
        return session(u, p);
    }

    private static String session(User u, Map<String, String> p) throws Exception {
        String id = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + Integer.toHexString(u.id);
        sessions.put(id, u);
        String uuid = p.get("uuid");
        if (!empty(uuid) && !u.devices.contains(uuid)) {
            u.devices.add(uuid);
        }
        u.lastLogin = System.nanoTime();
        JSONObject user = new JSONObject().put("UserID", u.id).put("UserName", u.name)
                .put("NickName", u.nick).put("Avatar", u.avatar).put("Status", u.guest ? 1 : 0);
        if (u.guest) {
            user.put("Password", u.password);
        }
        return ok(new JSONObject().put("sessionID", id).put("user", user));
    }

    private static String order(Map<String, String> p) throws Exception {
        User u = session(p);
        if (u == null) {
            return noSession();
        }
        if (empty(first(p, "packageid", "productid", "fee", "consumecode"))) {
            return fail("packageid", "Nothing to order.");
        }
        Order o = new Order();
        o.id = String.format("%d%06d", now(), nextOrderId++);
        orders.put(o.id, o);
        JSONObject data = new JSONObject().put("OrderID", o.id);
        for (String k : new String[] {"packageid", "productid", "fee", "ordercount"}) {
            if (p.containsKey(k)) {
                data.put(k, p.get(k));
            }
        }
        return ok(data);
    }

    /** A purchase notify names one of our orders (payload or purchase data) and carries Google's order id. */
    private static String notifyPurchase(Map<String, String> p, String payload) throws Exception {
        JSONObject purchase;
        try {
            purchase = new JSONObject(p.get("purchasedata"));
        } catch (Exception e) {
            return fail("purchasedata", "Invalid purchase data.");
        }
        if (empty(payload)) {
            payload = purchase.optString("developerPayload", purchase.optString("obfuscatedAccountId"));
        }
        Order o = orders.get(payload);
        String googleId = purchase.optString("orderId");
        if (o == null || empty(googleId) || empty(p.get("signaturedata"))) {
            return fail("order", "Unknown order.");
        }
        if (o.googleOrderId != null && !o.googleOrderId.equals(googleId)) {
            return fail("order", "The order was paid by another purchase.");
        }
        o.googleOrderId = googleId;
        return ok(new JSONObject().put("GoogleOrderID", googleId).put("OrderID", o.id));
    }

    /** A temporary storage credential, allowed on the storage stand-in, for one user's avatar object. */
    private static String avatarToken(User u, String platformId) throws Exception {
        if (u == null && byId(platformId) == null) {
            return fail(u == null && platformId == null ? "sessionid" : "platformid",
                    u == null && platformId == null ? "Please log in first." : "This user does not exist.");
        }
        String uid = u != null ? Integer.toString(u.id) : platformId;
        String keyId = "STS." + Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String secret = Long.toHexString(random.nextLong() & Long.MAX_VALUE);
        String token = Long.toHexString(random.nextLong() & Long.MAX_VALUE) + uid;
        StorageServer.allow(keyId, token);
        JSONObject object = new JSONObject().put("AccessKeyId", keyId).put("AccessKeySecret", secret)
                .put("SecurityToken", token).put("endpoint", "http://" + storageHost).put("bucket", "avatar")
                .put("bucketurl", avatarKey(uid));
        return ok(new JSONObject().put("object", object));
    }

    /** The object key of a user's avatar, as the app's avatar loader builds it. */
    private static String avatarKey(String uid) {
        String s = String.format("%11s", uid).replace(' ', '0');
        return "avatar/asia/" + s.substring(0, 3) + "/" + s.substring(3, 6) + "/" + s.substring(6, 9) + "/"
                + s.substring(9) + "_avatar_large";
    }

    private static String sendCode(String purpose, String target) throws Exception {
        String code = Integer.toString(100000 + ++codeCount);
        codes.put(purpose + ":" + target, code);
        outbox.put(target, "Your verification code is " + code);
        System.out.println("[AccountServer] to " + target + ": " + outbox.get(target));
        return ok(new JSONObject().put("target", target));
    }

    private static boolean takeCode(String purpose, String target, String code) {
        String key = purpose + ":" + target;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    private static User newUser(String name, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name == null ? "guest" + u.id : name;
        u.nick = u.name;
        u.password = password;
        users.add(u);
        return u;
    }

    private static User session(Map<String, String> p) {
        String id = p.get("sessionid");
        return id == null ? null : sessions.get(id);
    }

    private static String noSession() {
        return fail("sessionid", "Please log in first.");
    }

    private static User byName(String name) {
        for (User u : users) {
            if (u.name.equals(name)) {
                return u;
            }
        }
        return null;
    }

    private static User byId(String id) {
        for (User u : users) {
            if (Integer.toString(u.id).equals(id)) {
                return u;
            }
        }
        return null;
    }

    private static User byPhone(String phone) {
        for (User u : users) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private static User byEmail(String email) {
        for (User u : users) {
            if (email != null && email.equalsIgnoreCase(u.email)) {
                return u;
            }
        }
        return null;
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\+?\\d{6,15}");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String first(Map<String, String> p, String... keys) {
        for (String k : keys) {
            if (!empty(p.get(k))) {
                return p.get(k);
            }
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "" : a).split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

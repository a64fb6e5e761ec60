// Stand-in for the app's API servers: the hosts of Constants.Api, Constants.ShopApi and ShopApi's absolute URLs.
package com.elnotor.banyou.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

/**
 * Stand-in for the app's API servers (the hosts of Api, ShopApi and their absolute URLs), reached
 * through an HTTP proxy setting. routes.txt maps each endpoint path to a collection and an
 * operation; seed.json holds the starting state. Answers use the envelope the observers read:
 * {code, msg, data, timestamp}, code 0 for success, 1003 for a missing or unknown token, 1002 for a
 * token that a later sign-in of the same user replaced, 600 for an empty list on routes marked none=600, 1004 for
 * a user without a phone on routes marked phone, 1006 for a user not verified (real name) on routes marked auth, 3 (a
 * notice the app shows) for a login to a frozen account. A guest (the session /initApp gives without a token) is user
 * 0: refused (1003) by the signed-in user's routes except those marked guest, which answer its own rows (its user row
 * in guests, none of the others).
 */
public class ApiServer {
    static final int OK = 0, FAIL = 1, NOTICE = 3, OFF_LINE = 1002, NEED_LOGIN = 1003, NEED_PHONE = 1004, NOT_MONEY = 1005, NEED_AUTH = 1006;
    static final Set<String> RESERVED = new HashSet<>(Arrays.asList("access_token", "page", "page_index",
            "page_size", "pageSize", "size", "limit", "sort", "order", "keyword", "keywords", "words", "offset", "key_words"));
    static final Set<String> USER_OPS = new HashSet<>(Arrays.asList("me", "add", "edit", "del", "link",
            "unlink", "toggle", "vip", "buyvip", "order", "quote", "pay", "logout", "upload", "cart", "claim", "append", "sign"));

    final Map<String, Route> routes = new HashMap<>();
    final Map<String, List<JsonObject>> data = new HashMap<>();
    final Map<String, String> keys = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Set<String> replaced = new HashSet<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsSent = new HashMap<>();
    final Map<String, String> smsKeys = new HashMap<>();
    static final int SMS_WAIT = 60;
    final SecureRandom random = new SecureRandom();
    /** Where uploads are kept (tests read what the server took). */
    public final Path uploads;
    final HttpServer http;
    final ChatServer chat;
    public final QiniuCloud qiniu;

    static class Route {
        String collection, op, ret;
        Map<String, String> opts = new HashMap<>();
    }

    /** An operation of routes.txt that a part of the app adds in its own file beside this one (registered in the constructor). */
    interface Op {
        JsonElement run(Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) throws IOException;
    }

    final Map<String, Op> ops = new HashMap<>();

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        for (String line : read("routes.txt").split("\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length < 4 || f[0].startsWith("#")) continue;
            Route r = new Route();
            r.collection = f[1];
            r.op = f[2];
            r.ret = f[3];
            for (int i = 4; i < f.length; i++) {
                String[] kv = f[i].split("=", 2);
                r.opts.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            routes.put(f[0], r);
        }
        JsonObject seed = new JsonParser().parse(read("seed.json")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("keys").entrySet()) keys.put(e.getKey(), e.getValue().getAsString());
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getKey().equals("keys")) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            data.put(e.getKey(), rows);
        }
        uploads = Files.createTempDirectory("standin-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        chat = new ChatServer(this);
        new SocialOps(this);
        new StartOps(this);
        qiniu = new UploadsOps(this).cloud;
        new MineOps(this);
        new AnchorOps(this);
        new ShopOps(this);
        new WatchOps(this);
        new WalletOps(this);
        new OrderOps(this);
        new ImOps(this);
        new StateOps(this);
    }

    /** A room in a PK (the pk row's room_id or target_room_id) carries both sides and their contributors (gifts sent to each anchor). */
    void pk(JsonObject room, JsonObject pk) {
        String id = room.get("room_id").getAsString(), active = pk.get("room_id").getAsString(), target = pk.get("target_room_id").getAsString();
        if (!id.equals(active) && !id.equals(target)) return;
        JsonObject data = new JsonObject(), energy = new JsonObject();
        data.add("active_info", pkSide(active));
        data.add("target_info", pkSide(target));
        data.addProperty("pk_id", pk.get("id").getAsString());
        data.add("pk_type", pk.get("pk_type"));
        JsonArray activeRank = contributors(active), targetRank = contributors(target);
        int a = 0, t = 0;
        for (JsonElement c : activeRank) a += c.getAsJsonObject().get("coin").getAsInt();
        for (JsonElement c : targetRank) t += c.getAsJsonObject().get("coin").getAsInt();
        energy.addProperty("active_energy", String.valueOf(a));
        energy.addProperty("target_energy", String.valueOf(t));
        energy.addProperty("energy", a + t == 0 ? 0.5f : (float) a / (a + t));
        energy.add("active_rank", activeRank);
        energy.add("target_rank", targetRank);
        room.addProperty("is_pk", 1);
        room.add("pk_time", pk.get("pk_time"));
        room.add("pk_data", data);
        room.add("pk_energy", energy);
    }

    JsonObject pkSide(String roomId) {
        JsonObject user = user(room(roomId).get("user_id").getAsString()), side = new JsonObject();
        for (String f : new String[]{"user_id", "nickname", "avatar"}) side.addProperty(f, user.has(f) ? user.get(f).getAsString() : "");
        side.addProperty("room_id", roomId);
        side.addProperty("pull_url", "rtmp://play.live/" + roomId);
        side.add("guard_list", new JsonArray());
        return side;
    }

    /** What a sent gift (a gift_sends row) is worth: its gift's price times the number sent. */
    double worth(JsonObject send) {
        return find(live("gifts"), keys.get("gifts"), send.get("gift_id").getAsString()).get("price").getAsDouble() * (send.has("num") ? send.get("num").getAsInt() : 1);
    }

    /** The senders of gifts to a room's anchor in that room, by coins (gift price times number), most first. */
    JsonArray contributors(String roomId) {
        String userId = room(roomId).get("user_id").getAsString();
        Map<String, Integer> coins = new HashMap<>();
        for (JsonObject send : live("gift_sends")) {
            if (!send.has("to_user_id") || !send.get("to_user_id").getAsString().equals(userId)
                    || !send.has("room_id") || !send.get("room_id").getAsString().equals(roomId)) continue;
            coins.merge(send.get("owner_id").getAsString(), (int) worth(send), Integer::sum);
        }
        List<String> senders = new ArrayList<>(coins.keySet());
        senders.sort((x, y) -> coins.get(y) - coins.get(x));
        JsonArray out = new JsonArray();
        for (String sender : senders) {
            JsonObject u = user(sender), c = new JsonObject();
            c.addProperty("user_id", Integer.parseInt(sender));
            c.addProperty("nickname", u.has("nickname") ? u.get("nickname").getAsString() : "");
            c.addProperty("avatar", u.has("avatar") ? u.get("avatar").getAsString() : "");
            c.addProperty("coin", coins.get(sender));
            out.add(c);
        }
        return out;
    }

    /** The rooms' chat socket server. */
    public ChatServer chat() {
        return chat;
    }

    /** The live rows of a collection (made if missing), for the chat server. */
    List<JsonObject> live(String collection) {
        return data.computeIfAbsent(collection, k -> new ArrayList<>());
    }

    JsonObject user(String id) {
        return find(live("users"), keys.get("users"), id);
    }

    /** The caller's own user row: a guest's (user 0) in guests, found by its session's token. */
    JsonObject caller(Map<String, String> p, Integer uid) {
        return uid == 0 ? find(live("guests"), "access_token", p.get("access_token")) : user(String.valueOf(uid));
    }

    JsonObject room(String id) {
        return find(live("rooms"), keys.get("rooms"), id);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The current rows of a collection, for checks of what the server received. */
    public synchronized List<JsonObject> rows(String collection) {
        return new ArrayList<>(data.getOrDefault(collection, new ArrayList<>()));
    }

    /** The last verification code sent to a phone number. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    static String read(String resource) {
        try (Scanner s = new Scanner(ApiServer.class.getResourceAsStream(resource), "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceAll("/+", "/");
        Map<String, String> p = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(uri.getRawQuery(), p);
        if (path.endsWith(".php") && p.containsKey("s")) path += "?s=" + p.get("s");
        if (path.startsWith("/uploads/")) {
            Path file = uploads.resolve(path.substring(9).replaceAll("[^\\w.-]", ""));
            send(ex, Files.exists(file) ? 200 : 404, Files.exists(file) ? Files.readAllBytes(file) : new byte[0]);
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p, files);
        else parseForm(new String(body, StandardCharsets.UTF_8), p);
        Route r = routes.get(path);
        // the song files of the seeded music rows (their CDN): the link of a song answers
        for (JsonObject m : r == null ? data.getOrDefault("musics", new ArrayList<>()) : new ArrayList<JsonObject>()) {
            if (m.has("link") && m.get("link").getAsString().endsWith(path)) {
                send(ex, 200, new byte[0]);
                return;
            }
        }
        if (r == null) {
            send(ex, 404, envelope(FAIL, "没有这个接口: " + path, JsonNull.INSTANCE));
            return;
        }
        byte[] answer;
        synchronized (this) {
            try {
                JsonElement result = run(r, p, files, "http://" + ex.getRequestHeaders().getFirst("Host"));
                answer = envelope(OK, "操作成功", shape(r, result));
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                answer = envelope(FAIL, "参数错误: " + e, JsonNull.INSTANCE);
            }
        }
        send(ex, 200, answer);
    }

    JsonElement run(Route r, Map<String, String> p, Map<String, byte[]> files, String origin) throws IOException {
        String token = p.get("access_token");
        Integer uid = token == null ? null : sessions.get(token);
        boolean open = r.opts.containsKey("public") || r.op.equals("init") || r.op.equals("login") || r.op.equals("sms");
        if (!open && replaced.contains(token)) throw new Fail(OFF_LINE, "账号已在其他设备登录");
        if (!open && (uid == null || (uid == 0 && !r.opts.containsKey("guest") && (USER_OPS.contains(r.op) || r.opts.containsKey("mine"))))) {
            throw new Fail(NEED_LOGIN, "请先登录");
        }
        JsonObject caller = uid == null || uid == 0 || !r.opts.containsKey("phone") && !r.opts.containsKey("auth") ? null : user(String.valueOf(uid));
        if (caller != null && r.opts.containsKey("phone") && !caller.has("mobile")) throw new Fail(NEED_PHONE, "请先绑定手机号");
        if (caller != null && r.opts.containsKey("auth") && !(caller.has("verified") && caller.get("verified").getAsString().equals("1"))) throw new Fail(NEED_AUTH, "请先完成实名认证");
        List<JsonObject> rows = data.computeIfAbsent(r.collection, k -> new ArrayList<>());
        String key = keys.getOrDefault(r.collection, "id");
        switch (r.op) {
            case "init": {
                if (uid == null) {
                    token = newToken();
                    sessions.put(token, 0);
                    // the guest's own user row (its session's user 0), kept in guests
                    List<JsonObject> guests = data.computeIfAbsent("guests", k -> new ArrayList<>());
                    JsonObject guest = new JsonObject();
                    guest.addProperty("user_id", "0");
                    guest.addProperty("nickname", "游客" + (guests.size() + 1));
                    guest.addProperty("avatar", "");
                    guest.addProperty("cover", "");
                    guest.addProperty("access_token", token);
                    guests.add(guest);
                }
                JsonObject config = rows.isEmpty() ? new JsonObject() : rows.get(0).deepCopy();
                config.addProperty("access_token", token);
                return config;
            }
            case "login": return login(p, token, uid);
            case "refuse": throw new Fail(FAIL, r.opts.getOrDefault("msg", "暂不可用"));
            case "logout":
                sessions.put(token, 0);
                return JsonNull.INSTANCE;
            case "sms": {
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone(p), code);
                smsSent.put(phone(p), System.currentTimeMillis());
                JsonObject o = new JsonObject();
                o.addProperty("mobile", phone(p));
                o.addProperty("limit", SMS_WAIT - (System.currentTimeMillis() - smsSent.get(phone(p))) / 1000);
                String k = newToken().substring(0, 16);
                smsKeys.put(k, phone(p));
                o.addProperty("key", k);
                return o;
            }
            case "phone": {
                // A phone's state: new (no user), nopwd (user without password), bound (phone of another third-party account)
                JsonObject u = null;
                for (JsonObject row : rows) if (row.has("mobile") && row.get("mobile").getAsString().equals(phone(p))) u = row;
                String a = u == null ? r.opts.getOrDefault("new", "0")
                        : r.opts.containsKey("nopwd") && !u.has("password") ? r.opts.get("nopwd")
                        : r.opts.containsKey("bound") && u.has("uuid") && !u.get("uuid").getAsString().equals(p.get("uuid")) ? r.opts.get("bound")
                        : "1";
                return new JsonPrimitive(Integer.parseInt(a));
            }
            case "received": {
                // the gifts user_id received in rooms, each kind with its count, and the total count
                Map<String, Integer> nums = new LinkedHashMap<>();
                for (JsonObject row : rows) {
                    if (row.has("to_user_id") && row.get("to_user_id").getAsString().equals(p.get("user_id"))) {
                        nums.merge(row.get("gift_id").getAsString(), row.has("num") ? row.get("num").getAsInt() : 1, Integer::sum);
                    }
                }
                JsonArray live = new JsonArray();
                nums.forEach((id, n) -> {
                    JsonObject gift = find(data.get("gifts"), keys.get("gifts"), id), g = new JsonObject();
                    g.addProperty("id", Integer.parseInt(id));
                    g.add("name", gift.get("name"));
                    g.addProperty("num", n);
                    g.add("picture_url", gift.get("icon"));
                    g.addProperty("price", gift.get("price").getAsString());
                    for (String f : new String[]{"badge", "show_params", "tips"}) g.addProperty(f, "");
                    g.addProperty("type", 1);
                    live.add(g);
                });
                JsonObject o = new JsonObject();
                o.add("live", live);
                o.add("video", new JsonArray());
                o.addProperty("total", nums.values().stream().mapToInt(Integer::intValue).sum());
                return o;
            }
            case "smscheck": {
                String sent = smsCodes.get(phone(p) != null ? phone(p) : smsKeys.get(p.get("key")));
                if (sent == null || !sent.equals(p.get("code"))) throw new Fail(FAIL, "验证码错误");
                return JsonNull.INSTANCE;
            }
            case "passwd": {
                String phone = phone(p) != null ? phone(p) : smsKeys.get(p.get("key"));
                String sent = smsCodes.get(phone);
                if (sent == null || !sent.equals(p.get("code"))) throw new Fail(FAIL, "验证码错误");
                find(rows, "mobile", phone).addProperty(r.opts.getOrDefault("pwd", "password"), p.get("password"));
                return JsonNull.INSTANCE;
            }
            case "me": {
                String who = p.getOrDefault("user_id", "").isEmpty() ? String.valueOf(uid) : p.get("user_id");
                if (who.equals("0")) {
                    JsonObject guest = find(data.get("guests"), "access_token", token).deepCopy();
                    guest.remove("access_token");
                    return guest;
                }
                JsonObject me = find(data.get("users"), keys.get("users"), who).deepCopy();
                me.remove("password");
                boolean follows = false;
                for (JsonObject f : data.computeIfAbsent("follows", k -> new ArrayList<>())) follows |= owned(f, uid) && f.get("user_id").getAsString().equals(who);
                me.addProperty("is_follow", follows ? "1" : "0");
                boolean black = false;
                for (JsonObject b : data.computeIfAbsent("blacklist", k -> new ArrayList<>())) black |= owned(b, uid) && b.has("user_id") && b.get("user_id").getAsString().equals(who);
                me.addProperty("is_black", black ? "1" : "0");
                me.addProperty("instance_id", site(who));
                MineOps.profile(this, me, who);
                // the one balance: the coins the app shows as bean, the shop's balance_money
                double balance = me.has("balance") ? me.get("balance").getAsDouble() : 0;
                me.addProperty("bean", String.valueOf((long) balance));
                me.addProperty("balance_money", String.format("%.2f", balance));
                return me;
            }
            case "first": {
                for (JsonObject row : rows) {
                    if ((!r.opts.containsKey("mine") || owned(row, uid)) && matches(row, p)) {
                        return r.opts.containsKey("field") && row.has(r.opts.get("field")) ? row.get(r.opts.get("field")) : row;
                    }
                }
                return new JsonObject();
            }
            case "list": return list(r, p, uid, rows);
            case "rank": return rank(r, p, uid, rows);
            case "count": {
                int n = 0;
                for (JsonObject row : filter(r, p, uid, rows)) n += row.has("num") ? row.get("num").getAsInt() : 1;
                return new JsonPrimitive(n);
            }
            case "get": {
                JsonObject row = byId(r, p, rows, key).deepCopy();
                row.remove("password");
                if (r.opts.containsKey("kids")) {
                    // the rows whose kids field names this row (a comment's replies), listed under key
                    JsonArray kids = new JsonArray();
                    String id = p.get(r.opts.getOrDefault("arg", "id")), f = r.opts.get("kids");
                    for (JsonObject k : rows) if (k.has(f) && k.get(f).getAsString().equals(id)) kids.add(people(k.deepCopy(), r.opts.get("who")));
                    row.add(r.opts.getOrDefault("key", "list"), kids);
                }
                return row;
            }
            case "enter": {
                JsonObject room = byId(r, p, rows, key).deepCopy(), o = new JsonObject(), activity = new JsonObject();
                if (!room.has("pull")) room.addProperty("pull", "rtmp://play.live/" + room.get(key).getAsString());
                if (!room.has("chat_server")) room.addProperty("chat_server", "ws://127.0.0.1:" + chat.port());
                JsonObject anchor = find(data.get("users"), keys.get("users"), room.get("user_id").getAsString()).deepCopy();
                JsonObject me = caller(p, uid).deepCopy();
                anchor.remove("password");
                me.remove("password");
                me.remove("access_token");
                boolean follows = false;
                for (JsonObject f : live("follows")) follows |= owned(f, uid) && f.get("user_id").getAsString().equals(room.get("user_id").getAsString());
                anchor.addProperty("is_follow", follows ? 1 : 0);
                for (JsonObject pk : live("pks")) pk(room, pk);
                me.addProperty("act_balance", me.has("balance") ? me.get("balance").getAsString() : "0");
                activity.add("guard", new JsonObject());
                o.add("room", room);
                o.add("anchor", anchor);
                o.add("user", me);
                o.add("activity", activity);
                o.add("message", new JsonArray());
                return o;
            }
            case "detail": {
                JsonObject sku = byId(r, p, rows, key).deepCopy(), o = new JsonObject();
                sku.addProperty("evaluate", count("evaluates", "goods_id", sku.get("goods_id").getAsString()));
                sku.addProperty("collect_num", count("collects", "goods_id", sku.get("goods_id").getAsString()));
                sku.addProperty("good_evaluate_rate", goodRate(sku.get("goods_id").getAsString()));
                o.add("goods_sku_detail", sku);
                o.add("goods_info", sku);
                o.add("shop_info", shop(sku.get("site_id").getAsString()));
                ops.get("seen").run(r, p, uid, rows, files, origin);
                return o;
            }
            case "shop": return shop(p.get("site_id"));
            case "complex": {
                JsonObject found = new JsonObject();
                Route each = new Route();
                each.ret = "arr";
                found.add("users", list(each, p, uid, data.get("users")));
                List<JsonObject> films = new ArrayList<>();
                for (JsonObject post : data.get("posts")) if (post.has("video_url")) films.add(post);
                found.add("films", list(each, p, uid, films));
                each.opts.put("where", "status:1");
                found.add("lives", list(each, p, uid, data.get("rooms")));
                return found;
            }
            case "offer": {
                JsonObject page = (JsonObject) list(r, p, uid, rows);
                JsonArray offered = new JsonArray();
                for (JsonElement e : page.getAsJsonArray("list")) {
                    JsonObject type = e.getAsJsonObject().deepCopy();
                    type.addProperty("fetched", held(uid, type, key));
                    type.addProperty("fetch_out", held(uid, type, key) >= type.get("max_fetch").getAsInt() ? 1 : 0);
                    offered.add(type);
                }
                page.add("list", offered);
                return page;
            }
            case "claim": {
                JsonObject type = byId(r, p, rows, key);
                if (held(uid, type, key) >= type.get("max_fetch").getAsInt()) throw new Fail(FAIL, "已领完");
                JsonObject coupon = type.deepCopy();
                coupon.add("site_name", shop(type.get("site_id").getAsString()).get("site_name"));
                coupon.addProperty("fetch_time", System.currentTimeMillis() / 1000);
                coupon.addProperty("state", 1);
                return add(data.get("coupons"), keys.get("coupons"), coupon, uid);
            }
            case "tree": {
                JsonArray tree = new JsonArray();
                for (JsonObject row : filter(r, p, uid, rows)) {
                    if (row.get("pid").getAsInt() != 0) continue;
                    JsonObject top = row.deepCopy();
                    JsonArray children = new JsonArray();
                    for (JsonObject c : rows) if (c.get("pid").getAsString().equals(row.get(key).getAsString())) children.add(c);
                    top.add("child_list", children);
                    tree.add(top);
                }
                return tree;
            }
            case "check": {
                for (JsonObject row : rows) if (owned(row, uid) && matches(row, p)) return new JsonPrimitive("1");
                return new JsonPrimitive("0");
            }
            case "notice": {
                // the notices this device (mark) has not closed; naming one (id) records it closed
                JsonPrimitive mark = new JsonPrimitive(p.getOrDefault("mark", ""));
                JsonArray shown = new JsonArray();
                if (p.containsKey("id")) {
                    JsonObject row = find(rows, key, p.get("id"));
                    if (!row.has("closed_by")) row.add("closed_by", new JsonArray());
                    row.getAsJsonArray("closed_by").add(mark);
                    return shown;
                }
                for (JsonObject row : rows) if (!row.has("closed_by") || !row.getAsJsonArray("closed_by").contains(mark)) shown.add(row);
                return shown;
            }
            case "unread": {
                // how many of the user's rows are not read yet
                int n = 0;
                for (JsonObject row : rows) if (owned(row, uid) && (!row.has("is_read") || row.get("is_read").getAsInt() == 0)) n++;
                JsonObject o = new JsonObject();
                o.addProperty("unread_total", n);
                return o;
            }
            case "code": {
                // the user whose invite code the pasted text (codestr) holds, and whether the caller follows them
                for (JsonObject row : rows) {
                    if (!row.has("invite_code") || !p.getOrDefault("codestr", "").contains(row.get("invite_code").getAsString())) continue;
                    JsonObject o = new JsonObject();
                    for (String f : new String[]{key, "nickname", "avatar"}) if (row.has(f)) o.add(f, row.get(f));
                    int follows = 0;
                    for (JsonObject f : data.getOrDefault("follows", new ArrayList<>())) {
                        if (owned(f, uid) && f.get("user_id").getAsString().equals(row.get(key).getAsString())) follows = 1;
                    }
                    o.addProperty("is_follow", follows);
                    return o;
                }
                return new JsonObject();
            }
            case "add": {
                JsonObject row = add(rows, key, fields(p), uid);
                if (r.opts.containsKey("set")) marks(r.opts.get("set")).forEach(row::addProperty);
                if (r.opts.containsKey("no")) row.addProperty(r.opts.get("no"), System.currentTimeMillis() + "" + row.get(key));
                return row;
            }
            case "income": {
                JsonObject room = byId(r, p, rows, key), o = room.deepCopy();
                JsonObject anchor = find(data.get("users"), keys.get("users"), room.get("user_id").getAsString());
                o.add("nickname", anchor.get("nickname"));
                o.add("avatar", anchor.get("avatar"));
                double profit = 0;
                for (JsonObject s : data.computeIfAbsent("gift_sends", k -> new ArrayList<>())) {
                    if (!s.has("room_id") || !s.get("room_id").getAsString().equals(room.get(key).getAsString())) continue;
                    profit += worth(s);
                }
                o.addProperty("profit", String.valueOf((long) profit));
                int audience = room.has("online_num") ? room.get("online_num").getAsInt() : 0;
                for (JsonObject a : live("room_audience")) if (a.get("room_id").getAsString().equals(room.get(key).getAsString())) audience++;
                o.addProperty("total_audience", audience);
                // how long the room was live: since it was made, to its end (kept when it closed), or to now while it is live
                long end = room.has("end_time") ? room.get("end_time").getAsLong() : System.currentTimeMillis() / 1000;
                long live = room.has("create_time") ? Math.max(0, end - room.get("create_time").getAsLong()) : 0;
                o.addProperty("duration", String.format("%02d:%02d:%02d", live / 3600, live / 60 % 60, live % 60));
                return o;
            }
            case "mark": {
                JsonObject row = null;
                for (JsonObject x : rows) if (row == null && owned(x, uid)) row = x;
                if (row == null) row = add(rows, key, new JsonObject(), uid);
                for (Map.Entry<String, JsonElement> e : fields(p).entrySet()) if (!e.getKey().equals(key)) row.add(e.getKey(), e.getValue());
                if (r.opts.containsKey("set")) marks(r.opts.get("set")).forEach(row::addProperty);
                // user=<field>: the user's own state of the field (the real-name state verified), 0 when it has none
                String f = r.opts.get("user");
                if (f != null) row.add(f, user(String.valueOf(uid)).has(f) ? user(String.valueOf(uid)).get(f) : new JsonPrimitive(0));
                return row;
            }
            case "cart": {
                for (JsonObject row : rows) {
                    if (owned(row, uid) && row.has("sku_id") && row.get("sku_id").getAsString().equals(p.get("sku_id"))) {
                        row.addProperty("num", row.get("num").getAsInt() + Integer.parseInt(p.getOrDefault("num", "1")));
                        return row;
                    }
                }
                JsonObject row = find(data.get("goods"), "sku_id", p.get("sku_id")).deepCopy();
                for (Map.Entry<String, JsonElement> e : fields(p).entrySet()) row.add(e.getKey(), e.getValue());
                return add(rows, key, row, uid);
            }
            case "edit": {
                String by = r.opts.getOrDefault("by", key);
                JsonObject row = r.opts.containsKey("mine") && !p.containsKey(by) && !p.containsKey("id")
                        ? find(rows, key, String.valueOf(uid)) : byId(r, p, rows, key);
                for (Map.Entry<String, JsonElement> e : fields(p).entrySet()) if (!e.getKey().equals(key)) row.add(e.getKey(), e.getValue());
                if (r.opts.containsKey("set")) marks(r.opts.get("set")).forEach(row::addProperty);
                if (r.opts.containsKey("now")) row.addProperty(r.opts.get("now"), System.currentTimeMillis() / 1000);
                // one=<field>: of the user's rows this one alone has the field 1 (the default address)
                if (r.opts.containsKey("one")) for (JsonObject x : rows) if (owned(x, uid)) x.addProperty(r.opts.get("one"), x == row ? 1 : 0);
                return row;
            }
            case "del": {
                JsonObject row = byId(r, p, rows, key);
                rows.remove(row);
                return row;
            }
            case "link": {
                for (JsonObject row : rows) if (owned(row, uid) && matches(row, p)) return row;
                JsonObject row = add(rows, key, fields(p), uid);
                if (r.opts.containsKey("set")) marks(r.opts.get("set")).forEach(row::addProperty);
                return row;
            }
            case "toggle": {
                for (JsonObject row : rows) {
                    if (owned(row, uid) && matches(row, p)) {
                        rows.remove(row);
                        JsonObject o = new JsonObject();
                        o.addProperty("status", 0);
                        return o;
                    }
                }
                JsonObject row = add(rows, key, fields(p), uid).deepCopy();
                row.addProperty("status", 1);
                return row;
            }
            case "vip": {
                JsonObject me = find(data.get("users"), keys.get("users"), String.valueOf(uid)), o = new JsonObject(), user = new JsonObject();
                for (String f : new String[]{"avatar", "nickname", "vip_status", "vip_expire_str"}) user.addProperty(f, me.has(f) ? me.get(f).getAsString() : f.equals("vip_status") ? "0" : "");
                o.add("user", user);
                JsonArray vips = new JsonArray();
                for (JsonObject row : rows) vips.add(row);
                o.add("vips", vips);
                o.add("menus", new JsonArray());
                return o;
            }
            case "draw": {
                // num prizes at random from the wheel's prizes (the rows of the request's type), kept in lottery_logs
                List<JsonObject> prizes = filter(r, p, uid, rows);
                if (prizes.isEmpty()) throw new Fail(FAIL, "转盘暂无奖品");
                JsonArray won = new JsonArray();
                for (int i = 0; i < Integer.parseInt(p.getOrDefault("num", "1")); i++) {
                    JsonObject prize = prizes.get(random.nextInt(prizes.size())).deepCopy();
                    add(live("lottery_logs"), "id", prize.deepCopy(), uid);
                    won.add(prize);
                }
                return won.size() == 1 ? won.get(0) : won;
            }
            case "grab": {
                // one share of a red packet per user: the packet's price split evenly over its num shares, added to the user's balance
                JsonObject red = find(rows, key, p.get("red_id"));
                List<JsonObject> grabs = live("red_grabs");
                int taken = 0;
                for (JsonObject g : grabs) {
                    if (!g.get("red_id").getAsString().equals(p.get("red_id"))) continue;
                    if (owned(g, uid)) throw new Fail(FAIL, "已经抢过这个红包");
                    taken++;
                }
                if (taken >= red.get("num").getAsInt()) throw new Fail(FAIL, "手慢了，红包派完了");
                String amount = String.format("%.2f", red.get("price").getAsDouble() / red.get("num").getAsInt());
                JsonObject me = find(live("users"), keys.get("users"), String.valueOf(uid)), grab = new JsonObject();
                grab.addProperty("red_id", p.get("red_id"));
                grab.addProperty("nickname", me.has("nickname") ? me.get("nickname").getAsString() : "");
                grab.addProperty("amount", amount);
                add(grabs, "id", grab, uid);
                me.addProperty("balance", Math.round((me.get("balance").getAsDouble() + Double.parseDouble(amount)) * 100) / 100.0);
                return new JsonPrimitive(amount);
            }
            case "buyvip": {
                JsonObject vip = byId(r, p, rows, key), me = find(data.get("users"), keys.get("users"), String.valueOf(uid));
                double price = vip.get("price").getAsDouble(), balance = me.get("balance").getAsDouble();
                if (balance < price) throw new Fail(NOT_MONEY, "余额不足");
                me.addProperty("balance", balance - price);
                me.addProperty("vip_status", "1");
                me.addProperty("vip_expire_str", "有效期至 " + java.time.LocalDate.now().plusDays(vip.get("days").getAsLong()));
                JsonObject record = new JsonObject();
                record.add("name", vip.get("name"));
                record.add("price", vip.get("price"));
                record.addProperty("create_time", String.format("%tF %<tT", System.currentTimeMillis()));
                add(data.computeIfAbsent("vip_records", k -> new ArrayList<>()), "id", record, uid);
                JsonObject o = new JsonObject();
                o.add("vip_status", me.get("vip_status"));
                o.add("vip_expire_str", me.get("vip_expire_str"));
                return o;
            }
            case "unlink": {
                rows.removeIf(row -> owned(row, uid) && matches(row, p));
                return JsonNull.INSTANCE;
            }
            case "sign": {
                // A fresh upload signature for the signed-in user (getQcludSign).
                JsonObject o = new JsonObject();
                o.addProperty("sign", newToken());
                return o;
            }
            case "upload": {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, byte[]> f : files.entrySet()) {
                    String name = newToken().substring(0, 12) + "_" + f.getKey().replaceAll("[^\\w.-]", "");
                    Files.write(uploads.resolve(name), f.getValue());
                    o.addProperty(r.opts.getOrDefault("field", "url"), origin + "/uploads/" + name);
                }
                if (o.size() == 0) throw new Fail(FAIL, "没有文件");
                return o;
            }
            case "book": {
                // the users whose mobile is in the phone book the user uploaded (books rows: data = [{p: [numbers], n: name}])
                JsonArray found = new JsonArray();
                for (JsonObject b : data.computeIfAbsent("books", k -> new ArrayList<>())) {
                    if (!owned(b, uid)) continue;
                    for (JsonElement c : new JsonParser().parse(b.get("data").getAsString()).getAsJsonArray()) {
                        for (JsonObject u : rows) {
                            // a contact's number by its digits ("+86 138-0000-0002" is 13800000002)
                            boolean has = false;
                            for (JsonElement n : c.getAsJsonObject().getAsJsonArray("p")) has |= u.has("mobile") && !u.get("mobile").getAsString().isEmpty() && n.getAsString().replaceAll("\\D", "").endsWith(u.get("mobile").getAsString());
                            if (!has) continue;
                            JsonObject o = new JsonObject();
                            o.addProperty("friend_id", u.get(key).getAsString());
                            o.add("name", c.getAsJsonObject().get("n"));
                            for (String f : new String[]{"nickname", "avatar"}) if (u.has(f)) o.add(f, u.get(f));
                            found.add(o);
                        }
                    }
                }
                return found;
            }
            case "reward": {
                // the gift's price leaves the user's balance; the reward is recorded, the balance answered as bean
                JsonObject gift = byId(r, p, rows, key), me = find(data.get("users"), keys.get("users"), String.valueOf(uid));
                double price = gift.get("price").getAsDouble(), balance = me.get("balance").getAsDouble();
                if (balance < price) throw new Fail(NOT_MONEY, "余额不足");
                me.addProperty("balance", balance - price);
                add(data.computeIfAbsent("rewards", k -> new ArrayList<>()), "id", fields(p), uid);
                JsonObject o = new JsonObject();
                o.addProperty("bean", String.valueOf((long) (balance - price)));
                return o;
            }
            case "pay": return pay(byId(r, p, rows, key), uid);
            default:
                if (ops.containsKey(r.op)) return ops.get(r.op).run(r, p, uid, rows, files, origin);
                throw new Fail(FAIL, "未知操作 " + r.op);
        }
    }

    JsonElement login(Map<String, String> p, String token, Integer uid) {
        List<JsonObject> users = data.get("users");
        String phone = phone(p), code = p.containsKey("code") ? p.get("code") : p.get("sms_code");
        // a phone signs in with its account's password or with the code sent to it; a phone alone signs nothing in
        if (phone != null && !p.containsKey("password") && (code == null || !code.equals(smsCodes.get(phone)))) {
            throw new Fail(FAIL, "验证码错误");
        }
        JsonObject user = null;
        for (JsonObject u : users) {
            if (phone != null && u.has("mobile") && u.get("mobile").getAsString().equals(phone)
                    || p.containsKey("uuid") && u.has("uuid") && u.get("uuid").getAsString().equals(p.get("uuid"))) user = u;
        }
        if (p.containsKey("password") && (user == null || !user.has("password")
                || !user.get("password").getAsString().equals(p.get("password")))) {
            throw new Fail(FAIL, "密码错误");
        }
        if (user != null && user.has("frozen")) throw new Fail(NOTICE, user.get("frozen").getAsString());
        if (phone == null && p.containsKey("uuid")) {
            // A third-party account signs in once it has a phone: a new one is kept and answered unregistered, one without a phone need_phone
            String state = user == null ? "unregistered" : "need_phone";
            if (user == null) user = add(users, keys.get("users"), fields(p), 0);
            user.remove("owner_id");
            if (!user.has("mobile")) {
                JsonObject answer = user.deepCopy();
                answer.addProperty(state, "1");
                return answer;
            }
        }
        // Binding a phone to the third-party account user_id names: a new phone becomes its phone, a registered one's owner takes its uuid
        for (JsonObject third : new ArrayList<>(users)) {
            if (phone == null || !third.has("uuid") || third.has("mobile") || !third.get(keys.get("users")).getAsString().equals(p.get("user_id"))) continue;
            if (user != null && user.has("uuid")) throw new Fail(FAIL, "该手机号已绑定其他账号");
            if (user != null) users.remove(third);
            if (user != null) user.add("uuid", third.get("uuid"));
            else (user = third).addProperty("mobile", phone);
            if (third == user && p.containsKey("invite_code")) user.addProperty("inviter_code", p.get("invite_code"));
        }
        if (user == null) {
            if (phone == null) throw new Fail(FAIL, "请输入手机号");
            user = add(users, keys.get("users"), fields(p), 0);
            user.remove("owner_id");
            user.addProperty("mobile", phone);
            user.addProperty("nickname", "用户" + user.get(keys.get("users")).getAsString());
            user.addProperty("balance", 0.0);
            if (user.has("invite_code")) user.add("inviter_code", user.remove("invite_code"));
        }
        if (uid == null) token = newToken();
        int id = user.get(keys.get("users")).getAsInt();
        for (Map.Entry<String, Integer> e : sessions.entrySet()) if (e.getValue() == id && !e.getKey().equals(token)) replaced.add(e.getKey());
        sessions.keySet().removeAll(replaced);
        sessions.put(token, id);
        JsonObject answer = user.deepCopy();
        answer.remove("password");
        answer.addProperty("instance_id", site(String.valueOf(id)));
        answer.addProperty("access_token", token);
        return answer;
    }

    JsonElement list(Route r, Map<String, String> p, Integer uid, List<JsonObject> rows) {
        List<JsonObject> all = filter(r, p, uid, rows);
        // order names the field the rows are listed by, sort its direction (asc, desc)
        String by = p.getOrDefault("order", "");
        if (!by.isEmpty()) all.sort((a, b) -> ("desc".equals(p.get("sort")) ? -1 : 1) * compare(a.get(by), b.get(by)));
        int size = intParam(p, 20, "page_size", "pageSize", "size", "limit");
        int page = Math.max(1, intParam(p, 1, "page", "page_index"));
        JsonArray items = new JsonArray();
        // lists paged by offset (the rows already shown) start there
        int from = p.containsKey("offset") ? Math.max(0, intParam(p, 0, "offset")) : (page - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            JsonObject row = all.get(i).deepCopy();
            row.remove("password");
            // The app's link to a room or a user, as its cards open them.
            if (r.collection.equals("rooms") && !row.has("jump")) row.addProperty("jump", "bx:///enter_room?room_id=" + row.get("room_id").getAsString());
            if (r.collection.equals("users") && !row.has("jump")) row.addProperty("jump", "bx:///personal?user_id=" + row.get("user_id").getAsString());
            // A follow row shows the followed user's name and avatar.
            for (JsonObject u : r.collection.equals("follows") ? data.get("users") : new ArrayList<JsonObject>()) {
                if (row.has("user_id") && u.get("user_id").getAsString().equals(row.get("user_id").getAsString())) for (String f : new String[]{"nickname", "avatar"}) if (!row.has(f) && u.has(f)) row.add(f, u.get(f));
            }
            if (r.opts.containsKey("nest")) row.add(r.opts.get("nest"), row.deepCopy());
            items.add(r.opts.containsKey("wrap") ? wrap(row, r.opts.get("wrap")) : row);
        }
        if (all.isEmpty() && r.opts.containsKey("none")) throw new Fail(Integer.parseInt(r.opts.get("none")), "暂无数据");
        if (r.ret.equals("arr")) return items;
        JsonObject o = new JsonObject();
        o.add(r.opts.getOrDefault("key", "list"), items);
        o.addProperty(r.opts.getOrDefault("count", "count"), all.size());
        o.addProperty("page_count", (all.size() + size - 1) / size);
        o.addProperty("page", page);
        return o;
    }

    /**
     * A ranking of the gifts sent (rows: gift_sends): each gift's worth (price x num) counts for the
     * user its by= field names; to=<field> keeps the gifts to the request's user_id. Paged by offset,
     * 20 a page; each user comes with num (the place), millet, user_millet, is_follow and is_show.
     */
    JsonElement rank(Route r, Map<String, String> p, Integer uid, List<JsonObject> rows) {
        Map<String, Double> totals = new HashMap<>();
        String to = r.opts.get("to");
        for (JsonObject s : rows) {
            if (to != null && !(s.has(to) && s.get(to).getAsString().equals(p.getOrDefault("user_id", ""))) || !MineOps.inPeriod(s, p.get("interval"))) continue;
            totals.merge(s.get(r.opts.get("by")).getAsString(), worth(s), Double::sum);
        }
        if (totals.isEmpty() && r.opts.containsKey("none")) throw new Fail(Integer.parseInt(r.opts.get("none")), "暂无数据");
        List<Map.Entry<String, Double>> ranked = new ArrayList<>(totals.entrySet());
        ranked.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        JsonArray items = new JsonArray();
        int from = Math.max(0, intParam(p, 0, "offset"));
        for (int i = from; i < Math.min(ranked.size(), from + 20); i++) {
            JsonObject user = find(data.get("users"), keys.get("users"), ranked.get(i).getKey()), row = new JsonObject();
            double worth = ranked.get(i).getValue();
            Number millet = worth == Math.rint(worth) ? (Number) (long) worth : (Number) worth;
            for (String f : new String[]{"user_id", "nickname", "avatar", "level"}) if (user.has(f)) row.add(f, user.get(f));
            row.add("gender", user.has("gender") ? user.get("gender") : user.get("sex"));
            row.addProperty("is_show", user.has("is_show") ? user.get("is_show").getAsString() : "1");
            boolean follows = false;
            for (JsonObject f : data.computeIfAbsent("follows", k -> new ArrayList<>())) follows |= owned(f, uid) && f.get("user_id").getAsString().equals(ranked.get(i).getKey());
            row.addProperty("is_follow", follows ? "1" : "0");
            row.addProperty("millet", millet);
            row.addProperty("user_millet", String.valueOf(millet));
            row.addProperty("num", i + 1);
            items.add(row);
        }
        JsonObject o = new JsonObject();
        o.add("list", items);
        o.addProperty("count", ranked.size());
        return o;
    }

    /** Rows of the user (with "mine"), equal in every field the request names, containing the keyword. */
    List<JsonObject> filter(Route r, Map<String, String> p, Integer uid, List<JsonObject> rows) {
        String keyword = p.containsKey("keyword") ? p.get("keyword") : p.containsKey("words") ? p.get("words") : p.containsKey("keywords") ? p.get("keywords") : p.get("key_words");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (r.opts.containsKey("mine") && !owned(row, uid) || !matches(row, p)) continue;
            if (r.opts.containsKey("has") && !row.has(r.opts.get("has"))) continue;
            if (r.opts.containsKey("where") && !matches(row, marks(r.opts.get("where")))) continue;
            String arg = r.opts.get("arg"), by = r.opts.get("by");
            if (arg != null && by != null && p.containsKey(arg) && !(row.has(by) && row.get(by).getAsString().equals(p.get(arg)))) continue;
            if (r.opts.containsKey("not") && matches(row, marks(r.opts.get("not")))) continue;
            if (keyword != null && !keyword.isEmpty() && !row.toString().contains(keyword)) continue;
            out.add(row);
        }
        return out;
    }

    static boolean matches(JsonObject row, Map<String, String> p) {
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (RESERVED.contains(e.getKey()) || e.getValue().isEmpty() || !row.has(e.getKey())
                    || !row.get(e.getKey()).isJsonPrimitive()) continue;
            if (!row.get(e.getKey()).getAsString().equals(e.getValue())) return false;
        }
        return true;
    }

    /** Two values of a field: numbers by their value, else as text; a missing value first. */
    static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null || !a.isJsonPrimitive() || !b.isJsonPrimitive()) return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        try {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        } catch (NumberFormatException e) {
            return a.getAsString().compareTo(b.getAsString());
        }
    }

    static boolean owned(JsonObject row, Integer uid) {
        return row.has("owner_id") && row.get("owner_id").getAsString().equals(String.valueOf(uid));
    }

    JsonObject add(List<JsonObject> rows, String key, JsonObject row, Integer uid) {
        int next = 1;
        for (JsonObject r : rows) if (r.has(key)) next = Math.max(next, r.get(key).getAsInt() + 1);
        row.addProperty(key, next);
        row.addProperty("owner_id", uid);
        if (!row.has("user_id")) row.addProperty("user_id", uid);
        if (!row.has("create_time")) row.addProperty("create_time", System.currentTimeMillis() / 1000);
        rows.add(0, row);
        return row;
    }

    /** The priced goods of the user's cart rows named by cart_ids, or of sku_id (seckill_goods_id) and num. */
    JsonObject priced(Map<String, String> p, Integer uid, List<JsonObject> cartRows) {
        String ids = p.getOrDefault("cart_ids", p.getOrDefault("cart_id", ""));
        String sku = p.getOrDefault("sku_id", p.getOrDefault("seckill_goods_id", ""));
        List<JsonObject> items = new ArrayList<>();
        if (!ids.isEmpty()) {
            for (String id : ids.split(",")) {
                JsonObject row = find(data.get("cart"), keys.get("cart"), id.trim());
                if (!owned(row, uid)) throw new Fail(FAIL, "记录不存在");
                items.add(row);
            }
            cartRows.addAll(items);
        } else if (!sku.isEmpty()) {
            JsonObject item = new JsonObject();
            item.addProperty("sku_id", sku);
            item.addProperty("num", Integer.parseInt(p.getOrDefault("num", "1")));
            items.add(item);
        }
        if (items.isEmpty()) throw new Fail(FAIL, "请选择商品");
        double money = 0;
        int num = 0;
        JsonArray goods = new JsonArray();
        for (JsonObject item : items) {
            JsonObject g = find(data.get("goods"), "sku_id", item.get("sku_id").getAsString()).deepCopy();
            g.addProperty("num", item.get("num").getAsInt());
            money += g.get("price").getAsDouble() * item.get("num").getAsInt();
            num += item.get("num").getAsInt();
            goods.add(g);
        }
        JsonObject o = new JsonObject();
        o.add("goods_list", goods);
        o.addProperty("goods_num", num);
        o.addProperty("goods_money", Math.round(money * 100) / 100.0);
        return o;
    }

    /** Pays an order of the user from the wallet balance. */
    JsonObject pay(JsonObject order, Integer uid) {
        if (!owned(order, uid)) throw new Fail(FAIL, "订单不存在");
        if (order.get("pay_status").getAsInt() == 1) throw new Fail(FAIL, "订单已支付");
        JsonObject user = find(data.get("users"), keys.get("users"), String.valueOf(uid));
        double balance = user.get("balance").getAsDouble(), money = order.get("order_money").getAsDouble();
        if (balance < money) throw new Fail(NOT_MONEY, "余额不足");
        user.addProperty("balance", Math.round((balance - money) * 100) / 100.0);
        order.addProperty("pay_status", 1);
        order.addProperty("order_status", 1);
        return order;
    }

    /** The share of a goods' evaluations that are good (4 or 5 stars), to two places. */
    double goodRate(String goodsId) {
        int good = 0, all = 0;
        for (JsonObject e : live("evaluates")) if (e.get("goods_id").getAsString().equals(goodsId)) { all++; good += e.get("scores").getAsInt() >= 4 ? 1 : 0; }
        return all == 0 ? 0 : Math.round(good * 100.0 / all) / 100.0;
    }

    /** A shop row with its follower count. */
    JsonObject shop(String siteId) {
        JsonObject shop = find(data.get("shops"), keys.get("shops"), siteId).deepCopy();
        shop.addProperty("sub_num", count("subscribes", "site_id", siteId));
        return shop;
    }

    /** The mall site (shop) the user owns, "0" for none. */
    String site(String userId) {
        for (JsonObject s : data.get("shops")) if (s.has("owner_id") && s.get("owner_id").getAsString().equals(userId)) return s.get(keys.get("shops")).getAsString();
        return "0";
    }

    /** How many coupons of a coupon type the user holds. */
    int held(Integer uid, JsonObject type, String key) {
        int n = 0;
        for (JsonObject c : data.get("coupons")) if (owned(c, uid) && c.has(key) && c.get(key).equals(type.get(key))) n++;
        return n;
    }

    /** who=<out>:<field>,...: each out of the row becomes the user whose id its field holds (or goes when none does). */
    JsonObject people(JsonObject row, String spec) {
        for (Map.Entry<String, String> e : spec == null ? new HashMap<String, String>().entrySet() : marks(spec).entrySet()) {
            JsonElement id = row.get(e.getValue());
            if (id != null && id.isJsonObject()) continue;
            row.remove(e.getKey());
            for (JsonObject u : data.get("users")) {
                if (id == null || !id.isJsonPrimitive() || !u.get("user_id").getAsString().equals(id.getAsString())) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"user_id", "nickname", "avatar"}) if (u.has(f)) o.add(f, u.get(f));
                row.add(e.getKey(), o);
            }
        }
        return row;
    }

    int count(String collection, String field, String value) {
        int n = 0;
        for (JsonObject row : data.getOrDefault(collection, new ArrayList<>())) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) n++;
        }
        return n;
    }

    static JsonObject find(List<JsonObject> rows, String key, String id) {
        for (JsonObject row : rows) if (row.has(key) && row.get(key).getAsString().equals(id)) return row;
        throw new Fail(FAIL, "记录不存在");
    }

    /** The row the request names by the route's "by" field (else the collection key, else "id"). */
    static JsonObject byId(Route r, Map<String, String> p, List<JsonObject> rows, String key) {
        String by = r.opts.getOrDefault("by", key), arg = r.opts.getOrDefault("arg", by);
        return find(rows, by, p.containsKey(arg) ? p.get(arg) : p.get("id"));
    }

    /** A row nested under name, beside a copy of its plain fields (a feed item around its detail). */
    static JsonObject wrap(JsonObject row, String name) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) if (e.getValue().isJsonPrimitive()) o.add(e.getKey(), e.getValue());
        o.add(name, row);
        return o;
    }

    static String phone(Map<String, String> p) {
        return p.containsKey("mobile") ? p.get("mobile") : p.get("phone");
    }

    /** "a:1,b:2" as a map of field to value. */
    static Map<String, String> marks(String spec) {
        Map<String, String> m = new HashMap<>();
        for (String kv : spec.split(",")) m.put(kv.split(":")[0], kv.split(":")[1]);
        return m;
    }

    static JsonObject fields(Map<String, String> p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) if (!RESERVED.contains(e.getKey())) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    static int intParam(Map<String, String> p, int fallback, String... names) {
        for (String n : names) {
            try {
                if (p.containsKey(n)) return Integer.parseInt(p.get(n));
            } catch (NumberFormatException ignored) {
            }
        }
        return fallback;
    }

    String newToken() {
        return new java.math.BigInteger(130, random).toString(32);
    }

    /** Fits a result to the response type the endpoint declares (str, int, arr, obj, any). */
    JsonElement shape(Route r, JsonElement v) {
        String key = keys.getOrDefault(r.collection, "id");
        switch (r.ret) {
            case "str":
            case "int": {
                JsonElement e = v.isJsonObject() ? v.getAsJsonObject().get(key) : v;
                if (e == null || !e.isJsonPrimitive()) return r.ret.equals("str") ? new JsonPrimitive("") : new JsonPrimitive(0);
                return r.ret.equals("str") ? new JsonPrimitive(e.getAsString()) : new JsonPrimitive(e.getAsNumber());
            }
            case "arr": {
                if (v.isJsonArray()) return v;
                JsonArray a = new JsonArray();
                if (v.isJsonObject()) a.add(v);
                return a;
            }
            case "obj": return v.isJsonObject() ? v : new JsonObject();
            default: return v;
        }
    }

    static byte[] envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        o.addProperty("timestamp", System.currentTimeMillis() / 1000);
        return new Gson().toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseForm(String form, Map<String, String> p) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** Text parts become fields; parts with a file name are files. */
    static void parseMultipart(byte[] body, String boundary, Map<String, String> p, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary.replace("\"", ""))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attr(head, "name"), file = attr(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            boolean binary = head.contains("Content-Type") && !head.contains("text/plain");
            if (file != null || binary) files.put(file == null || file.isEmpty() ? name : file, bytes);
            else if (name != null) p.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
    }

    static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) i = head.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on 127.0.0.1:" + server.port());
    }
}

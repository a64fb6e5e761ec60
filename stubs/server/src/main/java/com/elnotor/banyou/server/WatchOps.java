// Stand-in for the app's API servers: the operations of watching a live room (the Live tab's head, entering a
// room, paying in it, its viewers).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Map;

/**
 * slider (the hot page's banner from live_banners and its news lines from live_news), roomverify (what a room asks of
 * the viewer before entry: 1 its password, 2 its ticket, 4 a level; 0 nothing; the show's paid modes are told
 * by the chat socket), entry (enter with the room's checks, then as enter, the anchor with the coins received and their place, and the room's chat lines so far), ticket (pays the room's ticket once, kept in
 * room_tickets, 1005 when short), gift (a gift of gift_id x num from the sender's balance, 1005 when short, kept in
 * gift_sends, told to the room with the coins its anchor received; the anchor earns its price as millet), lottery (num draws at the wheel's price from lottery_wheels, 1005 when short, then as draw), online
 * (the users whose chat connection is in the room), active (the viewers who came into the room's chat, room_audience,
 * the latest first, each with the link to their page; 20 a page by p), pop (a user's card in a room: the user, the counts of fans,
 * follows, coins sent and received, and what the caller may do there), manage (the room's anchor, or for kicks and
 * mutes a manager, adds or removes the user's row of the route's collection: room_kicks, room_mutes, room_managers),
 * pairs (the PKs, pks rows, as the Live tab lists them: both rooms and their energy, the coins of the gifts sent to
 * each anchor in its room; paged by p, 20 a page), share (the share card of what type and target_id, or user_id,
 * name: a live room, a user, a post), guardgifts (the guard gifts with the guard rules of guard_rules).
 */
final class WatchOps {
    private final ApiServer server;

    WatchOps(ApiServer server) {
        this.server = server;
        server.ops.put("slider", (r, p, uid, rows, files, origin) -> slider(rows));
        server.ops.put("roomverify", (r, p, uid, rows, files, origin) -> verify(room(p), uid, p));
        server.ops.put("entry", (r, p, uid, rows, files, origin) -> entry(r, p, uid, files, origin));
        server.ops.put("ticket", (r, p, uid, rows, files, origin) -> ticket(room(p), uid));
        server.ops.put("gift", (r, p, uid, rows, files, origin) -> gift(r, p, uid, rows));
        server.ops.put("lottery", (r, p, uid, rows, files, origin) -> lottery(r, p, uid, files, origin));
        server.ops.put("online", (r, p, uid, rows, files, origin) -> online(p));
        server.ops.put("active", (r, p, uid, rows, files, origin) -> active(p));
        server.ops.put("pairs", (r, p, uid, rows, files, origin) -> pairs(p, rows));
        server.ops.put("guardgifts", (r, p, uid, rows, files, origin) -> guardGifts(rows));
        server.ops.put("share", (r, p, uid, rows, files, origin) -> share(p));
        server.ops.put("pop", (r, p, uid, rows, files, origin) -> pop(room(p), p.getOrDefault("user_id", ""), uid));
        server.ops.put("manage", (r, p, uid, rows, files, origin) -> manage(r, room(p), p.getOrDefault("user_id", ""), uid, rows));
    }

    private JsonObject room(Map<String, String> p) {
        return server.room(p.getOrDefault("room_id", ""));
    }

    private JsonElement slider(List<JsonObject> banners) {
        JsonObject o = new JsonObject(), ad = new JsonObject();
        JsonArray contents = new JsonArray(), articles = new JsonArray();
        for (JsonObject b : banners) {
            JsonObject c = new JsonObject(), image = new JsonObject();
            image.add("common", b.get("image"));
            c.add("image", image);
            c.add("url", b.get("url"));
            contents.add(c);
        }
        for (JsonObject n : server.live("live_news")) {
            JsonObject a = new JsonObject();
            a.add("title", n.get("title"));
            a.add("subtitle", n.get("subtitle"));
            articles.add(a);
        }
        ad.add("contents", contents);
        o.add("ad", ad);
        o.add("articleList", articles);
        return o;
    }

    private boolean hasTicket(JsonObject room, Integer uid) {
        for (JsonObject t : server.live("room_tickets")) {
            if (ApiServer.owned(t, uid) && str(t, "room_id").equals(str(room, "room_id"))) return true;
        }
        return false;
    }

    private JsonObject verify(JsonObject room, Integer uid, Map<String, String> p) {
        String type = "0", tips = "";
        JsonObject me = server.caller(p, uid);
        if (!str(room, "user_id").equals(String.valueOf(uid))) {
            if (!str(room, "password").isEmpty()) {
                type = "1";
                tips = "请输入房间密码";
            } else if (!str(room, "ticket").isEmpty() && !hasTicket(room, uid)) {
                type = "2";
                tips = "本场门票 " + str(room, "ticket") + " 钻石，是否购买进入？";
            } else if (num(room, "min_level") > num(me, "level")) {
                type = "4";
                tips = "等级达到 " + str(room, "min_level") + " 级才能进入该直播间";
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("mode", str(room, "mode").isEmpty() ? "0" : str(room, "mode"));
        o.addProperty("tips", tips);
        return o;
    }

    /** Refuses an entry the room's checks do not allow, then enters as the enter operation does. */
    private JsonElement entry(ApiServer.Route r, Map<String, String> p, Integer uid, Map<String, byte[]> files, String origin) throws java.io.IOException {
        JsonObject room = room(p), check = verify(room, uid, p);
        switch (str(check, "type")) {
            case "1":
                if (!str(room, "password").equals(p.getOrDefault("password", ""))) throw new ApiServer.Fail(ApiServer.FAIL, "房间密码错误");
                break;
            case "2":
                throw new ApiServer.Fail(ApiServer.FAIL, "请先购买门票");
            case "4":
                throw new ApiServer.Fail(ApiServer.FAIL, str(check, "tips"));
            default:
                break;
        }
        JsonObject entered = server.run(as(r, "enter"), p, files, origin).getAsJsonObject(), anchor = entered.getAsJsonObject("anchor");
        server.chat.watching.add(str(room, "room_id") + "/" + uid);
        // the anchor's coins received and place in the ranking of them
        Map<String, Double> received = new java.util.HashMap<>();
        for (JsonObject g : server.live("gift_sends")) {
            received.merge(str(g, "to_user_id"), server.worth(g), Double::sum);
        }
        double mine = received.getOrDefault(str(anchor, "user_id"), 0.0);
        int rank = 1;
        for (double other : received.values()) if (other > mine) rank++;
        anchor.addProperty("total_millet", String.valueOf((long) mine));
        anchor.addProperty("rank", mine > 0 ? rank : 0);
        // the room's chat lines so far
        JsonArray history = new JsonArray();
        for (JsonObject c : server.live("chats")) if (str(c, "room_id").equals(str(room, "room_id"))) history.add(server.chat().line(c));
        entered.add("message", history);
        return entered;
    }

    private JsonElement ticket(JsonObject room, Integer uid) {
        if (hasTicket(room, uid) || str(room, "ticket").isEmpty()) return new JsonPrimitive(1);
        charge(uid, Double.parseDouble(str(room, "ticket")));
        JsonObject t = new JsonObject();
        t.addProperty("room_id", str(room, "room_id"));
        t.addProperty("price", str(room, "ticket"));
        server.add(server.live("room_tickets"), "id", t, uid);
        return new JsonPrimitive(1);
    }

    private JsonElement gift(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> sends) {
        JsonObject gift = ApiServer.find(server.live("gifts"), server.keys.get("gifts"), p.getOrDefault("gift_id", ""));
        int n = ApiServer.intParam(p, 1, "num");
        charge(uid, gift.get("price").getAsDouble() * n);
        JsonObject to = server.user(p.getOrDefault("to_user_id", ""));
        WalletOps.receive(to, gift.get("price").getAsDouble() * n);
        JsonElement sent = server.add(sends, server.keys.getOrDefault(r.collection, "id"), ApiServer.fields(p), uid);
        // the room hears the gift: who sent what, and the coins its anchor has received
        double received = 0;
        for (JsonObject g : sends) {
            if (str(g, "to_user_id").equals(str(to, "user_id"))) received += server.worth(g);
        }
        server.chat().gift(p.getOrDefault("room_id", ""), String.valueOf(uid), gift, n, (long) received);
        return sent;
    }

    private JsonElement lottery(ApiServer.Route r, Map<String, String> p, Integer uid, Map<String, byte[]> files, String origin) throws java.io.IOException {
        JsonObject wheel = ApiServer.find(server.live("lottery_wheels"), "type", p.getOrDefault("type", ""));
        charge(uid, wheel.get("price").getAsDouble() * ApiServer.intParam(p, 1, "num"));
        return server.run(as(r, "draw"), p, files, origin);
    }

    private JsonElement online(Map<String, String> p) {
        JsonArray users = new JsonArray();
        for (String id : server.chat().viewers(p.getOrDefault("room_id", ""))) {
            JsonObject u = server.user(id), o = new JsonObject();
            o.addProperty("user_id", id);
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("avatar", str(u, "avatar"));
            o.addProperty("gender", str(u, "sex"));
            o.addProperty("level", (int) num(u, "level"));
            users.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("data", users);
        return o;
    }

    private JsonArray active(Map<String, String> p) {
        String room = str(room(p), "room_id");
        List<JsonObject> seen = new java.util.ArrayList<>();
        for (JsonObject a : server.live("room_audience")) if (str(a, "room_id").equals(room)) seen.add(0, a);
        JsonArray out = new JsonArray();
        int page = Math.max(1, ApiServer.intParam(p, 1, "p"));
        for (int i = (page - 1) * 20; i < Math.min(seen.size(), page * 20); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", str(seen.get(i), "user_id"));
            o.addProperty("jump", "bx:///personal?user_id=" + str(seen.get(i), "user_id"));
            out.add(o);
        }
        return out;
    }

    private JsonArray pairs(Map<String, String> p, List<JsonObject> pks) {
        JsonArray out = new JsonArray();
        int page = Math.max(1, ApiServer.intParam(p, 1, "p"));
        for (int i = (page - 1) * 20; i < Math.min(pks.size(), page * 20); i++) {
            JsonObject pk = pks.get(i), o = new JsonObject();
            int a = coins(str(pk, "room_id")), t = coins(str(pk, "target_room_id"));
            o.add("active_info", side(str(pk, "room_id")));
            o.add("target_info", side(str(pk, "target_room_id")));
            o.addProperty("active_energy", String.valueOf(a));
            o.addProperty("target_energy", String.valueOf(t));
            o.addProperty("energy", a + t == 0 ? 0.5 : (double) a / (a + t));
            out.add(o);
        }
        return out;
    }

    private int coins(String roomId) {
        int n = 0;
        for (JsonElement c : server.contributors(roomId)) n += c.getAsJsonObject().get("coin").getAsInt();
        return n;
    }

    /** One side of a PK as the PK list shows it: the room and its anchor. */
    private JsonObject side(String roomId) {
        JsonObject room = server.room(roomId), anchor = server.user(str(room, "user_id")), o = new JsonObject();
        o.addProperty("room_id", roomId);
        o.addProperty("nickname", str(anchor, "nickname"));
        o.addProperty("level", (int) num(anchor, "level"));
        o.addProperty("city", str(room, "city"));
        o.addProperty("cover_url", str(room, "cover"));
        o.addProperty("audience", (int) num(room, room.has("audience") ? "audience" : "online_num"));
        o.addProperty("jump", "bx:///enter_room?room_id=" + roomId);
        return o;
    }

    private JsonObject guardGifts(List<JsonObject> gifts) {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        gifts.forEach(list::add);
        o.add("guardGift", list);
        StringBuilder rules = new StringBuilder();
        for (JsonObject rule : server.live("guard_rules")) rules.append(rules.length() == 0 ? "" : "\n").append(str(rule, "content"));
        o.addProperty("guardRules", rules.toString());
        return o;
    }

    private JsonObject share(Map<String, String> p) {
        String type = p.getOrDefault("type", ""), id = p.getOrDefault("target_id", p.getOrDefault("user_id", ""));
        JsonObject o = new JsonObject();
        String title = "伴友", descr = "来伴友，看直播、交朋友", thumb = "";
        if (type.equals("live")) {
            JsonObject room = server.room(id);
            title = str(room, "title");
            descr = "快来" + str(server.user(str(room, "user_id")), "nickname") + "的直播间一起看";
            thumb = str(room, "cover");
        } else if (type.equals("personal")) {
            JsonObject u = server.user(id);
            title = str(u, "nickname") + "的主页";
            thumb = str(u, "avatar");
        } else {
            for (JsonObject post : server.live("posts")) {
                if (!str(post, "dynamic_id").equals(id) && !str(post, "film_id").equals(id)) continue;
                title = str(post, "describe").isEmpty() ? str(post, "content") : str(post, "describe");
                thumb = str(post, "cover_url");
            }
        }
        o.addProperty("title", title);
        o.addProperty("descr", descr);
        o.addProperty("thumb", thumb);
        o.addProperty("url", "https://h5.banyou.test/share/" + type + "?id=" + id);
        o.addProperty("share_key", type + "_" + id);
        return o;
    }

    private JsonObject pop(JsonObject room, String id, Integer uid) {
        JsonObject u = server.user(id), o = new JsonObject();
        for (String f : new String[]{"user_id", "nickname", "avatar", "city", "signature", "vip_status", "verified"}) o.addProperty(f, str(u, f));
        o.addProperty("sex", str(u, "sex"));
        o.addProperty("level", (int) num(u, "level"));
        boolean anchor = false;
        for (JsonObject r : server.live("rooms")) anchor |= str(r, "user_id").equals(id);
        o.addProperty("anchor_level", anchor ? (int) num(u, "level") : 0);
        int fans = 0, follows = 0, followed = 0;
        for (JsonObject f : server.live("follows")) {
            if (str(f, "user_id").equals(id)) fans++;
            if (str(f, "owner_id").equals(id)) follows++;
            if (str(f, "user_id").equals(id) && ApiServer.owned(f, uid)) followed = 1;
        }
        long sent = 0, received = 0;
        for (JsonObject g : server.live("gift_sends")) {
            double worth = server.worth(g);
            if (str(g, "owner_id").equals(id)) sent += worth;
            if (str(g, "to_user_id").equals(id)) received += worth;
        }
        boolean guard = false, black = false;
        for (JsonObject g : server.live("guards")) guard |= str(g, "guard_uid").equals(id) && str(g, "user_id").equals(str(room, "user_id"));
        for (JsonObject b : server.live("blacklist")) black |= ApiServer.owned(b, uid) && str(b, "user_id").equals(id);
        boolean roomAnchor = str(room, "user_id").equals(String.valueOf(uid));
        o.addProperty("fans_num", fans);
        o.addProperty("follow_num", follows);
        o.addProperty("send_num", String.valueOf(sent));
        o.addProperty("income_num", String.valueOf(received));
        o.addProperty("is_follow", followed);
        o.addProperty("is_black", black ? 1 : 0);
        o.addProperty("is_guard", guard ? 1 : 0);
        o.addProperty("is_manager", isManager(room, id) ? 1 : 0);
        o.addProperty("is_room_anchor", roomAnchor && !id.equals(String.valueOf(uid)) ? 1 : 0);
        o.addProperty("can_manage", (roomAnchor || isManager(room, String.valueOf(uid))) && !id.equals(str(room, "user_id")) && !id.equals(String.valueOf(uid)) ? 1 : 0);
        o.add("labels", new JsonArray());
        return o;
    }

    private boolean isManager(JsonObject room, String id) {
        for (JsonObject m : server.live("room_managers")) if (str(m, "room_id").equals(str(room, "room_id")) && str(m, "user_id").equals(id)) return true;
        return false;
    }

    private JsonObject manage(ApiServer.Route r, JsonObject room, String id, Integer uid, List<JsonObject> rows) {
        boolean anchor = str(room, "user_id").equals(String.valueOf(uid));
        if (!anchor && (r.collection.equals("room_managers") || !isManager(room, String.valueOf(uid)))) throw new ApiServer.Fail(ApiServer.FAIL, "没有权限");
        JsonObject o = new JsonObject();
        for (JsonObject row : rows) {
            if (str(row, "room_id").equals(str(room, "room_id")) && str(row, "user_id").equals(id)) {
                rows.remove(row);
                o.addProperty("status", 0);
                return o;
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("room_id", str(room, "room_id"));
        row.addProperty("user_id", id);
        row.addProperty("owner_id", str(room, "user_id"));
        rows.add(row);
        o.addProperty("status", 1);
        return o;
    }

    /** Takes the price from the user's balance; 1005 when the balance is short. */
    private void charge(Integer uid, double price) {
        // a guest (user 0) has no balance: paying needs an account, as the signed-in user's routes answer it
        if (uid == 0) throw new ApiServer.Fail(ApiServer.NEED_LOGIN, "请先登录");
        JsonObject me = server.user(String.valueOf(uid));
        double balance = me.has("balance") ? me.get("balance").getAsDouble() : 0;
        if (balance < price) throw new ApiServer.Fail(ApiServer.NOT_MONEY, "余额不足");
        me.addProperty("balance", balance - price);
        me.addProperty("balance_money", String.format("%.2f", balance - price));
    }

    private static ApiServer.Route as(ApiServer.Route r, String op) {
        ApiServer.Route o = new ApiServer.Route();
        o.collection = r.collection;
        o.op = op;
        o.ret = r.ret;
        o.opts = r.opts;
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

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
 * slider (the hot page's banner from live_banners and its news lines from live_news), verify (what a room asks of
 * the viewer before entry: 1 its password, 2 its ticket, 3 a confirmation of its per-minute fee, 4 a level; 0
 * nothing), entry (enter with the room's checks, then as enter), ticket (pays the room's ticket once, kept in
 * room_tickets, 1005 when short), gift (a gift of gift_id x num from the sender's balance, 1005 when short, kept in
 * gift_sends), lottery (num draws at the wheel's price from lottery_wheels, 1005 when short, then as draw), online
 * (the users whose chat connection is in the room).
 */
final class WatchOps {
    private final ApiServer server;

    WatchOps(ApiServer server) {
        this.server = server;
        server.ops.put("slider", (r, p, uid, rows, files, origin) -> slider(rows));
        server.ops.put("verify", (r, p, uid, rows, files, origin) -> verify(room(p), uid));
        server.ops.put("entry", (r, p, uid, rows, files, origin) -> entry(r, p, uid, files, origin));
        server.ops.put("ticket", (r, p, uid, rows, files, origin) -> ticket(room(p), uid));
        server.ops.put("gift", (r, p, uid, rows, files, origin) -> gift(r, p, uid, rows));
        server.ops.put("lottery", (r, p, uid, rows, files, origin) -> lottery(r, p, uid, files, origin));
        server.ops.put("online", (r, p, uid, rows, files, origin) -> online(p));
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

    /** The room's per-minute fee: its room_modes row of type 3, else null. */
    private JsonObject timedMode(JsonObject room) {
        for (JsonObject m : server.live("room_modes")) {
            if (str(m, "room_id").equals(str(room, "room_id")) && str(m, "type").equals("3")) return m;
        }
        return null;
    }

    private boolean hasTicket(JsonObject room, Integer uid) {
        for (JsonObject t : server.live("room_tickets")) {
            if (ApiServer.owned(t, uid) && str(t, "room_id").equals(str(room, "room_id"))) return true;
        }
        return false;
    }

    private JsonObject verify(JsonObject room, Integer uid) {
        String type = "0", tips = "";
        JsonObject me = server.user(String.valueOf(uid)), timed = timedMode(room);
        if (!str(room, "user_id").equals(String.valueOf(uid))) {
            if (!str(room, "password").isEmpty()) {
                type = "1";
                tips = "请输入房间密码";
            } else if (!str(room, "ticket").isEmpty() && !hasTicket(room, uid)) {
                type = "2";
                tips = "本场门票 " + str(room, "ticket") + " 钻石，是否购买进入？";
            } else if (timed != null) {
                type = "3";
                tips = str(timed, "content") + "，是否进入？";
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
        JsonObject room = room(p), check = verify(room, uid);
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
        return server.run(as(r, "enter"), p, files, origin);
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
        return server.add(sends, server.keys.getOrDefault(r.collection, "id"), ApiServer.fields(p), uid);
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

    /** Takes the price from the user's balance; 1005 when the balance is short. */
    private void charge(Integer uid, double price) {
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

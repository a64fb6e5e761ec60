// Stand-in for the app's API servers: the operations of the anchor's part (going live, the room's red packets).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * golive: the signed-in user's new live room (room rows), answered with its push url and the address of the rooms'
 * chat socket (chat_server), as the anchor's room joins the chat with it.
 * conditions: the store's conditions, each requirement finished or not by the signed-in user.
 * redpacket: a red packet into the user's room, its price paid from the user's balance (1005 when short); the room hears it.
 * giftfiles: the gifts' effect files to download before going live (id, file, size; no file: nothing to fetch).
 * resolve: the goods (links rows) whose link the pasted text holds. windowget: the user's window goods by goods_id, else
 * the resolvable goods; windowedit: saves the user's window goods, putting a resolved goods into the window first;
 * windowadd: a resolved goods into the user's window. many: the route's set= (else the request's fields) on each of
 * the user's window goods whose goods_id is in the request's list; windowdel: those goods out of the window; sorts: the
 * user's window categories, each with the number of window goods in it (goods_num). explaining: the window goods the
 * route's where= picks (those the rooms explain now), each with its title and picture as goods_name and goods_img.
 * buylink: the buying link of the window goods whose by= field holds the request's value of it: the goods' own
 * item_url under key=; refused for goods without one.
 */
class AnchorOps {
    AnchorOps(ApiServer server) {
        server.ops.put("golive", (r, p, uid, rows, files, origin) -> {
            JsonObject room = server.add(rows, server.keys.get("rooms"), ApiServer.fields(p), uid);
            room.addProperty("status", 1);
            room.addProperty("push", "rtmp://push.live/" + room.get("room_id").getAsString());
            JsonObject answer = room.deepCopy();
            answer.addProperty("chat_server", "ws://127.0.0.1:" + server.chat.port());
            return answer;
        });
        // conditions: the store's conditions of the row (condition_title, condition groups, shop), each requirement
        // finished or not by the user: verify by its real-name state (verified), live by being an anchor (is_anchor)
        server.ops.put("conditions", (r, p, uid, rows, files, origin) -> {
            JsonObject o = new JsonObject(), me = server.user(String.valueOf(uid));
            for (String f : new String[]{"condition_title", "condition", "shop"}) if (!rows.isEmpty() && rows.get(0).has(f)) o.add(f, rows.get(0).get(f).deepCopy());
            for (JsonElement g : o.has("condition") ? o.getAsJsonArray("condition") : new JsonArray()) {
                for (JsonElement q : g.getAsJsonObject().getAsJsonArray("requirement")) {
                    String type = q.getAsJsonObject().get("type").getAsString(), f = type.equals("verify") ? "verified" : type.equals("live") ? "is_anchor" : null;
                    if (f != null) q.getAsJsonObject().addProperty("isFinish", me.has(f) && me.get(f).getAsString().equals("1") ? 1 : 0);
                }
            }
            return o;
        });
        server.ops.put("redpacket", (r, p, uid, rows, files, origin) -> {
            JsonObject me = server.user(String.valueOf(uid));
            double price = Double.parseDouble(p.get("price")), balance = me.get("balance").getAsDouble();
            if (price <= 0 || Integer.parseInt(p.get("num")) <= 0) throw new ApiServer.Fail(ApiServer.FAIL, "红包金额和个数须大于0");
            if (balance < price) throw new ApiServer.Fail(ApiServer.NOT_MONEY, "余额不足");
            me.addProperty("balance", balance - price);
            me.addProperty("balance_money", String.format("%.2f", balance - price));
            JsonObject red = ApiServer.fields(p);
            red.add("nickname", me.get("nickname"));
            red.add("avatar", me.get("avatar"));
            red.addProperty("status", 1);
            server.chat.redPacket(server.add(rows, "id", red, uid));
            return red;
        });
        server.ops.put("giftfiles", (r, p, uid, rows, files, origin) -> {
            JsonArray gifts = new JsonArray();
            for (JsonObject g : rows) {
                JsonObject o = new JsonObject();
                o.add("id", g.get(server.keys.get("gifts")));
                for (String f : new String[]{"file", "size"}) o.addProperty(f, g.has(f) ? g.get(f).getAsString() : "");
                gifts.add(o);
            }
            return gifts;
        });
        server.ops.put("resolve", (r, p, uid, rows, files, origin) -> resolve(rows, p.getOrDefault("content", "")).deepCopy());
        server.ops.put("windowget", (r, p, uid, rows, files, origin) -> {
            JsonObject row = window(server, uid, p.get("goods_id"));
            return (row != null ? row : ApiServer.find(server.live("links"), "goods_id", p.get("goods_id"))).deepCopy();
        });
        server.ops.put("windowedit", (r, p, uid, rows, files, origin) -> {
            JsonObject row = window(server, uid, p.get("goods_id"));
            if (row == null) {
                row = ApiServer.find(server.live("links"), "goods_id", p.get("goods_id")).deepCopy();
                row.remove("id");
                server.add(rows, "id", row, uid);
            }
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : ApiServer.fields(p).entrySet()) {
                if (!e.getKey().equals("id")) row.add(e.getKey(), e.getValue());
            }
            row.addProperty("shop_id", shop(server, uid));
            return row;
        });
        server.ops.put("windowadd", (r, p, uid, rows, files, origin) -> {
            JsonObject row = window(server, uid, p.get("goods_id"));
            if (row != null) throw new ApiServer.Fail(ApiServer.FAIL, "商品已在橱窗中");
            row = ApiServer.find(server.live("links"), "goods_id", p.get("goods_id")).deepCopy();
            row.remove("id");
            row.addProperty("is_add", 0);
            row.addProperty("shop_id", shop(server, uid));
            return server.add(server.live("window_goods"), "id", row, uid);
        });
        server.ops.put("many", (r, p, uid, rows, files, origin) -> {
            List<JsonObject> changed = mine(server, uid, p.get("goods_id"));
            for (JsonObject g : changed) {
                if (r.opts.containsKey("set")) {
                    ApiServer.marks(r.opts.get("set")).forEach(g::addProperty);
                    continue;
                }
                for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : ApiServer.fields(p).entrySet()) {
                    if (!e.getKey().equals("goods_id")) g.add(e.getKey(), e.getValue());
                }
            }
            if (changed.isEmpty()) throw new ApiServer.Fail(ApiServer.FAIL, "记录不存在");
            return JsonNull.INSTANCE;
        });
        server.ops.put("windowdel", (r, p, uid, rows, files, origin) -> {
            List<JsonObject> gone = mine(server, uid, p.get("goods_id"));
            if (gone.isEmpty()) throw new ApiServer.Fail(ApiServer.FAIL, "记录不存在");
            rows.removeAll(gone);
            return JsonNull.INSTANCE;
        });
        server.ops.put("explaining", (r, p, uid, rows, files, origin) -> {
            JsonArray goods = new JsonArray();
            for (JsonObject g : server.filter(r, p, uid, rows)) {
                JsonObject o = g.deepCopy();
                o.add("goods_name", g.get("title"));
                o.add("goods_img", g.get("img"));
                goods.add(o);
            }
            return goods;
        });
        server.ops.put("buylink", (r, p, uid, rows, files, origin) -> {
            String by = r.opts.get("by"), value = p.getOrDefault(by, "");
            for (JsonObject g : rows) {
                if (value.isEmpty() || !g.has(by) || !g.get(by).getAsString().equals(value) || !g.has("item_url")) continue;
                JsonObject o = new JsonObject();
                o.add(r.opts.get("key"), g.get("item_url"));
                return o;
            }
            throw new ApiServer.Fail(ApiServer.FAIL, "该商品暂无购买链接");
        });
        server.ops.put("sorts", (r, p, uid, rows, files, origin) -> {
            JsonArray sorts = new JsonArray();
            for (JsonObject sort : rows) {
                if (!ApiServer.owned(sort, uid)) continue;
                JsonObject o = sort.deepCopy();
                int n = 0;
                for (JsonObject g : server.live("window_goods")) {
                    if (ApiServer.owned(g, uid) && g.has("cate_id") && g.get("cate_id").getAsString().equals(sort.get("cate_id").getAsString())) n++;
                }
                o.addProperty("goods_num", n);
                sorts.add(o);
            }
            return sorts;
        });
    }

    /** The user's own window goods whose goods_id is in the comma-separated list. */
    static List<JsonObject> mine(ApiServer server, Integer uid, String goodsIds) {
        List<String> ids = Arrays.asList(String.valueOf(goodsIds).split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject g : server.live("window_goods")) {
            if (ApiServer.owned(g, uid) && ids.contains(g.get("goods_id").getAsString())) found.add(g);
        }
        return found;
    }

    /** The goods of the links (the resolvable goods) whose link the pasted text holds, as users paste share text. */
    static JsonObject resolve(List<JsonObject> links, String pasted) {
        for (JsonObject link : links) if (pasted.contains(link.get("content").getAsString())) return link;
        throw new ApiServer.Fail(ApiServer.FAIL, "未识别到商品");
    }

    /** The shop_id of the user's store (their applies row), 0 without one: the window goods carry it. */
    static int shop(ApiServer server, Integer uid) {
        for (JsonObject a : server.live("applies")) {
            if (ApiServer.owned(a, uid) && a.has("shop_id")) return a.get("shop_id").getAsInt();
        }
        return 0;
    }

    /** The user's own window row of that goods, null when the goods is not in the user's window. */
    static JsonObject window(ApiServer server, Integer uid, String goodsId) {
        for (JsonObject g : server.live("window_goods")) {
            if (ApiServer.owned(g, uid) && g.get("goods_id").getAsString().equals(goodsId)) return g;
        }
        return null;
    }
}

// Stand-in for the app's API servers: operations that answer from the state the user's calls made (videos published,
// liked and deleted, the notification switch, a new session token, the distribution state, the spending log).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * film (a published grass post: a video goes into films, the 推荐 feed, and into posts, the author's videos, under one
 * id; pictures stay in the route's collection), filmdel (the user's own video of that id, from films and posts),
 * support (the user's like of video id, status the state before the tap: 1 takes it back), notify (the user's
 * live_notify switch), token (another token of the caller's session), fenxiao (the user with fenxiao_condition,
 * else the app's distribute_status, and hasfenxiao), h5check (whether the user may apply for a store: -12 not
 * verified, -14 not an anchor (no applies row of type 2), else 0), spent (the user's spending: gifts sent, VIP bought, room tickets,
 * rewards, guards, red packets sent; newest first, paged by offset and length).
 */
final class StateOps {
    private final ApiServer s;

    StateOps(ApiServer server) {
        s = server;
        s.ops.put("film", this::film);
        s.ops.put("filmdel", (r, p, uid, rows, f, o) -> {
            String id = p.getOrDefault("id", "");
            boolean gone = rows.removeIf(v -> ApiServer.owned(v, uid) && str(v, "id").equals(id));
            if (!gone) throw new ApiServer.Fail(ApiServer.FAIL, "记录不存在");
            s.live("posts").removeIf(v -> ApiServer.owned(v, uid) && str(v, "film_id").equals(id));
            return new JsonObject();
        });
        s.ops.put("support", this::support);
        s.ops.put("notify", (r, p, uid, rows, f, o) -> {
            JsonObject me = s.user(String.valueOf(uid));
            me.addProperty("live_notify", p.getOrDefault("status", "1"));
            JsonObject answer = me.deepCopy();
            answer.remove("password");
            return answer;
        });
        s.ops.put("token", (r, p, uid, rows, f, o) -> {
            String token = s.newToken();
            s.sessions.put(token, uid == null ? 0 : uid);
            JsonObject answer = new JsonObject();
            answer.addProperty("access_token", token);
            return answer;
        });
        s.ops.put("fenxiao", (r, p, uid, rows, f, o) -> {
            JsonObject me = s.user(String.valueOf(uid)).deepCopy();
            me.remove("password");
            JsonObject distribute = s.live("config").isEmpty() ? new JsonObject() : s.live("config").get(0).getAsJsonObject("distribute");
            if (!me.has("fenxiao_condition")) me.addProperty("fenxiao_condition", distribute == null ? "0" : str(distribute, "distribute_status"));
            if (!me.has("hasfenxiao")) me.addProperty("hasfenxiao", me.has("fenxiao_account") ? 1 : 0);
            return me;
        });
        s.ops.put("spent", this::spent);
        s.ops.put("h5check", (r, p, uid, rows, f, o) -> {
            JsonObject me = s.user(String.valueOf(uid));
            boolean anchor = rows.stream().anyMatch(a -> ApiServer.owned(a, uid) && str(a, "type").equals("2"));
            return new JsonPrimitive(!str(me, "verified").equals("1") ? "-12" : anchor ? "0" : "-14");
        });
    }

    private JsonElement film(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        String video = p.getOrDefault("video", "");
        if (video.isEmpty()) return s.add(rows, "id", ApiServer.fields(p), uid);
        JsonObject me = s.user(String.valueOf(uid)), film = new JsonObject();
        List<JsonObject> films = s.live("films");
        film.addProperty("describe", p.getOrDefault("content", ""));
        film.addProperty("cover_url", p.getOrDefault("cover_url", ""));
        film.addProperty("video_url", video);
        film.addProperty("nickname", str(me, "nickname"));
        film.addProperty("zan_sum", "0");
        film.addProperty("comment_sum", "0");
        s.add(films, "id", film, uid);
        film.addProperty("video_id", str(film, "id"));
        JsonObject post = film.deepCopy();
        post.addProperty("film_id", str(film, "id"));
        post.addProperty("short_title", str(film, "describe"));
        post.addProperty("like_num", 0);
        post.addProperty("comment_num", 0);
        s.add(s.live("posts"), s.keys.get("posts"), post, uid);
        return film;
    }

    private JsonElement support(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        String id = p.getOrDefault("id", "");
        JsonObject film = ApiServer.find(s.live("films"), "id", id);
        boolean undo = "1".equals(p.get("status"));
        boolean had = rows.removeIf(l -> ApiServer.owned(l, uid) && str(l, "film_id").equals(id));
        if (!undo) {
            JsonObject like = new JsonObject();
            like.addProperty("film_id", id);
            s.add(rows, "id", like, uid);
        }
        int n = (int) Double.parseDouble(str(film, "zan_sum").isEmpty() ? "0" : str(film, "zan_sum"));
        film.addProperty("zan_sum", String.valueOf(Math.max(0, n + (undo ? (had ? -1 : 0) : had ? 0 : 1))));
        return new JsonObject();
    }

    private JsonElement spent(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : s.live("gift_sends")) {
            if (!ApiServer.owned(g, uid)) continue;
            JsonObject gift = ApiServer.find(s.live("gifts"), s.keys.get("gifts"), str(g, "gift_id"));
            int n = g.has("num") ? g.get("num").getAsInt() : 1;
            items.add(item("送出礼物 " + str(gift, "name") + " x" + n, s.worth(g), g));
        }
        for (JsonObject w : s.live("rewards")) {
            JsonObject gift = ApiServer.owned(w, uid) ? ApiServer.find(s.live("gifts"), s.keys.get("gifts"), str(w, "gift_id")) : null;
            if (gift != null) items.add(item("打赏 " + str(gift, "name"), gift.get("price").getAsDouble(), w));
        }
        for (JsonObject g : s.live("guards")) if (str(g, "guard_uid").equals(String.valueOf(uid))) items.add(item("开通守护", Double.parseDouble("0" + str(g, "user_millet")), g));
        for (JsonObject v : s.live("vip_records")) if (ApiServer.owned(v, uid)) items.add(item("开通 " + str(v, "name"), v.get("price").getAsDouble(), v));
        for (JsonObject t : s.live("room_tickets")) if (ApiServer.owned(t, uid)) items.add(item("直播间门票", t.get("price").getAsDouble(), t));
        for (JsonObject red : s.live("red_packets")) if (ApiServer.owned(red, uid) && red.has("price")) items.add(item("发红包", red.get("price").getAsDouble(), red));
        items.sort((a, b) -> Long.compare(b.get("at").getAsLong(), a.get("at").getAsLong()));
        JsonArray page = new JsonArray();
        int from = ApiServer.intParam(p, 0, "offset"), size = ApiServer.intParam(p, 10, "length");
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            items.get(i).remove("at");
            page.add(items.get(i));
        }
        return page;
    }

    /** A spending line: what was bought, its coins and when (the row's create_time: seconds, or a date and time). */
    private static JsonObject item(String title, double bean, JsonObject row) {
        String t = str(row, "create_time");
        long at = t.matches("\\d+") ? Long.parseLong(t) : t.isEmpty() ? 0 : LocalDateTime.parse(t.replace(' ', 'T')).atZone(ZoneId.systemDefault()).toEpochSecond();
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("bean", bean == Math.rint(bean) ? String.valueOf((long) bean) : String.valueOf(bean));
        o.addProperty("create_time", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochSecond(at)));
        o.addProperty("at", at);
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
    }
}

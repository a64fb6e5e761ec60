// Stand-in server operations of the "mine" part: messages, the user's page and data card, youth mode, real-name
// authentication, impression tags, and the IM accounts' tokens (their P2P texts: ImOps).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

final class MineOps {
    private static final Pattern ID_CARD = Pattern.compile("\\d{17}[\\dXx]");
    private final ApiServer s;

    MineOps(ApiServer server) {
        s = server;
        // a seeded row's days_ago becomes its create_time, that many days before the server started
        long now = System.currentTimeMillis() / 1000;
        for (List<JsonObject> rows : s.data.values()) {
            for (JsonObject row : rows) if (row.has("days_ago")) row.addProperty("create_time", now - row.remove("days_ago").getAsLong() * 86400);
        }
        s.ops.put("msgs", (r, p, uid, rows, files, origin) -> page(r, p, messages(p.getOrDefault("cat_type", ""), uid, rows)));
        s.ops.put("newfans", (r, p, uid, rows, files, origin) -> page(r, p, fans(who(p, uid), rows)));
        s.ops.put("rewarded", (r, p, uid, rows, files, origin) -> page(r, p, rewarded(uid, rows)));
        s.ops.put("own", (r, p, uid, rows, files, origin) -> page(r, p, own(p, uid, rows)));
        s.ops.put("gifts", this::gifts);
        s.ops.put("filmcollected", this::collected);
        s.ops.put("liveroom", this::liveRoom);
        s.ops.put("podium", this::podium);
        s.ops.put("mytags", this::myTags);
        s.ops.put("savetags", this::saveTags);
        s.ops.put("youth", this::youth);
        s.ops.put("verify", this::verify);
        s.ops.put("imtoken", this::imToken);
    }

    /**
     * What a user's answer shows beside the row: the counts of whom they follow, who follows them and the likes their
     * posts got; the photo wall (the pictures kept as image, beside the avatar); phone, gender and sign.
     */
    static void profile(ApiServer s, JsonObject user, String who) {
        JsonArray wall = new JsonArray();
        for (String picture : str(user, "image").split(",")) if (!picture.isEmpty()) wall.add(picture);
        user.add("photo_wall_image", wall);
        // the user's fields under the names the app reads (the rows keep mobile, sex, signature)
        for (String[] f : new String[][]{{"phone", "mobile"}, {"gender", "sex"}, {"sign", "signature"}}) {
            if (!user.has(f[0]) && user.has(f[1])) user.add(f[0], user.get(f[1]));
        }
        int follow = 0, fans = 0, likes = 0;
        for (JsonObject f : s.live("follows")) {
            if (owner(f).equals(who)) follow++;
            if (str(f, "user_id").equals(who) && !owner(f).equals(who)) fans++;
        }
        for (JsonObject post : s.live("posts")) {
            if (!str(post, "user_id").equals(who) || str(post, "fcmid").isEmpty()) continue;
            for (JsonObject l : s.live("likes")) if (str(l, "fcmid").equals(str(post, "fcmid"))) likes++;
        }
        user.addProperty("follow_num_str", String.valueOf(follow));
        user.addProperty("fans_num_str", String.valueOf(fans));
        user.addProperty("like_num_str", String.valueOf(likes));
    }

    /**
     * Whether a gift send falls in the rank period "interval" names: 0 or d today, 1 or w the last 7 days, 2 or m the
     * last 30; rows without a time always count.
     */
    static boolean inPeriod(JsonObject row, String interval) {
        if (interval == null || !row.has("create_time")) return true;
        long t = row.get("create_time").getAsLong(), now = System.currentTimeMillis() / 1000;
        switch (interval) {
            case "0":
            case "d": return t >= java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
            case "1":
            case "w": return t >= now - 7 * 86400;
            case "2":
            case "m": return t >= now - 30 * 86400;
            default: return true;
        }
    }

    /**
     * The user's messages of one kind: the rows kept for them (messages), and for like, comment and at those others
     * left: likes and comments on the user's posts, comments and posts that name "@nickname".
     */
    private List<JsonObject> messages(String type, Integer uid, List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows) if (ApiServer.owned(m, uid) && type.equals(str(m, "cat_type"))) out.add(m.deepCopy());
        String me = String.valueOf(uid);
        for (JsonObject post : s.live("posts")) {
            String id = str(post, "fcmid");
            if (!str(post, "user_id").equals(me) || id.isEmpty()) continue;
            if (type.equals("like")) for (JsonObject l : s.live("likes")) if (id.equals(str(l, "fcmid")) && !owner(l).equals(me)) out.add(from(l, "赞了你的动态", id));
            if (type.equals("comment")) for (JsonObject c : s.live("comments")) if (id.equals(str(c, "fcmid")) && !owner(c).equals(me)) out.add(from(c, str(c, "content"), id));
        }
        String at = "@" + str(s.user(me), "nickname");
        for (String collection : type.equals("at") ? new String[]{"comments", "posts"} : new String[0]) {
            for (JsonObject c : s.live(collection)) if (str(c, "content").contains(at) && !owner(c).equals(me)) out.add(from(c, str(c, "content"), str(c, "fcmid")));
        }
        return newest(out);
    }

    /** Who followed the user, newest first. */
    private List<JsonObject> fans(String who, List<JsonObject> follows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : follows) if (str(f, "user_id").equals(who) && !owner(f).equals(who)) out.add(by(f, "关注了你"));
        return newest(out);
    }

    /** Who rewarded the user's works, with the gift and the words they left. */
    private List<JsonObject> rewarded(Integer uid, List<JsonObject> rewards) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rewards) {
            if (!str(r, "publish_user_id").equals(String.valueOf(uid))) continue;
            String gift = str(ApiServer.find(s.live("gifts"), s.keys.get("gifts"), str(r, "gift_id")), "name");
            out.add(by(r, "打赏了你" + gift + (str(r, "message").isEmpty() ? "" : "：" + str(r, "message"))));
        }
        return newest(out);
    }

    /** The rows of the user the request names (user_id), else of the signed-in user, each with the name and avatar of its user. */
    private List<JsonObject> own(Map<String, String> p, Integer uid, List<JsonObject> rows) {
        String who = who(p, uid);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!owner(row).equals(who)) continue;
            JsonObject o = row.deepCopy();
            JsonObject u = s.live("users").stream().filter(x -> str(x, "user_id").equals(str(row, "user_id"))).findFirst().orElse(new JsonObject());
            for (String f : new String[]{"nickname", "avatar"}) if (!o.has(f) && u.has(f)) o.add(f, u.get(f));
            out.add(o);
        }
        return out;
    }

    /** The user the request names (user_id), else the signed-in user. */
    private static String who(Map<String, String> p, Integer uid) {
        return p.getOrDefault("user_id", "").isEmpty() ? String.valueOf(uid) : p.get("user_id");
    }

    /** The kinds of gifts user_id received (the received operation's live list), paged by offset and length. */
    private JsonElement gifts(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) throws java.io.IOException {
        ApiServer.Route received = new ApiServer.Route();
        received.collection = "gift_sends";
        received.op = "received";
        List<JsonObject> kinds = new ArrayList<>();
        for (JsonElement g : s.run(received, p, new HashMap<>(), origin).getAsJsonObject().getAsJsonArray("live")) kinds.add(g.getAsJsonObject());
        for (JsonObject g : kinds) g.add("gift_id", g.get("id"));
        return page(r, p, kinds);
    }

    /** The videos the user collected (video_collects of type video), newest first. */
    private JsonElement collected(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        JsonArray list = new JsonArray();
        for (JsonObject c : s.live("video_collects")) {
            if (!ApiServer.owned(c, uid) || !str(c, "type").equals("video")) continue;
            for (JsonObject film : rows) if (str(film, "id").equals(str(c, "target_id"))) list.add(film);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** A user's live room: the room they broadcast in now (0 for none), whether they are an anchor, their anchor level. */
    private JsonElement liveRoom(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rooms, Map<String, byte[]> files, String origin) {
        String who = who(p, uid);
        JsonObject user = who.equals(String.valueOf(uid)) ? s.caller(p, uid) : s.user(who), o = new JsonObject();
        int room = 0;
        boolean anchor = str(user, "is_anchor").equals("1");
        for (JsonObject row : rooms) {
            if (!str(row, "user_id").equals(who)) continue;
            anchor = true;
            if (str(row, "status").equals("1") && room == 0) room = row.get("room_id").getAsInt();
        }
        o.addProperty("room_id", room);
        o.addProperty("is_anchor", anchor ? "1" : "0");
        o.addProperty("anchor_lv", user.has("anchor_lv") ? user.get("anchor_lv").getAsInt() : 0);
        return o;
    }

    /** Who gave user_id the most today, in the last 7 and 30 days (the contribution rank's first of each period). */
    private JsonElement podium(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        ApiServer.Route rank = new ApiServer.Route();
        rank.opts.put("by", "owner_id");
        rank.opts.put("to", "to_user_id");
        JsonObject o = new JsonObject();
        String[] names = {"todey", "week", "monthk"};
        for (int i = 0; i < 3; i++) {
            Map<String, String> q = new HashMap<>(p);
            q.put("interval", String.valueOf(i));
            q.remove("offset");
            JsonArray first = s.rank(rank, q, uid, rows).getAsJsonObject().getAsJsonArray("list");
            o.addProperty(names[i] + "_result_status", first.size() == 0 ? 0 : 1);
            o.add(names[i] + "_result", first.size() == 0 ? JsonNull.INSTANCE : first.get(0));
        }
        return o;
    }

    /** The impression tags the user chose (their ids kept on the user as impression_ids). */
    private JsonElement myTags(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> tags, Map<String, byte[]> files, String origin) {
        List<String> ids = java.util.Arrays.asList(str(s.user(String.valueOf(uid)), "impression_ids").split(","));
        JsonArray out = new JsonArray();
        for (JsonObject t : tags) if (ids.contains(str(t, "id"))) out.add(t);
        return out;
    }

    /** Keeps the tags ids names (comma-joined) as the user's impression: their ids and names. */
    private JsonElement saveTags(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> tags, Map<String, byte[]> files, String origin) {
        List<String> ids = new ArrayList<>(), names = new ArrayList<>();
        for (String id : p.getOrDefault("ids", "").split(",")) {
            if (id.isEmpty()) continue;
            names.add(str(ApiServer.find(tags, "id", id), "name"));
            ids.add(id);
        }
        if (ids.size() > 6) throw new ApiServer.Fail(ApiServer.FAIL, "最多选择6个标签");
        JsonObject me = s.user(String.valueOf(uid));
        me.addProperty("impression_ids", String.join(",", ids));
        me.addProperty("impression", String.join(",", names));
        return JsonNull.INSTANCE;
    }

    /** Youth mode of the user: on= opens it with the password given; off (on=0) closes it when the password is the one kept. */
    private JsonElement youth(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> users, Map<String, byte[]> files, String origin) {
        JsonObject me = s.user(String.valueOf(uid));
        String password = p.getOrDefault("password", "");
        if (password.length() != 4) throw new ApiServer.Fail(ApiServer.FAIL, "请输入4位密码");
        if (r.opts.get("on").equals("1")) {
            me.addProperty("youth_password", password);
            me.addProperty("youth_model", "1");
        } else {
            if (!me.has("youth_password")) throw new ApiServer.Fail(ApiServer.FAIL, "未开启青少年模式");
            if (!str(me, "youth_password").equals(password)) throw new ApiServer.Fail(ApiServer.FAIL, "密码错误");
            me.addProperty("youth_model", "0");
        }
        return JsonNull.INSTANCE;
    }

    /** Real-name authentication: a name and an 18-character ID number are kept on the user, who is then verified (1). */
    private JsonElement verify(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> users, Map<String, byte[]> files, String origin) {
        String name = p.getOrDefault("real_name", "").trim(), card = p.getOrDefault("id_card", "").trim();
        if (name.isEmpty()) throw new ApiServer.Fail(ApiServer.FAIL, "请输入真实姓名");
        if (!ID_CARD.matcher(card).matches()) throw new ApiServer.Fail(ApiServer.FAIL, "身份证号码格式不正确");
        JsonObject me = s.user(String.valueOf(uid)), o = new JsonObject();
        me.addProperty("real_name", name);
        me.addProperty("id_card", card.substring(0, 4) + "**********" + card.substring(14));
        me.addProperty("verified", "1");
        o.add("verified", me.get("verified"));
        return o;
    }

    /** The user's IM account (their user id) and its token, made on the first call. */
    private JsonElement imToken(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> tokens, Map<String, byte[]> files, String origin) {
        for (JsonObject t : tokens) if (ApiServer.owned(t, uid)) return t;
        JsonObject t = new JsonObject();
        t.addProperty("token", s.newToken());
        return s.add(tokens, "id", t, uid);
    }

    /** A message from the user that owns row. */
    private JsonObject from(JsonObject row, String content, String filmId) {
        JsonObject o = by(row, content);
        o.addProperty("send_uid", owner(row));
        o.addProperty("film_id", filmId);
        return o;
    }

    /** A list row of the user that owns row: their id, name and avatar, the text and the time. */
    private JsonObject by(JsonObject row, String content) {
        JsonObject u = s.user(owner(row)), o = new JsonObject();
        o.addProperty("user_id", owner(row));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("avatar", str(u, "avatar"));
        o.addProperty("content", content);
        o.add("time", row.has("create_time") ? row.get("create_time") : new JsonPrimitive(0));
        return o;
    }

    /** Newest first, each time written as the lists show it. */
    private static List<JsonObject> newest(List<JsonObject> rows) {
        rows.sort((a, b) -> Long.compare(time(b), time(a)));
        SimpleDateFormat f = new SimpleDateFormat("MM-dd HH:mm");
        for (JsonObject o : rows) if (time(o) > 0) o.addProperty("create_time", f.format(new Date(time(o) * 1000)));
        return rows;
    }

    private static long time(JsonObject o) {
        JsonElement t = o.has("time") ? o.get("time") : o.get("create_time");
        try {
            return t == null ? 0 : t.getAsLong();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Rows from the request's offset, length (20) of them; 600 (none=) when there are none at all. */
    private static JsonElement page(ApiServer.Route r, Map<String, String> p, List<JsonObject> rows) {
        if (rows.isEmpty() && r.opts.containsKey("none")) throw new ApiServer.Fail(Integer.parseInt(r.opts.get("none")), "暂无数据");
        int from = ApiServer.intParam(p, 0, "offset"), n = ApiServer.intParam(p, 20, "length");
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(rows.size(), from + n); i++) a.add(rows.get(i));
        return a;
    }

    private static String owner(JsonObject row) {
        return str(row, "owner_id");
    }

    static String str(JsonObject row, String field) {
        JsonElement e = row == null ? null : row.get(field);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }
}

// Stand-in for the app's API servers: the social part's operations (the post feed, likes, new posts).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Posts as the feed reads them: each listed or fetched post carries its like and comment counts,
 * whether the user liked it and whether the user is in its circle; posts the user chose not to see (blocks: filter_type 1 a user, 2 one post)
 * stay out of the user's feed. A new post gets the feed's shape: its author, pictures, circle and topic.
 */
final class SocialOps {
    private final ApiServer s;

    SocialOps(ApiServer server) {
        s = server;
        s.ops.put("postfeed", this::feed);
        s.ops.put("postget", (r, p, uid, rows, files, origin) -> counted(ApiServer.byId(r, p, rows, s.keys.get(r.collection)), uid));
        s.ops.put("postlike", this::like);
        s.ops.put("postadd", this::add);
        s.ops.put("commentadd", this::comment);
        s.ops.put("commentlist", this::comments);
        s.ops.put("topiclist", (r, p, uid, rows, files, origin) -> {
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject t : rows) shown.add(topic(t, uid));
            return s.list(r, p, uid, shown);
        });
        s.ops.put("topicget", (r, p, uid, rows, files, origin) -> topic(ApiServer.byId(r, p, rows, s.keys.get(r.collection)), uid));
        s.ops.put("circleget", (r, p, uid, rows, files, origin) -> circleDetail(ApiServer.byId(r, p, rows, s.keys.get(r.collection)), uid));
        s.ops.put("circlelist", this::circles);
        s.ops.put("followtoggle", this::follow);
        s.ops.put("circleadd", this::circleAdd);
        s.ops.put("member", this::member);
    }

    /** A new circle of the user, who becomes its founder (a member of power 1, as 圈子成员 lists its founder). */
    JsonElement circleAdd(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        JsonObject c = s.add(rows, s.keys.get(r.collection), ApiServer.fields(p), uid), founder = person(String.valueOf(uid));
        founder.add("circle_id", c.get("circle_id"));
        founder.addProperty("uid", uid);
        founder.addProperty("power", 1);
        s.add(s.live("circle_members"), "id", founder, uid);
        return c;
    }

    /** The member uid of the circle circle_id (the request's): the request's other fields set on the row, or (del) the row removed. */
    JsonElement member(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        JsonObject m = null;
        for (JsonObject row : rows) if (m == null && str(row, "circle_id").equals(p.get("circle_id")) && str(row, "uid").equals(p.get("uid"))) m = row;
        if (m == null) throw new ApiServer.Fail(ApiServer.FAIL, "记录不存在");
        if (r.opts.containsKey("del")) rows.remove(m);
        else for (Map.Entry<String, JsonElement> e : ApiServer.fields(p).entrySet()) if (!e.getKey().equals("circle_id") && !e.getKey().equals("uid")) m.add(e.getKey(), e.getValue());
        return m;
    }

    /** A topic with its post count (dynamic), whether the user follows it and the user who started it. */
    JsonObject topic(JsonObject t, Integer uid) {
        JsonObject o = t.deepCopy();
        String id = str(t, "topic_id");
        o.addProperty("dynamic", String.valueOf(s.count("posts", "topic_id", id)));
        o.addProperty("myfollowed", follows("topic_follows", "topic_id", id, uid) ? 1 : 0);
        o.add("userMsg", person(t.has("owner_id") ? str(t, "owner_id") : "1"));
        return o;
    }

    /** A circle with whether the user is in it (its owner or a follower) and its owner as user_id. */
    JsonObject circle(JsonObject c, Integer uid) {
        JsonObject o = c.deepCopy();
        o.addProperty("myfollow", ApiServer.owned(c, uid) || follows("circle_follows", "circle_id", str(c, "circle_id"), uid) ? 1 : 0);
        o.addProperty("user_id", c.has("owner_id") ? c.get("owner_id").getAsInt() : 0);
        return o;
    }

    /** A circle's detail: as listed, its creation time as a date. */
    JsonObject circleDetail(JsonObject c, Integer uid) {
        JsonObject o = circle(c, uid);
        if (c.has("ctime")) {
            o.addProperty("ctime", java.time.Instant.ofEpochSecond(c.get("ctime").getAsLong()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString());
        }
        return o;
    }

    /** All circles (circle_type other than 2) or the user's own: those the user started, follows or is a member of. */
    JsonElement circles(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : rows) {
            String id = str(c, "circle_id");
            boolean member = false;
            for (JsonObject m : s.live("circle_members")) member |= str(m, "circle_id").equals(id) && str(m, "uid").equals(String.valueOf(uid));
            if (!"2".equals(p.get("circle_type")) || ApiServer.owned(c, uid) || member || follows("circle_follows", "circle_id", id, uid)) shown.add(circle(c, uid));
        }
        return s.list(r, p, uid, shown);
    }

    boolean follows(String collection, String field, String id, Integer uid) {
        for (JsonObject f : s.live(collection)) if (ApiServer.owned(f, uid) && str(f, field).equals(id)) return true;
        return false;
    }

    /** The user follows the thing the route's by= field names (topic_id, circle_id), or stops following it: "1" or "0". */
    JsonElement follow(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        String field = r.opts.get("by"), id = p.getOrDefault(field, "");
        for (JsonObject f : rows) {
            if (ApiServer.owned(f, uid) && str(f, field).equals(id)) {
                rows.remove(f);
                s.live("circle_members").removeIf(m -> r.collection.equals("circle_follows") && str(m, field).equals(id) && str(m, "uid").equals(String.valueOf(uid)));
                return new JsonPrimitive("0");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty(field, id);
        s.add(rows, "id", f, uid);
        if (r.collection.equals("circle_follows")) {
            // who joins a circle becomes its member (圈子成员), a plain one (power 0)
            JsonObject m = person(String.valueOf(uid));
            m.addProperty(field, id);
            m.addProperty("uid", uid);
            m.addProperty("power", 0);
            s.add(s.live("circle_members"), "id", m, uid);
        }
        return new JsonPrimitive("1");
    }

    /** A comment of the user (fcmid: on a post; commentid: a reply to that comment, touid the user replied to), with its author and time. */
    JsonElement comment(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        String key = s.keys.get(r.collection);
        JsonObject c = s.add(rows, key, ApiServer.fields(p), uid);
        c.add("id", c.get(key));
        c.addProperty("uid", uid);
        JsonObject me = person(String.valueOf(uid)), author = new JsonObject();
        author.addProperty("user_id", uid);
        author.add("nickname", me.get("nickname"));
        author.add("avatar", me.get("avatar"));
        c.add("userdetail", author);
        c.addProperty("create_time", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd HH:mm")));
        return c;
    }

    /** A post's comments as the list does, each with its replies (evaluate, their users) and their count. */
    JsonElement comments(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : rows) {
            if (!c.has("fcmid")) continue;
            JsonObject o = c.deepCopy();
            JsonArray replies = new JsonArray();
            for (JsonObject k : rows) {
                if (str(k, "commentid").equals(str(c, "id"))) replies.add(s.people(k.deepCopy(), "touid:touid,userdetail:user_id"));
            }
            o.add("evaluate", replies);
            o.addProperty("evaluate_count", replies.size());
            o.addProperty("total", replies.size());
            shown.add(o);
        }
        return s.list(r, p, uid, shown);
    }

    JsonElement feed(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) if (!blocked(row, uid)) shown.add(counted(row, uid));
        // a circle's or topic's page (by=) names the other kind as -1: none, and lists its posts of every type (3: posted in a circle)
        if (r.opts.containsKey("by")) {
            (p = new java.util.HashMap<>(p)).values().removeIf("-1"::equals);
            p.remove("type");
        }
        return s.list(r, p, uid, shown);
    }

    /** A copy of the post with its likes, comments and the user's like. */
    JsonObject counted(JsonObject post, Integer uid) {
        JsonObject o = post.deepCopy();
        if (!post.has("fcmid")) return o;
        String id = post.get("fcmid").getAsString();
        int likes = 0, mine = 0;
        for (JsonObject l : s.live("likes")) {
            if (!l.has("fcmid") || !l.get("fcmid").getAsString().equals(id)) continue;
            likes++;
            if (ApiServer.owned(l, uid)) mine = 1;
        }
        o.addProperty("like_num", likes);
        o.addProperty("extend_already_live", mine);
        o.addProperty("comment_num", s.count("comments", "fcmid", id));
        for (JsonObject c : s.live("circles")) {
            if (str(c, "circle_id").equals(str(post, "circle_id"))) o.addProperty("extend_circlfollowed", circle(c, uid).get("myfollow").getAsInt());
        }
        return o;
    }

    boolean blocked(JsonObject post, Integer uid) {
        for (JsonObject b : s.live("blocks")) {
            if (!ApiServer.owned(b, uid)) continue;
            boolean user = "1".equals(str(b, "filter_type")) && str(b, "filter_id").equals(str(post, "user_id"));
            boolean one = "2".equals(str(b, "filter_type")) && str(b, "filter_msg_id").equals(str(post, "fcmid"));
            if (user || one) return true;
        }
        return false;
    }

    /** A like of the post fcmid by the user, or its removal when there is one. */
    JsonElement like(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        String id = p.getOrDefault("fcmid", "");
        for (JsonObject l : rows) {
            if (ApiServer.owned(l, uid) && str(l, "fcmid").equals(id)) {
                rows.remove(l);
                return new JsonPrimitive(0);
            }
        }
        JsonObject like = new JsonObject();
        like.addProperty("fcmid", id);
        s.add(rows, "id", like, uid);
        return new JsonPrimitive(1);
    }

    /** A new post of the user in the feed's shape: imgs (comma separated) its pictures, extend_circle its circle, extend_talk its topic. */
    JsonElement add(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> files, String origin) {
        JsonObject post = ApiServer.fields(p);
        String key = s.keys.get(r.collection);
        s.add(rows, key, post, uid);
        int id = post.get(key).getAsInt();
        post.addProperty("fcmid", id);
        post.addProperty("id", id);
        post.addProperty("uid", uid);
        post.addProperty("type", Integer.parseInt(p.getOrDefault("type", "2")));
        post.addProperty("msg_type", Integer.parseInt(p.getOrDefault("msg_type", "1")));
        post.addProperty("extend_type", p.getOrDefault("extend_type", "1"));
        post.addProperty("difftime", "刚刚");
        post.addProperty("comment_status", 1);
        post.add("usermsg", person(String.valueOf(uid)));
        // a dynamic's pictures (imgs) are lists; a confession keeps its one picture as it was sent
        JsonArray pictures = new JsonArray(), details = new JsonArray();
        for (String url : p.getOrDefault("imgs", "").split(",")) {
            if (url.trim().isEmpty()) continue;
            pictures.add(url.trim());
            JsonObject d = new JsonObject();
            d.addProperty("size", 0);
            d.addProperty("width", 0);
            d.addProperty("height", 0);
            d.addProperty("badge", "");
            d.addProperty("smallpicture", url.trim());
            details.add(d);
        }
        if (p.containsKey("imgs")) {
            post.add("picture", pictures);
            post.add("smallpicture", pictures);
            post.add("imgs_detail", details);
        }
        int n = pictures.size();
        String render = p.getOrDefault("render_type", "");
        post.addProperty("render_type", n == 0 ? Integer.parseInt(render.isEmpty() ? "13" : render) : n == 1 ? 0 : n == 4 ? 2 : 1);
        String to = p.getOrDefault("privateid", "");
        if (!to.isEmpty()) post.add("privatemsg", person(to));
        String circle = p.getOrDefault("extend_circle", "");
        if (!circle.isEmpty()) {
            JsonObject c = ApiServer.find(s.live("circles"), s.keys.get("circles"), circle), detail = new JsonObject();
            for (String f : new String[]{"circle_id", "circle_name", "circle_cover_img", "circle_describe"}) detail.add(f, c.has(f) ? c.get(f) : new JsonPrimitive(""));
            JsonArray in = new JsonArray();
            in.add(detail);
            post.add("extend_circledetail", in);
            post.addProperty("circle_id", circle);
        }
        if (!p.getOrDefault("extend_talk", "").isEmpty()) post.addProperty("topic_id", p.get("extend_talk"));
        return post;
    }

    /** A user as a post shows them: id, name, avatar, level, gender. */
    JsonObject person(String userId) {
        JsonObject u = s.user(userId), o = new JsonObject();
        o.addProperty("user_id", userId);
        for (String f : new String[]{"nickname", "avatar", "level"}) o.add(f, u.has(f) ? u.get(f) : new JsonPrimitive(""));
        o.addProperty("gender", u.has("sex") ? u.get("sex").getAsString() : "0");
        return o;
    }

    static String str(JsonObject row, String field) {
        return row.has(field) && row.get(field).isJsonPrimitive() ? row.get(field).getAsString() : "";
    }
}

// Stand-in for the app's API servers: the wallet part's operations (recharge, withdraw, payments, search, shop live rooms).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The wallet part's operations of routes.txt. The user's one balance is users.balance: the coins the app shows as
 * "bean", the shop's balance_money. deposit: the user's unpaid deposit order. Options: from=<collection of tiers> (recharge), field=<the amount's field of the
 * user's row> (flow, cash, withdraw), hold=<field that keeps the held amount> (cash), via=ali|wx|shop (prepay).
 */
class WalletOps {
    private final ApiServer s;

    WalletOps(ApiServer server) {
        s = server;
        s.ops.put("recharge", this::recharge);
        s.ops.put("ledger", (r, p, uid, rows, f, o) -> ledger(p, uid, rows));
        s.ops.put("purse", (r, p, uid, rows, f, o) -> purse(uid));
        s.ops.put("prepay", this::prepay);
        s.ops.put("flow", (r, p, uid, rows, f, o) -> flow(r, uid, rows));
        s.ops.put("cash", this::cash);
        s.ops.put("withdraw", this::withdraw);
        s.ops.put("composite", (r, p, uid, rows, f, o) -> composite(p, uid));
        s.ops.put("taoke", this::taoke);
        s.ops.put("bag", (r, p, uid, rows, f, o) -> bag(p, uid, rows));
        s.ops.put("unbag", (r, p, uid, rows, f, o) -> {
            for (String id : p.getOrDefault("ids", "").split(",")) rows.removeIf(b -> ApiServer.owned(b, uid) && b.get("goods_id").getAsString().equals(id));
            return JsonNull.INSTANCE;
        });
        s.ops.put("deposit", this::deposit);
        s.ops.put("shoprooms", this::shopRooms);
        s.ops.put("lives", (r, p, uid, rows, f, o) -> s.list(r, p, uid, withAnchors(rows)));
        s.ops.put("account", (r, p, uid, rows, f, o) -> account(p, uid, rows));
    }

    /** A withdraw account of the user as 提现账户 lists it (accounts): 0 支付宝, 1 微信; the user's first is the default. */
    private JsonObject account(Map<String, String> p, Integer uid, List<JsonObject> rows) {
        JsonObject row = new JsonObject();
        boolean first = rows.stream().noneMatch(a -> ApiServer.owned(a, uid));
        row.addProperty("account_type", Integer.parseInt(p.getOrDefault("account_type", "0")));
        row.addProperty("card_name", "0".equals(p.get("account_type")) ? "支付宝" : "微信");
        row.addProperty("account", p.getOrDefault("account", ""));
        row.addProperty("name", p.getOrDefault("real_name", ""));
        row.addProperty("mobile", p.getOrDefault("phone", ""));
        row.addProperty("bankname", "");
        if (p.containsKey("open_id")) row.addProperty("open_id", p.get("open_id"));
        row.addProperty("is_default", first ? 1 : 0);
        return s.add(rows, "id", row, uid);
    }

    /** A new unpaid order for the tier the request names (id, or arg=), priced from it. */
    private JsonElement recharge(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        String from = r.opts.get("from"), arg = r.opts.getOrDefault("arg", "id");
        JsonObject tier = ApiServer.find(s.live(from), arg, p.getOrDefault(arg, "")), order = new JsonObject();
        for (Map.Entry<String, JsonElement> e : tier.entrySet()) order.add(e.getKey(), e.getValue());
        order.addProperty("order_type", from.equals("recharges") ? "recharge" : "member_recharge");
        order.addProperty("pay_status", 0);
        order.addProperty("money", tier.has("price") ? tier.get("price").getAsString() : tier.get("buy_price").getAsString());
        s.add(rows, s.keys.get(r.collection), order, uid);
        String no = "RC" + System.currentTimeMillis() + order.get(s.keys.get(r.collection)).getAsString();
        order.addProperty("order_no", no);
        order.addProperty("out_trade_no", no);
        order.addProperty("create_time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonObject answer = order.deepCopy();
        answer.addProperty(s.keys.get(r.collection), no);
        return answer;
    }

    /** The user's unpaid deposit order (the anchor application's, priced by anchor_settings' deposit), made if missing. */
    private JsonElement deposit(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        String key = s.keys.get(r.collection);
        for (JsonObject row : rows) if (ApiServer.owned(row, uid) && "deposit".equals(str(row, "order_type")) && row.get("pay_status").getAsInt() == 0) return row;
        JsonObject order = new JsonObject();
        String price = s.live("anchor_settings").get(0).get("deposit").getAsString();
        order.addProperty("name", "主播保证金");
        order.addProperty("order_type", "deposit");
        order.addProperty("pay_status", 0);
        order.addProperty("price", price);
        order.addProperty("money", price);
        order.addProperty("total_fee", Double.parseDouble(price));
        s.add(rows, key, order, uid);
        order.addProperty("id", order.get(key).getAsString());
        order.addProperty("order_no", "DP" + System.currentTimeMillis() + order.get(key).getAsString());
        return order;
    }

    /** The user's rows, newest first, from offset (10 a page, as the records screens page). */
    private JsonElement ledger(Map<String, String> p, Integer uid, List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        int from = ApiServer.intParam(p, 0, "offset"), n = 0;
        for (JsonObject row : rows) if (ApiServer.owned(row, uid) && n++ >= from && out.size() < ApiServer.intParam(p, 10, "length")) out.add(row);
        return out;
    }

    private JsonObject me(Integer uid) {
        return s.user(String.valueOf(uid));
    }

    /** The user's coins (the balance) and millet income. */
    private JsonElement purse(Integer uid) {
        JsonObject me = me(uid), o = new JsonObject();
        o.addProperty("bean", String.valueOf((long) me.get("balance").getAsDouble()));
        o.addProperty("millet", me.has("millet") ? me.get("millet").getAsString() : "0");
        return o;
    }

    /** The user's row of the route's collection: the user itself, or the row the user owns. */
    private JsonObject mine(ApiServer.Route r, Integer uid, List<JsonObject> rows) {
        if (r.collection.equals("users")) return me(uid);
        for (JsonObject row : rows) if (ApiServer.owned(row, uid)) return row;
        throw new ApiServer.Fail(ApiServer.FAIL, "暂无可提现收益");
    }

    private String ratio(JsonObject row) {
        return (row.has("change_ratio") ? row : s.live("config").get(0)).get("change_ratio").getAsString();
    }

    /** What can be withdrawn (the row's field) and at what ratio (the row's own, else the config's). */
    private JsonElement flow(ApiServer.Route r, Integer uid, List<JsonObject> rows) {
        JsonObject row = mine(r, uid, rows), o = new JsonObject();
        o.addProperty("can_millet", row.has(r.opts.get("field")) ? row.get(r.opts.get("field")).getAsString() : "0");
        o.addProperty("change_ratio", ratio(row));
        return o;
    }

    /** A withdrawal of millet: checked against the field, taken from it (and held in hold=), recorded in cash_logs. */
    private JsonElement cash(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        JsonObject row = mine(r, uid, rows);
        String field = r.opts.get("field"), hold = r.opts.get("hold");
        double amount = Double.parseDouble(p.getOrDefault("millet", "0")), can = row.has(field) ? row.get(field).getAsDouble() : 0;
        if (amount <= 0 || amount > can) throw new ApiServer.Fail(ApiServer.FAIL, "可提现数量不足");
        row.addProperty(field, money(can - amount));
        if (hold != null) row.addProperty(hold, money((row.has(hold) ? row.get(hold).getAsDouble() : 0) + amount));
        String[] parts = ratio(row).split(":");
        JsonObject log = new JsonObject();
        log.addProperty("millet", p.get("millet"));
        log.addProperty("money", money(amount * Double.parseDouble(parts[1]) / Double.parseDouble(parts[0])));
        log.addProperty("status", "审核中");
        // as the settlement records list it: what was settled (commission, else millet), its sum and state
        log.addProperty("title", hold != null ? "佣金结算" : "米豆提现");
        log.add("total", log.get("money"));
        log.add("descr", log.get("status"));
        s.add(s.live("cash_logs"), "id", log, uid);
        log.addProperty("create_time", java.time.LocalDate.now().toString());
        return new JsonObject();
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Gifts received (their price in coins) add to the anchor's withdrawable millet. */
    static void receive(JsonObject anchor, double coins) {
        anchor.addProperty("millet", money((anchor.has("millet") ? anchor.get("millet").getAsDouble() : 0) + coins));
    }

    /** A withdrawal application: checked against the user's field (balance, fenxiao_account, anchor_income) and held. */
    private JsonElement withdraw(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        JsonObject me = me(uid);
        String field = r.opts.get("field");
        double amount = Double.parseDouble(p.getOrDefault("apply_money", "0")), can = me.has(field) ? me.get(field).getAsDouble() : 0;
        if (amount <= 0) throw new ApiServer.Fail(ApiServer.FAIL, "请输入提现金额");
        if (amount > can) throw new ApiServer.Fail(ApiServer.FAIL, "可提现金额不足");
        double left = Math.round((can - amount) * 100) / 100.0;
        if (field.equals("balance")) {
            me.addProperty(field, left);
            JsonObject log = new JsonObject();
            log.addProperty("type_name", "提现");
            log.addProperty("account_data", "-" + money(amount));
            s.add(s.live("balance_logs"), "id", log, uid);
        } else me.addProperty(field, money(left));
        JsonObject apply = ApiServer.fields(p);
        apply.addProperty("source", field);
        apply.addProperty("status", 0);
        s.add(rows, s.keys.getOrDefault(r.collection, "id"), apply, uid);
        return new JsonPrimitive(apply.get(s.keys.getOrDefault(r.collection, "id")).getAsString());
    }

    /**
     * What a payment service needs for the user's unpaid order (order_no or out_trade_no; recharge orders, then mall
     * orders): Alipay's order string or WeChat's prepay fields. Nothing is paid here: only the payment service could.
     */
    private JsonElement prepay(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        String no = p.containsKey("order_no") ? p.get("order_no") : p.getOrDefault("out_trade_no", "");
        JsonObject order = null;
        for (String c : new String[]{"recharge_orders", "orders"}) {
            for (JsonObject row : s.live(c)) {
                if (ApiServer.owned(row, uid) && (no.equals(str(row, "order_no")) || no.equals(str(row, "out_trade_no")))) order = row;
            }
        }
        if (order == null) throw new ApiServer.Fail(ApiServer.FAIL, "订单不存在");
        if (order.get("pay_status").getAsInt() == 1) throw new ApiServer.Fail(ApiServer.FAIL, "订单已支付");
        String via = r.opts.get("via"), type = p.getOrDefault("pay_type", "");
        if (via.equals("shop") && !type.equals("alipay") && !type.equals("wechatpay")) throw new ApiServer.Fail(ApiServer.FAIL, "不支持的支付方式");
        String money = order.has("money") ? order.get("money").getAsString() : order.get("order_money").getAsString();
        JsonObject merchant = s.live("config").get(0).getAsJsonObject("wxpay"), wx = new JsonObject(), answer = new JsonObject();
        String ali = "app_id=" + merchant.get("alipay_app_id").getAsString() + "&out_trade_no=" + no + "&total_amount=" + money;
        wx.add("appid", merchant.get("appid"));
        wx.add("partnerid", merchant.get("partnerid"));
        wx.addProperty("prepayid", "wx" + no);
        wx.addProperty("noncestr", s.newToken().substring(0, 16));
        wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("packages", "Sign=WXPay");
        wx.addProperty("sign", s.newToken().substring(0, 24));
        if (via.equals("shop")) {
            if (type.equals("alipay")) answer.addProperty("data", ali);
            else answer.add("data", wx);
        } else if (via.equals("ali")) answer.addProperty("third_data", ali);
        else answer.add("third_data", wx);
        return answer;
    }

    private static String str(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsString() : null;
    }

    /** The composite search: the users, live rooms (status 1) and posts that hold the keyword, each kind under its title row. */
    private JsonElement composite(Map<String, String> p, Integer uid) {
        JsonArray items = new JsonArray();
        ApiServer.Route each = new ApiServer.Route();
        each.ret = "arr";
        each.collection = "";
        section(items, "用户", s.list(each, p, uid, s.live("users")), u -> {
            JsonObject d = new JsonObject();
            d.addProperty("render_type", 14);
            d.add("usermsg", u);
            d.add("is_follow", new JsonPrimitive(followed(uid, u.get("user_id").getAsString()) ? 1 : 0));
            return d;
        });
        each.opts.put("where", "status:1");
        section(items, "直播", s.list(each, p, uid, withAnchors(s.live("rooms"))), room -> {
            JsonObject d = new JsonObject(), plus = new JsonObject(), anchor = s.user(room.get("user_id").getAsString()), who = new JsonObject();
            for (String k : new String[]{"user_id", "nickname", "avatar"}) if (anchor.has(k)) who.add(k, anchor.get(k));
            d.addProperty("render_type", 16);
            d.add("usermsg", who);
            d.add("cover_url", room.get("cover"));
            d.add("like_num", room.get("online_num"));
            plus.add("title", room.get("title"));
            plus.addProperty("jump", "bx:///enter_room?room_id=" + room.get("room_id").getAsString());
            d.add("systemplus", plus);
            return d;
        });
        each.opts.remove("where");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject post : s.live("posts")) if (post.has("render_type")) posts.add(post);
        section(items, "动态", s.list(each, p, uid, posts), post -> post);
        JsonObject o = new JsonObject();
        o.add("data", items);
        return o;
    }

    /** Copies of the rooms, each with its anchor's name and avatar and its cover as cover_url (so a search finds a room by its anchor). */
    private List<JsonObject> withAnchors(List<JsonObject> rooms) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : rooms) {
            JsonObject row = room.deepCopy(), anchor = s.user(room.get("user_id").getAsString());
            for (String k : new String[]{"nickname", "avatar"}) if (anchor.has(k)) row.add(k, anchor.get(k));
            if (room.has("cover")) row.add("cover_url", room.get("cover"));
            out.add(row);
        }
        return out;
    }

    private boolean followed(Integer uid, String userId) {
        for (JsonObject f : s.live("follows")) if (ApiServer.owned(f, uid) && f.get("user_id").getAsString().equals(userId)) return true;
        return false;
    }

    private static void section(JsonArray items, String title, JsonElement found, java.util.function.Function<JsonObject, JsonObject> detail) {
        if (found.getAsJsonArray().size() == 0) return;
        JsonObject head = new JsonObject();
        head.addProperty("render_type", 15);
        head.addProperty("content", title);
        items.add(ApiServer.wrap(head, "msgdetail"));
        for (JsonElement e : found.getAsJsonArray()) items.add(ApiServer.wrap(detail.apply(e.getAsJsonObject()), "msgdetail"));
    }

    /** E-commerce goods of a platform (type: B/tb Taobao and Tmall, P/pdd, J/jd), with whether the user's bag and window hold them. */
    private JsonElement taoke(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        String type = p.getOrDefault("type", "");
        String kinds = type.equals("P") || type.equals("pdd") ? "P" : type.equals("J") || type.equals("jd") ? "J" : "BC";
        List<JsonObject> platform = new ArrayList<>();
        for (JsonObject g : rows) {
            if (!kinds.contains(g.get("shop_type").getAsString())) continue;
            if (p.containsKey("cate_id") && !g.get("cate_id").getAsString().equals(p.get("cate_id"))) continue;
            JsonObject row = g.deepCopy();
            int bag = 0;
            for (JsonObject b : s.live("bags")) if (ApiServer.owned(b, uid) && b.get("goods_id").getAsString().equals(g.get("goods_id").getAsString())) bag = 1;
            row.addProperty("add_bag", bag);
            row.addProperty("is_collect", bag);
            row.addProperty("is_add", 0);
            row.addProperty("add_window", 0);
            platform.add(row);
        }
        ApiServer.Route page = new ApiServer.Route();
        page.ret = r.ret;
        page.collection = "";
        Map<String, String> q = new java.util.HashMap<>(p);
        q.remove("type");
        q.remove("cate_id");
        return s.list(page, q, uid, platform);
    }

    /** Puts a platform's goods into the user's bag (bags), once. */
    private JsonElement bag(Map<String, String> p, Integer uid, List<JsonObject> rows) {
        ApiServer.find(s.live("taoke_goods"), "goods_id", p.getOrDefault("goods_id", ""));
        for (JsonObject b : rows) if (ApiServer.owned(b, uid) && b.get("goods_id").getAsString().equals(p.get("goods_id"))) throw new ApiServer.Fail(ApiServer.FAIL, "已在购物袋中");
        return new JsonPrimitive(s.add(rows, "id", ApiServer.fields(p), uid).get("id").getAsString());
    }

    /** The live rooms of shops (rooms with a site_id), each with its shop as shopmsg. */
    private JsonElement shopRooms(ApiServer.Route r, Map<String, String> p, Integer uid, List<JsonObject> rows, Map<String, byte[]> f, String o) {
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject room : rows) {
            if (!room.has("site_id")) continue;
            JsonObject row = room.deepCopy();
            row.add("shopmsg", s.shop(room.get("site_id").getAsString()));
            shops.add(row);
        }
        return s.list(r, p, uid, shops);
    }
}

// Stand-in for the shop's API servers: the operations of the order, evaluation, browse-history and favourites screens (part shopB).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * confirm (what the order of the request's goods would be: grouped by shop, each with the user's coupons of that shop
 * and the coupon the request chose, the user's platform coupons, the default address), place (the orders of that,
 * one a shop, under one out_trade_no; the cart lines they take leave the cart, the coupons they use are used, the goods
 * they hold leave the stock, which a closed order gives back; a paid order adds to the goods' sale_num),
 * paytrade (the unpaid orders of an out_trade_no from the user's balance; Alipay and WeChat requests are WalletOps'
 * prepay: nothing is paid), orderinfo (the user's order with the
 * seconds left to pay), close (an unpaid order with its reason), receive (a shipped order received: finished),
 * refund (an order goods in refund), readdress (an address of the user becomes the order's), evaluate / again
 * (the goods of a finished order evaluated, then evaluated again), evaluates (a goods' or shop's evaluations of a
 * kind, explain_type 1 good, 2 medium, 3 bad, with their praises), evaluation (one with its praises), seen (the user's view of a goods, kept once a goods),
 * viewed (the goods the user viewed, latest first), forget (the user's rows of the ids given: views, coupons), collected (the
 * user's favourite goods with the goods' fields), ordercount (how many of the user's orders wait to be paid, sent, received,
 * evaluated, and how many have goods in refund).
 */
class OrderOps {
    static final int PAY_SECONDS = 30 * 60;
    final ApiServer s;

    OrderOps(ApiServer server) {
        s = server;
        s.ops.put("confirm", (r, p, uid, rows, f, o) -> confirm(p, uid));
        s.ops.put("place", (r, p, uid, rows, f, o) -> place(p, uid, rows));
        s.ops.put("paytrade", (r, p, uid, rows, f, o) -> payTrade(p, uid, rows));
        s.ops.put("orderinfo", (r, p, uid, rows, f, o) -> {
            JsonObject order = order(rows, p.get("order_id"), uid).deepCopy();
            long left = order.get("create_time").getAsLong() + PAY_SECONDS - System.currentTimeMillis() / 1000;
            order.addProperty("auto_close", order.get("order_status").getAsInt() == 0 ? Math.max(0, left) : 0);
            return order;
        });
        s.ops.put("close", (r, p, uid, rows, f, o) -> {
            JsonObject order = order(rows, p.get("order_id"), uid);
            if (order.get("order_status").getAsInt() != 0) throw new ApiServer.Fail(ApiServer.FAIL, "订单无法取消");
            JsonObject reason = ApiServer.find(s.live("order_close_reasons"), "id", p.getOrDefault("cancle_reason", ""));
            state(order, -1, "已关闭");
            stock(order.getAsJsonArray("order_goods"), "stock", 1);
            order.add("cancle_reason", reason.get("id"));
            order.add("cancle_reason_name", reason.get("name"));
            order.addProperty("remark", p.getOrDefault("content", ""));
            order.addProperty("close_time", now());
            return JsonNull.INSTANCE;
        });
        s.ops.put("receive", (r, p, uid, rows, f, o) -> {
            JsonObject order = order(rows, p.get("order_id"), uid);
            if (order.get("order_status").getAsInt() != 3) throw new ApiServer.Fail(ApiServer.FAIL, "订单未发货");
            state(order, 10, "已完成");
            order.addProperty("finish_time", now());
            return JsonNull.INSTANCE;
        });
        s.ops.put("refund", (r, p, uid, rows, f, o) -> {
            for (JsonObject order : rows) {
                if (!ApiServer.owned(order, uid) || order.get("pay_status").getAsInt() != 1) continue;
                for (JsonElement e : order.getAsJsonArray("order_goods")) {
                    JsonObject goods = e.getAsJsonObject();
                    if (!goods.get("order_goods_id").getAsString().equals(p.get("order_goods_id"))) continue;
                    if (goods.get("refund_status").getAsInt() != 0) throw new ApiServer.Fail(ApiServer.FAIL, "已申请退款");
                    goods.addProperty("refund_status", 1);
                    goods.addProperty("refund_status_name", "退款中");
                    for (String k : new String[]{"refund_type", "refund_reason", "refund_remark"}) goods.addProperty(k, p.getOrDefault(k, ""));
                    goods.add("refund_apply_money", goods.get("goods_money"));
                    return goods;
                }
            }
            throw new ApiServer.Fail(ApiServer.FAIL, "订单商品不存在");
        });
        s.ops.put("readdress", (r, p, uid, rows, f, o) -> {
            JsonObject order = order(rows, p.get("order_id"), uid);
            if (order.get("order_status").getAsInt() > 2) throw new ApiServer.Fail(ApiServer.FAIL, "订单已发货，无法修改地址");
            JsonObject address = ApiServer.find(s.live("addresses"), s.keys.get("addresses"), p.getOrDefault("member_address_id", ""));
            if (!ApiServer.owned(address, uid)) throw new ApiServer.Fail(ApiServer.FAIL, "地址不存在");
            for (String k : new String[]{"name", "mobile", "address", "full_address"}) order.addProperty(k, text(address, k));
            return JsonNull.INSTANCE;
        });
        s.ops.put("ordercount", (r, p, uid, rows, f, o) -> {
            JsonObject n = new JsonObject();
            for (String k : new String[]{"waitpay", "waitsend", "waitconfirm", "waitrate", "refunding"}) n.addProperty(k, 0);
            for (JsonObject order : rows) {
                if (!ApiServer.owned(order, uid)) continue;
                int state = order.get("order_status").getAsInt();
                String k = state == 0 ? "waitpay" : state == 1 ? "waitsend" : state == 3 ? "waitconfirm" : state == 10 && order.get("evaluate_status").getAsInt() == 0 ? "waitrate" : null;
                if (k != null) n.addProperty(k, n.get(k).getAsInt() + 1);
                boolean refunding = false;
                for (JsonElement g : order.getAsJsonArray("order_goods")) refunding |= g.getAsJsonObject().get("refund_status").getAsInt() == 1;
                if (refunding) n.addProperty("refunding", n.get("refunding").getAsInt() + 1);
            }
            return n;
        });
        s.ops.put("evaluate", (r, p, uid, rows, f, o) -> evaluate(p, uid, rows));
        s.ops.put("again", (r, p, uid, rows, f, o) -> {
            for (JsonElement e : JsonParser.parseString(p.get("goods_evaluate")).getAsJsonArray()) {
                JsonObject again = e.getAsJsonObject(), row = null;
                for (JsonObject x : rows) if (ApiServer.owned(x, uid) && x.get("order_goods_id").equals(again.get("order_goods_id"))) row = x;
                if (row == null) throw new ApiServer.Fail(ApiServer.FAIL, "评价不存在");
                row.add("again_content", again.get("again_content"));
                row.addProperty("again_images", again.has("again_images") ? again.get("again_images").getAsString() : "");
                row.addProperty("again_time", now());
                order(s.live("orders"), row.get("order_id").getAsString(), uid).addProperty("evaluate_status", 2);
            }
            return JsonNull.INSTANCE;
        });
        s.ops.put("evaluates", (r, p, uid, rows, f, o) -> {
            String kind = p.getOrDefault("explain_type", "0");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject row : rows) {
                int scores = row.get("scores").getAsInt();
                if (kind.equals("1") && scores < 4 || kind.equals("2") && scores != 3 || kind.equals("3") && scores > 2) continue;
                if (zeroOr(p, "goods_id", row) && zeroOr(p, "site_id", row)) shown.add(praised(row, uid));
            }
            return s.list(r, ApiServer.marks("page:" + p.getOrDefault("page", "1") + ",page_size:" + p.getOrDefault("page_size", "10")), uid, shown);
        });
        s.ops.put("evaluation", (r, p, uid, rows, f, o) -> praised(ApiServer.find(rows, "evaluate_id", p.getOrDefault("evaluate_id", "")), uid));
        s.ops.put("seen", (r, p, uid, rows, f, o) -> {
            if (uid == null || uid == 0) return JsonNull.INSTANCE;
            JsonObject goods = ApiServer.find(s.live("goods"), "sku_id", p.getOrDefault("sku_id", "")), view = new JsonObject();
            List<JsonObject> views = s.live("browses");
            views.removeIf(v -> ApiServer.owned(v, uid) && v.get("sku_id").equals(goods.get("sku_id")));
            for (String k : new String[]{"goods_id", "sku_id", "goods_name", "sku_image", "discount_price", "sale_num"}) if (goods.has(k)) view.add(k, goods.get(k));
            view.addProperty("browse_time", now());
            return s.add(views, "id", view, uid);
        });
        s.ops.put("viewed", (r, p, uid, rows, f, o) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject v : rows) if (ApiServer.owned(v, uid)) mine.add(v);
            mine.sort((a, b) -> Long.compare(b.get("browse_time").getAsLong(), a.get("browse_time").getAsLong()));
            return s.list(r, p, uid, mine);
        });
        s.ops.put("forget", (r, p, uid, rows, f, o) -> {
            String key = s.keys.getOrDefault(r.collection, "id");
            List<String> ids = Arrays.asList(p.getOrDefault(key, p.getOrDefault("id", "")).split(","));
            rows.removeIf(v -> ApiServer.owned(v, uid) && ids.contains(v.get(key).getAsString()));
            return JsonNull.INSTANCE;
        });
        s.ops.put("collected", (r, p, uid, rows, f, o) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : rows) {
                if (!ApiServer.owned(c, uid)) continue;
                JsonObject goods = ApiServer.find(s.live("goods"), c.has("sku_id") ? "sku_id" : "goods_id", c.get(c.has("sku_id") ? "sku_id" : "goods_id").getAsString());
                JsonObject item = c.deepCopy();
                for (String k : new String[]{"goods_id", "sku_id", "sku_name", "sku_image", "discount_price", "sale_num", "stock", "site_id"}) if (goods.has(k)) item.add(k, goods.get(k));
                item.addProperty("anchor_make_money", text(goods, "commission_money"));
                item.addProperty("is_inlivewindow", 0);
                mine.add(item);
            }
            return s.list(r, p, uid, mine);
        });
    }

    /** The goods of the request by shop, priced, with the coupons chosen (coupon: {site_id: {coupon_id}}, platform_coupon_id). */
    JsonObject confirm(Map<String, String> p, Integer uid) {
        JsonObject q = s.priced(p, uid, new ArrayList<>()), chosen = new JsonObject();
        if (!p.getOrDefault("coupon", "").isEmpty()) chosen = JsonParser.parseString(p.get("coupon")).getAsJsonObject();
        JsonArray shops = new JsonArray();
        double couponMoney = 0;
        for (JsonElement e : q.getAsJsonArray("goods_list")) {
            JsonObject goods = e.getAsJsonObject(), group = null;
            for (JsonElement g : shops) if (g.getAsJsonObject().get("site_id").equals(goods.get("site_id"))) group = g.getAsJsonObject();
            if (group == null) {
                JsonObject shop = s.shop(goods.get("site_id").getAsString());
                group = new JsonObject();
                group.add("site_id", goods.get("site_id"));
                group.add("site_name", shop.get("site_name"));
                group.add("goods_list", new JsonArray());
                group.addProperty("goods_num", 0);
                group.addProperty("goods_money", 0.0);
                group.addProperty("promotion_money", 0.0);
                group.addProperty("total_vip_deduct_money", "0");
                group.addProperty("user_message", "");
                JsonObject express = new JsonObject(), type = new JsonObject();
                express.addProperty("config_desc", "包邮");
                type.addProperty("title", "快递发货");
                group.add("express_config", express);
                group.add("express_type", new JsonArray());
                group.getAsJsonArray("express_type").add(type);
                group.add("manjian_rule_list", new JsonArray());
                shops.add(group);
            }
            goods.addProperty("goods_money", money(goods.get("price").getAsDouble() * goods.get("num").getAsInt()));
            group.getAsJsonArray("goods_list").add(goods);
            group.addProperty("goods_num", group.get("goods_num").getAsInt() + goods.get("num").getAsInt());
            group.addProperty("goods_money", group.get("goods_money").getAsDouble() + goods.get("goods_money").getAsDouble());
            // one goods of its own: bought within its limits, at most what is in stock
            JsonObject limit = new JsonObject();
            limit.addProperty("min_buy", goods.has("min_buy") ? goods.get("min_buy").getAsInt() : 0);
            limit.addProperty("max_buy", goods.has("max_buy") && goods.get("max_buy").getAsInt() > 0 ? goods.get("max_buy").getAsInt() : goods.get("stock").getAsInt());
            group.add("limit_purchase_app", new JsonArray());
            group.getAsJsonArray("limit_purchase_app").add(limit);
        }
        for (JsonElement g : shops) {
            JsonObject group = g.getAsJsonObject();
            String site = group.get("site_id").getAsString();
            JsonArray coupons = new JsonArray();
            double used = 0;
            for (JsonObject c : s.live("coupons")) {
                if (!ApiServer.owned(c, uid) || c.get("state").getAsInt() != 1 || !c.get("site_id").getAsString().equals(site)
                        || c.get("at_least").getAsDouble() > group.get("goods_money").getAsDouble()) continue;
                JsonObject coupon = new JsonObject();
                coupon.add("coupon_id", c.get("coupon_id"));
                coupon.addProperty("money", c.get("money").getAsString());
                coupon.add("coupon_name", c.get("coupon_name"));
                coupons.add(coupon);
                JsonElement pick = chosen.get(site);
                if (pick != null && pick.isJsonObject() && pick.getAsJsonObject().get("coupon_id").getAsString().equals(c.get("coupon_id").getAsString())) used = c.get("money").getAsDouble();
            }
            group.add("coupon_list", coupons);
            group.addProperty("coupon_money", used);
            couponMoney += used;
        }
        double goodsMoney = q.get("goods_money").getAsDouble(), platformMoney = 0;
        JsonArray platform = new JsonArray();
        for (JsonObject c : s.live("platform_coupons")) {
            if (!ApiServer.owned(c, uid) || c.get("state").getAsInt() != 1 || c.get("at_least").getAsDouble() > goodsMoney) continue;
            JsonObject coupon = new JsonObject();
            for (String k : new String[]{"platformcoupon_id", "platformcoupon_name", "money"}) coupon.add(k, c.get(k));
            platform.add(coupon);
            if (c.get("platformcoupon_id").getAsString().equals(p.get("platform_coupon_id"))) platformMoney = c.get("money").getAsDouble();
        }
        q.add("shop_goods_list_app", shops);
        q.add("platform_coupon_list", platform);
        q.addProperty("coupon_money", couponMoney);
        q.addProperty("platform_coupon_money", platformMoney);
        q.addProperty("promotion_money", 0);
        q.addProperty("delivery_money", 0);
        q.addProperty("order_money", money(Math.max(0, goodsMoney - couponMoney - platformMoney)));
        q.add("pay_money", q.get("order_money"));
        JsonObject address = null;
        for (JsonObject a : s.live("addresses")) if (ApiServer.owned(a, uid) && (address == null || a.get("is_default").getAsInt() == 1)) address = a;
        if (address != null) {
            JsonObject shown = address.deepCopy();
            shown.addProperty("full_address", text(address, "full_address"));
            q.add("member_address", shown);
        }
        return q;
    }

    /** One unpaid order a shop of what confirm quotes, all under one out_trade_no. */
    JsonElement place(Map<String, String> p, Integer uid, List<JsonObject> orders) {
        JsonObject q = confirm(p, uid);
        if (!q.has("member_address")) throw new ApiServer.Fail(ApiServer.FAIL, "请填写收货地址");
        JsonObject address = q.getAsJsonObject("member_address");
        for (JsonElement e : q.getAsJsonArray("goods_list")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("num").getAsInt() > g.get("stock").getAsInt()) throw new ApiServer.Fail(ApiServer.FAIL, "库存不足");
        }
        JsonObject messages = p.getOrDefault("buyer_message", "").isEmpty() ? new JsonObject() : JsonParser.parseString(p.get("buyer_message")).getAsJsonObject();
        int goodsId = 1;
        for (JsonObject o : orders) for (JsonElement g : o.getAsJsonArray("order_goods")) goodsId = Math.max(goodsId, g.getAsJsonObject().get("order_goods_id").getAsInt() + 1);
        JsonArray ids = new JsonArray();
        String trade = null;
        double platform = q.get("platform_coupon_money").getAsDouble();
        for (JsonElement e : q.getAsJsonArray("shop_goods_list_app")) {
            JsonObject group = e.getAsJsonObject(), order = new JsonObject();
            String site = group.get("site_id").getAsString();
            for (String k : new String[]{"site_id", "site_name", "goods_num"}) order.add(k, group.get(k));
            order.add("logo", s.shop(site).get("logo"));
            double goods = group.get("goods_money").getAsDouble(), coupon = group.get("coupon_money").getAsDouble();
            order.addProperty("goods_money", money(goods));
            order.addProperty("delivery_money", money(0));
            order.addProperty("promotion_money", money(0));
            order.addProperty("coupon_money", money(coupon));
            order.addProperty("platform_coupon_money", money(platform));
            order.addProperty("total_vip_deduct_money", money(0));
            order.addProperty("order_money", money(Math.max(0, goods - coupon - platform)));
            order.add("pay_money", order.get("order_money"));
            platform = 0;
            for (String k : new String[]{"name", "mobile", "address", "full_address"}) order.addProperty(k, text(address, k));
            order.addProperty("buyer_message", messages.has(site) ? messages.get(site).getAsString() : "");
            order.addProperty("delivery_type_name", "快递发货");
            order.addProperty("pay_type_name", "");
            order.addProperty("pay_status", 0);
            order.addProperty("evaluate_status", 0);
            state(order, 0, "待支付");
            s.add(orders, s.keys.get("orders"), order, uid);
            String id = order.get("order_id").getAsString();
            if (trade == null) trade = "BY" + order.get("create_time").getAsString() + id;
            order.addProperty("out_trade_no", trade);
            order.addProperty("order_no", order.get("create_time").getAsString() + id);
            JsonArray lines = new JsonArray();
            for (JsonElement g : group.getAsJsonArray("goods_list")) {
                JsonObject line = g.getAsJsonObject().deepCopy();
                line.addProperty("order_goods_id", goodsId++);
                line.addProperty("order_id", order.get("order_id").getAsInt());
                line.add("order_no", order.get("order_no"));
                line.add("site_name", order.get("site_name"));
                line.addProperty("price", money(line.get("price").getAsDouble()));
                line.add("real_goods_money", line.get("goods_money"));
                line.addProperty("refund_status", 0);
                lines.add(line);
            }
            order.add("order_goods", lines);
            stock(lines, "stock", -1);
            JsonElement pick = p.getOrDefault("coupon", "").isEmpty() ? null : JsonParser.parseString(p.get("coupon")).getAsJsonObject().get(site);
            for (JsonObject c : s.live("coupons")) {
                if (coupon > 0 && pick != null && pick.isJsonObject() && ApiServer.owned(c, uid) && c.get("coupon_id").equals(pick.getAsJsonObject().get("coupon_id"))) c.addProperty("state", 2);
            }
            ids.add(id);
        }
        for (JsonObject c : s.live("platform_coupons")) {
            if (ApiServer.owned(c, uid) && q.get("platform_coupon_money").getAsDouble() > 0 && c.get("platformcoupon_id").getAsString().equals(p.get("platform_coupon_id"))) c.addProperty("state", 2);
        }
        if (!p.getOrDefault("cart_ids", "").isEmpty()) {
            List<String> taken = Arrays.asList(p.get("cart_ids").split(","));
            s.live("cart").removeIf(c -> ApiServer.owned(c, uid) && taken.contains(c.get(s.keys.get("cart")).getAsString()));
        }
        JsonObject answer = new JsonObject();
        answer.add("orderIdArr", ids);
        answer.addProperty("outTradeNo", trade);
        return answer;
    }

    /** Pays the user's unpaid orders of the out_trade_no from the user's balance. */
    JsonElement payTrade(Map<String, String> p, Integer uid, List<JsonObject> orders) {
        List<JsonObject> unpaid = unpaid(p, uid, orders);
        double sum = sum(unpaid);
        JsonObject user = s.user(String.valueOf(uid));
        double balance = user.has("balance") ? user.get("balance").getAsDouble() : 0;
        if (balance < sum) throw new ApiServer.Fail(ApiServer.NOT_MONEY, "余额不足");
        user.addProperty("balance", Math.round((balance - sum) * 100) / 100.0);
        for (JsonObject o : unpaid) {
            o.addProperty("pay_status", 1);
            o.addProperty("pay_time", now());
            o.addProperty("pay_type", "balance");
            o.addProperty("pay_type_name", "余额支付");
            state(o, 1, "待发货");
            stock(o.getAsJsonArray("order_goods"), "sale_num", 1);
        }
        return new JsonPrimitive(p.get("out_trade_no"));
    }

    /** Adds (sign 1) or takes (-1) each order line's num to or from its goods' field: the stock an order holds, the sales a payment makes. */
    void stock(JsonArray lines, String field, int sign) {
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject(), g = ApiServer.find(s.live("goods"), "sku_id", line.get("sku_id").getAsString());
            g.addProperty(field, g.get(field).getAsInt() + sign * line.get("num").getAsInt());
        }
    }

    /** The user's unpaid orders of the request's out_trade_no (refused when paid, closed or none). */
    static List<JsonObject> unpaid(Map<String, String> p, Integer uid, List<JsonObject> orders) {
        List<JsonObject> unpaid = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!ApiServer.owned(o, uid) || !o.get("out_trade_no").getAsString().equals(p.get("out_trade_no"))) continue;
            if (o.get("pay_status").getAsInt() == 1) throw new ApiServer.Fail(ApiServer.FAIL, "订单已支付");
            if (o.get("order_status").getAsInt() != 0) throw new ApiServer.Fail(ApiServer.FAIL, "订单已关闭");
            unpaid.add(o);
        }
        if (unpaid.isEmpty()) throw new ApiServer.Fail(ApiServer.FAIL, "订单不存在");
        return unpaid;
    }

    static double sum(List<JsonObject> orders) {
        double sum = 0;
        for (JsonObject o : orders) sum += o.get("pay_money").getAsDouble();
        return Math.round(sum * 100) / 100.0;
    }

    /** The goods of the user's finished order evaluated (goods_evaluate: one row a goods with content, scores, images). */
    JsonElement evaluate(Map<String, String> p, Integer uid, List<JsonObject> rows) {
        JsonObject order = order(s.live("orders"), p.get("order_id"), uid), user = s.user(String.valueOf(uid));
        if (order.get("order_status").getAsInt() != 10) throw new ApiServer.Fail(ApiServer.FAIL, "确认收货后才能评价");
        if (order.get("evaluate_status").getAsInt() != 0) throw new ApiServer.Fail(ApiServer.FAIL, "该订单已评价");
        for (JsonElement e : JsonParser.parseString(p.get("goods_evaluate")).getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject(), row = new JsonObject();
            for (String k : new String[]{"order_goods_id", "goods_id", "sku_id", "content", "scores", "sku_name", "sku_image"}) row.add(k, item.get(k));
            row.addProperty("images", item.has("images") ? item.get("images").getAsString() : "");
            row.addProperty("video", item.has("video") ? item.get("video").getAsString() : "");
            row.add("order_id", order.get("order_id"));
            row.add("site_id", order.get("site_id"));
            row.add("site_name", order.get("site_name"));
            row.addProperty("release_member_id", String.valueOf(uid));
            row.add("member_name", user.get("nickname"));
            row.addProperty("member_headimg", text(user, "avatar"));
            row.addProperty("level_pic", "");
            s.add(rows, "evaluate_id", row, uid);
        }
        order.addProperty("evaluate_status", 1);
        order.addProperty("evaluate_status_name", "已评价");
        return JsonNull.INSTANCE;
    }

    /** An evaluation with how many praised it and whether the user did. */
    JsonObject praised(JsonObject row, Integer uid) {
        JsonObject e = row.deepCopy();
        int praises = 0, mine = 0;
        for (JsonObject like : s.live("praises")) {
            if (!like.get("evaluate_id").getAsString().equals(row.get("evaluate_id").getAsString())) continue;
            praises++;
            if (ApiServer.owned(like, uid)) mine = 1;
        }
        e.addProperty("praise_count", praises);
        e.addProperty("is_praised", mine);
        return e;
    }

    JsonObject order(List<JsonObject> orders, String id, Integer uid) {
        JsonObject order = ApiServer.find(orders, s.keys.get("orders"), id == null ? "" : id);
        if (!ApiServer.owned(order, uid)) throw new ApiServer.Fail(ApiServer.FAIL, "订单不存在");
        return order;
    }

    static void state(JsonObject order, int status, String name) {
        order.addProperty("order_status", status);
        order.addProperty("order_status_name", name);
    }

    /** A request value of 0 (or none) names every row; else the row's field must hold it. */
    static boolean zeroOr(Map<String, String> p, String field, JsonObject row) {
        String v = p.getOrDefault(field, "0");
        return v.isEmpty() || v.equals("0") || row.has(field) && row.get(field).getAsString().equals(v);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }
}

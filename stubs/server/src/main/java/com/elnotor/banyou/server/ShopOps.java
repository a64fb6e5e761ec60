// Stand-in for the shop's API servers: the operations of the goods, search, cart and coupon screens (part shopA).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * goods (the goods list of a category with its sub-categories, a shop or a search, a goods once with its first sku;
 * is_recommand=1 lists the recommended goods first and keeps the others), rated (goods listed as list does, each with its evaluations' count and
 * their good share in percent, as the goods detail computes it), nextlevel (the signed-in user's next level: the level of the user's row plus one),
 * cartlist (the user's cart lines, each with the current fields of its goods), promotion (a
 * goods' offers: its shop's full reductions and coupon types, its commission).
 */
class ShopOps {
    ShopOps(ApiServer server) {
        server.ops.put("goods", (r, p, uid, rows, files, origin) -> {
            Map<String, String> q = new HashMap<>(p);
            if ("1".equals(q.remove("is_recommand")) && q.getOrDefault("order", "").isEmpty()) {
                q.put("order", "is_recommand");
                q.put("sort", "desc");
            }
            // a category lists its own goods and those of its sub-categories
            Set<String> categories = new HashSet<>(), listed = new HashSet<>();
            String category = q.remove("category_id");
            if (category != null && !category.isEmpty()) {
                categories.add(category);
                for (JsonObject c : server.live("categories")) if (c.get("pid").getAsString().equals(category)) categories.add(c.get("category_id").getAsString());
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : rows) {
                if (!categories.isEmpty() && !(g.has("category_id") && categories.contains(g.get("category_id").getAsString()))) continue;
                if (!g.has("goods_id") || listed.add(g.get("goods_id").getAsString())) goods.add(g);
            }
            return server.list(r, q, uid, goods);
        });
        server.ops.put("rated", (r, p, uid, rows, files, origin) -> {
            List<JsonObject> rated = new ArrayList<>();
            for (JsonObject g : rows) {
                JsonObject row = g.deepCopy();
                String id = g.get("goods_id").getAsString();
                row.addProperty("evaluate", server.count("evaluates", "goods_id", id));
                row.addProperty("good_evaluate_rate", String.valueOf(Math.round(server.goodRate(id) * 100)));
                rated.add(row);
            }
            return server.list(r, p, uid, rated);
        });
        server.ops.put("nextlevel", (r, p, uid, rows, files, origin) -> {
            JsonObject me = server.user(String.valueOf(uid)), next = new JsonObject();
            int level = (me.has("level") ? me.get("level").getAsInt() : 0) + 1;
            next.addProperty("level", level);
            next.addProperty("level_name", "LV" + level);
            next.addProperty("remark", "升级到LV" + level + "享会员价");
            return next;
        });
        server.ops.put("cartlist", (r, p, uid, rows, files, origin) -> {
            JsonArray lines = new JsonArray();
            for (JsonObject cart : rows) {
                if (!ApiServer.owned(cart, uid)) continue;
                JsonObject line = ApiServer.find(server.live("goods"), "sku_id", cart.get("sku_id").getAsString()).deepCopy();
                for (Map.Entry<String, JsonElement> e : cart.entrySet()) if (!line.has(e.getKey())) line.add(e.getKey(), e.getValue());
                // the cart shows these texts as they are; a goods without them has them empty
                for (String f : new String[]{"introduction", "sku_spec_format"}) if (!line.has(f)) line.addProperty(f, "");
                lines.add(line);
            }
            return lines;
        });
        server.ops.put("promotion", (r, p, uid, rows, files, origin) -> {
            JsonObject goods = ApiServer.find(rows, "sku_id", p.get("sku_id")), o = new JsonObject(), commission = new JsonObject();
            JsonArray manjian = new JsonArray(), coupons = new JsonArray();
            for (JsonObject m : server.live("manjians")) if (m.get("site_id").equals(goods.get("site_id"))) manjian.add(m);
            for (JsonObject t : server.live("coupon_types")) if (t.get("site_id").equals(goods.get("site_id"))) coupons.add(t);
            commission.addProperty("commission_money", goods.has("commission_money") ? goods.get("commission_money").getAsString() : "0");
            o.add("manjian_info", manjian);
            o.add("coupon_info", coupons);
            o.add("commission_info", commission);
            return o;
        });
    }
}

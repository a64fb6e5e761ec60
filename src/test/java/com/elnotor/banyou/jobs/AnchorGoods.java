package com.elnotor.banyou.jobs;

import com.elnotor.banyou.StandInServer;
import com.google.gson.JsonObject;

/** What the stand-in server keeps of the goods window (for the goods jobs' tests). */
final class AnchorGoods {
    private AnchorGoods() {
    }

    /** The window goods of that goods_id. */
    static JsonObject goods(int goodsId) {
        for (JsonObject g : StandInServer.start().rows("window_goods")) if (g.get("goods_id").getAsInt() == goodsId) return g;
        return null;
    }

    /** The window goods of that goods_id in that user's window. */
    static JsonObject goodsOf(int userId, int goodsId) {
        for (JsonObject g : StandInServer.start().rows("window_goods")) {
            if (g.get("owner_id").getAsInt() == userId && g.get("goods_id").getAsInt() == goodsId) return g;
        }
        return null;
    }

    /** A field of the window goods of that goods_id, "" when it has none. */
    static String field(int goodsId, String name) {
        JsonObject g = goods(goodsId);
        return g == null || !g.has(name) ? "" : g.get(name).getAsString();
    }

    /** How many goods are in the user's window. */
    static int count(int userId) {
        int n = 0;
        for (JsonObject g : StandInServer.start().rows("window_goods")) if (g.get("owner_id").getAsInt() == userId) n++;
        return n;
    }

    /** How many of the user's window goods are in the coming live (is_add 1). */
    static int live(int userId) {
        int n = 0;
        for (JsonObject g : StandInServer.start().rows("window_goods")) {
            if (g.get("owner_id").getAsInt() == userId && "1".equals(g.get("is_add").getAsString())) n++;
        }
        return n;
    }
}

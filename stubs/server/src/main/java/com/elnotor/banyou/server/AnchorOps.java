// Stand-in for the app's API servers: the operations of the anchor's part (going live, the room's red packets).
package com.elnotor.banyou.server;

import com.google.gson.JsonObject;

/**
 * golive: the signed-in user's new live room (room rows), answered with its push url and the address of the rooms'
 * chat socket (chat_server), as the anchor's room joins the chat with it.
 * redpacket: a red packet into the user's room, its price paid from the user's balance (1005 when short).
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
            return server.add(rows, "id", red, uid);
        });
    }
}

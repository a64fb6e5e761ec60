// Stand-in server operations of NetEase IM's server, for the IM UIKit's stand-in chat screen: texts from an IM account
// to another, kept in im_msgs; the sender is the account (user id) whose token /getrToken gave it (im_tokens).
package com.elnotor.banyou.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class ImOps {
    private final ApiServer s;

    ImOps(ApiServer server) {
        s = server;
        // imsend: keeps the text body from accid to the account "to"; answers their conversation as imhistory does
        s.ops.put("imsend", (r, p, uid, msgs, files, origin) -> {
            String from = account(p), to = p.getOrDefault("to", "");
            s.user(to);
            JsonObject m = new JsonObject();
            m.addProperty("from", from);
            m.addProperty("to", to);
            m.addProperty("body", p.getOrDefault("body", ""));
            s.add(msgs, "msgid", m, Integer.valueOf(from));
            return conversation(from, to, msgs);
        });
        s.ops.put("imhistory", (r, p, uid, msgs, files, origin) -> conversation(account(p), p.getOrDefault("to", ""), msgs));
    }

    /** The texts between the two accounts, both ways, oldest first. */
    private static JsonArray conversation(String me, String other, List<JsonObject> msgs) {
        JsonArray out = new JsonArray();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            String from = msgs.get(i).get("from").getAsString(), to = msgs.get(i).get("to").getAsString();
            if (from.equals(me) && to.equals(other) || from.equals(other) && to.equals(me)) out.add(msgs.get(i));
        }
        return out;
    }

    /** The IM account the request names (accid) if its token is the one that account was given, else 403. */
    private String account(Map<String, String> p) {
        for (JsonObject t : s.live("im_tokens")) {
            if (t.get("owner_id").getAsString().equals(p.get("accid")) && t.get("token").getAsString().equals(p.get("token"))) return p.get("accid");
        }
        throw new ApiServer.Fail(403, "IM 账号未登录");
    }
}

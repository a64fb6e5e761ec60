// Stand-in for the live rooms' chat socket server (the ws:// address of a room's chat_server).
package com.elnotor.banyou.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A WebSocket server for the rooms' JSON commands over the API server's state: "login" puts the connection into a
 * room (closing the user's earlier connection; a viewer's entry goes to the room as "joinRoom"); a gift sent in the room goes to it as "sendGift", a red packet sent into it as "refreshRedPacket"; chat lines and barrages are kept in "chats" and sent to the room as "sendMsg"; link-mic applications are kept
 * in "link_mics" (the anchor hears the waiting ones, "refreshLinkMic"); a guard gift ("sendGift") adds the sender to the anchor's "guards"; the anchor's "switchMode" sets the room's mode (kept in "room_modes") and goes to the room;
 * "payByLive" pays the mode's price (type_val) from the viewer's balance (kept in "live_pays") and answers
 * "livePay" with code 0, or 1005 when the balance is short. A viewer who logs in is told the room's mode. An anchor's
 * "invitePk" asks another anchor in their room ("askPk"); its "replyPk" begins the PK in both rooms ("beginPk", "pking",
 * kept in "pks") or tells the inviter; the anchor's "exitRoom" ends its PK for the other side ("endPk"), ends the live (the room's status 0) and tells the
 * viewers ("liveEnd"); an anchor who entered her own room through the viewers' entry leaves it as a viewer. Each viewer who enters a room is kept once in "room_audience" (the latest last).
 */
public class ChatServer {
    private final ApiServer api;
    private final ServerSocket server;
    private final Map<Socket, String[]> clients = new ConcurrentHashMap<>();
    /** When each connection entered its room (the count of logins then). */
    private final Map<Socket, Integer> since = new ConcurrentHashMap<>();
    /** PK invitations waiting for an answer, by the invited room. */
    private final Map<String, JsonObject> invitations = new ConcurrentHashMap<>();
    private volatile int logins;
    /** Who entered a room through the viewers' entry (room/user): an anchor who watches her own room leaves it as a viewer. */
    final java.util.Set<String> watching = ConcurrentHashMap.newKeySet();

    ChatServer(ApiServer api) throws IOException {
        this.api = api;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    daemon(() -> serve(s));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "chat-standin");
        t.setDaemon(true);
        t.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    @SuppressWarnings("deprecation")
    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String key = "";
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) key = line.substring(18).trim();
            }
            byte[] sha = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8));
            write(socket, ("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + Base64.getEncoder().encodeToString(sha) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            while (true) {
                int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
                long len = b1 & 0x7f;
                if (len == 126) len = in.readUnsignedShort();
                else if (len == 127) len = in.readLong();
                byte[] mask = new byte[4], body = new byte[(int) len];
                if ((b1 & 0x80) != 0) in.readFully(mask);
                in.readFully(body);
                for (int i = 0; i < body.length; i++) body[i] ^= mask[i % 4];
                if ((b0 & 0x0f) == 8) break;
                if ((b0 & 0x0f) == 1) command(socket, new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            }
        } catch (Exception ignored) {
            // the connection ended
        } finally {
            clients.remove(s);
            since.remove(s);
        }
    }

    private void command(Socket s, JsonObject json) throws IOException {
        String type = str(json, "type");
        if (type.equals("login")) {
            // one connection per user: a new login closes the user's earlier one
            for (Map.Entry<Socket, String[]> c : clients.entrySet()) {
                if (!guest(json) && c.getValue()[1].equals(str(json, "user_id")) && clients.remove(c.getKey()) != null) c.getKey().close();
            }
            clients.put(s, new String[]{str(json, "room_id"), str(json, "user_id")});
            since.put(s, ++logins);
            if (!guest(json) && !anchorOf(str(json, "room_id"), str(json, "user_id"))) {
                audience(str(json, "room_id"), str(json, "user_id"));
                joined(str(json, "room_id"), str(json, "user_id"));
            }
            tellMode(s, str(json, "room_id"));
            return;
        }
        String[] client = clients.get(s);
        if (client == null) return;
        if (client[1].isEmpty()) {
            // a guest says nothing in the room; paying for its show needs an account (1003, as the API answers)
            if (type.equals("payByLive")) {
                JsonObject msg = new JsonObject();
                msg.addProperty("type", "livePay");
                msg.addProperty("code", "1003");
                msg.addProperty("msg", "请先登录");
                send(s, msg);
            }
            return;
        }
        String room = client[0], user = client[1];
        synchronized (api) {
            JsonObject row = new JsonObject();
            row.addProperty("room_id", room);
            row.addProperty("user_id", user);
            switch (type) {
                case "sendMsg":
                case "barrage": {
                    row.addProperty("content", str(json, "content"));
                    row.addProperty("barrage", type.equals("barrage") ? 1 : 0);
                    api.live("chats").add(row);
                    toRoom(room, line(row));
                    break;
                }
                case "sendGift": {
                    // a guard gift makes the sender a guard of the room's anchor, paid from the balance
                    JsonObject gift = null;
                    for (JsonObject g : api.live("guard_gifts")) if (str(g, "id").equals(str(json, "gift_id"))) gift = g;
                    JsonObject u = api.user(user);
                    double price = gift == null ? 0 : Double.parseDouble("0" + str(gift, "price")), balance = u.has("balance") ? u.get("balance").getAsDouble() : 0;
                    if (gift == null || balance < price) {
                        if (gift != null) shortOfCoins(s);
                        break;
                    }
                    u.addProperty("balance", balance - price);
                    WalletOps.receive(api.user(str(api.room(room), "user_id")), price);
                    JsonObject guard = new JsonObject();
                    guard.addProperty("user_id", str(api.room(room), "user_id"));
                    guard.addProperty("guard_uid", user);
                    guard.addProperty("nickname", str(u, "nickname"));
                    guard.addProperty("avatar", str(u, "avatar"));
                    guard.addProperty("user_millet", str(gift, "price"));
                    guard.addProperty("expire_time", str(gift, "show_params"));
                    guard.addProperty("create_time", System.currentTimeMillis() / 1000);
                    api.live("guards").add(guard);
                    break;
                }
                case "applyLinkMic":
                    row.addProperty("anchor_uid", str(json, "anchor_uid"));
                    row.addProperty("status", "apply");
                    row.addProperty("link_mic_id", String.valueOf(api.live("link_mics").size() + 1));
                    api.live("link_mics").add(row);
                    refreshLinkMic(room);
                    break;
                case "switchMode": {
                    if (!str(api.room(room), "user_id").equals(user)) return;
                    List<JsonObject> modes = api.live("room_modes");
                    modes.removeIf(m -> str(m, "room_id").equals(room));
                    JsonObject data = json.getAsJsonObject("data"), msg = new JsonObject();
                    data.addProperty("room_id", room);
                    modes.add(data);
                    msg.addProperty("type", "switchMode");
                    msg.addProperty("code", "0");
                    msg.addProperty("msg", "房间类型已切换：" + str(data, "content"));
                    msg.add("data", data);
                    toRoom(room, msg);
                    break;
                }
                case "allowConnect":
                case "denyConnect":
                case "finishLinkMic":
                    if (str(api.room(room), "user_id").equals(user)) answerLinkMic(type, str(json, "link_mic_id"));
                    break;
                case "payByLive": {
                    if (warnLastMinute(s, room, user)) break;
                    double price = 0;
                    for (JsonObject m : api.live("room_modes")) if (str(m, "room_id").equals(room)) price = Double.parseDouble("0" + str(m, "type_val"));
                    JsonObject u = api.user(user), msg = new JsonObject();
                    double balance = u.has("balance") ? u.get("balance").getAsDouble() : 0;
                    boolean paid = balance >= price;
                    if (paid) {
                        u.addProperty("balance", balance - price);
                        row.addProperty("price", price);
                        api.live("live_pays").add(row);
                    }
                    msg.addProperty("type", "livePay");
                    msg.addProperty("code", paid ? "0" : "1005");
                    msg.addProperty("msg", paid ? "支付成功" : "余额不足");
                    send(s, msg);
                    break;
                }
                case "invitePk":
                    invitePk(s, room, user, json);
                    break;
                case "replyPk":
                    replyPk(room, json);
                    break;
                case "exitRoom":
                    exitRoom(s, room, user);
                    break;
                default:
                    break;
            }
        }
    }

    /** An anchor's PK invitation goes to the anchor who last came into their own room ("askPk"); with none there the inviter is told. */
    private void invitePk(Socket s, String room, String user, JsonObject json) throws IOException {
        if (!anchorOf(room, user)) return;
        Socket to = null;
        for (Map.Entry<Socket, String[]> c : clients.entrySet()) {
            String[] other = c.getValue();
            if (other[0].equals(room) || !anchorOf(other[0], other[1])) continue;
            if (to == null || since.getOrDefault(c.getKey(), 0) > since.getOrDefault(to, 0)) to = c.getKey();
        }
        if (to == null) {
            send(s, systemMsg("暂无可以PK的主播"));
            return;
        }
        JsonObject u = api.user(user), data = new JsonObject(), msg = new JsonObject();
        for (String f : new String[]{"avatar", "nickname", "vip_status", "level"}) data.addProperty(f, str(u, f));
        data.addProperty("gender", str(u, "sex"));
        for (String f : new String[]{"pk_topic", "ac_topic", "pk_duration"}) data.addProperty(f, str(json, f));
        data.addProperty("pk_type", "pk");
        data.addProperty("room_id", room);
        invitations.put(clients.get(to)[0], data);
        msg.addProperty("type", "askPk");
        msg.add("data", data);
        send(to, msg);
    }

    /** The invited anchor's answer: agreed, the PK (kept in "pks") begins in both rooms; refused, the inviter is told. */
    private void replyPk(String room, JsonObject json) {
        JsonObject invite = invitations.remove(room);
        if (invite == null) return;
        String from = str(invite, "room_id");
        if (!"1".equals(str(json, "agree"))) {
            toRoom(from, systemMsg("对方拒绝了你的PK邀请"));
            return;
        }
        JsonObject pk = new JsonObject(), data = new JsonObject(), begin = new JsonObject(), time = new JsonObject(), pking = new JsonObject();
        pk.addProperty("room_id", from);
        pk.addProperty("target_room_id", room);
        pk.addProperty("pk_type", "pk");
        pk.addProperty("pk_time", str(invite, "pk_duration"));
        api.add(api.live("pks"), "id", pk, Integer.valueOf(str(api.room(from), "user_id")));
        data.addProperty("pk_id", pk.get("id").getAsString());
        data.addProperty("pk_type", "pk");
        data.add("active_info", api.pkSide(from));
        data.add("target_info", api.pkSide(room));
        begin.addProperty("type", "beginPk");
        begin.add("data", data);
        time.addProperty("time", str(invite, "pk_duration"));
        pking.addProperty("type", "pking");
        pking.add("data", time);
        for (String side : new String[]{from, room}) {
            toRoom(side, begin);
            toRoom(side, pking);
        }
    }

    /** The anchor leaves the room: a PK it is in ends for the other side ("endPk"), and the viewers hear the live ended. */
    private void exitRoom(Socket s, String room, String user) {
        if (!anchorOf(room, user) || watching.remove(room + "/" + user)) return;
        JsonObject end = new JsonObject(), live = new JsonObject();
        end.addProperty("type", "endPk");
        live.addProperty("type", "liveEnd");
        for (JsonObject pk : new ArrayList<>(api.live("pks"))) {
            String a = str(pk, "room_id"), b = str(pk, "target_room_id");
            if (!a.equals(room) && !b.equals(room)) continue;
            api.live("pks").remove(pk);
            toRoom(a.equals(room) ? b : a, end);
        }
        clients.remove(s);
        since.remove(s);
        api.room(room).addProperty("status", 0);
        toRoom(room, live);
    }

    /** A viewer who enters a room counts once in the room's audience (kept in "room_audience", the latest last). */
    private void audience(String room, String user) {
        synchronized (api) {
            api.live("room_audience").removeIf(a -> str(a, "room_id").equals(room) && str(a, "user_id").equals(user));
            JsonObject a = new JsonObject();
            a.addProperty("room_id", room);
            a.addProperty("user_id", user);
            api.live("room_audience").add(a);
        }
    }

    /** A kept chat line (chats row) as the room hears it ("sendMsg", the sender's card and the content). */
    JsonObject line(JsonObject row) {
        JsonObject u = api.user(str(row, "user_id")), info = new JsonObject(), data = new JsonObject(), msg = new JsonObject();
        info.addProperty("user_id", str(row, "user_id"));
        info.addProperty("nice_name", str(u, "nickname"));
        info.addProperty("avatar", str(u, "avatar"));
        info.addProperty("level", str(u, "level"));
        info.addProperty("vip_status", str(u, "vip_status"));
        data.add("user_info", info);
        data.addProperty("content", str(row, "content"));
        msg.addProperty("type", "sendMsg");
        msg.add("data", data);
        return msg;
    }

    /** The room hears who came in ("joinRoom") and how many viewers it has now. */
    private void joined(String room, String user) {
        JsonObject u = api.user(user), data = new JsonObject(), msg = new JsonObject();
        int online = 0;
        for (String v : viewers(room)) if (!anchorOf(room, v)) online++;
        data.addProperty("user_id", user);
        data.addProperty("nice_name", str(u, "nickname"));
        data.addProperty("avatar", str(u, "avatar"));
        data.addProperty("level", str(u, "level"));
        data.addProperty("online_num", String.valueOf(online));
        msg.addProperty("type", "joinRoom");
        msg.add("data", data);
        toRoom(room, msg);
    }

    /** A gift sent in the room (kept by the API server): the room hears it ("sendGift") with the coins its anchor has received. */
    public void gift(String room, String user, JsonObject gift, int num, long totalGold) {
        JsonObject u = api.user(user), data = new JsonObject(), msg = new JsonObject();
        data.addProperty("user_id", user);
        data.addProperty("nice_name", str(u, "nickname"));
        data.addProperty("avatar", str(u, "avatar"));
        data.addProperty("gift_id", str(gift, "gift_id"));
        data.addProperty("gift_name", str(gift, "name"));
        data.addProperty("gift_icon", str(gift, "icon"));
        data.addProperty("num", String.valueOf(num));
        data.addProperty("total_gold", String.valueOf(totalGold));
        msg.addProperty("type", "sendGift");
        msg.add("data", data);
        toRoom(room, msg);
    }

    /** A guest's login (the app sends no user id before a sign-in): it hears the room, but is no viewer the room names and sends nothing. */
    private static boolean guest(JsonObject login) {
        return str(login, "user_id").isEmpty();
    }

    /** A red packet sent into the room (kept by the API server): the room hears it ("refreshRedPacket", the packet as redPacket_info). */
    public void redPacket(JsonObject red) {
        JsonObject info = new JsonObject(), data = new JsonObject(), msg = new JsonObject();
        info.addProperty("red_id", str(red, "id"));
        info.addProperty("type", str(red, "red_type"));
        data.add("redPacket_info", info);
        msg.addProperty("type", "refreshRedPacket");
        msg.add("data", data);
        toRoom(str(red, "room_id"), msg);
    }

    private boolean anchorOf(String room, String user) {
        try {
            return str(api.room(room), "user_id").equals(user);
        } catch (ApiServer.Fail noRoom) {
            return false;
        }
    }

    private static JsonObject systemMsg(String text) {
        JsonObject msg = new JsonObject(), data = new JsonObject();
        data.addProperty("msg", text);
        msg.addProperty("type", "systemMsg");
        msg.add("data", data);
        return msg;
    }

    /** Tells a viewer who enters a room the show's mode (paid, per minute, VIP) that the anchor set (room_modes). */
    private void tellMode(Socket s, String room) throws IOException {
        for (JsonObject m : api.live("room_modes")) {
            if (!str(m, "room_id").equals(room)) continue;
            JsonObject msg = new JsonObject();
            msg.addProperty("type", "switchMode");
            msg.addProperty("code", "0");
            msg.add("data", m);
            send(s, msg);
        }
    }

    /** Tells a viewer who cannot pay (a guard gift) that the balance is short, as a refused paid show is told. */
    private void shortOfCoins(Socket s) throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "livePay");
        msg.addProperty("code", "1005");
        msg.addProperty("msg", "余额不足");
        send(s, msg);
    }

    /**
     * The anchor's answer to a link-mic application (link_mics row by link_mic_id): allowConnect tells the
     * applicant and puts the link into the room (buildLinkMic, with its push and pull addresses); denyConnect
     * tells the applicant; finishLinkMic ends the link for the room.
     */
    private void answerLinkMic(String type, String linkMicId) throws IOException {
        JsonObject apply = null;
        for (JsonObject m : api.live("link_mics")) if (str(m, "link_mic_id").equals(linkMicId)) apply = m;
        if (apply == null) return;
        apply.addProperty("status", type);
        String room = str(apply, "room_id"), applicant = str(apply, "user_id");
        refreshLinkMic(room);
        JsonObject data = new JsonObject(), link = new JsonObject(), msg = new JsonObject();
        link.addProperty("link_mic_id", linkMicId);
        link.addProperty("user_id", applicant);
        msg.addProperty("type", type);
        msg.add("data", data);
        if (type.equals("denyConnect")) {
            data.addProperty("content", "主播拒绝了你的连麦申请");
            toUser(room, applicant, msg);
        } else if (type.equals("finishLinkMic")) {
            data.addProperty("content", "连麦已结束");
            data.add("link_mic_data", link);
            toRoom(room, msg);
        } else {
            data.addProperty("content", "主播同意了你的连麦申请");
            toUser(room, applicant, msg);
            link.addProperty("avatar", str(api.user(applicant), "avatar"));
            link.addProperty("user_push", "rtmp://push.live/mic/" + linkMicId);
            link.addProperty("user_pull", "rtmp://play.live/mic/" + linkMicId);
            JsonObject build = new JsonObject(), buildData = new JsonObject();
            buildData.add("link_mic_data", link);
            build.addProperty("type", "buildLinkMic");
            build.add("data", buildData);
            toRoom(room, build);
        }
    }

    /** The anchor hears the room's waiting link-mic applications ("refreshLinkMic": the applicants' avatars and their count). */
    private void refreshLinkMic(String room) {
        com.google.gson.JsonArray applies = new com.google.gson.JsonArray();
        for (JsonObject m : api.live("link_mics")) {
            if (!str(m, "room_id").equals(room) || !str(m, "status").equals("apply")) continue;
            JsonObject a = new JsonObject();
            a.addProperty("avatar", str(api.user(str(m, "user_id")), "avatar"));
            a.addProperty("user_id", str(m, "user_id"));
            a.addProperty("link_mic_id", str(m, "link_mic_id"));
            applies.add(a);
        }
        JsonObject link = new JsonObject(), data = new JsonObject(), msg = new JsonObject();
        link.add("data", applies);
        link.addProperty("reply_total", applies.size());
        data.add("link_mic_data", link);
        msg.addProperty("type", "refreshLinkMic");
        msg.add("data", data);
        toUser(room, str(api.room(room), "user_id"), msg);
    }

    /**
     * A per-minute show (room_modes type 3) whose viewer can pay this minute but not the next: the first such
     * payment is not taken but answered 1008, asking to pay again or leave; paying again is taken.
     */
    private boolean warnLastMinute(Socket s, String room, String user) throws IOException {
        double price = 0;
        for (JsonObject m : api.live("room_modes")) if (str(m, "room_id").equals(room) && str(m, "type").equals("3")) price = Double.parseDouble("0" + str(m, "type_val"));
        JsonObject u = api.user(user);
        double balance = u.has("balance") ? u.get("balance").getAsDouble() : 0;
        String key = room + "/" + user;
        if (price <= 0 || balance < price || balance >= 2 * price || !warned.add(key)) return false;
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "livePay");
        msg.addProperty("code", "1008");
        msg.addProperty("msg", "余额只够再看 1 分钟，是否继续付费观看？");
        send(s, msg);
        return true;
    }

    private final java.util.Set<String> warned = ConcurrentHashMap.newKeySet();

    private void toUser(String room, String user, JsonObject msg) {
        for (Map.Entry<Socket, String[]> c : clients.entrySet()) {
            if (!c.getValue()[0].equals(room) || !c.getValue()[1].equals(user)) continue;
            try {
                send(c.getKey(), msg);
            } catch (IOException gone) {
                clients.remove(c.getKey());
            }
        }
    }

    /** The users whose connection is in the room (not the guests). */
    public List<String> viewers(String room) {
        List<String> users = new java.util.ArrayList<>();
        for (String[] c : clients.values()) if (c[0].equals(room) && !c[1].isEmpty() && !users.contains(c[1])) users.add(c[1]);
        return users;
    }

    /** How many times a connection entered a room. */
    public int logins() {
        return logins;
    }

    /** Runs a command as the room's anchor sends it from the pusher's side (the anchor's app is not part of this). */
    public void anchor(String roomId, String json) throws IOException {
        Socket none = new Socket();
        clients.put(none, new String[]{roomId, str(api.room(roomId), "user_id")});
        try {
            command(none, new JsonParser().parse(json).getAsJsonObject());
        } finally {
            clients.remove(none);
        }
    }

    private void toRoom(String room, JsonObject msg) {
        for (Map.Entry<Socket, String[]> c : clients.entrySet()) {
            if (!c.getValue()[0].equals(room) || !c.getKey().isConnected()) continue;
            try {
                send(c.getKey(), msg);
            } catch (IOException gone) {
                clients.remove(c.getKey());
            }
        }
    }

    private static void send(Socket s, JsonObject msg) throws IOException {
        byte[] d = msg.toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(0x81);
        if (d.length < 126) {
            f.write(d.length);
        } else {
            f.write(126);
            f.write(d.length >> 8);
            f.write(d.length & 0xff);
        }
        f.write(d, 0, d.length);
        write(s, f.toByteArray());
    }

    private static void write(Socket s, byte[] bytes) throws IOException {
        synchronized (s) {
            OutputStream out = s.getOutputStream();
            out.write(bytes);
            out.flush();
        }
    }

    private static String str(JsonObject json, String key) {
        return json != null && json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }
}

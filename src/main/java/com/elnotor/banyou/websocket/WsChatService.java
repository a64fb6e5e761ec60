package com.elnotor.banyou.websocket;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.star.baselibrary.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Chat socket of a live room: sends the room's JSON commands and hands each received message to the room's
 * Handler as a ChatBean, message.what naming its kind. A server that does not answer leaves the room quiet.
 */
public class WsChatService extends WebSocketListener {
    public static final int CHAT_MSG = 1, GIFT = 2, JOIN_ROOM = 3, LIGHT = 4, SYSTEM_MSG = 5, FOLLOW = 6, KICKING = 7,
            LIVE_END = 11, SUPER_CLOSE = 12, KICK_ROOM = 19, SWITCH_MODE = 20, LIVE_PAY = 21, ASK_PK = 22, BEGIN_PK = 23,
            PKING = 24, PK_RESULT = 25, ACING = 26, END_PK = 27, PK_ENERGY = 28, INVITE_LINK_MIC = 50, DENY_CONNECT = 51,
            ALLOW_CONNECT = 52, BUILD_LINK_MIC = 53, FINISH_LINK_MIC = 54, REFRESH_LINK_MIC = 55, RED_PACKET = 56;
    // socket "type" -> {message.what, ChatBean field}; a null field leaves the message's JSON text in message.obj
    private static final Map<String, Object[]> TYPES = new HashMap<>();

    static {
        Object[][] t = {{"sendMsg", CHAT_MSG, "chatMsg"}, {"sendGift", GIFT, null}, {"joinRoom", JOIN_ROOM, null},
                {"light", LIGHT, null}, {"systemMsg", SYSTEM_MSG, null}, {"follow", FOLLOW, null}, {"kicking", KICKING, "kicking"},
                {"liveEnd", LIVE_END, null}, {"superClose", SUPER_CLOSE, "superClose"}, {"kickRoom", KICK_ROOM, "kickRoom"},
                {"switchMode", SWITCH_MODE, "switchMode"}, {"livePay", LIVE_PAY, "livePay"}, {"askPk", ASK_PK, "askPk"},
                {"beginPk", BEGIN_PK, "beginPk"}, {"pking", PKING, "pking"}, {"pkResult", PK_RESULT, "pkResult"},
                {"acing", ACING, "acing"}, {"endPk", END_PK, null}, {"updatePkEnergy", PK_ENERGY, "updatePkEnergy"},
                {"inviteLinkMic", INVITE_LINK_MIC, "linkMicMsg"}, {"denyConnect", DENY_CONNECT, "denyConnectMsg"},
                {"allowConnect", ALLOW_CONNECT, null}, {"buildLinkMic", BUILD_LINK_MIC, "buildLinkMicMsg"},
                {"finishLinkMic", FINISH_LINK_MIC, "finishLinkMicMsg"}, {"refreshLinkMic", REFRESH_LINK_MIC, "refreshReplyLinkmicMsg"},
                {"refreshRedPacket", RED_PACKET, "redPacketMsg"}};
        for (Object[] o : t) TYPES.put((String) o[0], new Object[]{o[1], o[2]});
    }

    private final Handler handler;
    private final Gson gson = new Gson();
    private WebSocket webSocket;
    private volatile boolean open;
    private String roomId, userId;

    public WsChatService(Handler handler) {
        this.handler = handler;
    }

    /** Opens ws://server:port and enters the room once connected; with no server it does nothing. */
    public void connect(String server, String port, String roomId, String userId) {
        this.roomId = roomId;
        this.userId = userId;
        if (TextUtils.isEmpty(server)) return;
        String url = server.startsWith("ws") ? server : "ws://" + server + (TextUtils.isEmpty(port) ? "" : ":" + port);
        try {
            synchronized (this) {
                webSocket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(), this);
            }
        } catch (IllegalArgumentException e) {
            LogUtils.wTag("WsChatService", "bad chat server " + url);
        }
    }

    public boolean isOpen() {
        return open;
    }

    /** Closes the socket; no message it still receives reaches the handler after this returns. */
    public synchronized void closeWebSocket() {
        open = false;
        if (webSocket != null) webSocket.close(1000, "close");
        webSocket = null;
    }

    @Override
    public synchronized void onOpen(WebSocket webSocket, Response response) {
        if (this.webSocket != webSocket) return;
        open = true;
        send("login", "room_id", roomId, "user_id", userId);
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject json;
        try {
            JsonElement e = new JsonParser().parse(text);
            if (!e.isJsonObject()) return;
            json = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        Object[] type = json.has("type") ? TYPES.get(json.get("type").getAsString()) : null;
        if (type == null || handler == null) return;
        Message message = Message.obtain(handler, (Integer) type[0]);
        if (type[1] == null) {
            message.obj = text;
        } else {
            JsonObject wrap = new JsonObject();
            wrap.add((String) type[1], json);
            message.obj = gson.fromJson(wrap, ChatBean.class);
        }
        synchronized (this) {
            if (open) handler.sendMessage(message);
        }
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        open = false;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        open = false;
        LogUtils.wTag("WsChatService", "chat server unreachable: " + t.getMessage());
    }

    /** Sends {"type": type, key: value, ...}; returns false when the socket is not open. */
    private boolean send(String type, String... keyValues) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        for (int i = 0; i + 1 < keyValues.length; i += 2) json.addProperty(keyValues[i], keyValues[i + 1]);
        return open && webSocket != null && webSocket.send(json.toString());
    }

    public void sendMessage(String roomId, String userId, String content, boolean barrage) {
        send(barrage ? "barrage" : "sendMsg", "room_id", roomId, "user_id", userId, "content", content);
    }

    public void payByLive(String roomId, String roomType, String userId) {
        send("payByLive", "room_id", roomId, "room_type", roomType, "user_id", userId);
    }

    public void sendLight(String roomId, String userId) {
        send("light", "room_id", roomId, "user_id", userId);
    }

    public void sendFollow(String roomId, String userId) {
        send("follow", "room_id", roomId, "user_id", userId);
    }

    public void sendTabLiveRoom(String roomId, String userId, String pkId, String from) {
        send("tabLiveRoom", "room_id", roomId, "user_id", userId, "pk_id", pkId, "from", from);
    }

    public void sendGift(String roomId, String userId, String giftId, String num, String pkId, String giftType) {
        send("sendGift", "room_id", roomId, "user_id", userId, "gift_id", giftId, "num", num, "pk_id", pkId, "gift_type", giftType);
    }

    public void sendRedPacket(String roomId, Map<String, String> params) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "sendRedPacket");
        json.addProperty("room_id", roomId);
        for (Map.Entry<String, String> e : params.entrySet()) json.addProperty(e.getKey(), e.getValue());
        if (open && webSocket != null) webSocket.send(json.toString());
    }

    /** The anchor invites to a PK with its topic, punishment and duration (seconds). */
    public void sendPkInvite(String roomId, String userId, String pkTopic, String acTopic, String pkDuration) {
        send("invitePk", "room_id", roomId, "user_id", userId, "pk_topic", pkTopic, "ac_topic", acTopic, "pk_duration", pkDuration);
    }

    /** The invited anchor's answer to a PK invitation. */
    public void replyPk(String roomId, String userId, boolean agree) {
        send("replyPk", "room_id", roomId, "user_id", userId, "agree", agree ? "1" : "0");
    }

    /** The anchor switches the room's type (with its price or level) for the viewers. */
    public void switchMode(String roomId, String type, String typeVal, String content) {
        JsonObject json = new JsonObject(), data = new JsonObject();
        json.addProperty("type", "switchMode");
        json.addProperty("room_id", roomId);
        data.addProperty("type", type);
        data.addProperty("type_val", typeVal);
        data.addProperty("content", content);
        json.add("data", data);
        if (open && webSocket != null) webSocket.send(json.toString());
    }

    public void exitRoom(String roomId, String userId) {
        send("exitRoom", "room_id", roomId, "user_id", userId);
    }

    public void replyConnectMic(String roomId, String anchorUid) {
        send("applyLinkMic", "room_id", roomId, "anchor_uid", anchorUid, "user_id", userId);
    }

    public void allowConnect(String anchorUid, String roomId, String linkMicId) {
        send("allowConnect", "anchor_uid", anchorUid, "room_id", roomId, "link_mic_id", linkMicId);
    }

    public void denyConnect(String anchorUid, String roomId, String linkMicId) {
        send("denyConnect", "anchor_uid", anchorUid, "room_id", roomId, "link_mic_id", linkMicId);
    }

    public void finishConnect(String anchorUid, String roomId, String linkMicId) {
        send("finishLinkMic", "anchor_uid", anchorUid, "room_id", roomId, "link_mic_id", linkMicId);
    }

    public void sendCloseMic(String roomId, String linkMicId, String userId) {
        send("closeMic", "room_id", roomId, "link_mic_id", linkMicId, "user_id", userId);
    }

    /** One chat line: badges (level, VIP, room manager, guard, medal), the coloured nickname, then the text. */
    public CharSequence getDealAfterByMessageAvatar(String nickName, String level, String vipStatus, String controlStatus,
                                                    String guardStatus, String content, String medal) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(level)) sb.append("Lv").append(level).append(' ');
        if ("1".equals(vipStatus)) sb.append("VIP ");
        if ("1".equals(controlStatus)) sb.append("[房管] ");
        if ("1".equals(guardStatus)) sb.append("[守护] ");
        if (!TextUtils.isEmpty(medal)) sb.append('[').append(medal).append("] ");
        int start = sb.length();
        sb.append(nickName == null ? "" : nickName).append(": ");
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFD36E")), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb.append(content == null ? "" : content);
    }
}

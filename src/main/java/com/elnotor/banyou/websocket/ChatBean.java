package com.elnotor.banyou.websocket;

import com.elnotor.banyou.entity.response.socket.Acing;
import com.elnotor.banyou.entity.response.socket.BeginPk;
import com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.ChatMsg;
import com.elnotor.banyou.entity.response.socket.DenyConnectMsg;
import com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.InviteLinkMicMsg;
import com.elnotor.banyou.entity.response.socket.LivePay;
import com.elnotor.banyou.entity.response.socket.PkResult;
import com.elnotor.banyou.entity.response.socket.Pking;
import com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg;
import com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg;
import com.elnotor.banyou.entity.response.socket.SwitchMode;
import com.elnotor.banyou.entity.response.socket.UpdatePkEnergy;

import java.io.Serializable;

/**
 * One message of the live room's socket, handed to the room's handler: the field of its kind is
 * set (a chat line, a PK step, a link-mic step, a room notice...). Chat lines also carry the
 * sender and the line as shown. The socket service fills the fields from the JSON.
 */
public class ChatBean implements Serializable {
    /** A notice that ends the stay in the room ("super close", "kick room"), with its text. */
    public static class Notice implements Serializable {
        public static class Data implements Serializable {
            private String msg;
            private String user_id;

            public String getMsg() {
                return msg;
            }

            public String getUser_id() {
                return user_id;
            }
        }

        private Data data;

        public Data getData() {
            return data;
        }
    }

    private int userId;
    private String avatar;
    private int level;
    private int isVip;
    private ChatMsg chatMsg;
    private CharSequence sendChatMsg;
    private Notice superClose;
    private Notice kickRoom;
    private Notice kicking;
    private Object askPk;
    private SwitchMode switchMode;
    private Acing acing;
    private BeginPk beginPk;
    private Pking pking;
    private PkResult pkResult;
    private UpdatePkEnergy updatePkEnergy;
    private LivePay livePay;
    private InviteLinkMicMsg linkMicMsg;
    private BuildLinkMicMsg buildLinkMicMsg;
    private DenyConnectMsg denyConnectMsg;
    private FinishLinkMicMsg finishLinkMicMsg;
    private RefreshRedPacketMsg redPacketMsg;
    private RefreshReplyLinkmicMsg refreshReplyLinkmicMsg;

    public int getUserId() { return userId; }
    public void setUserId(int userId) { this.userId = userId; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public int getIsVip() { return isVip; }
    public void setIsVip(int isVip) { this.isVip = isVip; }
    public ChatMsg getChatMsg() { return chatMsg; }
    public void setChatMsg(ChatMsg chatMsg) { this.chatMsg = chatMsg; }
    public CharSequence getSendChatMsg() { return sendChatMsg; }
    public void setSendChatMsg(CharSequence sendChatMsg) { this.sendChatMsg = sendChatMsg; }
    public Notice getSuperClose() { return superClose; }
    public Notice getKickRoom() { return kickRoom; }
    public Notice getKicking() { return kicking; }
    public Object getAskPk() { return askPk; }
    public SwitchMode getSwitchMode() { return switchMode; }
    public Acing getAcing() { return acing; }
    public BeginPk getBeginPk() { return beginPk; }
    public Pking getPking() { return pking; }
    public PkResult getPkResult() { return pkResult; }
    public UpdatePkEnergy getUpdatePkEnergy() { return updatePkEnergy; }
    public LivePay getLivePay() { return livePay; }
    public InviteLinkMicMsg getLinkMicMsg() { return linkMicMsg; }
    public BuildLinkMicMsg getBuildLinkMicMsg() { return buildLinkMicMsg; }
    public DenyConnectMsg getDenyConnectMsg() { return denyConnectMsg; }
    public FinishLinkMicMsg getFinishLinkMicMsg() { return finishLinkMicMsg; }
    public RefreshRedPacketMsg getRedPacketMsg() { return redPacketMsg; }
    public RefreshReplyLinkmicMsg getRefreshReplyLinkmicMsg() { return refreshReplyLinkmicMsg; }
}

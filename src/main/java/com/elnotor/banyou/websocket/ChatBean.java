package com.elnotor.banyou.websocket;

import java.io.Serializable;

public class ChatBean implements Serializable {

    private int userId;
    private String avatar;
    private int level;
    private int isVip;
    private CharSequence sendChatMsg;
    private com.elnotor.banyou.entity.response.socket.ChatMsg chatMsg;
    private com.elnotor.banyou.entity.response.socket.Acing acing;
    private Notice askPk;
    private com.elnotor.banyou.entity.response.socket.BeginPk beginPk;
    private com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg buildLinkMicMsg;
    private com.elnotor.banyou.entity.response.socket.DenyConnectMsg denyConnectMsg;
    private com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg finishLinkMicMsg;
    private Notice kickRoom;
    private Notice kicking;
    private com.elnotor.banyou.entity.response.socket.InviteLinkMicMsg linkMicMsg;
    private com.elnotor.banyou.entity.response.socket.LivePay livePay;
    private com.elnotor.banyou.entity.response.socket.PkResult pkResult;
    private com.elnotor.banyou.entity.response.socket.Pking pking;
    private com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg redPacketMsg;
    private com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg refreshReplyLinkmicMsg;
    private Notice superClose;
    private com.elnotor.banyou.entity.response.socket.SwitchMode switchMode;
    private com.elnotor.banyou.entity.response.socket.UpdatePkEnergy updatePkEnergy;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public CharSequence getSendChatMsg() {
        return sendChatMsg;
    }

    public void setSendChatMsg(CharSequence sendChatMsg) {
        this.sendChatMsg = sendChatMsg;
    }

    public com.elnotor.banyou.entity.response.socket.ChatMsg getChatMsg() {
        return chatMsg;
    }

    public void setChatMsg(com.elnotor.banyou.entity.response.socket.ChatMsg chatMsg) {
        this.chatMsg = chatMsg;
    }

    public com.elnotor.banyou.entity.response.socket.Acing getAcing() {
        return acing;
    }

    public void setAcing(com.elnotor.banyou.entity.response.socket.Acing acing) {
        this.acing = acing;
    }

    public Notice getAskPk() {
        return askPk;
    }

    public void setAskPk(Notice askPk) {
        this.askPk = askPk;
    }

    public com.elnotor.banyou.entity.response.socket.BeginPk getBeginPk() {
        return beginPk;
    }

    public void setBeginPk(com.elnotor.banyou.entity.response.socket.BeginPk beginPk) {
        this.beginPk = beginPk;
    }

    public com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg getBuildLinkMicMsg() {
        return buildLinkMicMsg;
    }

    public void setBuildLinkMicMsg(com.elnotor.banyou.entity.response.socket.BuildLinkMicMsg buildLinkMicMsg) {
        this.buildLinkMicMsg = buildLinkMicMsg;
    }

    public com.elnotor.banyou.entity.response.socket.DenyConnectMsg getDenyConnectMsg() {
        return denyConnectMsg;
    }

    public void setDenyConnectMsg(com.elnotor.banyou.entity.response.socket.DenyConnectMsg denyConnectMsg) {
        this.denyConnectMsg = denyConnectMsg;
    }

    public com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg getFinishLinkMicMsg() {
        return finishLinkMicMsg;
    }

    public void setFinishLinkMicMsg(com.elnotor.banyou.entity.response.socket.FinishLinkMicMsg finishLinkMicMsg) {
        this.finishLinkMicMsg = finishLinkMicMsg;
    }

    public Notice getKickRoom() {
        return kickRoom;
    }

    public void setKickRoom(Notice kickRoom) {
        this.kickRoom = kickRoom;
    }

    public Notice getKicking() {
        return kicking;
    }

    public void setKicking(Notice kicking) {
        this.kicking = kicking;
    }

    public com.elnotor.banyou.entity.response.socket.InviteLinkMicMsg getLinkMicMsg() {
        return linkMicMsg;
    }

    public void setLinkMicMsg(com.elnotor.banyou.entity.response.socket.InviteLinkMicMsg linkMicMsg) {
        this.linkMicMsg = linkMicMsg;
    }

    public com.elnotor.banyou.entity.response.socket.LivePay getLivePay() {
        return livePay;
    }

    public void setLivePay(com.elnotor.banyou.entity.response.socket.LivePay livePay) {
        this.livePay = livePay;
    }

    public com.elnotor.banyou.entity.response.socket.PkResult getPkResult() {
        return pkResult;
    }

    public void setPkResult(com.elnotor.banyou.entity.response.socket.PkResult pkResult) {
        this.pkResult = pkResult;
    }

    public com.elnotor.banyou.entity.response.socket.Pking getPking() {
        return pking;
    }

    public void setPking(com.elnotor.banyou.entity.response.socket.Pking pking) {
        this.pking = pking;
    }

    public com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg getRedPacketMsg() {
        return redPacketMsg;
    }

    public void setRedPacketMsg(com.elnotor.banyou.entity.response.socket.RefreshRedPacketMsg redPacketMsg) {
        this.redPacketMsg = redPacketMsg;
    }

    public com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg getRefreshReplyLinkmicMsg() {
        return refreshReplyLinkmicMsg;
    }

    public void setRefreshReplyLinkmicMsg(com.elnotor.banyou.entity.response.socket.RefreshReplyLinkmicMsg refreshReplyLinkmicMsg) {
        this.refreshReplyLinkmicMsg = refreshReplyLinkmicMsg;
    }

    public Notice getSuperClose() {
        return superClose;
    }

    public void setSuperClose(Notice superClose) {
        this.superClose = superClose;
    }

    public com.elnotor.banyou.entity.response.socket.SwitchMode getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(com.elnotor.banyou.entity.response.socket.SwitchMode switchMode) {
        this.switchMode = switchMode;
    }

    public com.elnotor.banyou.entity.response.socket.UpdatePkEnergy getUpdatePkEnergy() {
        return updatePkEnergy;
    }

    public void setUpdatePkEnergy(com.elnotor.banyou.entity.response.socket.UpdatePkEnergy updatePkEnergy) {
        this.updatePkEnergy = updatePkEnergy;
    }

    public static class Notice implements Serializable {

        private NoticeData data;

        public NoticeData getData() {
            return data;
        }

        public void setData(NoticeData data) {
            this.data = data;
        }

        public static class NoticeData implements Serializable {

            private String msg;
            private String user_id;

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

        }
    }
}

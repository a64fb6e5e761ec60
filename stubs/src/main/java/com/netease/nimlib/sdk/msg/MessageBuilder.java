// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): makes the texts of a conversation.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    /** A text from the signed-in account to sessionId. */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text) {
        return createTextMessage(sessionId, type, text, NIMClient.account(), System.currentTimeMillis());
    }

    /** A text of the conversation with sessionId that from sent at time (the server's history). */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum type, String text, String from, long time) {
        return new Text(sessionId, type, text, from, time);
    }

    /** A text of the conversation with sessionId. */
    static final class Text implements IMMessage {
        private final String sessionId, content, from;
        private final SessionTypeEnum type;
        private final long time;

        Text(String sessionId, SessionTypeEnum type, String content, String from, long time) {
            this.sessionId = sessionId;
            this.type = type;
            this.content = content;
            this.from = from;
            this.time = time;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return type;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}

// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): a text of a conversation.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getContent();

    String getFromAccount();

    long getTime();
}

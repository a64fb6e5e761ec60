// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): the kind of a conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team
}

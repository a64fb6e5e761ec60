// Stand-in for NetEase IM SDK (com.netease.nimlib:basesdk): the fields of an IM user's card.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name, AVATAR, SIGNATURE
}

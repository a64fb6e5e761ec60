// Stand-in for the NetEase IM UIKit's entry (com.netease.nim.uikit.NimUIKit): login signs in through the served IM SDK
// and keeps the account and token it was handed (the SDK keeps neither readable), for the stand-in chat screen.
package com.netease.nim.uikit;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class NimUIKit {
    private static LoginInfo loginInfo;

    public static AbortableFuture<LoginInfo> login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        loginInfo = info;
        AbortableFuture<LoginInfo> login = NIMClient.getService(AuthService.class).login(info);
        login.setCallback(callback);
        return login;
    }

    /** The account and token of the last login, or null. */
    public static LoginInfo getLoginInfo() {
        return loginInfo;
    }
}

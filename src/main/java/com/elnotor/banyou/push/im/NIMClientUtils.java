package com.elnotor.banyou.push.im;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.utils.TLog;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Signs the user in (through the IM UIKit, which keeps the account for its chat screen) and out of NetEase IM (private
 * chat). The SDK starts on the first login.
 */
public class NIMClientUtils {
    private static boolean initialized;

    public static void login(LoginInfo info) {
        if (!initialized) {
            NIMClient.init(MyApplication.getInstance(), null, null);
            initialized = true;
        }
        NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                TLog.log("NIM", "login " + loginInfo.getAccount());
            }

            @Override
            public void onFailed(int code) {
                TLog.log("NIM", "login failed " + code);
            }

            @Override
            public void onException(Throwable throwable) {
                TLog.error(throwable.toString());
            }
        });
    }

    public static void logout() {
        if (initialized) NIMClient.getService(AuthService.class).logout();
    }
}

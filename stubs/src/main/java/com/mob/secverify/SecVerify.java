// Stand-in for Mob SecVerify (com.mob.secverify.SecVerify), a carrier one-key sign-in service. It is not available here:
// every request fails, so the app falls back to its own login.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {
    private static final int CODE_UNSUPPORTED = 6119000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean autoFinish = true;
    private static Class<? extends LoginAdapter> adapterClass;

    public static boolean isVerifySupport() {
        return false;
    }

    public static void autoFinishOAuthPage(boolean auto) {
        autoFinish = auto;
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> cls) {
        adapterClass = cls;
    }

    private static VerifyException unsupported() {
        return new VerifyException(CODE_UNSUPPORTED, "一键登录不可用");
    }

    public static void preVerify(final OperationCallback<Void> callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(unsupported());
            }
        });
    }

    public static void verify(final VerifyCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(unsupported());
            }
        });
    }

    /** Closes the authorization page; none is ever open here. */
    public static void finishOAuthPage() {
    }
}

// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), a third-party sign-in service. The platform apps cannot be
// reached here, so every authorization request is reported as cancelled.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    protected Platform(String name) {
        this.name = name;
    }


    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.put("userID", null);
        db.put("token", null);
    }

    public void SSOSetting(boolean disableSSO) {
        sso = !disableSSO;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /** Asks the user to authorize and fetches the user's info; answered on the main thread. */
    public void showUser(String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onCancel(Platform.this, ACTION_USER_INFOR);
            }
        });
    }
}

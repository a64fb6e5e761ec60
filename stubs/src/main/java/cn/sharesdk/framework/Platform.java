// Stand-in for ShareSDK (cn.sharesdk.framework.Platform), a third-party sign-in service. The platform apps cannot be
// reached here: an authorization request answers the account that ShareSDK.setAccount gave the platform (as its app,
// signed in on the device, would), and is reported as cancelled when there is none.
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
                String[] account = ShareSDK.account(name);
                if (account != null) {
                    for (String key : new String[]{"userID", "openid", "unionid"}) db.put(key, account[0]);
                    db.put("nickname", account[1]);
                    db.put("icon", "");
                    db.put("gender", "0");
                }
                if (listener == null) return;
                if (account == null) listener.onCancel(Platform.this, ACTION_USER_INFOR);
                else listener.onComplete(Platform.this, ACTION_USER_INFOR, new java.util.HashMap<String, Object>());
            }
        });
    }
}

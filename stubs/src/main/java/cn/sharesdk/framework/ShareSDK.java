// Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK).
package cn.sharesdk.framework;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();
    private static final HashMap<String, String[]> ACCOUNTS = new HashMap<>();
    private static WeakReference<Activity> activity;

    /** The account (its user id and nickname) the platform's app on this device is signed in to; null: none. */
    public static synchronized void setAccount(String platform, String userId, String nickname) {
        if (userId == null) ACCOUNTS.remove(platform);
        else ACCOUNTS.put(platform, new String[]{userId, nickname});
    }

    static synchronized String[] account(String platform) {
        return ACCOUNTS.get(platform);
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null) {
            p = QQ.NAME.equals(name) ? new QQ() : Wechat.NAME.equals(name) ? new Wechat() : new Platform(name);
            PLATFORMS.put(name, p);
        }
        return p;
    }

    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }
}

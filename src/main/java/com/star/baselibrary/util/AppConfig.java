package com.star.baselibrary.util;

import android.content.Context;
import android.os.Bundle;

/**
 * String settings kept in the default preference file (the one SPUtils.getInstance() reads),
 * plus the values the app shares while it runs.
 */
public class AppConfig {
    public static String APP_BALANCE_UNIT = "";
    public static String COUNTRYCODE = "";
    public static String COUNTRYTYPE = "";
    public static String chat_server = "";
    public static String chat_server_port = "";
    public static String province = "";
    public static String city = "";
    public static double lat;
    public static double lng;
    /** Whether the floating live window is playing. */
    public static boolean floatWindowPlay;
    /** Whether the login in progress came from a third-party account; its data is in thirdLoginBundle. */
    public static boolean thirdLogin;
    public static Bundle thirdLoginBundle;

    private static final AppConfig INSTANCE = new AppConfig();
    private OnOpenWeChatResult onOpenWeChatResult;

    public interface OnOpenWeChatResult {
        void open();
    }

    public static AppConfig getAppConfig() {
        return INSTANCE;
    }

    /** The stored value, or null when the key was never set. */
    public String getProperty(Context context, String key) {
        return SPUtils.prefs(context).getString(key, null);
    }

    /** The stored value, or "" when the key was never set. */
    public String get(Context context, String key) {
        return SPUtils.prefs(context).getString(key, "");
    }

    public void set(Context context, String key, String value) {
        SPUtils.prefs(context).edit().putString(key, value).apply();
    }

    public void remove(Context context, String key) {
        SPUtils.prefs(context).edit().remove(key).apply();
    }

    /** The login token ("access_token"), "" when logged out. */
    public String getToken(Context context) {
        return get(context, "access_token");
    }

    public OnOpenWeChatResult getOnOpenWeChatResult() {
        return onOpenWeChatResult;
    }

    public void setOnOpenWeChatResult(OnOpenWeChatResult onOpenWeChatResult) {
        this.onOpenWeChatResult = onOpenWeChatResult;
    }
}

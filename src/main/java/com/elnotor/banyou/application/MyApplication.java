package com.elnotor.banyou.application;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.elnotor.banyou.utils.AppManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.star.baselibrary.util.AppConfig;
import com.umeng.message.PushAgent;

import java.util.Map;

/**
 * The app's Application. Its property store is AppConfig's, so the values set here are the ones
 * the shop reads through AppConfig (and the other way round). The logged-in user is kept there too.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public PushAgent mPushAgent;
    /** Set while a live room plays, so that leaving it can open the float window. */
    public boolean isBackGround;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mPushAgent = PushAgent.getInstance(this);
    }

    public String getProperty(String key) {
        return AppConfig.getAppConfig().getProperty(this, key);
    }

    public String getProperty(String key, String defValue) {
        String value = getProperty(key);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public void setProperty(String key, Object value) {
        AppConfig.getAppConfig().set(this, key, value == null ? "" : value.toString());
    }

    public void removeProperty(String key) {
        AppConfig.getAppConfig().remove(this, key);
    }

    /** Stores every plain field of the user under its own name ("user_id", "access_token", ...). */
    public void saveUserInfo(Object user) {
        if (user == null) return;
        StringBuilder keys = new StringBuilder();
        JsonObject json = new Gson().toJsonTree(user).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                setProperty(e.getKey(), e.getValue().getAsString());
                keys.append(e.getKey()).append(',');
            }
        }
        setProperty("user_keys", keys);
    }

    /** Forgets the logged-in user: everything saveUserInfo stored, the shop state and "getUser". */
    public void quitLogin() {
        for (String key : getProperty("user_keys", "").split(",")) {
            if (!key.isEmpty()) removeProperty(key);
        }
        for (String key : new String[]{"user_keys", "user_id", "access_token", "getUser", "shop_id", "shop_stats", "youthModel"}) {
            removeProperty(key);
        }
    }

    public String getUserId() {
        return getProperty("user_id");
    }

    public String getUserId_2() {
        return getProperty("user_id", "");
    }

    public String getCurrentUserId() {
        return getUserId();
    }

    public String getUserIdString() {
        return getUserId_2();
    }

    public String getAccessToken() {
        return getProperty("access_token", "");
    }

    public String getAvatar() {
        return getProperty("avatar", "");
    }

    public String getUserName() {
        return getProperty("nickname", "");
    }

    public String getPhone() {
        return getProperty("phone", "");
    }

    public String getGender() {
        return getProperty("gender");
    }

    public String getLevel() {
        return getProperty("level", "0");
    }

    public String getRelationId() {
        return getProperty("relation_id");
    }

    public String getPddPid() {
        return getProperty("pdd_pid", "");
    }

    public boolean isAnchor() {
        return "1".equals(getProperty("is_anchor"));
    }

    public boolean isYouthModel() {
        return "1".equals(getProperty("youthModel"));
    }

    public int getShopId() {
        return toInt(getProperty("shop_id"));
    }

    public void setShopId(int shopId) {
        setProperty("shop_id", shopId);
    }

    /** The shop's review state; 1 means the shop is open. */
    public Integer getShopStats() {
        return toInt(getProperty("shop_stats"));
    }

    public void setShopStats(Integer shopStats) {
        setProperty("shop_stats", shopStats == null ? 0 : shopStats);
    }

    public void addActivity(Activity activity) {
        AppManager.getInstance().addActivity(activity);
    }

    public void finishActivity(Activity activity) {
        AppManager.getInstance().finishActivity(activity);
    }

    public void finishAllActivity() {
        AppManager.getInstance().finishAllActivity();
    }

    private static int toInt(String s) {
        try {
            return TextUtils.isEmpty(s) ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

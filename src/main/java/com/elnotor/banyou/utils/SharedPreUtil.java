package com.elnotor.banyou.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences file. Values keep their type: put stores by the value's class, get
 * reads with the class of the default.
 */
public class SharedPreUtil {
    private static final String FILE_NAME = "share_data";
    private static final SharedPreUtil instance = new SharedPreUtil();

    private SharedPreUtil() {
    }

    public static SharedPreUtil getInsatance() {
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) editor.remove(key);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value.toString());
        editor.apply();
    }

    public Object get(Context context, String key, Object defValue) {
        SharedPreferences sp = sp(context);
        if (defValue instanceof Integer) return sp.getInt(key, (Integer) defValue);
        if (defValue instanceof Boolean) return sp.getBoolean(key, (Boolean) defValue);
        if (defValue instanceof Float) return sp.getFloat(key, (Float) defValue);
        if (defValue instanceof Long) return sp.getLong(key, (Long) defValue);
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public float getFloat(Context context, String key) {
        return sp(context).getFloat(key, 0f);
    }

    public boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    /** The download address of the newest app version, as initApp gives it. */
    public void setUpdateSoft(Context context, String url) {
        put(context, "update_soft", url);
    }
}

package com.star.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop's search history: newest first, no repeats, at most MAX terms.
 */
public final class SPGetDetailUtil {
    static final int MAX = 10;
    private static final String FILE = "search_history";
    private static final String KEY = "datas";

    private SPGetDetailUtil() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** A new list each call, empty when there is no history. */
    public static List<String> getDatas() {
        List<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs().getString(KEY, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException ignored) {
        }
        return list;
    }

    public static void setDatas(String term) {
        if (term == null || term.trim().isEmpty()) return;
        List<String> list = getDatas();
        list.remove(term);
        list.add(0, term);
        while (list.size() > MAX) list.remove(list.size() - 1);
        prefs().edit().putString(KEY, new JSONArray(list).toString()).apply();
    }

    public static void deleteDatas() {
        prefs().edit().remove(KEY).apply();
    }
}

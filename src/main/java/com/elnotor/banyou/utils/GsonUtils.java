package com.elnotor.banyou.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static final GsonUtils instance = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInsatance() {
        return instance;
    }

    public String beanToJson(Object bean) {
        return gson.toJson(bean);
    }

    public <T> T jsonTobean(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** The JSON array as a list of type; an empty list for empty text. */
    public <T> List<T> jsonToList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        for (JsonElement e : new JsonParser().parse(json).getAsJsonArray()) list.add(gson.fromJson(e, type));
        return list;
    }

    /** The JSON array as plain maps, lists and values. */
    public List<Object> jsonToList(String json) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        return gson.fromJson(json, new TypeToken<List<Object>>() {
        }.getType());
    }

    /** True when the text is a server answer object whose "code" is 0 (success). */
    public boolean checkIsObjSuccess(String json, Context context) {
        try {
            JsonElement e = new JsonParser().parse(json);
            return e.isJsonObject() && e.getAsJsonObject().has("code") && e.getAsJsonObject().get("code").getAsInt() == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}

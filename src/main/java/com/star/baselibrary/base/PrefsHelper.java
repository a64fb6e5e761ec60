/*
 * Stores small groups of values in separate private SharedPreferences files, each with a setter
 * and a getter used in pairs. Every call opens its file by name through the stored Context, so
 * nothing is cached between calls. Setters write with commit, which writes synchronously before
 * returning. Getters fall back to "" or 0, or true for the room "type" flag, when nothing was
 * saved. Several files reuse the key names type and status, but each file keeps its own copy.
 */
package com.star.baselibrary.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.HashMap;
import java.util.Map;

public class PrefsHelper {
    /**
     * Kept for the helper's lifetime; every method opens its preferences file through it.
     */
    private Context context;

    public PrefsHelper(Context context) {
        this.context = context;
    }

    /**
     * All four values go into zhi_bo_room_info in one commit, so they are saved together.
     */
    public final void save(String json, String jump, boolean type, String isFirst) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("zhi_bo_room_info", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("json", json);
        editor.putString("jump", jump);
        editor.putBoolean("type", type);
        editor.putString("isFirst", isFirst);
        editor.commit();
    }

    /**
     * Every value comes back as a String; the boolean type is turned into "true" or "false" by
     * String.valueOf, and it reads "true" when save was never called.
     */
    public Map<String, String> getPreferences() {
        Map<String, String> params = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences("zhi_bo_room_info", Context.MODE_PRIVATE);
        params.put("json", prefs.getString("json", ""));
        params.put("jump", prefs.getString("jump", ""));
        params.put("type", String.valueOf(prefs.getBoolean("type", true)));
        params.put("isFirst", prefs.getString("isFirst", ""));
        return params;
    }

    /**
     * Writes the key type in zhi_bo_smart_wind, which is separate from the type flag in
     * zhi_bo_room_info.
     */
    public void isFirst(String type) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("zhi_bo_smart_wind", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("type", type);
        editor.commit();
    }

    /**
     * Reads what isFirst stored, or "" before the first call.
     */
    public String getIsFirst() {
        SharedPreferences prefs = context.getSharedPreferences("zhi_bo_smart_wind", Context.MODE_PRIVATE);
        return prefs.getString("type", "");
    }

    /**
     * Pairs with isFirstWindow and uses its own file, window_permission.
     */
    public String getIsFirstWindow() {
        SharedPreferences prefs = context.getSharedPreferences("window_permission", Context.MODE_PRIVATE);
        return prefs.getString("type", "");
    }

    public void isFirstWindow(String type) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("window_permission", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("type", type);
        editor.commit();
    }

    /**
     * An int flag in the picture_tag file; getHaveNullTag returns 0 until it is set.
     */
    public void haveNullTag(int status) {
        SharedPreferences prefs = context.getSharedPreferences("picture_tag", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("status", status);
        editor.commit();
    }

    public int getHaveNullTag() {
        SharedPreferences prefs = context.getSharedPreferences("picture_tag", Context.MODE_PRIVATE);
        return prefs.getInt("status", 0);
    }

    /**
     * Same layout as haveNullTag but in topic_tag, so the two status values never overwrite each
     * other.
     */
    public void haveTOPIC(int status) {
        SharedPreferences prefs = context.getSharedPreferences("topic_tag", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("status", status);
        editor.commit();
    }

    public int getTOPIC() {
        SharedPreferences prefs = context.getSharedPreferences("topic_tag", Context.MODE_PRIVATE);
        return prefs.getInt("status", 0);
    }

    /**
     * The file name and the key name are the same string.
     */
    public void setGrassTagType(int grassTagType) {
        SharedPreferences prefs = context.getSharedPreferences("gass_tag_type_tag", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("gass_tag_type_tag", grassTagType);
        editor.commit();
    }

    public int getGrassTagType() {
        SharedPreferences prefs = context.getSharedPreferences("gass_tag_type_tag", Context.MODE_PRIVATE);
        return prefs.getInt("gass_tag_type_tag", 0);
    }

    /**
     * Reads back through getVideoPushDir, which gives 0 when nothing has been saved.
     */
    public void setVideoPushDir(int tag) {
        SharedPreferences prefs = context.getSharedPreferences("video_pushdir_tag", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("tag", tag);
        editor.commit();
    }

    public int getVideoPushDir() {
        SharedPreferences prefs = context.getSharedPreferences("video_pushdir_tag", Context.MODE_PRIVATE);
        return prefs.getInt("tag", 0);
    }

    /**
     * All ten fields are written into push_video_grass_info in one commit; to change one field,
     * callers must pass all ten again.
     */
    public final void setPushVideoGrass(String content, String location, String title,
                                        String systemplus, String cover_url, String dynamic_title,
                                        String address, String picture, String extend_talk,
                                        String privateid) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("push_video_grass_info", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("content", content);
        editor.putString("location", location);
        editor.putString("title", title);
        editor.putString("systemplus", systemplus);
        editor.putString("cover_url", cover_url);
        editor.putString("dynamic_title", dynamic_title);
        editor.putString("address", address);
        editor.putString("picture", picture);
        editor.putString("extend_talk", extend_talk);
        editor.putString("privateid", privateid);
        editor.commit();
    }

    /**
     * The map is typed as Object, but every value put here is a String, and each is "" when
     * missing.
     */
    public Map<String, Object> getpushVideoGrass() {
        Map<String, Object> params = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences("push_video_grass_info", Context.MODE_PRIVATE);
        params.put("content", prefs.getString("content", ""));
        params.put("location", prefs.getString("location", ""));
        params.put("title", prefs.getString("title", ""));
        params.put("systemplus", prefs.getString("systemplus", ""));
        params.put("cover_url", prefs.getString("cover_url", ""));
        params.put("dynamic_title", prefs.getString("dynamic_title", ""));
        params.put("address", prefs.getString("address", ""));
        params.put("picture", prefs.getString("picture", ""));
        params.put("extend_talk", prefs.getString("extend_talk", ""));
        params.put("privateid", prefs.getString("privateid", ""));
        return params;
    }

    /**
     * The name and id are stored together in topic_grass_info; getJUMP_TOPIC returns both, with ""
     * for each one missing.
     */
    public final void setJUMP_TOPIC(String topicOrCircleName, String topicOrCircleId) throws Exception {
        SharedPreferences prefs = context.getSharedPreferences("topic_grass_info", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putString("topicOrCircleName", topicOrCircleName);
        editor.putString("topicOrCircleId", topicOrCircleId);
        editor.commit();
    }

    public Map<String, Object> getJUMP_TOPIC() {
        Map<String, Object> params = new HashMap<>();
        SharedPreferences prefs = context.getSharedPreferences("topic_grass_info", Context.MODE_PRIVATE);
        params.put("topicOrCircleName", prefs.getString("topicOrCircleName", ""));
        params.put("topicOrCircleId", prefs.getString("topicOrCircleId", ""));
        return params;
    }

    /**
     * The file name and the key are the same string; getGrassVideo returns 0 until this has been
     * called.
     */
    public void setGrassVideo(int gass_video_tag) {
        SharedPreferences prefs = context.getSharedPreferences("gass_video_tag", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        editor.putInt("gass_video_tag", gass_video_tag);
        editor.commit();
    }

    public int getGrassVideo() {
        SharedPreferences prefs = context.getSharedPreferences("gass_video_tag", Context.MODE_PRIVATE);
        return prefs.getInt("gass_video_tag", 0);
    }
}

package com.elnotor.banyou.push.umeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elnotor.banyou.utils.GsonUtils;

import java.util.Collections;

/**
 * The way into one live room from anywhere (lists, profiles, pushes, web links): "room_id" (with
 * "room_cover", "from", "roomJump") opens the live player on that room alone; the player checks
 * the room (password, ticket) itself. It shows nothing.
 */
public class UmengLiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Object id = in.getExtras() == null ? null : in.getExtras().get("room_id");
        String roomId = id == null ? null : String.valueOf(id);
        if (!TextUtils.isEmpty(roomId)) {
            String cover = in.getStringExtra("room_cover");
            Intent intent = new Intent().setClassName(this, "com.elnotor.banyou.ui.activity.VideoPlayNewActivity");
            intent.putExtra("live_list", GsonUtils.getInsatance().beanToJson(Collections.singletonList(roomId)));
            intent.putExtra("imageJson", GsonUtils.getInsatance().beanToJson(Collections.singletonList(cover == null ? "" : cover)));
            intent.putExtra("roomId", roomId);
            intent.putExtra("from", in.getStringExtra("from") == null ? "" : in.getStringExtra("from"));
            intent.putExtra("roomJump", in.getStringExtra("roomJump") == null ? "" : in.getStringExtra("roomJump"));
            startActivity(intent);
        }
        finish();
    }
}

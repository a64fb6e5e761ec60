package com.elnotor.banyou.push.umeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.Toasty;
import com.star.baselibrary.entity.BaseResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The way into one live room from anywhere (lists, profiles, pushes, web links): "room_id" (with
 * "room_cover", "from", "roomJump") enters the room (getEnterRoom) and opens the live player on
 * that room alone with the entry data ("enterRoom"), which the player's first page plays. It shows nothing.
 */
public class UmengLiveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Object id = in.getExtras() == null ? null : in.getExtras().get("room_id");
        String roomId = id == null ? null : String.valueOf(id);
        if (TextUtils.isEmpty(roomId)) {
            finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        map.put("password", "");
        AppApiService.getInstance().getEnterRoom(map, new NetObserver<BaseResponse<EnterRoomBean>>(this, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<EnterRoomBean> response) {
                String cover = in.getStringExtra("room_cover");
                // a movie room plays in its own screen, as the live player sends roomType "2" there
                boolean movie = response.getData() != null && response.getData().getRoom() != null && "2".equals(response.getData().getRoom().getMode());
                Intent intent = new Intent().setClassName(UmengLiveActivity.this, movie ? "com.elnotor.banyou.ui.activity.MoviePlayerActivity" : "com.elnotor.banyou.ui.activity.VideoPlayNewActivity");
                intent.putExtra("live_list", GsonUtils.getInsatance().beanToJson(Collections.singletonList(roomId)));
                intent.putExtra("imageJson", GsonUtils.getInsatance().beanToJson(Collections.singletonList(cover == null ? "" : cover)));
                intent.putExtra("roomId", roomId);
                intent.putExtra("enterRoom", GsonUtils.getInsatance().beanToJson(response.getData()));
                intent.putExtra("roomType", response.getData() == null || response.getData().getRoom() == null ? "0" : String.valueOf(response.getData().getRoom().getType()));
                intent.putExtra("from", in.getStringExtra("from") == null ? "" : in.getStringExtra("from"));
                intent.putExtra("roomJump", in.getStringExtra("roomJump") == null ? "" : in.getStringExtra("roomJump"));
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(UmengLiveActivity.this, msg).show();
                finish();
            }
        });
    }
}

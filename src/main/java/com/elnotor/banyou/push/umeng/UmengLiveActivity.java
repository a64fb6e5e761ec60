package com.elnotor.banyou.push.umeng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.entity.response.bean.HotLiveListBean;
import com.elnotor.banyou.entity.response.bean.VerifyRoomBean;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.Toasty;
import com.star.baselibrary.entity.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * The way into one live room from anywhere (lists, profiles, pushes, web links): "room_id" (with
 * "room_cover", "from", "roomJump"). The room is checked first (getVerifyRoom): a free room is entered
 * (getEnterRoom) and its entry data ("enterRoom") handed to the live player, which plays it on its first page;
 * a room that asks for a password, a ticket, a confirmation or a level opens the player without it, and the
 * player checks the room and asks as it does on a swipe. The player's pages are the hot rooms (getTabHotLiveList)
 * with this room among them, so the viewer swipes on to the others; a room the server marks so opens as a hi-chat
 * room ("isHiChat"). It shows nothing.
 */
public class UmengLiveActivity extends Activity {
    private String roomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("room_id");
        roomId = id == null ? null : String.valueOf(id);
        if (TextUtils.isEmpty(roomId)) {
            finish();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        AppApiService.getInstance().getVerifyRoom(map, new NetObserver<BaseResponse<VerifyRoomBean>>(this, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<VerifyRoomBean> response) {
                String type = response.getData() == null ? null : response.getData().getType();
                if (TextUtils.isEmpty(type) || "0".equals(type)) enter();
                else open(null);
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(UmengLiveActivity.this, msg).show();
                finish();
            }
        });
    }

    private void enter() {
        Map<String, Object> map = new HashMap<>();
        map.put("room_id", roomId);
        map.put("password", "");
        AppApiService.getInstance().getEnterRoom(map, new NetObserver<BaseResponse<EnterRoomBean>>(this, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<EnterRoomBean> response) {
                open(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                Toasty.info(UmengLiveActivity.this, msg).show();
                finish();
            }
        });
    }

    /** Opens the player on the hot rooms at this room, with its entry data when it was entered here. */
    private void open(EnterRoomBean entered) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", 0);
        AppApiService.getInstance().getTabHotLiveList(map, new NetObserver<BaseResponse<List<HotLiveListBean>>>(this, false) {
            @Override
            public void disposable(Disposable d) {
            }

            @Override
            public void onSuccess(BaseResponse<List<HotLiveListBean>> response) {
                List<String> rooms = new ArrayList<>(), covers = new ArrayList<>();
                for (HotLiveListBean room : response.getData() == null ? new ArrayList<HotLiveListBean>() : response.getData()) {
                    if ("0".equals(room.getIs_living())) continue;
                    rooms.add(room.getRoom_id());
                    covers.add(room.getCover_url() == null ? "" : room.getCover_url());
                }
                if (!rooms.contains(roomId)) {
                    String cover = getIntent().getStringExtra("room_cover");
                    rooms.add(0, roomId);
                    covers.add(0, cover == null ? "" : cover);
                }
                Intent in = getIntent();
                // a movie room plays in its own screen, as the live player sends roomType "2" there
                boolean movie = entered != null && entered.getRoom() != null && "2".equals(entered.getRoom().getMode());
                Intent intent = new Intent().setClassName(UmengLiveActivity.this, movie ? "com.elnotor.banyou.ui.activity.MoviePlayerActivity" : "com.elnotor.banyou.ui.activity.VideoPlayNewActivity");
                intent.putExtra("live_list", GsonUtils.getInsatance().beanToJson(rooms));
                intent.putExtra("imageJson", GsonUtils.getInsatance().beanToJson(covers));
                intent.putExtra("roomId", roomId);
                if (entered != null) {
                    intent.putExtra("enterRoom", GsonUtils.getInsatance().beanToJson(entered));
                    intent.putExtra("roomType", entered.getRoom() == null ? "0" : String.valueOf(entered.getRoom().getType()));
                }
                intent.putExtra("from", in.getStringExtra("from") == null ? "" : in.getStringExtra("from"));
                intent.putExtra("roomJump", in.getStringExtra("roomJump") == null ? "" : in.getStringExtra("roomJump"));
                intent.putExtra("isHiChat", entered != null && entered.getRoom() != null && entered.getRoom().getIs_hichat() == 1);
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

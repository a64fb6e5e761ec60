package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.entity.response.socket.ChatMsg;
import com.elnotor.banyou.utils.GlideUtil;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.view.new_view.MyToast;
import com.elnotor.banyou.websocket.ChatBean;
import com.elnotor.banyou.websocket.WsChatService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 影视直播间（roomType 2）：VideoPlayNewActivity 带着进房数据（"enterRoom" JSON）打开，播放房间片源
 */
public class MoviePlayerActivity extends MovieLiveActivityBase {
    LinearLayout llRoomInfo;
    FrameLayout flBottomMenu;
    TextView tvVideoTitle;

    private EnterRoomBean enterRoom;
    private WsChatService wsChatService;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_movie_player;
    }

    @Override
    protected void parseInt(Bundle bundle) {
        String json = bundle == null ? null : bundle.getString("enterRoom");
        enterRoom = TextUtils.isEmpty(json) ? null : GsonUtils.getInsatance().jsonTobean(json, EnterRoomBean.class);
    }

    @Override
    protected void initBase() {
        if (enterRoom == null) {
            MyToast.INSTANCE.show(this, "进入房间失败");
            finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (enterRoom == null) return;
        EnterRoomBean.AnchorBean anchor = enterRoom.getAnchor();
        EnterRoomBean.RoomBean room = enterRoom.getRoom();
        GlideUtil.getInstance().loadRound(this, anchor.getAvatar(), ivLiveHead);
        tvUserNick.setText(anchor.getNickname());
        tvAttention.setVisibility(anchor.getIs_follow() == 0 ? View.VISIBLE : View.GONE);
        tvYingpiaoNum.setText(anchor.getTotal_millet());
        tvLiveNum.setText(room.getAudience() + "人");
        tvVideoTitle.setText(room.getTitle());
        for (ChatMsg msg : enterRoom.getMessage()) {
            addChatLine(msg.getData().getUser_info().getNice_name() + "：" + msg.getData().getContent());
        }
        // the room's chat socket: its lines (each viewer's, this one's too) come back as the live room's do
        wsChatService = new WsChatService(new Handler(Looper.getMainLooper(), msg -> {
            ChatMsg line = msg.what == WsChatService.CHAT_MSG ? ((ChatBean) msg.obj).getChatMsg() : null;
            if (line != null) addChatLine(line.getData().getUser_info().getNice_name() + "：" + line.getData().getContent());
            // a viewer's entry: the header counts the room's viewers
            if (msg.what == WsChatService.JOIN_ROOM) {
                JsonObject join = new JsonParser().parse(msg.obj.toString()).getAsJsonObject().getAsJsonObject("data");
                tvLiveNum.setText(join.get("online_num").getAsString() + "人");
            }
            return true;
        }));
        wsChatService.connect(room.getChat_server(), room.getChat_server_port(), room.getRoom_id(), getUserID());
        applyOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        if (!TextUtils.isEmpty(room.getPull())) {
            mSuperVideoPlayer.setVideoPath(room.getPull());
            mSuperVideoPlayer.start();
        }
    }

    @Override
    protected void openAnchorPage() {
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.putExtra("user_id", enterRoom.getAnchor().getUser_id());
        startActivity(intent);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_live_chat:
                showChatInput(true);
                break;
            case R.id.iv_live_share:
                EnterRoomBean.RoomBean room = enterRoom.getRoom();
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, room.getTitle() + " " + room.getRoom_jump());
                startActivity(Intent.createChooser(share, "分享"));
                break;
            case R.id.iv_live_zoom:
                boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case R.id.iv_live_close:
                finish();
                break;
            case R.id.bt_send_chat:
            case R.id.ll_send_chat:
                String text = etLiveChatInput.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    MyToast.INSTANCE.show(this, "请输入内容");
                    return;
                }
                wsChatService.sendMessage(enterRoom.getRoom().getRoom_id(), getUserID(), text, false);
                etLiveChatInput.setText("");
                tvCacheChat.setText("");
                showChatInput(false);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientation(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    /** Landscape: the film fills the screen and the room info steps aside. */
    private void applyOrientation(boolean landscape) {
        ViewGroup.LayoutParams lp = mSuperVideoPlayer.getLayoutParams();
        lp.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (220 * getResources().getDisplayMetrics().density);
        mSuperVideoPlayer.setLayoutParams(lp);
        llRoomInfo.setVisibility(landscape ? View.GONE : View.VISIBLE);
        tvVideoTitle.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (mSuperVideoPlayer != null) mSuperVideoPlayer.stopPlayback();
        if (wsChatService != null) wsChatService.closeWebSocket();
        super.onDestroy();
    }
}

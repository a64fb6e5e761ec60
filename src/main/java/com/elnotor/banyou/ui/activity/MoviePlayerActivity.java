package com.elnotor.banyou.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.entity.response.bean.EnterRoomBean;
import com.elnotor.banyou.ui.fragment.dialog.GiftDialogFragment;
import com.elnotor.banyou.utils.GsonUtils;
import com.elnotor.banyou.utils.Toasty;

/**
 * Movie room (room type "2"), opened with the "enterRoom" JSON of the room: plays the room's stream with its
 * chat. Zoom turns the screen to landscape and back.
 */
public class MoviePlayerActivity extends MovieLiveActivityBase {
    TextView tvVideoTitle;
    LinearLayout llRoomInfo;
    FrameLayout flBottomMenu;
    private String anchorUid = "";

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_movie_player;
    }

    @Override
    protected void initData() {
        String json = getIntent().getStringExtra("enterRoom");
        EnterRoomBean enterRoom = json == null ? null : GsonUtils.getInsatance().jsonTobean(json, EnterRoomBean.class);
        if (enterRoom == null) {
            Toasty.info(this, "房间信息错误，请重新获取！").show();
            finish();
            return;
        }
        roomId = enterRoom.getRoom().getRoom_id();
        anchorUid = enterRoom.getAnchor().getUser_id();
        tvVideoTitle.setText(enterRoom.getRoom().getTitle());
        mSuperVideoPlayer.setVideoPath(enterRoom.getRoom().getPull());
        mSuperVideoPlayer.start();
        connectChat(enterRoom.getRoom().getChat_server(), enterRoom.getRoom().getChat_server_port());
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_live_chat || id == R.id.ll_send_chat) {
            changeEditStatus(true);
        } else if (id == R.id.bt_send_chat) {
            sendChat();
        } else if (id == R.id.iv_live_zoom) {
            boolean landscape = getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            llRoomInfo.setVisibility(landscape ? View.VISIBLE : View.GONE);
        } else if (id == R.id.iv_live_close) {
            onLiveEnd();
        } else if (id == R.id.iv_live_share) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, tvVideoTitle.getText());
            startActivity(Intent.createChooser(send, getString(R.string.app_live_share)));
        } else if (id == R.id.iv_live_gift) {
            Bundle bundle = new Bundle();
            bundle.putString("roomId", roomId);
            bundle.putString("userId", anchorUid);
            GiftDialogFragment gift = new GiftDialogFragment();
            gift.setArguments(bundle);
            gift.show(getSupportFragmentManager(), "GiftListDialogFragment");
        }
    }
}

package com.elnotor.banyou.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.bean.BeautyParams;
import com.elnotor.banyou.entity.response.bean.CreateRoomBean;
import com.elnotor.banyou.utils.Toasty;
import com.tencent.rtmp.ITXLivePushListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The anchor's live room, reduced to the push: it opens the camera preview and pushes to the room
 * that ReadyStartLiveActivity created, with the sharpness, mirroring and beauty levels chosen
 * there. Closing stops the push and leaves the screen.
 */
public class StartLiveActivity extends BaseActivity implements ITXLivePushListener {

    private CreateRoomBean createRoom;
    /** "0" SD, "1" HD, "2" FHD; the same numbers are the pusher's video resolutions. */
    private String sharpness = "1";
    private boolean isMirroring = true;
    private BeautyParams beauty;

    private TXLivePusher mLivePusher;
    private TXCloudVideoView videoView;
    private TextView tvStatus;

    @Override
    protected int getInflaterLayout() {
        return R.layout.activity_start_live;
    }

    @Override
    protected void parseInt(Bundle bundle) {
        if (bundle == null) return;
        createRoom = bundle.getParcelable("createRoom");
        if (bundle.getString("sharpness") != null) sharpness = bundle.getString("sharpness");
        isMirroring = bundle.getInt("isMirroring", 1) == 1;
        beauty = bundle.getParcelable("beauty");
    }

    @Override
    protected void initView() {
        videoView = findViewById(R.id.video_start_live);
        tvStatus = findViewById(R.id.tv_start_live_status);
        ((TextView) findViewById(R.id.tv_start_live_room)).setText(createRoom == null ? "" : createRoom.getRoom_id());
        findViewById(R.id.tv_start_live_close).setOnClickListener(v -> {
            stopPush();
            finish();
        });
        startPush();
    }

    private void startPush() {
        TXLivePushConfig config = new TXLivePushConfig();
        int resolution = 1;
        try {
            resolution = Integer.parseInt(sharpness);
        } catch (NumberFormatException ignored) {
        }
        config.setVideoResolution(resolution);
        config.setVideoEncoderXMirror(isMirroring);
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(config);
        mLivePusher.setPushListener(this);
        mLivePusher.startCameraPreview(videoView);
        mLivePusher.setMirror(isMirroring);
        if (beauty != null) {
            mLivePusher.setBeautyFilter(0, beauty.mBeautyProgress, beauty.mWhiteProgress, beauty.mRuddyProgress);
        }
        if (mLivePusher.startPusher(createRoom == null ? null : createRoom.getPush()) != 0) {
            Toasty.info(this, getString(R.string.start_live_push_failed)).show();
        }
    }

    private void stopPush() {
        if (mLivePusher == null) return;
        mLivePusher.setPushListener(null);
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        mLivePusher = null;
    }

    @Override
    public void onPushEvent(int event, Bundle param) {
        if (tvStatus != null && (event == TXLiveConstants.PUSH_EVT_CONNECT_SUCC || event == TXLiveConstants.PUSH_EVT_PUSH_BEGIN)) {
            tvStatus.setText(param.getString(TXLiveConstants.EVT_MSG));
        }
    }

    @Override
    public void onNetStatus(Bundle status) {
    }

    @Override
    public void onBackPressed() {
        stopPush();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopPush();
        if (videoView != null) videoView.onDestroy();
        super.onDestroy();
    }
}

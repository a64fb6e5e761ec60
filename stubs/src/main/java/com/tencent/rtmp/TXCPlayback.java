// Stand-in for Tencent LiteAV SDK: shared playback state of the stand-in players (no decoding; events on the main thread).
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

abstract class TXCPlayback {
    final Handler handler = new Handler(Looper.getMainLooper());
    final Context context;
    TXCloudVideoView view;
    String url;
    boolean playing, paused, mute;

    TXCPlayback(Context context) {
        this.context = context;
    }

    abstract void report(int event, Bundle param);

    void post(final int event, String msg, long delayMs) {
        final Bundle b = new Bundle();
        b.putString(TXLiveConstants.EVT_MSG, msg);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (playing) report(event, b);
            }
        }, delayMs);
    }

    public void setPlayerView(TXCloudVideoView v) {
        view = v;
    }

    public void setMute(boolean m) {
        mute = m;
    }

    int begin(String u) {
        if (TextUtils.isEmpty(u)) return -1;
        stopPlay(false);
        url = u;
        playing = true;
        paused = false;
        post(TXLiveConstants.PLAY_EVT_CONNECT_SUCC, "已连接服务器：" + u, 0);
        post(TXLiveConstants.PLAY_EVT_RTMP_STREAM_BEGIN, "开始拉流", 0);
        post(TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME, "已渲染首帧画面", 0);
        post(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "开始播放", 0);
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        paused = false;
        handler.removeCallbacksAndMessages(null);
        if (view != null) view.stop(clearLastFrame);
        return 0;
    }

    public boolean isPlaying() {
        return playing && !paused;
    }
}

// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXLivePlayer): a live stream "plays" until stopped, with no decoding;
// recording writes an empty clip file.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.tencent.ugc.TXRecordCommon;

import java.io.File;
import java.io.IOException;

public class TXLivePlayer extends TXCPlayback {
    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_TYPE_VOD_HLS = 3;

    private TXLivePlayConfig config = new TXLivePlayConfig();
    private ITXLivePlayListener listener;
    private TXRecordCommon.ITXVideoRecordListener recordListener;
    private int renderMode, renderRotation;
    private boolean hardwareDecode;
    private long recordStart = -1;
    private final Runnable recordTick = new Runnable() {
        @Override
        public void run() {
            if (recordStart < 0) return;
            if (recordListener != null) recordListener.onRecordProgress(SystemClock.uptimeMillis() - recordStart);
            handler.postDelayed(this, 500);
        }
    };

    public TXLivePlayer(Context context) {
        super(context);
    }

    public void setConfig(TXLivePlayConfig c) {
        config = c;
    }

    public void setPlayListener(ITXLivePlayListener l) {
        listener = l;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
    }

    public int startPlay(String playUrl, int playType) {
        return begin(playUrl);
    }

    @Override
    public int stopPlay(boolean clearLastFrame) {
        if (recordStart >= 0) stopRecord();
        return super.stopPlay(clearLastFrame);
    }

    public void resumeLive() {
        paused = false;
    }

    @Override
    void report(int event, Bundle param) {
        if (listener != null) listener.onPlayEvent(event, param);
    }

    public void setVideoRecordListener(TXRecordCommon.ITXVideoRecordListener l) {
        recordListener = l;
    }

    /** Returns 0 when recording starts, -1 when one is running, -2 when nothing plays. */
    public int startRecord(int recordType) {
        if (recordStart >= 0) return -1;
        if (!playing) return -2;
        recordStart = SystemClock.uptimeMillis();
        handler.postDelayed(recordTick, 500);
        return 0;
    }

    public int stopRecord() {
        if (recordStart < 0) return -1;
        handler.removeCallbacks(recordTick);
        final TXRecordCommon.TXRecordResult result = new TXRecordCommon.TXRecordResult();
        File clip = new File(context.getCacheDir(), "TXUGCRecord_" + System.currentTimeMillis() + ".mp4");
        try {
            clip.createNewFile();
            result.retCode = TXRecordCommon.RECORD_RESULT_OK;
            result.videoPath = clip.getPath();
        } catch (IOException e) {
            result.retCode = TXRecordCommon.RECORD_RESULT_FAILED;
            result.descMsg = e.getMessage();
        }
        recordStart = -1;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (recordListener != null) recordListener.onRecordComplete(result);
            }
        });
        return 0;
    }
}

// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXLivePusher): no camera or encoder; it reports the events of a push
// that opens, connects and runs until stopped.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public interface VideoCustomProcessListener {
        int onTextureCustomProcess(int textureId, int width, int height);

        void onDetectFacePoints(float[] points);

        void onTextureDestoryed();
    }

    public interface ITXSnapshotListener {
        void onSnapshot(Bitmap bmp);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener listener;
    private VideoCustomProcessListener processListener;
    private TXCloudVideoView preview;
    private String url;
    private boolean mirror;
    private final int[] beauty = new int[4];

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig c) {
        config = c;
    }

    public void setPushListener(ITXLivePushListener l) {
        listener = l;
    }

    public void setVideoProcessListener(VideoCustomProcessListener l) {
        processListener = l;
    }

    private void report(final int event, String msg) {
        final Bundle b = new Bundle();
        b.putString(TXLiveConstants.EVT_MSG, msg);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPushEvent(event, b);
            }
        });
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        if (view != null) view.setBackgroundColor(Color.BLACK);
        report(TXLiveConstants.PUSH_EVT_OPEN_CAMERA_SUCC, "已打开摄像头");
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (preview != null) preview.stop(clearLastFrame);
        preview = null;
    }

    public int startPusher(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) return -1;
        url = pushUrl;
        report(TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "已连接推流服务器：" + pushUrl);
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "开始推流");
        return 0;
    }

    public void stopPusher() {
        url = null;
        handler.removeCallbacksAndMessages(null);
    }

    public void resumePusher() {
    }

    public boolean stopBGM() {
        return true;
    }

    public void stopScreenCapture() {
    }

    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty[0] = style;
        beauty[1] = beautyLevel;
        beauty[2] = whiteningLevel;
        beauty[3] = ruddyLevel;
        return true;
    }

    public void switchCamera() {
        config.frontCamera = !config.frontCamera;
    }

    /** The last preview picture (blank, as there is no camera), or null with no preview. */
    public void snapshot(final ITXSnapshotListener l) {
        final TXCloudVideoView v = preview;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = null;
                if (v != null && v.getWidth() > 0 && v.getHeight() > 0) {
                    bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
                    bmp.eraseColor(Color.BLACK);
                }
                l.onSnapshot(bmp);
            }
        });
    }
}

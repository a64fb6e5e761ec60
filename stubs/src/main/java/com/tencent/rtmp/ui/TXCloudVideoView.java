// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.ui.TXCloudVideoView): a plain FrameLayout, no video surface.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean showLog;
    private final float[] logMargin = new float[4];

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLog(boolean show) {
        showLog = show;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        logMargin[0] = left;
        logMargin[1] = right;
        logMargin[2] = top;
        logMargin[3] = bottom;
    }

    /** Ends rendering; with clearLastFrame the last picture is blanked. */
    public void stop(boolean clearLastFrame) {
        if (clearLastFrame) setBackgroundColor(Color.BLACK);
    }

    public void onDestroy() {
        stop(true);
    }
}

// Stand-in for Tencent LiteAV demo (com.tencent.liteav.demo.videorecord.BeautyManage): a panel of three level bars
// (smoothing, whitening, ruddiness) over the screen that sets the pusher's beauty filter.
package com.tencent.liteav.demo.videorecord;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tencent.liteav.demo.common.view.BeautySettingPannel;
import com.tencent.rtmp.TXLivePusher;

public class BeautyManage {
    private static final BeautyManage INSTANCE = new BeautyManage();
    private final BeautySettingPannel.BeautyParams params = new BeautySettingPannel.BeautyParams();
    private LinearLayout panel;
    private TXLivePusher pusher;
    private boolean frontCamera = true;

    public static BeautyManage getInstance() {
        return INSTANCE;
    }

    public void addContentView(Context context) {
        if (!(context instanceof Activity)) return;
        onDestroy();
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xCC000000);
        for (int i = 0; i < 3; i++) {
            final int which = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(9);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (which == 0) params.mBeautyLevel = progress;
                    else if (which == 1) params.mWhiteLevel = progress;
                    else params.mRuddyLevel = progress;
                    apply();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            panel.addView(bar);
        }
        panel.setVisibility(View.GONE);
        ((Activity) context).addContentView(panel, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void apply() {
        if (pusher != null) {
            pusher.setBeautyFilter(params.mBeautyStyle, params.mBeautyLevel, params.mWhiteLevel, params.mRuddyLevel);
        }
    }

    public void setTXLivePusher(TXLivePusher p) {
        pusher = p;
        apply();
    }

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setBeautyLayoutVisible() {
        if (panel != null) panel.setVisibility(View.VISIBLE);
    }

    public void setBeautyLayoutGone() {
        if (panel != null) panel.setVisibility(View.GONE);
    }

    public int getBeautyLayoutVisibility() {
        return panel == null ? View.GONE : panel.getVisibility();
    }

    public void onDestroy() {
        if (panel != null && panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        panel = null;
        pusher = null;
    }
}

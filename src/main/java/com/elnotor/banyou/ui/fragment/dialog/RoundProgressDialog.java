package com.elnotor.banyou.ui.fragment.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elnotor.banyou.R;

import java.io.File;

/**
 * Progress while a recorded live clip is prepared for sharing. The clip must exist and be non-empty; then
 * onVideoGenerate is reported, the ring fills, and onDealVideoComplete follows.
 */
public class RoundProgressDialog extends ProgressDialog {
    private OnDealVideoComplete onDealVideoComplete;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface OnDealVideoComplete {
        void onDealVideoComplete();

        void onVideoGenerate();
    }

    public RoundProgressDialog(Context context) {
        super(context);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(false);
        setMessage(context.getString(R.string.app_live_handler_video_waite));
    }

    public void setOnDealVideoCommplete(OnDealVideoComplete onDealVideoComplete) {
        this.onDealVideoComplete = onDealVideoComplete;
    }

    /** userId: the anchor; type 1 is a live clip; duration in ms; path of the recorded file. */
    public void setVideoInfo(String userId, int type, long duration, String path) {
        if (path == null || !new File(path).isFile() || new File(path).length() == 0) {
            dismiss();
            return;
        }
        // posted, so a listener set right after this call is the one told
        handler.post(() -> {
            if (onDealVideoComplete != null) onDealVideoComplete.onVideoGenerate();
        });
        for (int i = 1; i <= 10; i++) {
            final int progress = i * 10;
            handler.postDelayed(() -> {
                setProgress(progress);
                if (progress == 100 && onDealVideoComplete != null) onDealVideoComplete.onDealVideoComplete();
            }, i * 100L);
        }
    }
}

// Stand-in for Tencent LiteAV SDK (com.tencent.rtmp.TXVodPlayer): no decoding; a video "plays" for a fixed length, then ends.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;

public class TXVodPlayer extends TXCPlayback {
    static final long LENGTH_MS = 15000;
    private ITXVodPlayListener listener;

    public TXVodPlayer(Context context) {
        super(context);
    }

    public void setVodListener(ITXVodPlayListener l) {
        listener = l;
    }

    public int startPlay(String playUrl) {
        int r = begin(playUrl);
        if (r == 0) post(TXLiveConstants.PLAY_EVT_PLAY_END, "播放结束", LENGTH_MS);
        return r;
    }

    @Override
    public void pause() {
        super.pause();
        handler.removeCallbacksAndMessages(null);
    }

    /** Continues a paused video; one that had ended plays again from the start. */
    public void resume() {
        if (!playing && url != null) {
            startPlay(url);
        } else if (paused) {
            paused = false;
            post(TXLiveConstants.PLAY_EVT_PLAY_END, "播放结束", LENGTH_MS);
        }
    }

    @Override
    void report(int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) playing = false;
        if (listener != null) listener.onPlayEvent(this, event, param);
    }
}

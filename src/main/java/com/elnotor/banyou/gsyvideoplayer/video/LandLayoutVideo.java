package com.elnotor.banyou.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The player of a recorded clip, which may turn to full screen. */
public class LandLayoutVideo extends StandardGSYVideoPlayer {
    private boolean autoFullWithSize;
    private boolean touchWiget;

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, null, title);
    }

    /** Full screen follows the video's shape (landscape for wide videos). */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    /** Whether swipes on the picture seek and change volume/brightness. */
    public void setIsTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public boolean isAutoFullWithSize() {
        return autoFullWithSize;
    }

    public boolean isTouchWiget() {
        return touchWiget;
    }
}

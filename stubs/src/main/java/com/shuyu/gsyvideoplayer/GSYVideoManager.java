// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the one shared playback, and the player holding it.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.model.MyVideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer listener;
    private int playPosition = -22;
    private String playTag = "";
    private boolean needMute;
    private List<MyVideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** The player now playing (one at a time). */
    public void setListener(StandardGSYVideoPlayer player) {
        if (listener != null && listener != player) listener.onCompletion();
        listener = player;
    }

    /** Hands the playback to another view of the same play (full screen and back). */
    public void setListenerQuietly(StandardGSYVideoPlayer player) {
        listener = player;
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.listener != null) INSTANCE.listener.onCompletion();
        INSTANCE.listener = null;
        INSTANCE.playPosition = -22;
        INSTANCE.playTag = "";
    }

    public static void onPause() {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoPause();
    }

    public static void onResume() {
        onResume(true);
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.listener != null) INSTANCE.listener.onVideoResume(seek);
    }

    /** Leaves the full-screen player of this activity, if one is showing. */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer full = context instanceof Activity ? StandardGSYVideoPlayer.fullPlayerOf((Activity) context) : null;
        if (full == null) return false;
        full.quitWindowFullscreen();
        return true;
    }

    public static boolean isFullState(Activity activity) {
        return StandardGSYVideoPlayer.fullPlayerOf(activity) != null;
    }

    /** No media is decoded here, so the position stays at the start. */
    public long getCurrentPosition() {
        return 0;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }


    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public void setOptionModelList(List<MyVideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void start() {
        onResume(false);
    }
}

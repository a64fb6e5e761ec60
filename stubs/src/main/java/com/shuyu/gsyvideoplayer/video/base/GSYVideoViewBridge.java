// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): the playback controls behind a player.
package com.shuyu.gsyvideoplayer.video.base;

public interface GSYVideoViewBridge {
    void pause();

    void start();
}

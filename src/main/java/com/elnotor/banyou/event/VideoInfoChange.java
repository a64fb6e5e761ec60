package com.elnotor.banyou.event;

import com.elnotor.banyou.entity.response.VideoInfo;

/** A change ("collect", "dislike", "commend", "DELETE_GRASS_VIDEO") to the video at position. */
public class VideoInfoChange {
    private final String type;
    private final VideoInfo videoInfo;
    private final int position;

    public VideoInfoChange(String type, VideoInfo videoInfo, int position) {
        this.type = type;
        this.videoInfo = videoInfo;
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public int getPosition() {
        return position;
    }
}

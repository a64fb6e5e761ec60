package com.elnotor.banyou.event;

/** A video finished downloading to videoPath. */
public class VideoDownLoadEvent {
    private final String videoPath;

    public VideoDownLoadEvent(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }
}

package com.elnotor.videoupload.uploadmodule;

import java.io.File;

import okhttp3.Call;

/**
 * One upload of a video and its optional cover. HttpUploadManager runs it and keeps it until it ends or is deleted.
 */
public class VideoUpload {
    public static final int STATE_WAITING = 1, STATE_UPLOADING = 2, STATE_ERROR = 4, STATE_FINISHED = 5;
    final String signature;
    final File video;
    final File cover;
    volatile Call call;
    volatile boolean deleted;
    volatile int mState = STATE_WAITING;
    String videoUrl;
    String coverUrl;

    public VideoUpload(String signature, String videoPath, String coverPath) {
        this.signature = signature;
        this.video = new File(videoPath);
        this.cover = coverPath == null || coverPath.isEmpty() ? null : new File(coverPath);
    }

    /** One of the STATE_ values. */
    public int getMState() {
        return mState;
    }

    long totalBytes() {
        return video.length() + (cover != null ? cover.length() : 0);
    }
}

package com.elnotor.videoupload.uploadmodule;

import java.io.File;

import okhttp3.Call;

/**
 * One upload of a video and its optional cover. HttpUploadManager runs it and keeps it until it ends or is deleted.
 */
public class VideoUpload {
    final String signature;
    final File video;
    final File cover;
    volatile Call call;
    volatile boolean deleted;
    String videoUrl;
    String coverUrl;

    public VideoUpload(String signature, String videoPath, String coverPath) {
        this.signature = signature;
        this.video = new File(videoPath);
        this.cover = coverPath == null || coverPath.isEmpty() ? null : new File(coverPath);
    }

    long totalBytes() {
        return video.length() + (cover != null ? cover.length() : 0);
    }
}

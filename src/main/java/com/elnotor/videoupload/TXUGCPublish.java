package com.elnotor.videoupload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elnotor.videoupload.uploadmodule.HttpUploadManager;
import com.elnotor.videoupload.uploadmodule.VideoUpload;

import java.io.File;

/**
 * Publishes a short video: uploads the video file and its cover to the app server, and reports the progress and the
 * outcome to the listener on the main thread.
 */
public class TXUGCPublish {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXUGCPublishTypeDef.ITXVideoPublishListener listener;

    public TXUGCPublish(Context context) {
    }

    public void setListener(TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the upload and returns PUBLISH_RESULT_OK; a missing signature or video file returns
     * PUBLISH_RESULT_INVALID_PARAM, which the listener also receives.
     */
    public int publishVideo(TXUGCPublishTypeDef.TXPublishParam param) {
        if (param == null || TextUtils.isEmpty(param.signature) || TextUtils.isEmpty(param.videoPath)
                || !new File(param.videoPath).isFile()) {
            complete(TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_PARAM, "invalid publish parameter", null, null);
            return TXUGCPublishTypeDef.PUBLISH_RESULT_INVALID_PARAM;
        }
        VideoUpload upload = new VideoUpload(param.signature, param.videoPath, param.coverPath);
        HttpUploadManager.getInstance().upload(upload, new HttpUploadManager.Callback() {
            @Override
            public void onProgress(final long uploadBytes, final long totalBytes) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onPublishProgress(uploadBytes, totalBytes);
                    }
                });
            }

            @Override
            public void onSuccess(String videoUrl, String coverUrl) {
                complete(TXUGCPublishTypeDef.PUBLISH_RESULT_OK, "publish success", videoUrl, coverUrl);
            }

            @Override
            public void onFailure(String message) {
                complete(TXUGCPublishTypeDef.PUBLISH_RESULT_FAILED, message, null, null);
            }
        });
        return TXUGCPublishTypeDef.PUBLISH_RESULT_OK;
    }

    private void complete(int retCode, String msg, String videoUrl, String coverUrl) {
        final TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
        result.retCode = retCode;
        result.descMsg = msg;
        result.videoURL = videoUrl;
        result.coverURL = coverUrl;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPublishComplete(result);
            }
        });
    }
}

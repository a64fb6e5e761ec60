package com.elnotor.videoupload.uploadmodule;

import com.star.baselibrary.api.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads videos and covers to the app server as multipart posts (the video to "evaluatevideo", the cover to
 * "evaluateimg"), on a background thread, and keeps the uploads that are running.
 */
public class HttpUploadManager {
    public interface Callback {
        void onProgress(long uploadBytes, long totalBytes);

        void onSuccess(String videoUrl, String coverUrl);

        void onFailure(String message);
    }

    private static final HttpUploadManager INSTANCE = new HttpUploadManager();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).writeTimeout(120, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS)
            .build();
    private final List<VideoUpload> uploads = new CopyOnWriteArrayList<>();

    public static HttpUploadManager getInstance() {
        return INSTANCE;
    }

    public void upload(final VideoUpload upload, final Callback callback) {
        uploads.add(upload);
        new Thread(new Runnable() {
            @Override
            public void run() {
                upload.mState = VideoUpload.STATE_UPLOADING;
                try {
                    long total = upload.totalBytes();
                    upload.videoUrl = post(upload, "evaluatevideo", upload.video, "video/mp4", 0, total, callback);
                    if (upload.cover != null) {
                        upload.coverUrl = post(upload, "evaluateimg", upload.cover, "image/jpeg",
                                upload.video.length(), total, callback);
                    }
                    upload.mState = VideoUpload.STATE_FINISHED;
                    if (!upload.deleted) callback.onSuccess(upload.videoUrl, upload.coverUrl);
                } catch (IOException | JSONException e) {
                    upload.mState = VideoUpload.STATE_ERROR;
                    if (!upload.deleted) callback.onFailure(e.getMessage());
                } finally {
                    uploads.remove(upload);
                }
            }
        }, "HttpUploadManager").start();
    }

    /** Stops an upload that is running and forgets it; its callback is not called again. */
    public void deleteVideo(VideoUpload upload) {
        if (upload == null) return;
        synchronized (upload) {
            upload.deleted = true;
            if (upload.call != null) upload.call.cancel();
        }
        uploads.remove(upload);
    }

    private String post(VideoUpload upload, String path, File file, String mime, long sent, long total,
                        Callback callback) throws IOException, JSONException {
        if (upload.deleted) throw new IOException("deleted");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("access_token", Constants.getToken())
                .addFormDataPart("signature", upload.signature == null ? "" : upload.signature)
                .addFormDataPart("file", file.getName(), new ProgressBody(file, mime, sent, total, callback))
                .build();
        synchronized (upload) {
            if (upload.deleted) throw new IOException("deleted");
            upload.call = client.newCall(new Request.Builder().url(Constants.Api + path).post(body).build());
        }
        try (Response response = upload.call.execute()) {
            if (!response.isSuccessful() || response.body() == null) throw new IOException("HTTP " + response.code());
            JSONObject json = new JSONObject(response.body().string());
            if (json.optInt("code", -1) != 0) throw new IOException(json.optString("msg"));
            JSONObject data = json.optJSONObject("data");
            String url = data != null ? data.optString("url", null) : json.optString("data", null);
            if (url == null || url.isEmpty()) throw new IOException("no url in answer");
            return url;
        }
    }

    /** A file body that reports the bytes written so far, counted over the whole upload. */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType type;
        private final long sent, total;
        private final Callback callback;

        ProgressBody(File file, String mime, long sent, long total, Callback callback) {
            this.file = file;
            this.type = MediaType.parse(mime);
            this.sent = sent;
            this.total = total;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return type;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            try (Source source = Okio.source(file)) {
                long done = 0;
                for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                    sink.flush();
                    done += n;
                    callback.onProgress(sent + done, total);
                }
            }
        }
    }
}

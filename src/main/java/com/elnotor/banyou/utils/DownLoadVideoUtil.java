package com.elnotor.banyou.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.elnotor.banyou.api.AppApiService;
import com.elnotor.banyou.api.NetObserver;
import com.elnotor.banyou.base.BaseActivity;
import com.elnotor.banyou.entity.response.VideoInfo;
import com.elnotor.banyou.view.new_view.MyToast;
import com.star.baselibrary.entity.BaseResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Saves a video to the phone's gallery. */
public class DownLoadVideoUtil {
    private static final DownLoadVideoUtil instance = new DownLoadVideoUtil();

    public static DownLoadVideoUtil getInsatance() {
        return instance;
    }

    /**
     * Downloads the video into the movies folder and adds it to the gallery; a film (not a shop grass video) is also
     * counted by the server's downFilm.
     */
    public void downFilm(VideoInfo videoInfo, BaseActivity activity, boolean isShopPlantGrass) {
        if (!isShopPlantGrass) {
            Map<String, Object> map = new HashMap<>();
            map.put("film_id", videoInfo.getId());
            AppApiService.getInstance().downFilm(map, new NetObserver<BaseResponse>(activity, false) {
                @Override
                public void disposable(Disposable d) {
                    activity.addCompositeDisposable(d);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        }
        MyToast.INSTANCE.show(activity, "开始下载");
        String url = videoInfo.getVideo_url();
        new Thread(() -> {
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
            File file = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
            boolean saved = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    Uri uri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
                        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
                        values.put(MediaStore.Video.Media.IS_PENDING, 1);
                        uri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                        if (uri == null) throw new IOException("insert failed");
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = uri != null
                            ? activity.getContentResolver().openOutputStream(uri) : new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    }
                    if (uri != null) {
                        ContentValues done = new ContentValues();
                        done.put(MediaStore.Video.Media.IS_PENDING, 0);
                        activity.getContentResolver().update(uri, done, null, null);
                    } else {
                        activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                getVideoContentValues(activity, file, System.currentTimeMillis()));
                    }
                    saved = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean ok = saved;
            activity.runOnUiThread(() -> MyToast.INSTANCE.show(activity, ok ? "已保存到相册" : "下载失败"));
        }).start();
    }

    /** The media-store row of a video file, taken and added at time (ms). */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time / 1000);
        values.put(MediaStore.Video.Media.DATE_ADDED, time / 1000);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }
}

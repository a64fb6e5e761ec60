// Stand-in for MultiTypeFilePicker (com.vincent.filepicker): lists the device's images and videos by folder.
package com.vincent.filepicker.filter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.vincent.filepicker.filter.callback.FilterResultCallback;
import com.vincent.filepicker.filter.entity.BaseFile;
import com.vincent.filepicker.filter.entity.Directory;
import com.vincent.filepicker.filter.entity.ImageFile;
import com.vincent.filepicker.filter.entity.VideoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads MediaStore off the main thread, newest first, and answers on the main thread. */
public class FileFilter {
    public static void getImages(FragmentActivity activity, FilterResultCallback<ImageFile> callback) {
        load(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, callback);
    }

    public static void getVideos(FragmentActivity activity, FilterResultCallback<VideoFile> callback) {
        load(activity, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, callback);
    }

    @SuppressWarnings("unchecked")
    private static <T extends BaseFile> void load(FragmentActivity activity, Uri uri, boolean video, FilterResultCallback<T> callback) {
        final android.content.ContentResolver resolver = activity.getContentResolver();
        new Thread(() -> {
            Map<String, Directory<T>> folders = new LinkedHashMap<>();
            try (Cursor c = resolver.query(uri, null, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
                while (c != null && c.moveToNext()) {
                    BaseFile file;
                    if (video) {
                        VideoFile v = new VideoFile();
                        v.setDuration(c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)));
                        file = v;
                    } else {
                        ImageFile i = new ImageFile();
                        i.setOrientation(c.getInt(c.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)));
                        file = i;
                    }
                    file.setId(c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)));
                    file.setName(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE)));
                    file.setPath(c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)));
                    file.setSize(c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)));
                    file.setBucketId(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID)));
                    file.setBucketName(c.getString(c.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)));
                    file.setDate(c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)));
                    String dir = file.getPath() == null ? "" : new File(file.getPath()).getParent();
                    Directory<T> folder = folders.get(dir);
                    if (folder == null) {
                        folder = new Directory<>();
                        folder.setName(file.getBucketName());
                        folder.setPath(dir);
                        folders.put(dir, folder);
                    }
                    folder.getFiles().add((T) file);
                }
            }
            List<Directory<T>> result = new ArrayList<>(folders.values());
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
        }).start();
    }
}

package com.elnotor.banyou.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/** The picture cache shown and emptied from the settings page. */
public class GlideCacheUtil {
    /** The size of the picture cache, as "0.0KB", "1.5MB" and so on. */
    public static String getTotalCacheSize(Context context) {
        File dir = Glide.getPhotoCacheDir(context);
        return format(dir == null ? 0 : size(dir));
    }

    /** Empties the memory cache now and the disk cache in the background. */
    public static void clearAllCache(Context context) {
        Glide.get(context).clearMemory();
        File dir = Glide.getPhotoCacheDir(context);
        if (dir != null) FileUtils.deleteFile(dir.getPath());
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) return file.length();
        long total = 0;
        for (File child : children) total += size(child);
        return total;
    }

    static String format(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1024) return String.format(Locale.US, "%.1fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.US, "%.1fMB", mb);
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }
}

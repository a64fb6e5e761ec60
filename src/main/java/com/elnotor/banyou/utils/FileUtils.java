package com.elnotor.banyou.utils;

import java.io.File;

public class FileUtils {
    /** Deletes the file (or folder with its content) at path; false when something stayed. */
    public static boolean deleteFile(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        return !file.exists() || file.delete();
    }
}

package com.elnotor.banyou.utils;

import android.graphics.Bitmap;

import com.elnotor.banyou.application.MyApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** Saves the bitmap as a JPEG in the app's cache folder and returns its path. */
    public static String saveBitmap(Bitmap bitmap) throws FileNotFoundException {
        File file = new File(MyApplication.getInstance().getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (FileNotFoundException e) {
            throw e;
        } catch (IOException e) {
            TLog.error(e.toString());
        }
        return file.getAbsolutePath();
    }
}

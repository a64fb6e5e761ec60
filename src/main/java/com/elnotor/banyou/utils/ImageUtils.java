package com.elnotor.banyou.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import com.elnotor.banyou.application.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** Copies the picture file to target and tells the gallery about it. */
    public static void copy(File source, File target, Context context) {
        try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            TLog.error(e.toString());
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{target.getPath()}, null, null);
    }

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

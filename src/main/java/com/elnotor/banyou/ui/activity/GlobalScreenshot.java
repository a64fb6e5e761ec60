package com.elnotor.banyou.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.elnotor.banyou.utils.Toasty;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a live-room screenshot as a PNG under Pictures/Screenshots and tells the user where it is.
 */
class GlobalScreenshot {
    private final Context context;

    interface onScreenShotListener {
        void onFinishShot(boolean success);

        void onStartShot();
    }

    GlobalScreenshot(Context context) {
        this.context = context;
    }

    void takeScreenshot(Bitmap bitmap, onScreenShotListener listener, boolean statusBarVisible, boolean navBarVisible) {
        listener.onStartShot();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        File file = new File(dir, "Screenshot_" + System.currentTimeMillis() + ".png");
        boolean ok = false;
        if (dir.isDirectory() || dir.mkdirs()) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
            }
        }
        Toasty.info(context, ok ? "截图已保存：" + file.getPath() : "截图保存失败").show();
        listener.onFinishShot(ok);
    }
}

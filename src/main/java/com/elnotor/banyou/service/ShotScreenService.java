package com.elnotor.banyou.service;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.event.startShotFinishScreen;
import com.elnotor.banyou.event.startShotScreen;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.nio.ByteBuffer;

/**
 * Screenshot of the live room: on startShotScreen it captures one frame with the screen-capture grant given to
 * setResultData, keeps it in MyApplication's screen capture bitmap and posts startShotFinishScreen.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ShotScreenService extends Service {
    private static Intent sResultData;

    public static void setResultData(Intent data) {
        sResultData = data;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(startShotScreen event) {
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        MediaProjection projection = sResultData == null || manager == null ? null : manager.getMediaProjection(Activity.RESULT_OK, sResultData);
        if (projection == null) {
            EventBus.getDefault().post(new startShotFinishScreen(false));
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ImageReader reader = ImageReader.newInstance(dm.widthPixels, dm.heightPixels, PixelFormat.RGBA_8888, 1);
        VirtualDisplay display = projection.createVirtualDisplay("screen-shot", dm.widthPixels, dm.heightPixels, dm.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.getSurface(), null, null);
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            boolean ok = image != null;
            if (ok) {
                Image.Plane plane = image.getPlanes()[0];
                ByteBuffer buffer = plane.getBuffer();
                int width = image.getWidth();
                Bitmap bitmap = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(buffer);
                image.close();
                ((MyApplication) getApplication()).setmScreenCaptureBitmap(Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.getHeight()));
            }
            r.setOnImageAvailableListener(null, null);
            display.release();
            projection.stop();
            reader.close();
            EventBus.getDefault().post(new startShotFinishScreen(ok));
        }, new Handler(Looper.getMainLooper()));
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.ui.activity.MyImagePickActivity;
import com.yalantis.ucrop.UCrop;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** For the upload jobs' tests: pictures as the device's gallery holds them, picked and cropped as the user does. */
public final class Uploads {
    private Uploads() {
    }

    /** A small PNG picture of one colour in the device's storage. */
    public static File picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * A tap on the screen's view opens the app's picker, the gallery answers with the picture, and the crop screen
     * (uCrop, whose cropping is native) answers with the picture as its output file; then the upload's dialog closes.
     */
    public static void pickAndCrop(Activity screen, int viewId, File picture) throws Exception {
        pickAndCrop(screen, screen.findViewById(viewId), picture);
    }

    /** The same, from a tap on a view of the screen (a cell of a picture grid). */
    public static void pickAndCrop(Activity screen, android.view.View tap, File picture) throws Exception {
        tap.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MyImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        MyImagePickActivity picker = Robolectric.buildActivity(MyImagePickActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new File(output.getPath()).getParentFile().mkdirs();
        Files.copy(picture.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        JobSupport.await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The bytes that a URL serves (through the JVM's proxy settings, as the app's OkHttp fetches them). */
    public static byte[] fetch(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            return r.body().bytes();
        }
    }

}

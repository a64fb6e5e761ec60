package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MyImagePickActivity;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** For the upload jobs' tests: pictures as the device's gallery holds them, picked and cropped as the user does. */
public final class Uploads {
    private Uploads() {
    }

    /** A small PNG picture of one colour (an RGB value) in the device's storage. */
    public static File picture(String name, int rgb) throws Exception {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, rgb);
        File file = File.createTempFile(name, ".png");
        ImageIO.write(image, "png", file);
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
        pick(screen, tap, picture);
        crop(screen, picture);
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The crop screen that the pick opened answers with the picture as its output; the upload starts. */
    static void crop(Activity screen, File picture) throws Exception {
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        new File(output.getPath()).getParentFile().mkdirs();
        Files.copy(picture.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    /** A tap on the view opens the app's picker and the gallery answers with the picture. */
    static void pick(Activity screen, android.view.View tap, File picture) throws Exception {
        tap.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MyImagePickActivity.class.getName(), pick.intent.getComponent().getClassName());
        MyImagePickActivity picker = Robolectric.buildActivity(MyImagePickActivity.class, pick.intent).setup().get();
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The bytes that a URL serves (through the JVM's proxy settings, as the app's OkHttp fetches them). */
    public static byte[] fetch(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            return r.body().bytes();
        }
    }


    /** The row of the stand-in server's collection whose field holds value (the last one the app made). */
    public static JsonObject row(String collection, String field, String value) {
        JsonObject found = null;
        for (JsonObject row : StandInServer.start().rows(collection)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) found = row;
        }
        assertNotNull("no " + field + " " + value + " in " + collection + " on the server", found);
        return found;
    }

    /** Waits (idling the main looper) until done, up to 30 s: an upload goes through TLS to the Qiniu stand-in and back. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

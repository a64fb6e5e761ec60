package com.elnotor.banyou;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;
import java.io.File;
import java.io.FileOutputStream;

public final class Screenshots {
    private Screenshots() {}

    public static File save(Activity a, String name) throws Exception {
        return save(a.getWindow(), name);
    }

    /** Any window, e.g. a dialog's. */
    public static File save(Window window, String name) throws Exception {
        View decor = window.getDecorView();
        int w = decor.getWidth(), h = decor.getHeight();
        if (w == 0 || h == 0) throw new IllegalStateException("decor not laid out: " + w + "x" + h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath() + " " + w + "x" + h);
        return out;
    }
}

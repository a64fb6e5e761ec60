package com.elnotor.banyou.thr.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.elnotor.banyou.base.BaseActivity;
import com.star.baselibrary.util.intface.ObserverManager;

/**
 * 设置封面 of a video post: the user picks a picture on the device; its path goes to the publish
 * page as observer code 1036 (RESULT_COVER_PICTURE).
 */
public class CoverActivity extends BaseActivity {
    private static final int PICK = 1;

    @Override
    protected int getInflaterLayout() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri image = data.getData();
            String path = null;
            try (Cursor c = getContentResolver().query(image, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) path = c.getString(0);
            } catch (RuntimeException e) {
                path = null;
            }
            if (path == null) path = copyToCache(image);
            ObserverManager.getInstance().notifyObserver(1036, path, null);
        }
        finish();
    }

    private String copyToCache(Uri image) {
        File out = new File(getCacheDir(), "cover_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(image);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) return image.toString();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) os.write(buf, 0, n);
            return out.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return image.toString();
        }
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.thr.activity.GrassVideoImageActivity;
import com.elnotor.banyou.thr.adapter.Image2PickAdapter;
import com.elnotor.banyou.thr.fragment.ResourcesFragment;
import com.vincent.filepicker.filter.entity.ImageFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Job 87 (GrassVideoImageActivity, which nothing in the app opens: started as the start command does): the album
 * page lists the device's pictures and video; the user checks two pictures (one unchecked by mistake and checked
 * again) and goes on with both.
 */
@RunWith(RobolectricTestRunner.class)
public class Job087PickGrassMediaTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    static final String SEA = "/sdcard/DCIM/Camera/sea.jpg", PIER = "/sdcard/DCIM/Camera/pier.jpg";

    /** The device's media store: two pictures and one video in DCIM. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.SIZE, MediaStore.Images.ImageColumns.BUCKET_ID, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.Images.Media.ORIENTATION, MediaStore.Video.Media.DURATION});
            if (uri.getPath().contains("/video/")) {
                c.addRow(new Object[]{3, "clip", "/sdcard/DCIM/Camera/clip.mp4", 2048, "7", "Camera", 1700000000L, 0, 8000L});
            } else {
                c.addRow(new Object[]{1, "sea", SEA, 2048, "7", "Camera", 1700000000L, 0, 0L});
                c.addRow(new Object[]{2, "pier", PIER, 2048, "7", "Camera", 1700000100L, 0, 0L});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void checkedPicturesAreHandedOn() throws Exception {
        JobSupport.signIn();
        Robolectric.buildContentProvider(Media.class).create("media");
        GrassVideoImageActivity picker = Robolectric.buildActivity(GrassVideoImageActivity.class).setup().get();
        picker.findViewById(R.id.photo_album).performClick();
        View page = null;
        for (Fragment f : picker.getSupportFragmentManager().getFragments()) {
            if (f instanceof ResourcesFragment) page = f.getView();
        }
        RecyclerView grid = page.findViewById(R.id.rv_image_pick);
        Image2PickAdapter adapter = (Image2PickAdapter) grid.getAdapter();
        JobSupport.await(() -> adapter.getItemCount() == 3);
        assertEquals(3, adapter.getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1600);

        TextView count = page.findViewById(R.id.select_num);
        tap(grid, adapter, SEA);
        tap(grid, adapter, PIER);
        assertEquals("2/6", count.getText().toString());
        tap(grid, adapter, PIER);
        assertEquals("a picture tapped again is unchecked", "1/6", count.getText().toString());
        tap(grid, adapter, PIER);
        assertEquals("2/6", count.getText().toString());

        page.findViewById(R.id.next_do).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ArrayList<ImageFile> picked = shadowOf(picker).getResultIntent().getParcelableArrayListExtra("ResultPickImage");
        assertEquals(2, picked.size());
        assertEquals(SEA, picked.get(0).getPath());
        assertEquals(PIER, picked.get(1).getPath());
    }

    private static void tap(RecyclerView grid, Image2PickAdapter adapter, String path) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (path.equals(adapter.getDataSet().get(i).getPath())) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
    }
}

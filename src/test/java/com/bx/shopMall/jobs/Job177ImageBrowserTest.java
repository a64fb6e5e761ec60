package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.browser.ImageBrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Job177ImageBrowserTest {
    @Test
    public void opensAtTappedImageSwipesAndCloses() {
        ArrayList<String> images = new ArrayList<>(Arrays.asList(
                "http://127.0.0.1/uploads/a.jpg", "http://127.0.0.1/uploads/b.jpg", "http://127.0.0.1/uploads/c.jpg"));
        Intent intent = new Intent().putExtra("currentPosition", 1).putStringArrayListExtra("imageList", images);
        ImageBrowserActivity a = Robolectric.buildActivity(ImageBrowserActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView points = a.findViewById(R.id.points);
        ViewPager pager = a.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", points.getText().toString());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", points.getText().toString());
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }
}

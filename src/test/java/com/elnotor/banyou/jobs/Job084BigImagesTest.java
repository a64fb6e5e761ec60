package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cc.shinichi.library.view.ImagePreviewActivity;

/**
 * Job 84: the second picture of 星星's post opens big at "2/2" with the post's likes, and takes a like; a tap on
 * the picture itself (the mistake) closes the viewer; the first picture opens it again at "1/2".
 */
@RunWith(RobolectricTestRunner.class)
public class Job084BigImagesTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void picturesOpenBigAndTakeALike() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            View post = Social.feedRow(Social.feedPage(c.get()), "周末的市集");
            assertNotNull("the picture post is not in the feed", post);
            RecyclerView pictures = post.findViewById(R.id.rc_content);
            assertEquals(2, pictures.getChildCount());
            pictures.getChildAt(1).performClick();

            ImagePreviewActivity big = Social.follow(ImagePreviewActivity.class);
            assertNotNull(Social.text(big.getWindow().getDecorView(), "2/2"));
            TextView like = big.findViewById(R.id.tv_like);
            assertEquals("0", like.getText().toString());
            like.performClick();
            Social.until(() -> "1".equals(like.getText().toString()));
            assertEquals("1", like.getText().toString());
            assertNotNull("the like is not kept", Social.stored("likes", l -> Social.is(l, "fcmid", "7574") && Social.is(l, "owner_id", "1")));

            ViewPager pager = find(big.getWindow().getDecorView());
            pager.getChildAt(0).performClick();
            assertTrue("the viewer is still open", big.isFinishing());

            pictures.getChildAt(0).performClick();
            ImagePreviewActivity again = Social.follow(ImagePreviewActivity.class);
            assertNotNull(Social.text(again.getWindow().getDecorView(), "1/2"));
        }
    }

    /** The viewer's picture pager. */
    private static ViewPager find(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}

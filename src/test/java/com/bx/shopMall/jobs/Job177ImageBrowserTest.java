package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.EvaluateActivity;
import com.bx.shopMall.activity.browser.ImageBrowserActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.jobs.ShopAMall;
import com.elnotor.banyou.jobs.ShopBSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 177: in 陶瓷马克杯's evaluations 林夕 taps the second picture of 阿豪's: the browser opens on it (2/2); she swipes
 * back to the first (1/2) and closes the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class Job177ImageBrowserTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void opensAtTheTappedPictureSwipesAndCloses() throws Exception {
        EvaluateActivity evaluations = ShopBSteps.evaluations("13800008163", "陶瓷马克杯");
        GridView pictures = ShopAMall.row(evaluations.findViewById(R.id.rvEvaluate), R.id.tvName, "阿豪").findViewById(R.id.gvPic);
        assertEquals(2, pictures.getChildCount());
        pictures.getChildAt(1).findViewById(R.id.img).performClick();
        ShopAMall.idle(1);
        ImageBrowserActivity browser = ShopAMall.follow(evaluations);
        TextView points = browser.findViewById(R.id.points);
        assertEquals("2/2", points.getText().toString());

        ((ViewPager) browser.findViewById(R.id.viewPager)).setCurrentItem(0);
        ShopAMall.idle(1);
        assertEquals("1/2", points.getText().toString());
        browser.findViewById(R.id.img_back).performClick();
        assertTrue(browser.isFinishing());
    }
}

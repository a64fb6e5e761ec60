package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.WebH5Activity;
import com.bx.shopMall.activity.activity_l.OfferHeadlinesActivity;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 183: the mall home's headline marquee opens the mall headlines; they list the mall notices, dated; a headline opens the plain H5 page with its HTML. */
@RunWith(RobolectricTestRunner.class)
public class Job183PlainH5PageTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();


    @Test
    public void headlineShowsItsHtml() throws Exception {
        ShopAMall.signIn("13800000003");
        MainActivity main = ShopAMall.openMall();
        ShopAMall.row(ShopAMall.category(main, "精选"), R.id.tv_banner1, "").findViewById(R.id.tv_banner1).performClick();
        OfferHeadlinesActivity headlines = ShopAMall.follow(main);
        RecyclerView list = headlines.findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View second = list.getChildAt(1);
        assertEquals("周末耳机特惠", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2025-01-02", ((TextView) second.findViewById(R.id.tv_time)).getText().toString().substring(0, 10));
        second.performClick();

        Intent open = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("<p>本周末蓝牙耳机限时八折。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.WebH5Activity;
import com.bx.shopMall.activity.activity_l.OfferHeadlinesActivity;
import com.elnotor.banyou.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 183: a mall headline opens the plain H5 page, which shows the headline's HTML. */
@RunWith(RobolectricTestRunner.class)
public class Job183PlainH5PageTest {

    @Test
    public void headlineShowsItsHtml() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        OfferHeadlinesActivity headlines = Robolectric.buildActivity(OfferHeadlinesActivity.class).setup().get();
        RecyclerView list = headlines.findViewById(R.id.recyclerView);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        Intent open = shadowOf(app).getNextStartedActivity();
        WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, open).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("欢迎来到伴友", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}

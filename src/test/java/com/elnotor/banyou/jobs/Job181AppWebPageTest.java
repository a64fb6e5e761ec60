package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.AgnetWebViewActivity;
import com.elnotor.banyou.ui.activity.MsgAccountNotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 181: tapping an account notice that carries a web link opens the app's web page on that link. */
@RunWith(RobolectricTestRunner.class)
public class Job181AppWebPageTest {

    @Test
    public void noticeLinkOpensTheWebPage() throws Exception {
        JobSupport.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // the account notices, as their message_list link opens them
        MsgAccountNotificationActivity notices = Robolectric.buildActivity(MsgAccountNotificationActivity.class,
                new Intent().putExtra("type", "system_shop_push")).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView_msg_system);
        JobSupport.await(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("提现到账".contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.username)).getText())) {
                list.getChildAt(i).performClick();
            }
        }
        Intent web = shadowOf(app).getNextStartedActivity();
        AgnetWebViewActivity page = Robolectric.buildActivity(AgnetWebViewActivity.class, web).setup().get();
        WebView view = findWebView(page.findViewById(R.id.fl_web));
        assertEquals("https://h5.banyou.test/withdraw", shadowOf(view).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.AgnetWebViewActivity;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 181: the slide menu's 我的等级 and 创作中心 open the app's web page on the addresses initApp gives (the grade with the user's id). */
@RunWith(RobolectricTestRunner.class)
public class Job181AppWebPageTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();


    @Test
    public void gradeAndCreationOpenTheirPages() throws Exception {
        JobSupport.signIn("13800000002", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MainActivity main = c.get();
            main.findViewById(R.id.tv_mine).performClick();
            MainScreen.idle(1);
            int[] entries = {R.id.ll_mineGrade, R.id.ll_mineCreation};
            String[] pages = {"http://h5.banyou.test/h5/level.html?uid=2", "http://h5.banyou.test/h5/creative.html"};
            for (int i = 0; i < entries.length; i++) {
                MainScreen.page(main, 3).findViewById(R.id.img_setting).performClick();
                MainScreen.started(main);
                main.findViewById(entries[i]).performClick();
                Intent open = shadowOf(main).getNextStartedActivity();
                AgnetWebViewActivity page = Robolectric.buildActivity(AgnetWebViewActivity.class, open).setup().get();
                assertEquals(pages[i], shadowOf(findWebView(page.findViewById(R.id.fl_web))).getLastLoadedUrl());
            }
        }
    }

    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = findWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}

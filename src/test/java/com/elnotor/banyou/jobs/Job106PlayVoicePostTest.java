package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 106: under the feed's 声音 sort 星星's 海浪的声音 plays and counts down; then 阿杰's 清晨的鸟叫 plays; tapping it
 * again (the mistake) stops it, and its time stands still.
 */
@RunWith(RobolectricTestRunner.class)
public class Job106PlayVoicePostTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void voicePostsPlayAndStop() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            Social.sort(main, "声音");
            View feed = Social.feedPage(main);
            assertEquals("00:20", time(feed, "海浪的声音"));
            Social.feedRow(feed, "海浪的声音").findViewById(R.id.img_bg).performClick();
            Social.until(() -> "00:19".equals(time(feed, "海浪的声音")));
            assertEquals("00:19", time(feed, "海浪的声音"));

            assertEquals("00:12", time(feed, "清晨的鸟叫"));
            Social.feedRow(feed, "清晨的鸟叫").findViewById(R.id.img_bg).performClick();
            Social.until(() -> "00:11".equals(time(feed, "清晨的鸟叫")));
            assertEquals("00:11", time(feed, "清晨的鸟叫"));
            Social.feedRow(feed, "清晨的鸟叫").findViewById(R.id.img_bg).performClick();
            String stopped = time(feed, "清晨的鸟叫");
            MainScreen.idle(2);
            assertEquals("the voice did not stop", stopped, time(feed, "清晨的鸟叫"));
        }
    }

    private static String time(View feed, String post) {
        View row = Social.row(Social.shownList(feed), post);
        assertNotNull(post + " is not listed", row);
        return ((TextView) row.findViewById(R.id.tv_voice_time)).getText().toString();
    }
}

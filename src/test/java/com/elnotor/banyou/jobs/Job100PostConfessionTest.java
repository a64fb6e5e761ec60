package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionChooseFriendActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionRecommendActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallActivity;
import com.elnotor.banyou.ui.dynamic.activity.ConfessionWallReleaseActivity;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

/**
 * Job 100: from the confession wall (the feed's card) the user writes a confession to 星星: sending with no text,
 * then with no one chosen (the mistakes) is refused; a background picture is picked and then changed for another
 * (uploaded through Qiniu); the confession is kept with its recipient and cover and the refreshed wall lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job100PostConfessionTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void confessionToAFriendIsPostedAndListed() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            Social.shown(Social.feedRow(Social.feedPage(main), "表白墙"), R.id.img_more_confession).performClick();
            ConfessionWallActivity wall = Social.follow(ConfessionWallActivity.class);
            wall.findViewById(R.id.tb_bar).findViewById(R.id.tv_right_title).performClick();

            ConfessionWallReleaseActivity release = Social.follow(ConfessionWallReleaseActivity.class);
            View send = release.findViewById(R.id.tb_bar).findViewById(R.id.tv_right_title);
            send.performClick();
            assertEquals("表白内容不能为空!", Social.toast());
            Social.type(release.getWindow().getDecorView(), R.id.et_confession, "星星，周末一起看展吧");
            Social.freshClicks();
            send.performClick();
            assertEquals("表白对象不能为空!", Social.toast());

            release.findViewById(R.id.confession_to_you).performClick();
            ShadowActivity.IntentForResult choose = shadowOf(release).getNextStartedActivityForResult();
            ConfessionChooseFriendActivity friends = Robolectric.buildActivity(ConfessionChooseFriendActivity.class, choose.intent).setup().get();
            Social.await((RecyclerView) friends.findViewById(R.id.rc_confession), "星星").performClick();
            shadowOf(release).receiveResult(choose.intent, shadowOf(friends).getResultCode(), shadowOf(friends).getResultIntent());
            assertEquals("@星星", ((TextView) release.findViewById(R.id.tx_name)).getText().toString());

            File first = Uploads.picture("poster", Color.GRAY), second = Uploads.picture("gallery", Color.BLACK);
            Social.pickSeveral(release, release.findViewById(R.id.confession_background), first);
            Social.idle();
            Social.pickSeveral(release, release.findViewById(R.id.confession_background), second);
            Social.freshClicks();
            send.performClick();
            Social.until(release::isFinishing);

            JsonObject kept = Social.stored("posts", p -> Social.is(p, "content", "星星，周末一起看展吧"));
            assertNotNull("the confession is not kept", kept);
            assertEquals("7202", kept.get("privateid").getAsString());
            assertArrayEquals(Files.readAllBytes(second.toPath()), Uploads.fetch(kept.get("cover_url").getAsString()));

            ((SmartRefreshLayout) wall.findViewById(R.id.smartRefreshLayout)).autoRefresh();
            assertNotNull("the wall does not list it", Social.await(wall.findViewById(R.id.rc_confession_confession), "星星，周末一起看展吧"));
        }
    }

    @Test
    public void recommendPageHasOneTabPerSort() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            Social.shown(Social.feedRow(Social.feedPage(c.get()), "表白墙"), R.id.img_more_confession).performClick();
            ConfessionWallActivity wall = Social.follow(ConfessionWallActivity.class);
            wall.findViewById(R.id.tb_bar).findViewById(R.id.tv_right_title).performClick();
            ConfessionWallReleaseActivity release = Social.follow(ConfessionWallReleaseActivity.class);
            Social.idle();
            release.findViewById(R.id.confession_recommend).performClick();

            ConfessionRecommendActivity recommend = Social.follow(ConfessionRecommendActivity.class);
            TabLayout tabs = recommend.findViewById(R.id.xt_confession);
            assertEquals("one tab per sort (表白, 道歉)", 2, tabs.getTabCount());
            assertNotNull(Social.text(tabs, "道歉"));
        }
    }
}

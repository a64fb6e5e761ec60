package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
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
 * Job 81: in the feed the user likes 木子's post (its count goes up, the server keeps the like); a second tap by
 * mistake takes the like back; from 大熊's post menu "不看这条动态" takes that post out of the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class Job081LikeReportPostTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void likeCountsAndABlockedPostLeaves() throws Exception {
        try (ActivityController<MainActivity> c = Social.feed()) {
            MainActivity main = c.get();
            View feed = Social.feedPage(main);
            TextView like = Social.feedRow(feed, "今天的云像棉花糖").findViewById(R.id.tv_like);
            assertEquals("0", like.getText().toString());
            like.performClick();
            Social.until(() -> "1".equals(likes(feed, "今天的云像棉花糖")));
            assertEquals("1", likes(feed, "今天的云像棉花糖"));
            assertNotNull("the like is not kept", Social.stored("likes", l -> Social.is(l, "fcmid", "7572") && Social.is(l, "owner_id", "1")));

            Social.freshClicks();
            Social.feedRow(feed, "今天的云像棉花糖").findViewById(R.id.tv_like).performClick();
            Social.until(() -> "0".equals(likes(feed, "今天的云像棉花糖")));
            assertEquals("0", likes(feed, "今天的云像棉花糖"));
            assertNull("the like is still kept", Social.stored("likes", l -> Social.is(l, "fcmid", "7572") && Social.is(l, "owner_id", "1")));

            Social.feedRow(feed, "楼下的猫又来了").findViewById(R.id.img_more).performClick();
            Social.idle();
            DialogFragment menu = Social.dialog(main, "SumbitRepoetDialogFragment");
            TextView hide = menu.getDialog().findViewById(R.id.tx_two);
            assertEquals("不看这条动态", hide.getText().toString());
            hide.performClick();
            Social.until(() -> Social.shownList(feed) != null && Social.row(Social.shownList(feed), "楼下的猫又来了") == null);
            assertNull("the post is still in the feed", Social.row(Social.shownList(feed), "楼下的猫又来了"));
            assertNotNull("the block is not kept", Social.stored("blocks", b -> Social.is(b, "filter_msg_id", "7573") && Social.is(b, "owner_id", "1")));
        }
    }

    private static String likes(View feed, String post) {
        View row = Social.row(Social.shownList(feed), post);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_like)).getText().toString();
    }
}

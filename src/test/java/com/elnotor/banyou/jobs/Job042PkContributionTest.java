package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.PkContributionActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 42: 小鹿's 耳机专场 is in a PK with 阿杰's room. 雨桐 watches it and gives 小鹿 a 玫瑰; back in the room, her
 * side's seats open the PK ranking on 我方贡献, where she is listed after 小美 (200 玫瑰); 对方贡献 does not list her.
 */
@RunWith(RobolectricTestRunner.class)
public class Job042PkContributionTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void giftCountsForTheSideSheWatches() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "耳机专场");
        Watch.pickGift(room, "玫瑰").findViewById(R.id.tv_gift_send).performClick();
        MainScreen.idle(1);
        room.onBackPressed();

        VideoPlayNewActivity again = Watch.enter("13800008301", "耳机专场");
        RecyclerView ours = again.findViewById(R.id.hl_room_user_active_list);
        JobSupport.await(() -> ours.getChildCount() > 0);
        MainScreen.started(again);
        ours.getChildAt(0).findViewById(R.id.img_user_head).performClick();
        MainScreen.idle(0);
        Intent open = shadowOf(again).getNextStartedActivity();
        PkContributionActivity ranks = Robolectric.buildActivity(PkContributionActivity.class, open).setup().get();
        ViewPager pages = ranks.findViewById(R.id.vp_page);
        assertEquals(0, pages.getCurrentItem());
        JobSupport.await(() -> page(ranks, "json1") != null && Watch.row(page(ranks, "json1"), "雨桐") != null);
        assertNotNull(Watch.row(page(ranks, "json1"), "小美"));
        assertNotNull(Watch.row(page(ranks, "json1"), "雨桐"));
        assertEquals(null, page(ranks, "json2") == null ? null : Watch.row(page(ranks, "json2"), "雨桐"));
    }

    /** The ranking page of that side (its argument json1: ours, json2: theirs). */
    private static RecyclerView page(PkContributionActivity ranks, String side) {
        for (Fragment f : ranks.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().containsKey(side) && f.getView() != null) return f.getView().findViewById(R.id.rc_goods_list);
        }
        return null;
    }
}

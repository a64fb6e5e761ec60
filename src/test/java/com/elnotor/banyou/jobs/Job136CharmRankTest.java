package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.RankActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 136: the charm rank link opens the ranking: 日 has 小鹿 on top and no 阿海; 周 has no 阿海 either; 月 has 阿海
 * first (the rockets 晓晓 gave him ten days ago). A row's follow button follows 大熊; a second tap unfollows.
 */
@RunWith(RobolectricTestRunner.class)
public class Job136CharmRankTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void periodsRankTheirOwnGiftsAndRowFollows() throws Exception {
        JobSupport.signIn();
        if (following()) JobSupport.call("/masterFollow?user_id=7204");
        Activity rank = MineSteps.link("bx:///charm_rank");
        assertTrue(rank instanceof RankActivity);

        View day = MineSteps.tab(rank, 0);
        assertTrue(MineSteps.await(() -> "小鹿".contentEquals(((TextView) day.findViewById(R.id.text_firstUserName)).getText())));
        assertNull(MineSteps.text(day, "阿海"));
        View row = MineSteps.row((RecyclerView) day.findViewById(R.id.recycle_view), "大熊");
        row.findViewById(R.id.img_follow).performClick();
        assertTrue("the follow was not kept", MineSteps.await(Job136CharmRankTest::following));
        MineSteps.fresh();
        row.findViewById(R.id.img_follow).performClick();
        assertTrue("the unfollow was not kept", MineSteps.await(() -> !following()));

        View week = MineSteps.tab(rank, 1);
        assertTrue(MineSteps.await(() -> MineSteps.text(week, "小鹿") != null));
        assertNull(MineSteps.text(week, "阿海"));
        View month = MineSteps.tab(rank, 2);
        assertTrue(MineSteps.await(() -> "阿海".contentEquals(((TextView) month.findViewById(R.id.text_firstUserName)).getText())));
        assertNotNull(MineSteps.text(month, "小鹿"));
    }

    private static boolean following() {
        for (JsonObject f : StandInServer.start().rows("follows")) {
            if (f.get("owner_id").getAsString().equals("1") && f.get("user_id").getAsString().equals("7204")) return true;
        }
        return false;
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.set.activity.ContributionRankActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 125: 晓晓's data card opens her contribution rank; 日 shows today's givers (雨桐's rose just now; 小鹿's seeded
 * balance is spent by other tests), 周 the last 7 days' (阿海, three days ago), 月 the last 30 days' (大熊, 20 days
 * ago). Pulling 日 again changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job125ContributionRankTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void eachPeriodRanksItsOwnGivers() throws Exception {
        JobSupport.signIn();
        MineSteps.as("13800008301", "/sendGift?room_id=1&to_user_id=7991&gift_id=1&num=1");
        Activity page = MineSteps.link("bx:///personal?user_id=7991");
        View card = MineSteps.card(page);
        card.findViewById(R.id.tv_contribution_list).performClick();
        Activity rank = MineSteps.next(page);
        assertTrue(rank instanceof ContributionRankActivity);

        View day = MineSteps.tab(rank, 0);
        assertTrue(MineSteps.await(() -> MineSteps.text(day, "雨桐") != null));
        assertNull(MineSteps.text(day, "阿海"));
        ((SmartRefreshLayout) day.findViewById(R.id.sl_layout)).autoRefresh();
        MineSteps.idle();
        assertTrue(MineSteps.text(day, "雨桐") != null);
        assertNull(MineSteps.text(day, "阿海"));

        View week = MineSteps.tab(rank, 1);
        assertTrue(MineSteps.await(() -> MineSteps.text(week, "阿海") != null));
        assertNull(MineSteps.text(week, "大熊"));
        View month = MineSteps.tab(rank, 2);
        assertTrue(MineSteps.await(() -> MineSteps.text(month, "大熊") != null));
    }

}

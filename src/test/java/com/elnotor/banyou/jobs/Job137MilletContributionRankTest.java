package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.BeanRankActivity;
import com.elnotor.banyou.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 137: the slide menu's contribution rank lists who gave 小鹿 the most: 阿豪 on top of 日 (米豆3000) and 周, with no 晓晓
 * there; 月 also lists 晓晓 (her rose twelve days ago). A row opens that user's page. Someone given no gifts sees the
 * rank's empty page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job137MilletContributionRankTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void menuRanksContributorsByPeriod() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity rank = MineSteps.menu(main, R.id.ll_goldRank);
        assertTrue(rank instanceof BeanRankActivity);

        View day = MineSteps.tab(rank, 0);
        assertTrue(MineSteps.await(() -> "阿豪".contentEquals(((TextView) day.findViewById(R.id.text_firstUserName)).getText())));
        assertEquals("米豆3000", ((TextView) day.findViewById(R.id.text_firstIncome)).getText().toString());
        assertNull(MineSteps.text(day, "晓晓"));
        View week = MineSteps.tab(rank, 1);
        assertTrue(MineSteps.await(() -> MineSteps.text(week, "阿豪") != null));
        assertNull(MineSteps.text(week, "晓晓"));
        View month = MineSteps.tab(rank, 2);
        assertTrue(MineSteps.row((RecyclerView) month.findViewById(R.id.recyclerView), "晓晓") != null);

        View row = MineSteps.row((RecyclerView) month.findViewById(R.id.recyclerView), "大熊");
        Thread.sleep(1000); // the row's one-tap guard (FastClickUtil) takes no tap within a second of real time
        row.performClick();
        Intent home = MineSteps.started(rank);
        assertEquals("7204", home.getStringExtra("user_id"));
    }

    /** 小美 was given no gifts: her 财富榜 shows its empty page (暂无数据), not a load failure. */
    @Test
    public void emptyRankShowsItsEmptyPage() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        MainActivity main = MainScreen.open().get();
        MainScreen.started(main);
        main.findViewById(R.id.tv_mine).performClick();
        MineSteps.idle();
        View day = MineSteps.tab(MineSteps.menu(main, R.id.ll_goldRank), 0);
        assertTrue(MineSteps.await(() -> MineSteps.text(day, "暂无数据") != null));
    }
}

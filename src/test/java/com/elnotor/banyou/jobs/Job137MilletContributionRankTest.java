package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.BeanRankActivity;
import com.elnotor.banyou.ui.activity.HomePageActivity;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.utils.FastClickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Job 137: the slide menu's contribution rank lists who gave the signed-in user the most gifts,
 * the top three on the podium and the rest below; a row opens that user's home page.
 */
@RunWith(RobolectricTestRunner.class)
public class Job137MilletContributionRankTest {
    @Test
    public void menuOpensContributorsAndRowOpensUser() throws Exception {
        JobSupport.signIn();
        Intent next;
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            RankPages.started(c.get());
            c.get().findViewById(R.id.ll_goldRank).performClick();
            next = RankPages.started(c.get());
        }
        assertEquals(BeanRankActivity.class.getName(), next.getComponent().getClassName());

        BeanRankActivity rank = Robolectric.buildActivity(BeanRankActivity.class, next).setup().get();
        View page = RankPages.page(rank, 0);
        assertTrue(RankPages.shows(page, R.id.text_firstUserName, "阿豪"));
        assertEquals("木子", ((TextView) page.findViewById(R.id.text_threeUserName)).getText().toString());

        View row = RankPages.row((RecyclerView) page.findViewById(R.id.recyclerView), "大熊");
        assertNotNull("the fourth contributor is not listed", row);
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        RankPages.started(rank);
        row.performClick();
        Intent home = RankPages.started(rank);
        assertNotNull("the row opened nothing", home);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("7204", home.getStringExtra("user_id"));
    }
}

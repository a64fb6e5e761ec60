package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.activity.RankActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 136: a bx:///charm_rank link opens the charm ranking: the users who received the most gifts
 * stand on the podium, the next in the list; a listed user's follow icon follows them.
 */
@RunWith(RobolectricTestRunner.class)
public class Job136CharmRankTest {
    @Test
    public void linkOpensRankingAndRowFollows() throws Exception {
        JobSupport.signIn();
        if (following()) JobSupport.call("/masterFollow?user_id=7204");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RankPages.started(from);
        JsToJumpUtil.getInstance().JsTo("bx:///charm_rank", from, "", false);
        Intent next = RankPages.started(from);
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());

        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        View page = RankPages.page(rank, 0);
        assertTrue(RankPages.shows(page, R.id.text_firstUserName, "小鹿"));
        assertEquals("星星", ((TextView) page.findViewById(R.id.text_secondUserName)).getText().toString());

        View row = RankPages.row((RecyclerView) page.findViewById(R.id.recycle_view), "大熊");
        assertNotNull("the fourth place is not listed", row);
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_position)).getText().toString());
        row.findViewById(R.id.img_follow).performClick();
        JobSupport.await(Job136CharmRankTest::following);
        assertTrue("the follow was not saved", following());
    }

    private static boolean following() {
        for (JsonObject f : StandInServer.start().rows("follows")) {
            if (f.get("owner_id").getAsString().equals("1") && f.get("user_id").getAsString().equals("7204")) return true;
        }
        return false;
    }
}

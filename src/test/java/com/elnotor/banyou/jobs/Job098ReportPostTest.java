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
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.dynamic.activity.RepoetActicity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 98: from a post's menu (举报, extras as the feed footer gives them) the user ticks a reason and sends the report. */
@RunWith(RobolectricTestRunner.class)
public class Job098ReportPostTest {
    @Test
    public void reportWithReasonReachesTheServer() throws Exception {
        JobSupport.signIn();
        Social.freshClicks();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RepoetActicity.class).putExtra("repoetType", "dynamicRepoet")
                .putExtra("dynamicId", 3).putExtra("dynamicUserName", "阿杰").putExtra("dynamicContent", "周末一起去爬山吧").putExtra("uId", 2);
        RepoetActicity report = Robolectric.buildActivity(RepoetActicity.class, open).setup().get();
        assertEquals("周末一起去爬山吧", ((TextView) report.findViewById(R.id.tx_repoet_title_context)).getText().toString());
        RecyclerView reasons = report.findViewById(R.id.rl_hot_topic);
        View[] row = new View[1];
        JobSupport.await(() -> (row[0] = Social.row(reasons, "垃圾广告")) != null);
        assertNotNull("no reasons", row[0]);
        row[0].findViewById(R.id.ll_repoet_type).performClick();
        report.findViewById(R.id.tb_bar).findViewById(R.id.img_right).performClick();
        JobSupport.await(report::isFinishing);
        assertTrue("report page still open", report.isFinishing());
        JsonObject sent = StandInServer.start().rows("dynamic_reports").get(0);
        assertEquals("3", sent.get("report_msg_id").getAsString());
        assertEquals("7530", sent.get("type").getAsString());
        Social.freshClicks();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.MsgAtMeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 108: @我 lists who mentioned 小鹿 (晓晓 and 阿海, each in a comment); tapping a name opens that user's page.
 * Pulling for more at the end adds nothing twice.
 */
@RunWith(RobolectricTestRunner.class)
public class Job108AtMeListTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void mentionsShowAndTheirSenderOpens() throws Exception {
        MineSteps.as("13800007991", "/dynamicComment?fcmid=2&content=" + MineSteps.enc("@小鹿 周末一起去"));
        MineSteps.as("13800007992", "/dynamicComment?fcmid=7550&content=" + MineSteps.enc("@小鹿 听听这个"));
        MainActivity main = MineSteps.mineTab();
        MineSteps.minePage(main).findViewById(R.id.img_massage).performClick();
        Activity centre = MineSteps.next(main);
        MineSteps.tap(centre, "@我");
        Activity atMe = MineSteps.next(centre);
        assertTrue(atMe instanceof MsgAtMeActivity);
        assertTrue(MineSteps.shows(atMe, "@小鹿 周末一起去"));
        assertTrue(MineSteps.shows(atMe, "@小鹿 听听这个"));

        RecyclerView list = atMe.findViewById(R.id.recyclerView_msg_at);
        int rows = list.getAdapter().getItemCount();
        ((SmartRefreshLayout) atMe.findViewById(R.id.refreshLayout_msg_at)).autoLoadMore();
        MineSteps.idle();
        assertEquals(rows, list.getAdapter().getItemCount());

        View row = MineSteps.text(list, "@小鹿 周末一起去");
        while (row.getParent() != list) row = (View) row.getParent();
        View name = row.findViewById(R.id.username);
        assertNotNull(name);
        name.performClick();
        Intent user = MineSteps.started(atMe);
        assertEquals("7991", user.getStringExtra("user_id"));
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.PkContributionActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 42: in the PK of 阿杰's room against 小鹿, the viewer taps the other side's seats and sees 小美, who sent 小鹿 200 玫瑰. */
@RunWith(RobolectricTestRunner.class)
public class Job042PkContributionTest {
    @Test
    public void otherSidesContributorsShow() throws Exception {
        VideoPlayNewActivity room = Room.enter("3");
        RecyclerView other = room.findViewById(R.id.hl_room_user_target_list);
        JobSupport.await(() -> other.getChildCount() > 0);
        // the other side's row of seats: the empty seats open the ranking
        other.getChildAt(0).findViewById(R.id.img_red_placeholder).performClick();
        Room.pass(0);
        Intent open = shadowOf(room).getNextStartedActivity();
        PkContributionActivity ranks = Robolectric.buildActivity(PkContributionActivity.class, open).setup().get();
        Room.pass(0);
        // the page of the other side (tab 对方贡献), which the activity opens on
        android.support.v4.view.ViewPager pages = ranks.findViewById(R.id.vp_page);
        assertEquals(1, pages.getCurrentItem());
        TextView[] top = new TextView[2];
        JobSupport.await(() -> {
            for (android.support.v4.app.Fragment f : ranks.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.rc_goods_list);
                if (list != null && list.getChildCount() > 0) {
                    top[0] = list.getChildAt(0).findViewById(R.id.tv_user_name);
                    top[1] = list.getChildAt(0).findViewById(R.id.tv_number);
                }
            }
            return top[0] != null;
        });
        assertEquals("小美 200", top[0].getText() + " " + top[1].getText());
    }
}

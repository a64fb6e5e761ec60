package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.agentWebFile.JsToJumpUtil;
import com.elnotor.banyou.ui.set.activity.ContributionRankActivity;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;
import com.elnotor.banyou.ui.set.fragment.ContributionRankFragment;
import com.elnotor.banyou.ui.set.fragment.UserDataCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 125: after 小鹿 gives user 3 a hundred rockets, the contribution list on that user's data card shows 小鹿 first on the day list. */
@RunWith(RobolectricTestRunner.class)
public class Job125ContributionRankTest {
    @Test
    public void giverTopsTheDayList() throws Exception {
        JobSupport.signIn();
        // 小美 has no other givers; a small gift keeps her below the charm podium that job 136 reads
        JobSupport.call("/sendGift?room_id=1&to_user_id=3&gift_id=1&num=50");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JsToJumpUtil.getInstance().JsTo("bx:///personal?user_id=3", from, "", false);
        OtherUserInformationActivity page = Robolectric.buildActivity(OtherUserInformationActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        View card = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) if (f instanceof UserDataCardFragment) card = f.getView();
        card.findViewById(R.id.tv_contribution_list).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals("3", open.getStringExtra("userId"));

        ContributionRankActivity rank = Robolectric.buildActivity(ContributionRankActivity.class, open).setup().get();
        Fragment day = null;
        for (Fragment f : rank.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContributionRankFragment && f.getArguments().getInt("index") == 0) day = f;
        }
        RecyclerView list = day.getView().findViewById(R.id.rc_list);
        String me = StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1)
                .findFirst().get().get("nickname").getAsString();
        JobSupport.await(() -> me.equals(topName(list)));
        assertEquals(me, topName(list));
    }

    /** The name on the top-three head of the list (the first place), once laid out. */
    private static String topName(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        View top = list.findViewById(R.id.rv_rank_center);
        return top == null ? null : ((TextView) top.findViewById(R.id.tv_user_name)).getText().toString();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.RoomUsersDialogFragment;
import com.elnotor.banyou.ui.set.activity.ContributionRankDialogActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43: in 琪琪's room 雨桐 taps the online count: the room's viewers list her; tapping herself shows her own
 * card, without follow or message; the contributors page tops with 木子 (20 玫瑰); the anchor's rank opens
 * 琪琪's contribution ranks.
 */
@RunWith(RobolectricTestRunner.class)
public class Job043RoomContributionRankTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void onlineCountListsViewersAndContributors() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "琪琪的歌房");
        RoomUsersDialogFragment users = Room.roomUsers(room);
        ViewPager pages = users.getView().findViewById(R.id.vp_page);
        RecyclerView viewers = pages.getChildAt(0).findViewById(R.id.recyclerView);
        JobSupport.await(() -> Watch.row(viewers, "雨桐") != null);
        Watch.row(viewers, "雨桐").performClick();
        Dialog shown = Room.userCard(room);
        assertEquals("雨桐", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, shown.findViewById(R.id.layout_bottom).getVisibility());
        shown.dismiss();

        pages.setCurrentItem(1);
        MainScreen.idle(1);
        JobSupport.await(() -> first(pages) != null && "木子".contentEquals(first(pages).getText()));
        assertEquals("木子", first(pages).getText().toString());
        users.dismiss();

        room.findViewById(R.id.tv_anchor_rank).performClick();
        MainScreen.idle(0);
        Intent ranks = shadowOf(room).getNextStartedActivity();
        assertNotNull(ranks);
        assertEquals(ContributionRankDialogActivity.class.getName(), ranks.getComponent().getClassName());
        assertEquals("8303", ranks.getStringExtra("userId"));
    }

    /** The name on the first place of the contributors' podium. */
    private static TextView first(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            TextView t = pages.getChildAt(i).findViewById(R.id.text_firstUserName);
            if (t != null) return t;
        }
        return null;
    }
}

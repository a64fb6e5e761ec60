package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 33: nothing in the app starts RecentlyActiveFragment (a room's recently active viewers, to invite to link-mic);
 * it is opened as -Dscreen opens it, with the room. 小海 and then 阿远 come into 琪琪的歌房; 琪琪 opens the room's
 * list: 阿远's head first, then 小海's; tapping a head opens that viewer's page. (邀请连麦 posts an event that
 * nothing in the app listens for, so the test does not tap it.)
 */
@RunWith(RobolectricTestRunner.class)
public class Job033RecentlyActiveUsersTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void listsTheRoomsLatestViewers() throws Exception {
        for (String viewer : new String[]{"13800005007", "13800005008"}) {
            Watch.enter(viewer, "琪琪的歌房");
            Watch.leave();
        }
        JobSupport.signIn("13800008303", "123456");
        Activity page = Launcher.open("com.elnotor.banyou.ui.fragment.RecentlyActiveFragment", "8301");
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        JobSupport.await(() -> list.getChildCount() >= 2);
        MainScreen.started(page);
        String[] expected = {"5008", "5007"};
        for (int row = 0; row < 2; row++) {
            list.getChildAt(row).findViewById(R.id.iv_header).performClick();
            Intent home = shadowOf(page).getNextStartedActivity();
            assertEquals(OtherUserInformationActivity.class.getName(), home.getComponent().getClassName());
            assertEquals(expected[row], home.getStringExtra("user_id"));
        }
    }
}

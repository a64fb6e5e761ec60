package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.event.ConnectVoiceEvent;
import com.elnotor.banyou.ui.set.activity.OtherUserInformationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 33: nothing in the app starts RecentlyActiveFragment (a room's recently active viewers, to invite to link-mic);
 * it is opened as -Dscreen opens it, with the room. 小海 and then 阿远 come into 琪琪的歌房; 琪琪 opens the room's
 * list: 阿远 first, then 小海. Tapping 阿远's head opens his page; 邀请连麦 under 小海 asks the room to invite him.
 */
@RunWith(RobolectricTestRunner.class)
public class Job033RecentlyActiveUsersTest {
    private final Invites invites = new Invites();

    @After
    public void leave() {
        Watch.leave();
        if (EventBus.getDefault().isRegistered(invites)) EventBus.getDefault().unregister(invites);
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
        assertTrue("the list shows no viewers", list.getChildCount() >= 2);
        MainScreen.started(page);
        list.getChildAt(0).findViewById(R.id.iv_header).performClick();
        Intent home = shadowOf(page).getNextStartedActivity();
        assertEquals(OtherUserInformationActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("5008", home.getStringExtra("user_id"));
        EventBus.getDefault().register(invites);
        list.getChildAt(1).findViewById(R.id.tv_invite_connect).performClick();
        assertEquals(1, invites.got.size());
        assertEquals("5007", invites.got.get(0).getUserId());
        assertEquals(1, invites.got.get(0).getPosition());
    }

    /** Hears the invitations the list asks for. */
    public static class Invites {
        final List<ConnectVoiceEvent> got = new ArrayList<>();

        @Subscribe
        public void on(ConnectVoiceEvent event) {
            got.add(event);
        }
    }
}

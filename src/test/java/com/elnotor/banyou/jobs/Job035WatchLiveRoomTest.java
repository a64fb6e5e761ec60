package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 35: a room card opens the live room, which shows the room's anchor. */
@RunWith(RobolectricTestRunner.class)
public class Job035WatchLiveRoomTest {
    @Test
    public void roomCardOpensTheRoomOfItsAnchor() throws Exception {
        JobSupport.signIn();
        UmengLiveActivity card = Robolectric.buildActivity(UmengLiveActivity.class, new Intent().putExtra("room_id", "1")).create().get();
        JobSupport.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        Intent room = shadowOf(card).getNextStartedActivity();
        assertNotNull(room);
        ActivityController<VideoPlayNewActivity> c = Robolectric.buildActivity(VideoPlayNewActivity.class, room).setup();
        JobSupport.await(() -> c.get().findViewById(R.id.tv_userNick) != null);
        TextView nick = c.get().findViewById(R.id.tv_userNick);
        assertEquals("阿杰", nick.getText().toString());
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 34: a tap on a room card of the Live tab goes through the room link to the room screen of that room. */
@RunWith(RobolectricTestRunner.class)
public class Job034EnterLiveRoomTest {
    @Test
    public void roomCardOpensItsRoom() throws Exception {
        FragmentActivity main = LiveTabs.openLiveTab();
        Fragment page = LiveTabs.page(main, "热门", "晚间聊天");
        clickable(LiveTabs.card(page.getView(), "晚间聊天").findViewById(R.id.video_player)).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(UmengLiveActivity.class.getName(), link.getComponent().getClassName());
        UmengLiveActivity trampoline = Robolectric.buildActivity(UmengLiveActivity.class, link).setup().get();
        // the room opens once the server has answered the entry
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(trampoline).getNextStartedActivity()) != null);
        Intent room = next[0];
        assertEquals("com.elnotor.banyou.ui.activity.VideoPlayNewActivity", room.getComponent().getClassName());
        assertEquals("1", room.getStringExtra("roomId"));
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) return c;
            }
        }
        return null;
    }
}

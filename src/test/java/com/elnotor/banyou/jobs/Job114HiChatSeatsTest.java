package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.push.umeng.UmengLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.hichat.HiChatSeatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 114: a room opened as a hi-chat room (the "isHiChat" extra its missing host gives) shows the nine seats and the
 * play button, whose tap explains the play.
 */
@RunWith(RobolectricTestRunner.class)
public class Job114HiChatSeatsTest {
    @Test
    public void hiChatRoomShowsSeatsAndExplainsThePlay() throws Exception {
        JobSupport.signIn();
        UmengLiveActivity card = Robolectric.buildActivity(UmengLiveActivity.class, new Intent().putExtra("room_id", "1")).create().get();
        JobSupport.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        Intent room = shadowOf(card).getNextStartedActivity();
        assertNotNull(room);
        ActivityController<VideoPlayNewActivity> c = Robolectric.buildActivity(VideoPlayNewActivity.class, room.putExtra("isHiChat", true)).setup();
        JobSupport.await(() -> c.get().findViewById(R.id.tv_hi_chat_play) != null);
        View play = c.get().findViewById(R.id.tv_hi_chat_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        HiChatSeatView seats = c.get().findViewById(R.id.hc_seat);
        assertEquals(9, ((RecyclerView) seats.findViewById(R.id.rc_list)).getAdapter().getItemCount());
        play.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("玩法介绍", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
    }
}

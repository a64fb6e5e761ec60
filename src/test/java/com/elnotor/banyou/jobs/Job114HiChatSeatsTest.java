package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 114: a room the server marks as hi-chat (阿海's 周末嗨聊) opens from its link with the seats and the play
 * button, whose tap explains the play; a plain room (晚间聊天) opened the same way shows neither.
 */
@RunWith(RobolectricTestRunner.class)
public class Job114HiChatSeatsTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void hiChatRoomShowsSeatsAndExplainsThePlay() throws Exception {
        JobSupport.signIn();
        Activity room = enter("7910");
        View play = room.findViewById(R.id.tv_hi_chat_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.hc_seat).getVisibility());
        assertTrue(MineSteps.shows(room, "麦位"));
        play.performClick();
        Dialog intro = MineSteps.dialog();
        assertTrue(MineSteps.texts(intro.getWindow().getDecorView()).contains("玩法介绍"));
        intro.dismiss();
        MineSteps.close(room);

        Activity plain = enter("1");
        assertEquals(View.GONE, plain.findViewById(R.id.tv_hi_chat_play).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.hc_seat).getVisibility());
        MineSteps.close(plain);
    }

    /** The room of the link the app opens for a room card. */
    private static Activity enter(String roomId) throws Exception {
        Activity entry = MineSteps.link("bx:///enter_room?room_id=" + roomId);
        assertTrue(MineSteps.await(() -> shadowOf(entry).peekNextStartedActivity() != null));
        Activity room = MineSteps.next(entry);
        assertTrue(room instanceof VideoPlayNewActivity);
        assertTrue(MineSteps.await(() -> room.findViewById(R.id.tv_hi_chat_play) != null));
        return room;
    }
}

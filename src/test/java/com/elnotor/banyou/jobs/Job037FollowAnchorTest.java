package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 37: in 琪琪's room 阿森 taps her head: her card shows her name and fans; he follows her (a second tap, by
 * mistake, unfollows; a third follows again), then taps "@TA", which opens the chat input with "@琪琪 ".
 */
@RunWith(RobolectricTestRunner.class)
public class Job037FollowAnchorTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void followsTheAnchorFromHerCard() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008302", "琪琪的歌房");
        room.findViewById(R.id.iv_live_head).performClick();
        Dialog shown = Room.userCard(room);
        assertEquals("琪琪", ((TextView) shown.findViewById(R.id.tv_name)).getText().toString());
        TextView fans = shown.findViewById(R.id.tv_fans_num);
        int before = Integer.parseInt(fans.getText().toString());

        for (int tap = 0; tap < 3; tap++) {
            Room.unblockClicks();
            shown.findViewById(R.id.img_follow_btn).performClick();
            boolean follows = tap != 1;
            JobSupport.await(() -> (follow() != null) == follows && fans.getText().toString().equals(String.valueOf(follows ? before + 1 : before)));
            if (tap == 1) assertNull(follow());
        }
        assertNotNull(follow());
        assertEquals(String.valueOf(before + 1), fans.getText().toString());

        Room.unblockClicks();
        shown.findViewById(R.id.about_me_btn).performClick();
        MainScreen.idle(1);
        assertEquals("@琪琪 ", ((EditText) room.findViewById(R.id.et_live_chat_input)).getText().toString());
    }

    /** 阿森's follow of 琪琪 on the server. */
    private static JsonObject follow() {
        for (JsonObject row : StandInServer.start().rows("follows")) {
            if (row.get("user_id").getAsString().equals("8303") && row.get("owner_id").getAsString().equals("8302")) return row;
        }
        return null;
    }
}

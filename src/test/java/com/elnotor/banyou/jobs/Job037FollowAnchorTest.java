package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: in the room of 阿杰 (user 2) the viewer taps 关注 in the header; the server records the follow and the button goes. */
@RunWith(RobolectricTestRunner.class)
public class Job037FollowAnchorTest {
    @Test
    public void followsTheAnchorFromTheHeader() throws Exception {
        JobSupport.signIn();
        if (follow() != null) JobSupport.call("/getFollow?user_id=2");
        VideoPlayNewActivity room = Room.enter("1");
        View button = room.findViewById(R.id.tv_attention);
        button.performClick();
        JobSupport.await(() -> follow() != null && button.getVisibility() == View.GONE);
        assertNotNull(follow());
        assertEquals(View.GONE, button.getVisibility());
    }

    /** User 1's follow of user 2 on the server. */
    private static JsonObject follow() {
        for (JsonObject row : StandInServer.start().rows("follows")) {
            if (row.get("user_id").getAsString().equals("2") && row.get("owner_id").getAsString().equals("1")) return row;
        }
        return null;
    }
}

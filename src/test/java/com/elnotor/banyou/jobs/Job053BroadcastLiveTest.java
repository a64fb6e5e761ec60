package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.websocket.WsChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Job 53: "start" creates the room and the live room pushes to it; a viewer's chat line shows in the room's chat. */
@RunWith(RobolectricTestRunner.class)
public class Job053BroadcastLiveTest {
    @Test
    public void goesLiveAndShowsTheRoomsChat() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        StartLiveActivity live = c.get();
        TextView marquee = live.findViewById(R.id.tv_marquee);
        assertEquals("开始推流", marquee.getText().toString());
        // the room's chat socket delivers a viewer's line (no chat server runs here)
        WsChatService socket = ReflectionHelpers.getField(live, "wsChatService");
        socket.onMessage(null, "{\"type\":\"sendMsg\",\"data\":{\"user_info\":{\"nice_name\":\"阿杰\",\"level\":\"2\"},\"content\":\"主播好\"}}");
        RecyclerView chat = live.findViewById(R.id.lv_live_room);
        JobSupport.await(() -> chat.getChildCount() > 0);
        String line = ((TextView) chat.getChildAt(0).findViewById(android.R.id.text1)).getText().toString();
        assertTrue(line, line.endsWith("阿杰: 主播好"));
        c.destroy();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 53: 小雨 goes live and talks in her room's chat (through the chat server); an empty line is not sent. */
@RunWith(RobolectricTestRunner.class)
public class Job053BroadcastLiveTest {
    @Test
    public void goesLiveAndTalksInTheRoomsChat() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005001", "小雨的晚间电台");
        assertEquals("开始推流", ((TextView) live.findViewById(R.id.tv_marquee)).getText().toString());
        String room = AnchorLive.roomId(live);

        RecyclerView chat = live.findViewById(R.id.lv_live_room);
        AnchorLive.click(live.findViewById(R.id.tv_cacheChat));
        AnchorLive.click(live.findViewById(R.id.bt_send_chat));
        assertNull("an empty line went out", line(room, ""));
        ((EditText) live.findViewById(R.id.et_live_chat_input)).setText("大家晚上好");
        AnchorLive.click(live.findViewById(R.id.bt_send_chat));
        View shown = AnchorLive.row(chat, "小雨: 大家晚上好");
        assertNotNull("the line did not come back from the room's chat", shown);
        assertNotNull(line(room, "大家晚上好"));
        assertTrue(live.findViewById(R.id.ll_bottom_menu).isShown());
        AnchorLive.close();
    }

    private static JsonObject line(String room, String content) {
        for (JsonObject c : StandInServer.start().rows("chats")) {
            if (c.get("room_id").getAsString().equals(room) && c.get("content").getAsString().equals(content)) return c;
        }
        return null;
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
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
 * Job 36: in 琪琪's room 阿森 opens the chat input and sends 琪琪唱得真好: the room's chat keeps it and shows it as
 * his line; sending an empty input sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Job036RoomChatTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void sentLineShowsInTheRoomChat() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008302", "琪琪的歌房");
        int kept = StandInServer.start().rows("chats").size();
        room.findViewById(R.id.text_live_chat).performClick();
        room.findViewById(R.id.bt_send_chat).performClick();
        MainScreen.idle(1);
        assertEquals(kept, StandInServer.start().rows("chats").size());

        ((EditText) room.findViewById(R.id.et_live_chat_input)).setText("琪琪唱得真好");
        room.findViewById(R.id.bt_send_chat).performClick();
        JobSupport.await(() -> line() != null);
        assertEquals("8301/8302", line().get("room_id").getAsString() + "/" + line().get("user_id").getAsString());
        RecyclerView chat = room.findViewById(R.id.lv_live_room);
        JobSupport.await(() -> {
            Room.pass(200);
            return shows(chat);
        });
        assertTrue(shows(chat));
    }

    private static JsonObject line() {
        for (JsonObject row : StandInServer.start().rows("chats")) if (row.get("content").getAsString().equals("琪琪唱得真好")) return row;
        return null;
    }

    private static boolean shows(RecyclerView chat) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            if (((TextView) chat.getChildAt(i)).getText().toString().endsWith("阿森: 琪琪唱得真好")) return true;
        }
        return false;
    }
}

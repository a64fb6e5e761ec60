package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: in a room the viewer types a chat line and sends it; the chat server keeps it and the room's chat shows it. */
@RunWith(RobolectricTestRunner.class)
public class Job036RoomChatTest {
    @Test
    public void sentLineReachesTheServerAndTheRoomChat() throws Exception {
        VideoPlayNewActivity room = Room.enter("1");
        String line = "晚上好 " + System.nanoTime();
        room.findViewById(R.id.text_live_chat).performClick();
        Room.pass(0);
        ((EditText) room.findViewById(R.id.et_live_chat_input)).setText(line);
        room.findViewById(R.id.bt_send_chat).performClick();
        JobSupport.await(() -> kept(line) != null);
        assertTrue(String.valueOf(kept(line)), kept(line) != null && kept(line).get("user_id").getAsString().equals("1"));
        RecyclerView chat = room.findViewById(R.id.lv_live_room);
        JobSupport.await(() -> {
            Room.pass(200);
            return shows(chat, line);
        });
        assertTrue(shows(chat, line));
    }

    private static JsonObject kept(String line) {
        for (JsonObject row : StandInServer.start().rows("chats")) if (row.get("content").getAsString().equals(line)) return row;
        return null;
    }

    private static boolean shows(RecyclerView chat, String line) {
        for (int i = 0; i < chat.getChildCount(); i++) {
            if (chat.getChildAt(i) instanceof TextView && ((TextView) chat.getChildAt(i)).getText().toString().endsWith("小鹿: " + line)) return true;
        }
        return false;
    }
}

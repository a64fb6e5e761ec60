package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 53: 小雨 goes live and talks in her room's chat (through the chat server); an empty line is not sent.
 * 阿木 goes live; 小雨 comes in from his card and sends him a 玫瑰: his room shows her entry and 观众 1, then her gift and his gold;
 * 林林 comes in next: 小雨's room and 阿木's show that entry and 观众 2.
 */
@RunWith(RobolectricTestRunner.class)
public class Job053BroadcastLiveTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private VideoPlayNewActivity viewer;

    @After
    public void leave() throws Exception {
        AnchorLive.close(viewer);
    }

    @Test
    public void aViewersEntryAndGiftReachTheAnchor() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005002", "阿木谢谢大家");
        TextView audience = live.findViewById(R.id.tv_live_num), gold = live.findViewById(R.id.tv_yingpiao_num), marquee = live.findViewById(R.id.tv_marquee);
        Watch.signIn("13800005001");
        MainActivity main = Watch.main();
        VideoPlayNewActivity room = viewer = Watch.tap(main, Watch.card(Watch.page(main, "热门"), "阿木谢谢大家"));
        JobSupport.await(() -> "1".contentEquals(audience.getText()));
        assertEquals("1", audience.getText().toString());
        assertEquals("小雨 进入直播间", ((TextView) live.findViewById(R.id.tv_live_join_room_animation)).getText().toString());
        assertEquals("0", gold.getText().toString());

        Watch.pickGift(room, "玫瑰").findViewById(R.id.tv_gift_send).performClick();
        JobSupport.await(() -> "1".contentEquals(gold.getText()));
        assertEquals("1", gold.getText().toString());
        assertEquals("小雨 送出 玫瑰", marquee.getText().toString());

        // 林林 comes in after her: her room shows that entry and 观众 2, as 阿木's does
        TextView entry = room.findViewById(R.id.tv_live_join_room_animation), count = room.findViewById(R.id.tv_live_num);
        Watch.enter("13800005003", "阿木谢谢大家");
        JobSupport.await(() -> {
            Room.pass(500);
            return "林林 进入直播间".contentEquals(entry.getText()) && "2".contentEquals(count.getText());
        });
        assertEquals("林林 进入直播间", entry.getText().toString());
        assertEquals("2", count.getText().toString());
        assertEquals("2", audience.getText().toString());
    }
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
    }

    private static JsonObject line(String room, String content) {
        for (JsonObject c : StandInServer.start().rows("chats")) {
            if (c.get("room_id").getAsString().equals(room) && c.get("content").getAsString().equals(content)) return c;
        }
        return null;
    }
}

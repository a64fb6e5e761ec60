package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.LiveChannelActivity;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Job 50: 小雨 prepares a ticket room with her own cover in the 才艺 › 舞蹈 channel; "sure" without a price is refused first. */
@RunWith(RobolectricTestRunner.class)
public class Job050PrepareBroadcastTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void close() {
        AnchorLive.close();
    }

    @Test
    public void startsATicketRoomInTheChosenChannel() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.ready("13800005001");
        AnchorLive.click(ready.findViewById(R.id.ll_choice));
        LiveChannelActivity channels = AnchorLive.next(ready, LiveChannelActivity.class);
        View dance = AnchorLive.find(channels.findViewById(R.id.ll_channel_list), "舞蹈");
        assertNotNull("no channel 舞蹈", dance);
        dance.performClick();
        shadowOf(ready).receiveResult(shadowOf(ready).getNextStartedActivityForResult().intent,
                shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        assertEquals("舞蹈", ((TextView) ready.findViewById(R.id.tv_game_choice)).getText().toString());

        File cover = Uploads.picture("cover", Color.MAGENTA);
        AnchorLive.pick(ready, R.id.ll_live_select_pic, cover);

        ready.findViewById(R.id.rb_live_fee).performClick();
        Dialog ticket = ShadowDialog.getLatestDialog();
        ticket.findViewById(R.id.tv_sure).performClick();
        assertEquals("未设置门票价格，无法开启门票房间。", AnchorLive.toast());
        ((EditText) ticket.findViewById(R.id.et_input)).setText("8");
        ticket.findViewById(R.id.tv_sure).performClick();

        AnchorLive.start(ready, "周末舞蹈练习");
        JsonObject room = null;
        for (JsonObject r : StandInServer.start().rows("rooms")) if ("周末舞蹈练习".equals(str(r, "title"))) room = r;
        assertNotNull("the server got no room", room);
        assertEquals("5001", str(room, "user_id"));
        assertEquals("2", str(room, "type"));
        assertEquals("8", str(room, "type_val"));
        assertEquals("7", str(room, "room_channel"));
        assertEquals("71", str(room, "room_second_channel"));
        assertArrayEquals("the cover is not the picture picked", Files.readAllBytes(cover.toPath()), Uploads.fetch(str(room, "cover_url")));
    }

    private static String str(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsString() : "";
    }
}

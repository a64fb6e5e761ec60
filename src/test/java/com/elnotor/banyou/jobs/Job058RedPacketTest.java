package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;
import com.elnotor.banyou.ui.other.activity.LiveRedEnvelopeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 58: from the room menu the anchor sends a red packet of 10 in 2 parts to the room. */
@RunWith(RobolectricTestRunner.class)
public class Job058RedPacketTest {
    @Test
    public void sendsARedPacketToTheRoom() throws Exception {
        MyApplication.getInstance().setProperty("red_packet_status", "1");
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        String roomId = room(c.get());
        AnchorLive.click(c.get().findViewById(R.id.iv_live_more));
        SetDialogFragment menu = AnchorLive.shown(c.get(), SetDialogFragment.class);
        AnchorLive.click(menu.getDialog().findViewById(R.id.tv_send_package));
        Intent started = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(LiveRedEnvelopeActivity.class.getName(), started.getComponent().getClassName());
        LiveRedEnvelopeActivity form = Robolectric.buildActivity(LiveRedEnvelopeActivity.class, started).setup().get();
        ((EditText) form.findViewById(R.id.et_fill_quantity)).setText("10");
        ((EditText) form.findViewById(R.id.et_number_red_packets)).setText("2");
        form.findViewById(R.id.btn_send_red_envelope).performClick();
        JsonObject[] sent = new JsonObject[1];
        JobSupport.await(() -> (sent[0] = packet(roomId)) != null);
        assertNotNull(sent[0]);
        assertEquals("10", sent[0].get("price").getAsString());
        assertEquals("2", sent[0].get("num").getAsString());
        c.destroy();
    }

    static String room(StartLiveActivity live) {
        com.elnotor.banyou.entity.response.bean.CreateRoomBean room = live.getIntent().getParcelableExtra("createRoom");
        return room.getRoom_id();
    }

    private static JsonObject packet(String roomId) {
        for (JsonObject row : StandInServer.start().rows("red_packets")) if (row.get("room_id").getAsString().equals(roomId)) return row;
        return null;
    }
}

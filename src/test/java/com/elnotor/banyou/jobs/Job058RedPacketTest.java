package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.other.activity.LiveRedEnvelopeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 58: 阿木 sends a red packet of 30 in 3 shares into his room (after forgetting the count once); it is paid from his balance. */
@RunWith(RobolectricTestRunner.class)
public class Job058RedPacketTest {
    @Test
    public void sendsARedPacketPaidByTheAnchor() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005002", "阿木发红包");
        String room = AnchorLive.roomId(live);
        double before = balance();
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_send_package));
        LiveRedEnvelopeActivity form = AnchorLive.next(live, LiveRedEnvelopeActivity.class);
        ((EditText) form.findViewById(R.id.et_fill_quantity)).setText("30");
        form.findViewById(R.id.btn_send_red_envelope).performClick();
        assertEquals("请填写红包个数", AnchorLive.toast());
        ((EditText) form.findViewById(R.id.et_number_red_packets)).setText("3");
        form.findViewById(R.id.btn_send_red_envelope).performClick();
        JsonObject[] sent = new JsonObject[1];
        JobSupport.await(() -> (sent[0] = packet(room)) != null);
        assertNotNull("the server got no red packet", sent[0]);
        assertEquals("3", sent[0].get("num").getAsString());
        assertEquals(before - 30, balance(), 0.001);
        AnchorLive.idle();
        assertEquals("红包已发出", AnchorLive.toast());
        AnchorLive.close();
    }

    private static JsonObject packet(String room) {
        for (JsonObject row : StandInServer.start().rows("red_packets")) if (room.equals(row.get("room_id").getAsString())) return row;
        return null;
    }

    private static double balance() {
        for (JsonObject u : StandInServer.start().rows("users")) if (u.get("user_id").getAsInt() == 5002) return u.get("balance").getAsDouble();
        return -1;
    }
}

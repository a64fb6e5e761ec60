package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 45: with red packets on, the room shows 阿杰's packet (100 in 5 shares); the viewer opens it and gets one share. */
@RunWith(RobolectricTestRunner.class)
public class Job045GrabRedPacketTest {
    @Test
    public void opensTheRoomsRedPacket() throws Exception {
        MyApplication.getInstance().setProperty("red_packet_status", "1");
        VideoPlayNewActivity room = Room.enter("1");
        View packet = room.findViewById(R.id.rv_red_package);
        JobSupport.await(() -> packet.getVisibility() == View.VISIBLE);
        packet.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_open_red_package).performClick();
        TextView money = dialog.findViewById(R.id.tv_money);
        JobSupport.await(() -> {
            Room.pass(500);
            return money.getText().toString().equals("20.00");
        });
        assertEquals("20.00", money.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_red_envelopes_grabbed).getVisibility());
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 45: with red packets on, 琪琪's room shows her packet (60 in 3 shares); 雨桐 opens it and gets 20.00; opening
 * it once more is refused: she has grabbed it already. The 20.00 is added to her balance (阿森 stays short of coins for the jobs that need it).
 */
@RunWith(RobolectricTestRunner.class)
public class Job045GrabRedPacketTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void opensTheRoomsRedPacketOnce() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "琪琪的歌房");
        View packet = room.findViewById(R.id.rv_red_package);
        JobSupport.await(() -> packet.getVisibility() == View.VISIBLE);
        double balance = Uploads.row("users", "user_id", "8301").get("balance").getAsDouble();
        Dialog dialog = open(packet);
        TextView money = dialog.findViewById(R.id.tv_money);
        JobSupport.await(() -> {
            Room.pass(500);
            return money.getText().toString().equals("20.00");
        });
        assertEquals("20.00", money.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_red_envelopes_grabbed).getVisibility());
        assertEquals(balance + 20, Uploads.row("users", "user_id", "8301").get("balance").getAsDouble(), 0.001);
        dialog.dismiss();

        open(packet);
        JobSupport.await(() -> "已经抢过这个红包".equals(Watch.toast()));
        assertEquals("已经抢过这个红包", Watch.toast());
    }

    /** Taps the room's red packet and the open button of the packet that shows. */
    static Dialog open(View packet) throws Exception {
        Room.unblockClicks();
        packet.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_open_red_package).performClick();
        return dialog;
    }
}

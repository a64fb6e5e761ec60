package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.LiveEndAnchorFragmentDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 59: 阿杰 sends 小雨 five roses from her room's gift panel; she taps close, keeps going once, then ends the live and
 * sees the income and how long she was live (from her start to her end, however late the summary comes).
 */
@RunWith(RobolectricTestRunner.class)
public class Job059EndLiveIncomeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private VideoPlayNewActivity viewer;

    @After
    public void leave() throws Exception {
        AnchorLive.close(viewer);
    }

    @Test
    public void endingTheLiveShowsItsIncome() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.ready("13800005001");
        long start = System.currentTimeMillis();
        StartLiveActivity live = AnchorLive.start(ready, "小雨今晚收工");
        String room = AnchorLive.roomId(live);
        viewer = Watch.enter("13800000002", "小雨今晚收工");
        Dialog gifts = Watch.pickGift(viewer, "玫瑰");
        for (int i = 0; i < 5; i++) gifts.findViewById(R.id.tv_gift_send).performClick();
        TextView gold = live.findViewById(R.id.tv_yingpiao_num);
        JobSupport.await(() -> "5".contentEquals(gold.getText()));

        AnchorLive.click(live.findViewById(R.id.iv_live_close));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AnchorLive.idle();
        assertFalse(live.isFinishing());
        AnchorLive.click(live.findViewById(R.id.iv_live_close));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AnchorLive.idle();
        long end = System.currentTimeMillis();
        // the summary comes four seconds after the end: the live's length is still from her start to her end
        Thread.sleep(4000);
        LiveEndAnchorFragmentDialog summary = AnchorLive.shown(live, LiveEndAnchorFragmentDialog.class);
        TextView income = summary.getDialog().findViewById(R.id.tv_liveIncome);
        JobSupport.await(() -> income.getText().length() > 0 && !"--".contentEquals(income.getText()));
        assertEquals("5", income.getText().toString());
        assertEquals("小雨", ((TextView) summary.getDialog().findViewById(R.id.tv_userNick)).getText().toString());
        assertEquals("ID:5001", ((TextView) summary.getDialog().findViewById(R.id.tv_userId)).getText().toString());
        String[] duration = ((TextView) summary.getDialog().findViewById(R.id.tv_live_duration)).getText().toString().split(":");
        long seconds = Long.parseLong(duration[0]) * 3600 + Long.parseLong(duration[1]) * 60 + Long.parseLong(duration[2]);
        assertTrue(seconds + " s", seconds <= (end - start + 999) / 1000 + 1);
        for (JsonObject r : StandInServer.start().rows("rooms")) {
            if (r.get("room_id").getAsString().equals(room)) assertEquals("0", r.get("status").getAsString());
        }
    }
}

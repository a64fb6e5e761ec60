package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.LiveEndAnchorFragmentDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 59: 阿杰 sends 小雨 five roses; she taps close, keeps going once, then ends the live and sees the income and how long she was live. */
@RunWith(RobolectricTestRunner.class)
public class Job059EndLiveIncomeTest {
    @Test
    public void endingTheLiveShowsItsIncome() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005001", "小雨今晚收工");
        String room = AnchorLive.roomId(live);
        String anchorToken = JobSupport.token;
        JobSupport.token = JobSupport.field(JobSupport.call("/otherLogin?mobile=13800000002&password=123456"), "access_token");
        JobSupport.call("/sendGift?room_id=" + room + "&to_user_id=5001&gift_id=1&num=5");
        JobSupport.token = anchorToken;

        AnchorLive.click(live.findViewById(R.id.iv_live_close));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AnchorLive.idle();
        assertFalse(live.isFinishing());
        AnchorLive.click(live.findViewById(R.id.iv_live_close));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveEndAnchorFragmentDialog summary = AnchorLive.shown(live, LiveEndAnchorFragmentDialog.class);
        TextView income = summary.getDialog().findViewById(R.id.tv_liveIncome);
        JobSupport.await(() -> income.getText().length() > 0 && !"--".contentEquals(income.getText()));
        assertEquals("5", income.getText().toString());
        assertEquals("小雨", ((TextView) summary.getDialog().findViewById(R.id.tv_userNick)).getText().toString());
        assertEquals("ID:5001", ((TextView) summary.getDialog().findViewById(R.id.tv_userId)).getText().toString());
        String duration = ((TextView) summary.getDialog().findViewById(R.id.tv_live_duration)).getText().toString();
        assertTrue(duration, duration.matches("00:0\\d:\\d\\d"));
        for (JsonObject r : StandInServer.start().rows("rooms")) {
            if (r.get("room_id").getAsString().equals(room)) assertEquals("0", r.get("status").getAsString());
        }
        AnchorLive.close();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 59: a viewer sends 3 roses, the anchor ends the live and the summary shows the income. */
@RunWith(RobolectricTestRunner.class)
public class Job059EndLiveIncomeTest {
    @Test
    public void endingTheLiveShowsItsIncome() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        String roomId = Job058RedPacketTest.room(c.get());
        JobSupport.call("/sendGift?room_id=" + roomId + "&to_user_id=1&gift_id=1&num=3");
        AnchorLive.click(c.get().findViewById(R.id.iv_live_close));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LiveEndAnchorFragmentDialog summary = AnchorLive.shown(c.get(), LiveEndAnchorFragmentDialog.class);
        TextView income = summary.getDialog().findViewById(R.id.tv_liveIncome);
        JobSupport.await(() -> income.getText().length() > 0);
        assertEquals("3", income.getText().toString());
        assertEquals("ID:1", ((TextView) summary.getDialog().findViewById(R.id.tv_userId)).getText().toString());
        for (JsonObject room : StandInServer.start().rows("rooms")) {
            if (room.get("room_id").getAsString().equals(roomId)) assertEquals("0", room.get("status").getAsString());
        }
        c.destroy();
    }
}

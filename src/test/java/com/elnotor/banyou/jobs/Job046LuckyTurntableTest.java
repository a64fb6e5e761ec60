package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.PlaySetDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.TenLDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.TurntableDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Job 46: with the lottery on, the viewer opens the turntable from the room's "more" menu and draws ten times; the ten prizes won show. */
@RunWith(RobolectricTestRunner.class)
public class Job046LuckyTurntableTest {
    @Test
    public void tenDrawsShowTheirPrizes() throws Exception {
        MyApplication.getInstance().setProperty("lottery_status", "1");
        VideoPlayNewActivity room = Room.enter("1");
        room.findViewById(R.id.iv_live_more).performClick();
        PlaySetDialogFragment[] menu = new PlaySetDialogFragment[1];
        JobSupport.await(() -> (menu[0] = Room.find(room, PlaySetDialogFragment.class)) != null && menu[0].getDialog() != null);
        menu[0].getDialog().findViewById(R.id.tv_setting_turntable).performClick();
        TurntableDialogFragment[] wheel = new TurntableDialogFragment[1];
        JobSupport.await(() -> (wheel[0] = Room.find(room, TurntableDialogFragment.class)) != null && wheel[0].getDialog() != null);
        int logs = StandInServer.start().rows("lottery_logs").size();
        // the wheel draws once its prizes are in
        for (int i = 0; i < 5 && StandInServer.start().rows("lottery_logs").size() == logs; i++) {
            wheel[0].getDialog().findViewById(R.id.ll_btn_lc).performClick();
            JobSupport.await(() -> StandInServer.start().rows("lottery_logs").size() > logs);
        }
        TenLDialogFragment[] prizes = new TenLDialogFragment[1];
        JobSupport.await(() -> (prizes[0] = Room.find(room, TenLDialogFragment.class)) != null && prizes[0].getDialog() != null);
        Room.pass(5000);
        List<JsonObject> won = StandInServer.start().rows("lottery_logs").subList(0, 10);
        assertEquals(logs + 10, StandInServer.start().rows("lottery_logs").size());
        StringBuilder text = new StringBuilder();
        for (int i = 9; i >= 0; i--) text.append(" 1x ").append(won.get(i).get("name").getAsString());
        String shown = ((TextView) prizes[0].getDialog().findViewById(R.id.num_gift)).getText().toString();
        assertEquals(text.toString().replaceAll("\\s+", " ").trim(), shown.replaceAll("\\s+", " ").trim());
    }
}

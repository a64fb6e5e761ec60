package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.websocket.WsChatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Job 56, the PK as the socket runs it: the invited anchor's own side is always shown on the left. */
@RunWith(RobolectricTestRunner.class)
public class Job056PkBattleSocketTest {
    @Test
    public void theInvitedAnchorSeesItsOwnSideOnTheLeft() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        StartLiveActivity live = c.get();
        WsChatService socket = ReflectionHelpers.getField(live, "wsChatService");
        socket.onMessage(null, "{\"type\":\"beginPk\",\"data\":{\"pk_id\":\"9\",\"active_info\":{\"user_id\":\"2\",\"nickname\":\"阿杰\"},"
                + "\"target_info\":{\"user_id\":\"1\",\"nickname\":\"小鹿\"}}}");
        socket.onMessage(null, "{\"type\":\"pking\",\"data\":{\"time\":\"300\"}}");
        socket.onMessage(null, "{\"type\":\"updatePkEnergy\",\"data\":{\"energy\":0.7,\"active_energy\":\"70\",\"target_energy\":\"30\"}}");
        JobSupport.await(() -> ((ProgressBar) live.findViewById(R.id.idProgressbar01)).getProgress() != 50);
        assertEquals("小鹿", text(live, R.id.pk_name_my));
        assertEquals("05:00", text(live, R.id.tv_timetext));
        assertEquals(30, ((ProgressBar) live.findViewById(R.id.idProgressbar01)).getProgress());
        assertEquals("我方 30", text(live, R.id.tvPKprogress_leftside));
        assertEquals("对方 70", text(live, R.id.tvPKprogress_rightside));
        c.destroy();
    }

    private static String text(StartLiveActivity live, int id) {
        return ((TextView) live.findViewById(id)).getText().toString();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.event.MassageEvent;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.fragment.dialog.LiveEndUserFragmentDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 24: when the watched room ends, the main screen shows the live-ended notice with the anchor and the audience; close dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class Job024LiveEndedNoticeTest {
    @Test
    public void liveEndedNoticeShowsAndCloses() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        try (ActivityController<MainActivity> c = MainScreen.open()) {
            MassageEvent<Bundle> event = new MassageEvent<>();
            event.setMsg("LIVE_END");
            Bundle room = new Bundle();
            room.putString("roomId", "3");
            event.setData(room);
            EventBus.getDefault().post(event);
            MainScreen.idle(1);
            LiveEndUserFragmentDialog notice = (LiveEndUserFragmentDialog) c.get().getSupportFragmentManager()
                    .findFragmentByTag("liveEndFragmentDialog");
            Dialog dialog = notice.getDialog();
            assertTrue(dialog.isShowing());
            assertEquals("阿杰", ((TextView) dialog.findViewById(R.id.tv_live_end_nick)).getText().toString());
            assertEquals("15人看过", ((TextView) dialog.findViewById(R.id.tv_live_end_look)).getText().toString());
            dialog.findViewById(R.id.tv_live_end_close).performClick();
            MainScreen.idle(1);
            assertFalse(dialog.isShowing());
        }
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputPKDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PkInviteSetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 56: the PK form loads the default topic and time, the anchor sets 5 minutes and sends the invitation. */
@RunWith(RobolectricTestRunner.class)
public class Job056PkInviteTest {
    @Test
    public void setsThePkAndInvites() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        AnchorLive.click(c.get().findViewById(R.id.iv_pkenter));
        PkInviteSetDialogFragment form = AnchorLive.shown(c.get(), PkInviteSetDialogFragment.class);
        TextView topic = form.getDialog().findViewById(R.id.et_pktopic), time = form.getDialog().findViewById(R.id.et_pk_time);
        JobSupport.await(() -> time.getText().length() > 0);
        assertEquals("才艺比拼", topic.getText().toString());
        assertEquals("10分钟", time.getText().toString());
        AnchorLive.click(time);
        InputPKDialogFragment input = AnchorLive.shown(c.get(), InputPKDialogFragment.class);
        ((EditText) input.getDialog().findViewById(R.id.et_content)).setText("5");
        AnchorLive.click(input.getDialog().findViewById(R.id.tv_ok));
        assertEquals("5分钟", time.getText().toString());
        AnchorLive.click(form.getDialog().findViewById(R.id.btn_send_pk));
        ShadowAlertDialog waiting = org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("已发出PK邀请，等待对方接受…", waiting.getMessage().toString());
        c.destroy();
    }
}

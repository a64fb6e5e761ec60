package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.InputPKDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PkInviteDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.PkInviteSetDialogFragment;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 56: 小雨 and 阿木 are live; 阿木 sets a PK (a topic typed after one cancelled input, 5 minutes) and invites;
 * the invitation reaches 小雨's room through the chat server, she accepts, and the PK begins in both rooms.
 */
@RunWith(RobolectricTestRunner.class)
public class Job056PkInviteTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void invitedAnchorAcceptsAndThePkBegins() throws Exception {
        StartLiveActivity xiaoyu = AnchorLive.open("13800005001", "小雨等PK");
        StartLiveActivity amu = AnchorLive.open("13800005002", "阿木来PK");

        AnchorLive.click(amu.findViewById(R.id.iv_pkenter));
        PkInviteSetDialogFragment form = AnchorLive.shown(amu, PkInviteSetDialogFragment.class);
        TextView topic = form.getDialog().findViewById(R.id.et_pktopic), time = form.getDialog().findViewById(R.id.et_pk_time);
        JobSupport.await(() -> time.getText().length() > 0);
        assertEquals("10分钟", time.getText().toString());
        AnchorLive.click(topic);
        AnchorLive.click(AnchorLive.shown(amu, InputPKDialogFragment.class).getDialog().findViewById(R.id.tv_cancle));
        assertEquals("才艺比拼", topic.getText().toString());
        type(amu, topic, "唱歌比赛");
        type(amu, time, "5");
        assertEquals("5分钟", time.getText().toString());
        AnchorLive.click(form.getDialog().findViewById(R.id.btn_send_pk));
        boolean waiting = false;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            waiting |= d instanceof AlertDialog && "已发出PK邀请，等待对方接受…".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()));
        }
        assertTrue("no waiting notice", waiting);

        PkInviteDialogFragment invitation = AnchorLive.shown(xiaoyu, PkInviteDialogFragment.class);
        assertNotNull("小雨's room got no invitation", invitation);
        View card = invitation.getDialog().getWindow().getDecorView();
        assertEquals("阿木", ((TextView) card.findViewById(R.id.username_tv)).getText().toString());
        assertEquals("PK主题: 唱歌比赛", ((TextView) card.findViewById(R.id.tv_topic)).getText().toString());
        assertEquals("5分钟", ((TextView) card.findViewById(R.id.tv_time)).getText().toString());
        AnchorLive.click(card.findViewById(R.id.btn_agree));

        TextView amuSide = amu.findViewById(R.id.pk_name_my), timer = amu.findViewById(R.id.tv_timetext);
        JobSupport.await(() -> "阿木".contentEquals(amuSide.getText()) && timer.getText().length() > 0);
        assertEquals("小雨", ((TextView) amu.findViewById(R.id.pk_name_other)).getText().toString());
        assertEquals("05:00", timer.getText().toString());
        assertTrue(amu.findViewById(R.id.rl_pkprogress_panel).isShown());
        // (both rooms run in this one app, signed in as 阿木 now, so only 阿木's side tells whose name is whose)
        assertTrue(xiaoyu.findViewById(R.id.rl_pkprogress_panel).isShown());
        assertEquals("05:00", ((TextView) xiaoyu.findViewById(R.id.tv_timetext)).getText().toString());
        JsonObject pk = null;
        for (JsonObject p : StandInServer.start().rows("pks")) {
            if (p.get("room_id").getAsString().equals(AnchorLive.roomId(amu))) pk = p;
        }
        assertNotNull("the server keeps no PK", pk);
        assertEquals(AnchorLive.roomId(xiaoyu), pk.get("target_room_id").getAsString());
        AnchorLive.close();
    }

    private static void type(StartLiveActivity live, TextView field, String text) throws Exception {
        AnchorLive.click(field);
        InputPKDialogFragment input = AnchorLive.shown(live, InputPKDialogFragment.class);
        ((EditText) input.getDialog().findViewById(R.id.et_content)).setText(text);
        AnchorLive.click(input.getDialog().findViewById(R.id.tv_ok));
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.KSingActivity;
import com.elnotor.banyou.ui.activity.ManageListActivity;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.DetailConnectVoiceDialog;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 54: 阿木's room menu: closed once by mistake, then the mirror is turned off and on again; 音乐 opens the
 * songs, 场控 the room's managers; 小雨 asks to link mic from his room and 连麦 shows her application; 房间类型 makes
 * it a ticket room of 20.
 */
@RunWith(RobolectricTestRunner.class)
public class Job054AnchorMenuTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    private VideoPlayNewActivity viewer;

    @After
    public void leave() throws Exception {
        AnchorLive.close(viewer);
    }

    @Test
    public void menuTurnsTheMirrorOffAndOn() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005002", "阿木陪你聊");
        SetDialogFragment menu = AnchorLive.menu(live);
        assertTrue(menu.getDialog().findViewById(R.id.tv_mirroring).isShown());
        menu.getDialog().cancel();
        AnchorLive.idle();
        assertFalse(menu.isAdded());

        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_mirroring));
        assertEquals("镜像已关闭", AnchorLive.toast());
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_mirroring));
        assertEquals("镜像已开启", AnchorLive.toast());
    }

    @Test
    public void menuEntriesOpenWhatTheRoomHas() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005002", "阿木的点歌台");
        String room = AnchorLive.roomId(live);
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_setting_music));
        assertEquals(KSingActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_field_controlled));
        assertEquals(ManageListActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        // 小雨, in his room (its chat joined), taps 连麦
        viewer = Watch.enter("13800005001", "阿木的点歌台");
        Room.unblockClicks();
        viewer.findViewById(R.id.iv_lianmai).performClick();
        TextView applies = live.findViewById(R.id.tv_apply_connect_voice);
        JobSupport.await(() -> "1人申请".contentEquals(applies.getText()));
        assertEquals("1人申请", applies.getText().toString());
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_connect));
        DetailConnectVoiceDialog list = AnchorLive.shown(live, DetailConnectVoiceDialog.class);
        assertEquals("1人申请连麦", shadowOf((AlertDialog) list.getDialog()).getTitle().toString());
        list.dismiss();

        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_roomType));
        // the room types' list; the main screen's delayed update check may show its dialog behind the live at any time
        shadowOf((AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null).reduce((a, b) -> b).get()).clickOnItem(1);
        AnchorLive.idle();
        Dialog price = ShadowDialog.getLatestDialog();
        assertEquals("设置门票房间", ((TextView) price.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) price.findViewById(R.id.et_input)).setText("20");
        price.findViewById(R.id.tv_sure).performClick();
        JobSupport.await(() -> "房间类型已切换：门票房间：20".equals(AnchorLive.toast()));
        assertEquals("房间类型已切换：门票房间：20", AnchorLive.toast());
        JsonObject mode = StandInServer.start().rows("room_modes").stream().filter(m -> m.get("room_id").getAsString().equals(room)).findFirst().get();
        assertEquals("2/20", mode.get("type").getAsString() + "/" + mode.get("type_val").getAsString());
    }
}

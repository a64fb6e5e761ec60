package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.ShareLiveRoomDialog;
import com.elnotor.banyou.entity.response.ShareResponse;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.PlaySetDialogFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 47: in 小七's room 雨桐 opens the more menu and picks 分享: the room's share card (its title) opens; 微信 is not
 * installed, which she is told, and the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
public class Job047RoomMoreMenuShareTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @After
    public void leave() {
        Watch.leave();
    }

    @Test
    public void moreMenuSharesTheRoom() throws Exception {
        VideoPlayNewActivity room = Watch.enter("13800008301", "小七的舞蹈课");
        room.findViewById(R.id.iv_live_more).performClick();
        PlaySetDialogFragment[] menu = new PlaySetDialogFragment[1];
        JobSupport.await(() -> (menu[0] = Room.find(room, PlaySetDialogFragment.class)) != null && menu[0].getDialog() != null);
        menu[0].getDialog().findViewById(R.id.tv_share).performClick();
        ShareLiveRoomDialog[] share = new ShareLiveRoomDialog[1];
        JobSupport.await(() -> (share[0] = Room.find(room, ShareLiveRoomDialog.class)) != null && share[0].getDialog() != null);
        ShareResponse card = (ShareResponse) share[0].getArguments().getSerializable("ShareResponse");
        assertEquals("小七的舞蹈课", card.getTitle());
        Dialog sheet = share[0].getDialog();
        Room.unblockClicks();
        sheet.findViewById(R.id.ibtn_wxfriend).performClick();
        assertEquals("你没有安装微信", Watch.toast());
        MainScreen.idle(1);
        assertFalse(sheet.isShowing());
    }
}

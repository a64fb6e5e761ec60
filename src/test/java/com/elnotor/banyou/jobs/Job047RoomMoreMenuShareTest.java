package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertNotNull;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.dialog.ShareLiveRoomDialog;
import com.elnotor.banyou.ui.activity.VideoPlayNewActivity;
import com.elnotor.banyou.ui.fragment.dialog.PlaySetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 47: the viewer opens the room's "more" menu and picks 分享; the room's share card opens. */
@RunWith(RobolectricTestRunner.class)
public class Job047RoomMoreMenuShareTest {
    @Test
    public void moreMenuSharesTheRoom() throws Exception {
        VideoPlayNewActivity room = Room.enter("1");
        room.findViewById(R.id.iv_live_more).performClick();
        PlaySetDialogFragment[] menu = new PlaySetDialogFragment[1];
        JobSupport.await(() -> (menu[0] = Room.find(room, PlaySetDialogFragment.class)) != null && menu[0].getDialog() != null);
        menu[0].getDialog().findViewById(R.id.tv_share).performClick();
        JobSupport.await(() -> Room.find(room, ShareLiveRoomDialog.class) != null);
        assertNotNull(Room.find(room, ShareLiveRoomDialog.class));
    }
}

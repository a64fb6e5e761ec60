package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 54: 阿木's room menu: closed once by mistake, then the mirror is turned off and on again. */
@RunWith(RobolectricTestRunner.class)
public class Job054AnchorMenuTest {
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
        AnchorLive.close();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 54: the anchor opens the room menu and turns the mirror image off. */
@RunWith(RobolectricTestRunner.class)
public class Job054AnchorMenuTest {
    @Test
    public void menuTurnsTheMirrorOff() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        AnchorLive.click(c.get().findViewById(R.id.iv_live_more));
        SetDialogFragment menu = AnchorLive.shown(c.get(), SetDialogFragment.class);
        AnchorLive.click(menu.getDialog().findViewById(R.id.tv_mirroring));
        assertEquals("镜像已关闭", ShadowToast.getTextOfLatestToast());
        c.destroy();
    }
}

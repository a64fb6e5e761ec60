package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.utils.DensityUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 117: the jump-line panel, which nothing in the app opens yet (README), opened directly: half the screen high,
 * the priority and the queuing lines, each with its gift, user and empty rows.
 */
@RunWith(RobolectricTestRunner.class)
public class Job117HiChatJumpChannelTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void panelShowsBothLines() throws Exception {
        Activity panel = Launcher.open("com.elnotor.banyou.ui.hichat.activity.HiChatJumpChannelActivity");
        assertEquals((int) (DensityUtils.INSTANCE.getHeightInPx(panel) * 0.5), panel.findViewById(R.id.layout_all).getLayoutParams().height);
        assertTrue(MineSteps.shows(panel, "优先通道"));
        assertTrue(MineSteps.shows(panel, "排队通道"));
        assertTrue(MineSteps.shows(panel, "跳线礼物"));
    }
}

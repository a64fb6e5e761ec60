package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 118: the room background panel, which nothing in the app opens yet (README), opened directly: a tap on the
 * second background chooses it (checked, handed back as the panel's result); a tap on the fourth moves the choice;
 * a second tap on it keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job118HiChatBackgroundTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void aTapChoosesTheBackground() throws Exception {
        Activity panel = Launcher.open("com.elnotor.banyou.ui.hichat.activity.HiChatBackGroundImageActivity");
        RecyclerView list = panel.findViewById(R.id.rc_image_list);
        assertTrue(MineSteps.shows(panel, "房间背景"));
        assertTrue(MineSteps.await(() -> list.getChildCount() > 4));

        list.getChildAt(1).performClick();
        MineSteps.idle();
        assertTrue(list.getChildAt(1).isSelected());
        assertEquals(1, shadowOf(panel).getResultIntent().getIntExtra("position", -1));
        list.getChildAt(3).performClick();
        list.getChildAt(3).performClick();
        MineSteps.idle();
        assertFalse(list.getChildAt(1).isSelected());
        assertTrue(list.getChildAt(3).isSelected());
        assertEquals(Activity.RESULT_OK, shadowOf(panel).getResultCode());
        assertEquals(3, shadowOf(panel).getResultIntent().getIntExtra("position", -1));
    }
}

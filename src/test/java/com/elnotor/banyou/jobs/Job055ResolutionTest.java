package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.ResolutionDialogFragment;
import com.elnotor.banyou.ui.fragment.dialog.SetDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 55: from the menu the anchor switches the push to SD; the resolution list shows it chosen next time. */
@RunWith(RobolectricTestRunner.class)
public class Job055ResolutionTest {
    @Test
    public void switchesToStandardDefinition() throws Exception {
        ActivityController<StartLiveActivity> c = AnchorLive.open();
        ResolutionDialogFragment first = openResolution(c.get());
        assertTrue(first.getDialog().findViewById(R.id.rb_hd).isSelected());
        AnchorLive.click(first.getDialog().findViewById(R.id.layout_sd));
        ResolutionDialogFragment again = openResolution(c.get());
        assertTrue(again != first && again.getDialog().findViewById(R.id.rb_sd).isSelected());
        assertFalse(again.getDialog().findViewById(R.id.rb_hd).isSelected());
        c.destroy();
    }

    private static ResolutionDialogFragment openResolution(StartLiveActivity live) throws Exception {
        AnchorLive.click(live.findViewById(R.id.iv_live_more));
        SetDialogFragment menu = AnchorLive.shown(live, SetDialogFragment.class);
        AnchorLive.click(menu.getDialog().findViewById(R.id.tv_setting_resolution));
        return AnchorLive.shown(live, ResolutionDialogFragment.class);
    }
}

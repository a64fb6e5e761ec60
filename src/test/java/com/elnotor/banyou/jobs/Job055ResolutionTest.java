package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.StartLiveActivity;
import com.elnotor.banyou.ui.fragment.dialog.ResolutionDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 55: 小雨 picks the high definition she already has (nothing changes), then standard, then super definition. */
@RunWith(RobolectricTestRunner.class)
public class Job055ResolutionTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void switchesTheDefinition() throws Exception {
        StartLiveActivity live = AnchorLive.open("13800005001", "清晰度试试");
        ResolutionDialogFragment choice = resolution(live);
        assertTrue(choice.getDialog().findViewById(R.id.rb_hd).isSelected());
        AnchorLive.click(choice.getDialog().findViewById(R.id.layout_hd));
        assertTrue(resolution(live).getDialog().findViewById(R.id.rb_hd).isSelected());

        AnchorLive.click(resolution(live).getDialog().findViewById(R.id.layout_sd));
        choice = resolution(live);
        assertTrue(choice.getDialog().findViewById(R.id.rb_sd).isSelected());
        assertFalse(choice.getDialog().findViewById(R.id.rb_hd).isSelected());

        AnchorLive.click(choice.getDialog().findViewById(R.id.layout_fd));
        assertTrue(resolution(live).getDialog().findViewById(R.id.rb_fhd).isSelected());
        AnchorLive.close();
    }

    private static ResolutionDialogFragment resolution(StartLiveActivity live) throws Exception {
        AnchorLive.click(AnchorLive.menu(live).getDialog().findViewById(R.id.tv_setting_resolution));
        return AnchorLive.shown(live, ResolutionDialogFragment.class);
    }
}

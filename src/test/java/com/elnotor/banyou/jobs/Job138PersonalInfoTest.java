package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.Launcher;
import com.elnotor.banyou.R;
import com.elnotor.banyou.utils.ClipBoardUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 138: the older personal-info and my-phone pages, which nothing in the app opens (README), opened directly
 * after the Mine tab was seen: her name and number (copied by its button), her phone with its middle hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class Job138PersonalInfoTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void infoAndPhonePagesShowTheUser() throws Exception {
        MineSteps.mineTab();
        Activity info = Launcher.open("com.elnotor.banyou.ui.activity.PersonalInfoActivity");
        assertTrue(MineSteps.shows(info, "小鹿"));
        ClipBoardUtil.clear(info);
        info.findViewById(R.id.tv_copy).performClick();
        assertEquals("1", ClipBoardUtil.paste(info));

        Activity phone = Launcher.open("com.elnotor.banyou.ui.activity.MinePhoneActivity");
        assertTrue(MineSteps.shows(phone, "138****0001"));
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MinePhoneActivity;
import com.elnotor.banyou.ui.activity.PersonalInfoActivity;
import com.elnotor.banyou.utils.ClipBoardUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 138 (orphan screens, started directly): the old personal info page shows the signed-in
 * user's profile and copies their number; the my-phone page shows the bound number masked.
 */
@RunWith(RobolectricTestRunner.class)
public class Job138PersonalInfoTest {
    @Test
    public void profileShownNumberCopiedPhoneMasked() throws Exception {
        JobSupport.signIn();
        PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        TextView name = info.findViewById(R.id.nick_name);
        JobSupport.await(() -> "小鹿".contentEquals(name.getText()));
        assertEquals("小鹿", name.getText().toString());
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_bugunumbe)).getText().toString());
        ClipBoardUtil.clear(info);
        info.findViewById(R.id.tv_copy).performClick();
        assertEquals("1", ClipBoardUtil.paste(info));

        MyApplication.getInstance().setProperty("phone", "13800000001");
        MinePhoneActivity phone = Robolectric.buildActivity(MinePhoneActivity.class).setup().get();
        assertTrue(((TextView) phone.findViewById(R.id.tv_phone_num)).getText().toString().equals("138****0001"));
    }
}

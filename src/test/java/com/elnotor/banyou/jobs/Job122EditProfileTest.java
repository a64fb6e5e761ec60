package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MySetActivity;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 122: from settings, the user edits the profile, picks "female" and sees it; the server keeps gender 2. */
@RunWith(RobolectricTestRunner.class)
public class Job122EditProfileTest {
    @Test
    public void pickSexIsSaved() throws Exception {
        JobSupport.signIn();
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        set.findViewById(R.id.rv_personal_data).performClick();
        Intent open = shadowOf(set).getNextStartedActivity();
        EditProfileActivity a = Robolectric.buildActivity(EditProfileActivity.class, open).setup().get();
        TextView id = a.findViewById(R.id.tv_user_id);
        JobSupport.await(() -> "1".contentEquals(id.getText()));
        a.findViewById(R.id.cl_user_sex).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_woman).performClick();
        TextView sex = a.findViewById(R.id.tv_user_sex);
        String female = a.getString(R.string.home_my_infor_nv);
        JobSupport.await(() -> female.contentEquals(sex.getText()));
        assertEquals(female, sex.getText().toString());
        assertEquals("2", StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1).findFirst().get().get("gender").getAsString());
    }
}

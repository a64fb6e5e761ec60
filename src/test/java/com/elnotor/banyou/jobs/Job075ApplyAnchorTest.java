package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationAgreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 75: with personal applications open on the server, 个人主播 leads to the personal agreement. */
@RunWith(RobolectricTestRunner.class)
public class Job075ApplyAnchorTest {
    @Test
    public void personalAnchorOpensAgreement() throws Exception {
        JobSupport.signIn();
        AnchorApplicationActivity a = Robolectric.buildActivity(AnchorApplicationActivity.class).setup().get();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> {
            a.findViewById(R.id.img_personal_anchor).performClick();
            return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
        });
        assertEquals(AnchorApplicationAgreeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("个人认证", next[0].getStringExtra("title"));
    }
}

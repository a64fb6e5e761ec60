package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationAgreeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 75: 林林 (not an anchor) wants to go live: she declines the application once, then applies as a person. */
@RunWith(RobolectricTestRunner.class)
public class Job075ApplyAnchorTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void applyingAsAPersonOpensTheAgreement() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.applyToGoLive("13800005003");
        // the page's application settings arrive from the server before a tap can open an application
        AnchorApplicationActivity apply = Job076AnchorAgreementTest.settled(AnchorLive.next(ready, AnchorApplicationActivity.class), "applyPersonal");
        apply.findViewById(R.id.img_personal_anchor).performClick();
        AnchorApplicationAgreeActivity agree = AnchorLive.next(apply, AnchorApplicationAgreeActivity.class);
        assertEquals("个人认证", agree.getIntent().getStringExtra("title"));
        assertEquals(1, agree.getIntent().getIntExtra("type", 0));
        AnchorLive.close();
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.ReadyStartLiveActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationActivity;
import com.elnotor.banyou.ui.live.activity.AnchorApplicationAgreeActivity;
import com.elnotor.banyou.ui.live.activity.AuditAnchorStatsActivity;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Job 76: 小海 applies as a person: "next" stays closed until he agrees (he ticks and unticks once); he agrees to the
 * anchor agreement and the service agreement, and (verified already: not sent to 实名认证 again) his application waits for review.
 */
@RunWith(RobolectricTestRunner.class)
public class Job076AnchorAgreementTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void agreeingAppliesForReview() throws Exception {
        ReadyStartLiveActivity ready = AnchorLive.applyToGoLive("13800005007");
        AnchorApplicationActivity apply = settled(AnchorLive.next(ready, AnchorApplicationActivity.class), "applyPersonal");
        apply.findViewById(R.id.img_personal_anchor).performClick();
        AnchorApplicationAgreeActivity anchorAgreement = AnchorLive.next(apply, AnchorApplicationAgreeActivity.class);
        CheckBox agreed = anchorAgreement.findViewById(R.id.cb_box);
        assertFalse(anchorAgreement.findViewById(R.id.img_next).isEnabled());
        agreed.setChecked(true);
        agreed.setChecked(false);
        assertFalse("next is open without the agreement", anchorAgreement.findViewById(R.id.img_next).isEnabled());
        agreed.setChecked(true);
        assertTrue(anchorAgreement.findViewById(R.id.img_next).isEnabled());
        anchorAgreement.findViewById(R.id.img_next).performClick();
        AnchorApplicationAgreeActivity serviceAgreement = AnchorLive.next(anchorAgreement, AnchorApplicationAgreeActivity.class);
        ((CheckBox) serviceAgreement.findViewById(R.id.cb_box)).setChecked(true);
        serviceAgreement.findViewById(R.id.img_next).performClick();
        AnchorLive.next(serviceAgreement, AuditAnchorStatsActivity.class);
        JsonObject applied = application(5007);
        assertEquals("person_apply", applied.get("apply_type").getAsString());
        assertEquals("2", applied.get("type").getAsString());
        AnchorLive.close();
    }

    /** The application page once its settings came from the server (the field flag opens that application) before a tap. */
    static AnchorApplicationActivity settled(AnchorApplicationActivity apply, String flag) throws Exception {
        Field open = AnchorApplicationActivity.class.getDeclaredField(flag);
        open.setAccessible(true);
        JobSupport.await(() -> {
            try {
                return open.getBoolean(apply);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return apply;
    }

    static JsonObject application(int userId) {
        for (JsonObject a : StandInServer.start().rows("applies")) if (a.get("owner_id").getAsInt() == userId) return a;
        return null;
    }
}

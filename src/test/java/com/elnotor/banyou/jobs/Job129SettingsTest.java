package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MySetActivity;
import com.elnotor.banyou.ui.set.activity.EditProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 129: settings drop the "not set" hint once the server holds a payment password; "personal data" opens the profile editor. */
@RunWith(RobolectricTestRunner.class)
public class Job129SettingsTest {
    @Test
    public void settingsShowPaymentHintAndOpenProfile() throws Exception {
        JobSupport.signIn();
        StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1).findFirst().get().addProperty("pay_password", "e10adc");
        MySetActivity a = Robolectric.buildActivity(MySetActivity.class).setup().get();
        View hint = a.findViewById(R.id.tv_payment_password_type);
        JobSupport.await(() -> hint.getVisibility() == View.GONE);
        assertEquals(View.GONE, hint.getVisibility());
        a.findViewById(R.id.rv_personal_data).performClick();
        assertEquals(EditProfileActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}

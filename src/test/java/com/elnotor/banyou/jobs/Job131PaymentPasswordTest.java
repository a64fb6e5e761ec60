package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MySetActivity;
import com.elnotor.banyou.ui.activity.PaymentPasswordSetActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 131: from settings, the payment password is set with a code sent to the user's phone. */
@RunWith(RobolectricTestRunner.class)
public class Job131PaymentPasswordTest {
    @Test
    public void setPaymentPasswordWithSmsCode() throws Exception {
        JobSupport.signIn();
        JsonObject me = StandInServer.start().rows("users").stream().filter(u -> u.get("user_id").getAsInt() == 1).findFirst().get();
        me.remove("pay_password");
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        set.findViewById(R.id.rv_payment_password_setting).performClick();
        Intent open = shadowOf(set).getNextStartedActivity();
        assertEquals(0, open.getIntExtra("isOnePassword", -1));

        PaymentPasswordSetActivity a = Robolectric.buildActivity(PaymentPasswordSetActivity.class, open).setup().get();
        String phone = me.get("mobile").getAsString();
        ((EditText) a.findViewById(R.id.ce_repeat_pwd)).setText(phone);
        a.findViewById(R.id.tv_getCode).performClick();
        TextView getCode = a.findViewById(R.id.tv_getCode);
        // the countdown starts once the code was sent
        JobSupport.await(() -> getCode.getText().toString().endsWith(" s"));
        ((EditText) a.findViewById(R.id.et_code)).setText(StandInServer.start().smsCode(phone));
        ((EditText) a.findViewById(R.id.ce_get_auth_code)).setText("654321");
        a.findViewById(R.id.tv_submit).performClick();
        JobSupport.await(a::isFinishing);
        assertTrue(a.isFinishing());
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("654321", me.get("pay_password").getAsString());
    }
}

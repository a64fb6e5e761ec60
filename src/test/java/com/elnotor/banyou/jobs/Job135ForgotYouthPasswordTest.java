package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.set.activity.YouthModeCloseActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeForgetPasswordActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeSurePasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 135: "找回密码" on the youth-mode close page sends a code to the user's phone; a wrong code is refused, the right one leads on to a new password. */
@RunWith(RobolectricTestRunner.class)
public class Job135ForgotYouthPasswordTest {
    @Test
    public void smsCodeLeadsToNewPassword() throws Exception {
        JobSupport.signIn();
        String phone = "13800000001";
        MyApplication.getInstance().setProperty("phone", phone);
        MyApplication.getInstance().setProperty("youthModel", "1");
        YouthModeCloseActivity close = Robolectric.buildActivity(YouthModeCloseActivity.class).setup().get();
        TextView forgot = close.findViewById(R.id.tv_forget_password);
        ((Spanned) forgot.getText()).getSpans(0, forgot.length(), ClickableSpan.class)[0].onClick(forgot);
        Intent open = shadowOf(close).getNextStartedActivity();

        String old = StandInServer.start().smsCode(phone);
        YouthModeForgetPasswordActivity a = Robolectric.buildActivity(YouthModeForgetPasswordActivity.class, open).setup().get();
        JobSupport.await(() -> StandInServer.start().smsCode(phone) != null && !StandInServer.start().smsCode(phone).equals(old));
        String code = StandInServer.start().smsCode(phone);

        YouthInput.type(a, code.equals("0000") ? "1111" : "0000");
        a.findViewById(R.id.btn_sure).performClick();
        JobSupport.await(() -> ShadowToast.getLatestToast() != null && "验证码错误".equals(YouthInput.toast()));
        assertEquals("验证码错误", YouthInput.toast());

        YouthInput.type(a, code);
        a.findViewById(R.id.btn_sure).performClick();
        Intent[] next = new Intent[1];
        JobSupport.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(YouthModeSurePasswordActivity.class.getName(), next[0].getComponent().getClassName());
    }
}

package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.set.activity.YouthModeForgetPasswordActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 135: youth mode on with a password she forgot; 找回密码 sends a code to her phone; a wrong code is refused; the
 * code sent, then a new password (8080), closes youth mode.
 */
@RunWith(RobolectricTestRunner.class)
public class Job135ForgotYouthPasswordTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void codeFromThePhoneThenANewPasswordClosesYouthMode() throws Exception {
        MainActivity main = MineSteps.mineTab();
        YouthInput.turnOn(main, "9753");
        main.findViewById(R.id.tv_main_pager_youth).performClick();
        Activity close = MineSteps.next(main);
        String before = StandInServer.start().smsCode("13800000001");
        TextView link = close.findViewById(R.id.tv_forget_password);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        Activity forget = MineSteps.next(close);
        assertTrue(forget instanceof YouthModeForgetPasswordActivity);
        assertTrue(MineSteps.shows(forget, "138****0001"));
        assertTrue("no code sent", MineSteps.await(() -> StandInServer.start().smsCode("13800000001") != null
                && !StandInServer.start().smsCode("13800000001").equals(before)));
        String code = StandInServer.start().smsCode("13800000001");

        YouthInput.type(forget, code.equals("0000") ? "1111" : "0000");
        forget.findViewById(R.id.btn_sure).performClick();
        assertTrue(MineSteps.await(() -> "验证码错误".equals(MineSteps.toast())));

        YouthInput.type(forget, code);
        forget.findViewById(R.id.btn_sure).performClick();
        Activity sure = MineSteps.next(forget);
        YouthInput.type(sure, "8080");
        sure.findViewById(R.id.btn_sure).performClick();
        assertTrue(MineSteps.await(sure::isFinishing));
        assertEquals("退出成功", MineSteps.toast());
        assertEquals("0", MyApplication.getInstance().getProperty("youthModel"));
        assertEquals("0", MineSteps.user("1").get("youth_model").getAsString());
    }
}

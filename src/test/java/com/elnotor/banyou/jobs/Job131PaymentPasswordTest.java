package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.activity.PaymentPasswordSetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 131: settings' payment password: the code is sent to the phone typed; a wrong code is refused; the code sent
 * and a new six-digit password set it at the server.
 */
@RunWith(RobolectricTestRunner.class)
public class Job131PaymentPasswordTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void codeSentToThePhoneSetsThePassword() throws Exception {
        MainActivity main = MineSteps.mineTab();
        Activity pay = MineSteps.setting(main, "支付密码");
        assertTrue(pay instanceof PaymentPasswordSetActivity);

        MineSteps.type(pay, R.id.ce_repeat_pwd, "13800000001");
        pay.findViewById(R.id.tv_getCode).performClick();
        TextView getCode = pay.findViewById(R.id.tv_getCode);
        assertTrue(MineSteps.await(() -> getCode.getText().toString().endsWith(" s")));
        String code = StandInServer.start().smsCode("13800000001");
        MineSteps.type(pay, R.id.ce_get_auth_code, "135790");
        MineSteps.type(pay, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        pay.findViewById(R.id.tv_submit).performClick();
        assertTrue(MineSteps.await(() -> "验证码错误".equals(MineSteps.toast())));
        assertTrue(!pay.isFinishing());

        MineSteps.type(pay, R.id.et_code, code);
        MineSteps.fresh();
        pay.findViewById(R.id.tv_submit).performClick();
        assertTrue(MineSteps.await(pay::isFinishing));
        assertEquals(1001, shadowOf(pay).getResultCode());
        assertEquals("135790", MineSteps.user("1").get("pay_password").getAsString());
        LoginSteps.countdownEnds(getCode, "获取验证码");
    }
}

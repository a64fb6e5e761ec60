package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.shopMall.activity.activity_l.WithdrawMethodLActivity;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.R;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.ui.activity.BindWithdrawAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 146: "add account" on the withdrawal accounts opens the Alipay binding; a wrong SMS code is refused, the right one
 * goes on to the WeChat sign-in the shop account needs, which is not installed here, so no account is made.
 */
@RunWith(RobolectricTestRunner.class)
public class Job146BindWithdrawAccountTest {
    @Test
    public void bindAlipayAccountChecksTheCode() throws Exception {
        JobSupport.signIn();
        WithdrawMethodLActivity accounts = Robolectric.buildActivity(WithdrawMethodLActivity.class).setup().get();
        accounts.findViewById(com.bx.shopMall.R.id.tv_add_account).performClick();
        Intent open = shadowOf(accounts).getNextStartedActivity();
        open.setClass(accounts, BindWithdrawAccountActivity.class);
        BindWithdrawAccountActivity a = Robolectric.buildActivity(BindWithdrawAccountActivity.class, open).setup().get();
        int before = StandInServer.start().rows("accounts").size();

        ((EditText) a.findViewById(R.id.et_alipay_account)).setText("xiaolu2@alipay.test");
        ((EditText) a.findViewById(R.id.et_real_name)).setText("小鹿");
        ((EditText) a.findViewById(R.id.et_phone_num)).setText("13800000001");
        a.findViewById(R.id.tv_reg_getcode).performClick();
        TextView getCode = a.findViewById(R.id.tv_reg_getcode);
        JobSupport.await(() -> getCode.getText().toString().endsWith(" s"));
        String code = StandInServer.start().smsCode("13800000001");

        ((EditText) a.findViewById(R.id.et_auth_code)).setText(code.equals("0000") ? "1111" : "0000");
        a.findViewById(R.id.tv_submit).performClick();
        JobSupport.await(() -> "验证码错误".equals(toast()));
        assertEquals("验证码错误", toast());

        ((EditText) a.findViewById(R.id.et_auth_code)).setText(code);
        a.findViewById(R.id.tv_submit).performClick();
        String noWeChat = a.getString(R.string.toast_intall_wx_app);
        JobSupport.await(() -> noWeChat.equals(toast()));
        assertEquals(noWeChat, toast());
        assertEquals(before, StandInServer.start().rows("accounts").size());
    }

    /** The text of the app's own toast view, or of a plain toast. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(R.id.tv_massage)).getText().toString();
    }
}

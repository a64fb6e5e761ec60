package com.elnotor.banyou.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.elnotor.banyou.R;
import com.elnotor.banyou.application.MyApplication;
import com.elnotor.banyou.entity.response.User;
import com.elnotor.banyou.ui.activity.MainActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindOtherPhoneActivity;
import com.elnotor.banyou.ui.login.activity.TencentBindSmsCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 8: after a third-party login that lacks a phone, the user binds a registered phone by SMS code and is signed in as its owner. */
@RunWith(RobolectricTestRunner.class)
public class Job008BindPhoneAfterThirdLoginTest {
    @Test
    public void bindingARegisteredPhoneSignsItsOwnerIn() throws Exception {
        LoginSteps.signedOut();
        // The bundle the login screens hand over after a third-party login of an unregistered account.
        Bundle bundle = new Bundle();
        bundle.putString("type", "bindphone");
        bundle.putString("uuid", "wx-union-1");
        bundle.putString("avatar", "");
        bundle.putSerializable("bean", new User());
        bundle.putString("loginType", "uThirdBindPhone");
        TencentBindOtherPhoneActivity bind = Robolectric.buildActivity(TencentBindOtherPhoneActivity.class, new Intent().putExtras(bundle)).setup().get();
        LoginSteps.type(bind, R.id.et_phone, "13800000002");
        bind.findViewById(R.id.tv_next).performClick();
        TencentBindSmsCodeActivity code = LoginSteps.follow(TencentBindSmsCodeActivity.class);
        LoginSteps.typeSmsCode(code, "13800000002");
        LoginSteps.opened(MainActivity.class);
        assertEquals("2", MyApplication.getInstance().getUserId());
    }
}

package com.bx.shopMall.jobs;

import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bx.shopMall.R;
import com.elnotor.banyou.jobs.ShopBSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 172 after the same user signed in on another phone: the follow tap is refused as signed out elsewhere (1002). */
@RunWith(RobolectricTestRunner.class)
public class Job172FollowAfterSignInElsewhereTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void followIsRefusedWithTheOfflineMessage() throws Exception {
        View home = Job172ShopHomeTest.home(ShopBSteps.shop("13800008167"));
        // While the shop is open, the same user signs in on another phone.
        String mine = JobSupport.token;
        JobSupport.token = null;
        JobSupport.call("/otherLogin?mobile=13800008167&password=123456");
        JobSupport.token = mine;
        ShadowToast.reset();
        home.findViewById(R.id.isFollowIv).performClick();
        JobSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }
}

package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.fragment.ShopHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 172 after the same user signed in on another phone: the follow tap is refused as signed out elsewhere (1002). */
@RunWith(RobolectricTestRunner.class)
public class Job172FollowAfterSignInElsewhereTest {
    @Test
    public void followIsRefusedWithTheOfflineMessage() throws Exception {
        JobSupport.signIn();
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("site_id", "1")).setup().get();
        View[] home = new View[1];
        JobSupport.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof ShopHomeFragment) home[0] = f.getView();
            return home[0] != null;
        });
        // While the shop is open, the same user signs in on another phone.
        String mine = JobSupport.token;
        JobSupport.token = null;
        JobSupport.call("/otherLogin?mobile=13800000001&password=123456");
        JobSupport.token = mine;
        home[0].findViewById(R.id.isFollowIv).performClick();
        JobSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("账号已在其他设备登录", ShadowToast.getTextOfLatestToast());
    }
}

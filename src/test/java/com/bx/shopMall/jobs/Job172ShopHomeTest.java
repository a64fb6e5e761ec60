package com.bx.shopMall.jobs;

import static com.elnotor.banyou.jobs.ShopBSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.fragment.ShopHomeFragment;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopBSteps;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

/**
 * Job 172: 小北 goes from 陶瓷马克杯 into its shop 木木家居 and follows it: the follow is kept; tapping again
 * unfollows it.
 */
@RunWith(RobolectricTestRunner.class)
public class Job172ShopHomeTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void entersTheShopAndFollowsIt() throws Exception {
        View home = home(ShopBSteps.shop("13800008167"));
        assertEquals("木木家居", text(home, R.id.shopNameTv));
        Predicate<JsonObject> his = s -> s.get("owner_id").getAsInt() == 8167 && s.get("site_id").getAsInt() == 8172;

        ImageView follow = home.findViewById(R.id.isFollowIv);
        follow.performClick();
        JobSupport.await(() -> shows(follow, R.mipmap.icon_shop_followed));
        assertTrue(StandInServer.start().rows("subscribes").stream().anyMatch(his));
        Thread.sleep(2100); // the follow button takes one tap in 2 s
        follow.performClick();
        JobSupport.await(() -> shows(follow, R.mipmap.icon_shop_attention));
        assertTrue(StandInServer.start().rows("subscribes").stream().noneMatch(his));
    }

    /** Whether the button shows this icon (the answer to the tap has reached the page). */
    private static boolean shows(ImageView button, int icon) {
        return button.getDrawable() != null && shadowOf(button.getDrawable()).getCreatedFromResId() == icon;
    }

    static View home(ShopActivity shop) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) if (f instanceof ShopHomeFragment) return f.getView();
        throw new AssertionError("no shop home");
    }
}

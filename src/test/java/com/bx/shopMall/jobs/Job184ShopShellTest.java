package com.bx.shopMall.jobs;

import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.MainActivity;
import com.bx.shopMall.fragment.HomeMallFragment;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.JobSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 184 (orphan screen): the shop module's own shell opens on the mall home as its only page. */
@RunWith(RobolectricTestRunner.class)
public class Job184ShopShellTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void opensOnTheMallHome() throws Exception {
        JobSupport.signIn("13800000003", "123456");
        MainActivity shell = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = shell.findViewById(R.id.view_pager_1);
        JobSupport.await(() -> pages.getChildCount() > 0);
        assertTrue(shell.getSupportFragmentManager().getFragments().get(0) instanceof HomeMallFragment);
        assertTrue(shell.getSupportFragmentManager().getFragments().get(0).getView().isShown());
    }
}

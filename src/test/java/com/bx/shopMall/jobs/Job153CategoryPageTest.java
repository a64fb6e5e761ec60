package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.MainActivity;
import com.bx.shopMall.adapter.OtherAdapter;
import com.bx.shopMall.bean.OtherDataMultiItemEntity;
import com.bx.shopMall.fragment.OtherFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Job 153: choosing the 服饰 tab in the mall shows that category's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job153CategoryPageTest {

    @Test
    public void categoryTabListsItsGoods() throws Exception {
        ShopLogin.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = null;
        for (int i = 0; i < 50 && (tabs == null || tabs.getTabCount() < 3); i++) {
            idle();
            tabs = activity.findViewById(R.id.homeTabLayout);
        }
        tabs.getTabAt(1).select();

        Set<String> names = new HashSet<>();
        for (int i = 0; i < 50 && names.isEmpty(); i++) {
            idle();
            for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    if (!(f instanceof OtherFragment) || !f.isVisible() || !f.getUserVisibleHint()) continue;
                    RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
                    for (OtherDataMultiItemEntity e : ((OtherAdapter) rv.getAdapter()).getData()) {
                        if (e.getGoodsListBean() != null) names.add(e.getGoodsListBean().getGoods_name());
                    }
                }
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("连衣裙", "帆布包")), names);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}

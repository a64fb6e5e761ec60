package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.MainActivity;
import com.bx.shopMall.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Job 152: the mall's 精选 tab lists the recommended goods; a tap opens the goods detail of that sku. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job152MallChoicePageTest {

    @Test
    public void choicePageListsRecommendedGoods() throws Exception {
        ShopLogin.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View card = null;
        for (int i = 0; i < 50 && card == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            card = goodsCard(activity, "连衣裙");
        }
        assertNotNull(card);
        card.findViewById(R.id.recommendCl).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.bingxin.live.ui.activity.MainGoodsDetailActivity_lyg", open.getAction());
        assertEquals("11", String.valueOf(open.getExtras().get("sku_id")));
    }

    private static View goodsCard(MainActivity activity, String name) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (!(c instanceof HomeFragment) || c.getView() == null) continue;
                RecyclerView list = c.getView().findViewById(R.id.recyclerView);
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
                list.layout(0, 0, 1080, 20000);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // the recommended goods cards (item type 8), not the hot row's own list
                    if (list.getChildViewHolder(list.getChildAt(i)).getItemViewType() != 8) continue;
                    TextView title = list.getChildAt(i).findViewById(R.id.goodsNameTv);
                    if (title != null && title.getText().toString().contains(name)) return list.getChildAt(i);
                }
            }
        }
        return null;
    }
}

package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsListActivity;
import com.bx.shopMall.adapter.SearchGoodsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Job 156: a category grid cell opens the goods list, which shows that category's goods. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Job156GoodsListOfCategoryTest {

    @Test
    public void categoryCellOpensListOfItsGoods() throws Exception {
        ShopLogin.signIn();
        // The extras OtherMenuAdapter passes for the seed category 服饰 (id 1).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                .putExtra("title", "服饰")
                .putExtra("category_level", "1")
                .putExtra("category_id", "1")
                .putExtra("isSort", true);
        GoodsListActivity activity = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();

        SearchGoodsAdapter adapter = (SearchGoodsAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        for (int i = 0; i < 50 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertEquals("服饰", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            names.add(adapter.getData().get(i).getGoods_name());
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("连衣裙", "帆布包")), names);
    }
}

package com.bx.shopMall.jobs;

import com.elnotor.banyou.JobSupport;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.bx.shopMall.activity.GoodsListActivity;
import com.bx.shopMall.activity.ShopActivity;
import com.bx.shopMall.fragment.ShopClassifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 173: the shop's category tab lists its top categories; tapping one opens its goods list. */
@RunWith(RobolectricTestRunner.class)
public class Job173ShopCategoriesTest {
    @Test
    public void listsTheShopCategoriesAndOpensOne() throws Exception {
        JobSupport.signIn();
        ShopActivity a = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("site_id", "1")).setup().get();
        BottomNavigationView nav = a.findViewById(R.id.bnv_bottom_activity);
        JobSupport.await(() -> nav.getMenu().findItem(R.id.shopClassify) != null);
        nav.setSelectedItemId(R.id.shopClassify);
        RecyclerView[] lists = new RecyclerView[1];
        JobSupport.await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof ShopClassifyFragment && f.getView() != null) lists[0] = f.getView().findViewById(R.id.recyclerView);
            }
            return lists[0] != null && lists[0].getAdapter().getItemCount() > 0;
        });
        RecyclerView list = lists[0];
        ShopRoom.give(list);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleTv);
        assertEquals("女装", first.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.topRl).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("category_id"));
    }
}

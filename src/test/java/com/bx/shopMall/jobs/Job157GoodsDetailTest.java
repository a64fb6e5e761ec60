package com.bx.shopMall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bx.shopMall.R;
import com.elnotor.banyou.CloseApp;
import com.elnotor.banyou.StandInServer;
import com.elnotor.banyou.jobs.ShopAMall;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 157: 阿杰 opens 卫衣 from the mall's 服饰 tab: name, price and its shop 潮衣馆; a tap on the title bar's
 * evaluation tab while the bar is still hidden does not move the page; he collects the goods and its count rises.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class Job157GoodsDetailTest {
    @Rule
    public final CloseApp closeApp = new CloseApp();

    @Test
    public void showsTheGoodsAndCollectsIt() throws Exception {
        Activity detail = ShopAMall.goods("13800000002", "服饰", "卫衣");
        RecyclerView rows = detail.findViewById(R.id.rvGoods);
        View info = ShopAMall.row(rows, R.id.tvDesc, "卫衣");
        assertNotNull(info);
        assertEquals("89.0", ((TextView) info.findViewById(R.id.tvPrice)).getText().toString());

        texts(detail.findViewById(R.id.tabs)).get(1).performClick();
        ShopAMall.idle(1);
        assertEquals(0, ((GridLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());

        TextView collected = info.findViewById(R.id.tvSubNum);
        int before = Integer.parseInt(collected.getText().toString());
        collected.performClick();
        ShopAMall.idle(2);
        info = ShopAMall.row(rows, R.id.tvDesc, "卫衣");
        assertEquals(String.valueOf(before + 1), ((TextView) info.findViewById(R.id.tvSubNum)).getText().toString());
        JsonObject collect = null;
        for (JsonObject c : StandInServer.start().rows("collects")) {
            if (c.get("owner_id").getAsInt() == 2 && c.get("goods_id").getAsInt() == 8151) collect = c;
        }
        assertNotNull("the collect was not kept", collect);

        assertNotNull("the shop 潮衣馆 is not shown", ShopAMall.row(rows, R.id.tvName, "潮衣馆"));
    }

    private static List<TextView> texts(View v) {
        List<TextView> out = new ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
